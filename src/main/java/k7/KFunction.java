package k7;

import P6.Function;

/**
 * Adds modifier queries on top of general callable reflection.
 */
public interface KFunction extends KCallable, Function  {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
