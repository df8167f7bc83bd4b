/*
 * Function that reports how many parameters it takes through getArity.
 */
package kotlin.jvm.internal;

import P6.Function;

public interface FunctionBase extends Function {
    int getArity();
}
