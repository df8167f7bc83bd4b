/*
 * Provides a java.util.Map on top of the index-based storage inherited from RepositoryLoadTask
 * (size, keyAt, removeAt, ensureCapacity, containsKey). It adds lazily created key, value and
 * entry views and the bulk key operations those views call. Each view is built once, cached in its
 * field and returned again on later calls, and KeySet and ValuesCollection read and change this
 * map directly.
 */
package container;

import androidx.datastore.preferences.protobuf.i0_2;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ArrayMap extends RepositoryLoadTask implements Map {
    public i0_2 entrySetCache;
    public KeySet keySetCache;
    public ValuesCollection valuesCache;

    public ArrayMap() {
        super(0);
    }

    public ArrayMap(int i) {
        super(i);
    }

    public final Set entrySet() {
        if (this.entrySetCache == null) {
            this.entrySetCache = new i0_2(this, 1);
        }
        return this.entrySetCache;
    }

    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Stops at the first key that is not present, and an empty collection gives true.
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    public final Set keySet() {
        if (this.keySetCache == null) {
            this.keySetCache = new KeySet(this);
        }
        return this.keySetCache;
    }

    public final boolean removeAllKeys(Collection collection) {
        int i = this.size;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            remove(it.next());
        }
        // Compares the size before and after, so absent or duplicate keys in the collection do not
        // make the result true.
        return i != size;
    }

    public final boolean retainAllKeys(Collection collection) {
        int i = this.size;
        // Walks from the last index down, so every index still to visit lies below the one just
        // removed.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(keyAt(i2))) {
                removeAt(i2);
            }
        }
        return i != size;
    }

    public final void putAll(Map map) {
        int i = this.size;
        // Grows once for the current plus incoming size, which is more than needed when incoming
        // keys already exist.
        ensureCapacity(map.size() + i);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public final Collection values() {
        if (this.valuesCache == null) {
            this.valuesCache = new ValuesCollection(this);
        }
        return this.valuesCache;
    }

    public ArrayMap(RepositoryLoadTask rl) {
        super(rl);
    }
}
