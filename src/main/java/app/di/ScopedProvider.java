/*
 * Computes one value from a delegate on the first get and caches it for every later call. It uses
 * double-checked locking on a volatile field, with a private sentinel standing for "not yet
 * computed", so a null result is cached too. After the first success the delegate is dropped.
 */
package app.di;

import app.inject.ProviderDelegate;
import app.provider.DataSource;

public final class ScopedProvider implements DataSource
{
    public static final Object UNINITIALIZED;
    public volatile ProviderDelegate delegate;
    public volatile Object instance = ScopedProvider.UNINITIALIZED;
    
    static {
        UNINITIALIZED = new Object();
    }
    
    @Override
    public final Object get() {
        Object o;
        final Object instance = o = this.instance;
        if (instance == ScopedProvider.UNINITIALIZED) {
            synchronized (this) {
                o = this.instance;
                if (o == ScopedProvider.UNINITIALIZED) {
                    o = this.delegate.get();
                    final Object instance2 = this.instance;
                    // synchronized is reentrant, so delegate.get() may call back into get() on the
                    // same thread and store a value; a different result there means a cycle and is
                    // rejected, while an identical one is accepted.
                    if (instance2 != ScopedProvider.UNINITIALIZED && instance2 != o) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append("Scoped provider was invoked recursively returning different results: ");
                        sb.append(instance2);
                        sb.append(" & ");
                        sb.append(o);
                        sb.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(sb.toString());
                    }
                    this.instance = o;
                    this.delegate = null;
                }
            }
        }
        return o;
    }
}
