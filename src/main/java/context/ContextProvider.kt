package context

/**
 * A context built on another one.
 */
interface ContextProvider {
    val baseContext: Context
}
