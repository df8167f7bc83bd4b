/*
 * Wraps a base context, forwarding environment and active state to it, while owning its own
 * error-listener scope and a mutable item list.
 */
package context

import app.callback.CallbackAdapter
import environment.Environment
import template.core.ErrorListener

class TrackingContext(
    override val baseContext: Context
) : Context, ContextProvider {

    override val scope: ErrorListener = CallbackAdapter(this, 24)

    override val environment: Environment
        get() = baseContext.environment
    override val isActive: Boolean
        get() = baseContext.isActive

    val items = arrayListOf<Any?>()
}
