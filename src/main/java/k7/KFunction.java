/*
 * Callable that is a function, adding queries for the external, infix, inline, operator and
 * suspend modifiers.
 */
package k7;

import kotlin.Function;

public interface KFunction extends KCallable, Function  {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
