/*
 * Property reference with no bound receiver whose flags come from the caller. invoke forwards to
 * get, and get first runs invokeGetter on the reflected property. computeReflected returns the
 * object itself, and get is not final, so subclasses may replace it.
 */
package kotlin.jvm.internal;

public class o_2 extends PropertyReference implements k7.KProperty {

    public o_2(Class owner, String name, String signature, int flags) {
        super(NoReceiver.NO_RECEIVER, owner, name, signature, flags);
    }

    @Override
    public final void invokeGetter() {
        ((k7.KProperty) getReflected()).invokeGetter();
    }

    @Override
    public final k7.KCallable computeReflected() {
        return this;
    }

    @Override
    public Object get(Object receiver) {
        invokeGetter();
        throw null;
    }

    @Override
    public final Object invoke(Object receiver) {
        return get(receiver);
    }
}
