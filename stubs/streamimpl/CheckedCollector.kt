// Stands in for kotlinx.coroutines' SafeCollector (internal there): a collector bound to the context it collects in.
package streamimpl

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class CheckedCollector<T>(
    @JvmField val collector: FlowCollector<T>,
    @JvmField val collectContext: CoroutineContext,
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(value)
    }

    // Nothing is intercepted here, so there is nothing to release.
    fun releaseIntercepted() {
    }
}
