/*
 * Gives a live Set view of an ArrayMap's keys. Reads, removals and clear go straight to the map,
 * so changes show in both, while add and addAll always throw. Bulk checks and removals call
 * ArrayMap's containsAllKeys, removeAllKeys and retainAllKeys, and iteration uses a
 * ContainerIterator of kind 0. equals compares size plus containment, and hashCode sums key
 * hashes, as the Set contract asks.
 */
package container;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class KeySet implements Set {
    public final ArrayMap map;

    public KeySet(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    public final boolean contains(Object obj) {
        return map.containsKey(obj);
    }

    public final boolean containsAll(Collection collection) {
        return map.containsAllKeys(collection);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Set)) {
            return false;
        }
        try {
            Set set = (Set) obj;
            ArrayMap arrayMap = this.map;
            // Sizes are compared first, so a larger set holding all these keys is not equal. A
            // lookup that throws either caught exception yields false.
            return arrayMap.size == set.size() && arrayMap.containsAllKeys(set);
        }
        catch (NullPointerException | ClassCastException ignored) {
            return false;
        }
    }

    public final int hashCode() {
        int hash = 0;
        var map = this.map;
        // A sum does not depend on order: keys hashing to 3 and 5 give 8 in any order, and a null
        // key adds 0.
        for (int i = map.size - 1; i >= 0; i--) {
            Object obj = map.keyAt(i);
            hash = hash + (obj == null ? 0 : obj.hashCode());
        }
        return hash;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new ContainerIterator(this.map, 0);
    }

    public final boolean remove(Object obj) {
        var arrayMap = this.map;
        // A negative index means the key is absent, and the map is left unchanged.
        var indexOfKey = arrayMap.indexOfKey(obj);
        if (indexOfKey >= 0) {
            arrayMap.removeAt(indexOfKey);
            return true;
        }
        return false;
    }

    public final boolean removeAll(Collection collection) {
        return map.removeAllKeys(collection);
    }

    public final boolean retainAll(Collection collection) {
        return map.retainAllKeys(collection);
    }

    public final int size() {
        return map.size;
    }

    public final Object[] toArray() {
        var arrayMap = this.map;
        Object[] objArr = new Object[arrayMap.size];
        for (int i = 0; i < arrayMap.size; i++) {
            objArr[i] = arrayMap.keyAt(i);
        }
        return objArr;
    }

    public final Object[] toArray(Object[] objArr) {
        var arrayMap = this.map;
        int i = arrayMap.size;
        // A too-short array is replaced by a new one of the same component type and exactly size
        // long.
        if (objArr.length < i) {
            objArr = (Object[]) Array.newInstance(objArr.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            objArr[i2] = arrayMap.keyAt(i2);
        }
        // Only the slot right after the last key is set to null. With 2 keys and a length-5 array,
        // slots 0–1 get keys, slot 2 gets null and slots 3–4 keep their contents.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }
}
