// Stands in for androidx.collection's SimpleArrayMap in its renamed shape (its size field is
// public): keys and values in two arrays, looked up by equality.
package container;

import java.util.Arrays;
import java.util.Objects;

public class RepositoryLoadTask {
    public Object[] keys;
    public Object[] values;
    public int size;

    public RepositoryLoadTask(int capacity) {
        keys = new Object[capacity];
        values = new Object[capacity];
    }

    public RepositoryLoadTask(RepositoryLoadTask map) {
        this(map == null ? 0 : map.size);
        if (map != null) {
            System.arraycopy(map.keys, 0, keys, 0, map.size);
            System.arraycopy(map.values, 0, values, 0, map.size);
            size = map.size;
        }
    }

    public void clear() {
        Arrays.fill(keys, 0, size, null);
        Arrays.fill(values, 0, size, null);
        size = 0;
    }

    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    public void ensureCapacity(int capacity) {
        if (keys.length < capacity) {
            keys = Arrays.copyOf(keys, capacity);
            values = Arrays.copyOf(values, capacity);
        }
    }

    public Object get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? values[index] : null;
    }

    /**
     * Scans the keys in order by equality, so lookups here take linear time; the real map
     * binary-searches a sorted array of hashes.
     */
    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(values[i], value)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isEmpty() {
        return size <= 0;
    }

    public Object keyAt(int index) {
        return keys[index];
    }

    public Object valueAt(int index) {
        return values[index];
    }

    /**
     * New keys are appended at the end, so keyAt and valueAt follow insertion order; the real map
     * places entries by hash, so its index order differs.
     */
    public Object put(Object key, Object value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        ensureCapacity(size < 4 ? 4 : size * 2);
        keys[size] = key;
        values[size] = value;
        size++;
        return null;
    }

    public Object remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    public Object removeAt(int index) {
        Object old = values[index];
        System.arraycopy(keys, index + 1, keys, index, size - index - 1);
        System.arraycopy(values, index + 1, values, index, size - index - 1);
        size--;
        keys[size] = null;
        values[size] = null;
        return old;
    }

    public int size() {
        return size;
    }
}
