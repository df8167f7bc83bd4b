/*
 * Gives a live Collection view of an ArrayMap's values. Lookups go through indexOfValue and
 * valueAt, removals go through removeAt and take the key with the value, and add or addAll always
 * throw. Iteration uses a ContainerIterator of kind 1. The bulk removals walk the map by index and
 * rescan a slot after each removal.
 */
package container;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection implements Collection {
    public final ArrayMap map;

    public ValuesCollection(ArrayMap arrayMap) {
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
        if (map.indexOfValue(obj) >= 0) {
            return true;
        }
        return false;
    }

    public final boolean containsAll(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            // Checks one element at a time, and an empty collection gives true.
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new ContainerIterator(this.map, 1);
    }

    public final boolean remove(Object obj) {
        var arrayMap = this.map;
        var indexOfValue = arrayMap.indexOfValue(obj);
        if (indexOfValue >= 0) {
            // Removes only the entry at the index returned. When several keys share the value,
            // each call removes one entry together with its key.
            arrayMap.removeAt(indexOfValue);
            return true;
        }
        return false;
    }

    public final boolean removeAll(Collection collection) {
        var arrayMap = this.map;
        var i = 0;
        var z = false;
        var size = arrayMap.size;
        while (i < size) {
            if (collection.contains(arrayMap.valueAt(i))) {
                arrayMap.removeAt(i);
                // With the loop's i++, this lookup checks index i again, and size tracks the
                // smaller map. With values a, b, c and a to remove: i becomes -1 then 0, and size
                // becomes 2.
                i--;
                size--;
                z = true;
            }
            i++;
        }
        // True if any entry was removed.
        return z;
    }

    public final boolean retainAll(Collection collection) {
        var arrayMap = this.map;
        var i = 0;
        var z = false;
        var size = arrayMap.size;
        while (i < size) {
            // Same walk as removeAll with the test inverted, so values the collection lacks are
            // removed.
            if (!collection.contains(arrayMap.valueAt(i))) {
                arrayMap.removeAt(i);
                i--;
                size--;
                z = true;
            }
            i++;
        }
        return z;
    }

    public final int size() {
        return this.map.size;
    }

    public final Object[] toArray() {
        var arrayMap = this.map;
        Object[] objArr = new Object[arrayMap.size];
        for (int i = 0; i < arrayMap.size; i++) {
            objArr[i] = arrayMap.valueAt(i);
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
            objArr[i2] = arrayMap.valueAt(i2);
        }
        // Only the slot right after the last value is set to null; later slots keep their
        // contents.
        if (objArr.length > i) {
            objArr[i] = null;
        }
        return objArr;
    }
}
