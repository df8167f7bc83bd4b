/*
 * Coroutine context element that carries one value for a ThreadLocal. updateThreadContext installs
 * the value and hands back the previous one, which the caller passes back to restoreThreadLocal.
 * The restore has to run on the thread where the value was installed, because a ThreadLocal holds
 * a separate value per thread. The key wraps the ThreadLocal, so lookups and removals match on it
 * through the key's equality.
 */
package app.coroutines;

import app.database.ThreadLocalValue;
import app.functions.BinaryFunction;

import app.context.CoroutineContext;
import app.context.CoroutineContextElement;
import app.context.CoroutineContextKey;
import app.context.EmptyCoroutineContext;

public final class ThreadLocalElement implements CoroutineContextElement {
    public final ThreadLocal threadLocal;
    public final ThreadLocalKey key;
    public final ThreadLocalValue value;

    public ThreadLocalElement(ThreadLocalValue value, ThreadLocal threadLocal) {
        this.value = value;
        this.threadLocal = threadLocal;
        this.key = new ThreadLocalKey(threadLocal);
    }

    public final void restoreThreadLocal(Object object) {
        this.threadLocal.set(object);
    }

    // Installs the value and returns the one that was set before.
    public final Object updateThreadContext(CoroutineContext coroutineContext) {
        ThreadLocal threadLocal = this.threadLocal;
        Object t = threadLocal.get();
        threadLocal.set(this.value);
        return t;
    }

    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        // As a single element, this applies the fold operation exactly once, with this element as
        // the second argument.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContextElement get(CoroutineContextKey key) {
        if (this.key.equals(key)) return this;
        return null;
    }

    @Override
    public final CoroutineContextKey getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContextKey k) {
        // Removing its own key leaves the empty context; any other key leaves this element
        // unchanged.
        if (this.key.equals(k)) {
            return EmptyCoroutineContext.INSTANCE;
        }
        return this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return com.bumptech.glide.d_2.K0(this, context);
    }

    @Override
    public final String toString() {
        return "ThreadLocal(value=" + this.value + ", threadLocal = " + this.threadLocal + ')';
    }
}
