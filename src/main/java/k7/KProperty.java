package k7;

import d7.Function1;

/**
 * Through Function1, a property is also a one-argument function.
 */
public interface KProperty extends KMember, Function1 {

    void invokeGetter();
    Object get(Object obj);

}
