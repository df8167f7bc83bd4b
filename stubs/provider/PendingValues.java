// Stands in for Firebase components' LazySet, renamed: providers wait in pending until values,
// the set of their values, exists.
package provider;

import java.util.HashSet;
import java.util.Set;

import event.AdEvent;

public final class PendingValues {
    public final Set<AdEvent> pending = new HashSet<>();
    public Set<Object> values;
}
