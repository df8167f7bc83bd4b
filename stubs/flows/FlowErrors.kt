// Stands in for kotlinx.coroutines' catchImpl (internal there): collects the flow and returns what it threw.
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

object FlowErrors {
    @JvmStatic
    suspend fun catchErrors(flow: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? {
        return try {
            flow.collect(collector)
            null
        } catch (e: Throwable) {
            e
        }
    }
}
