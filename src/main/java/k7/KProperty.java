/*
 * Member property usable as a one-argument function, offering getter invocation and a get that
 * takes an object.
 */
package k7;

import kotlin.jvm.functions.Function1;

public interface KProperty extends KMember, Function1 {

    void invokeGetter();
    Object get(Object obj);

}
