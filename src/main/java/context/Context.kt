package context

import environment.Environment
import template.core.ErrorListener

/**
 * A parsing context: where errors go, the environment it parses in, and whether it still runs.
 */
interface Context {
    val scope: ErrorListener
    val environment: Environment
    val isActive: Boolean
}
