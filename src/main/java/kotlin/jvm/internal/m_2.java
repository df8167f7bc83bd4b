/*
 * Mutable property reference with no bound receiver, built on PropertyReference from an owner
 * class, a name and a signature, with flags fixed at 0. invoke runs invokeGetter before anything
 * else, and computeReflected returns the object itself.
 */
package kotlin.jvm.internal;

public final class m_2 extends PropertyReference implements k7.KMutableProperty {

    public m_2(Class owner, String name, String signature) {
        super(NoReceiver.NO_RECEIVER, owner, name, signature, 0);
    }

    @Override
    public final void invokeGetter() {
        ((m_2) getReflected()).invokeGetter();

    }

    @Override
    public final k7.KCallable computeReflected() {
        return this;
    }

    @Override
    public final Object get(Object receiver) {
        throw null;
    }

    @Override
    public final Object invoke(Object receiver) {
        invokeGetter();
        throw null;
    }
}
