/*
 * Accessor reference for a dataStore property whose getter takes a Context and returns an androidx
 * DataStore, with no bound receiver and flags 0. invoke calls f, which calls f on the reflected
 * object, and computeReflected returns the object itself.
 */
package kotlin.jvm.internal;

public final class p extends PropertyReference implements k7.KAccessor {

    public p(Class owner) {
        super(NoReceiver.NO_RECEIVER, owner, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    @Override
    public final k7.KCallable computeReflected() {
        return this;
    }

    public final void f() {
        ((p) getReflected()).f();

    }

    @Override
    public final Object invoke(Object receiver, Object handler) {
        f();
        throw null;
    }


}
