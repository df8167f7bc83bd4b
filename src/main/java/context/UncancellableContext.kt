package context

import environment.Environment
import template.core.ErrorListener

class UncancellableContext(
    override val baseContext: Context
) : Context, ContextProvider {

    override val scope: ErrorListener
        get() = baseContext.scope
    override val environment: Environment
        get() = baseContext.environment
    /**
     * Always reports active, whatever the base context says; scope and environment still
     * delegate.
     */
    override val isActive: Boolean
        get() = true
}
