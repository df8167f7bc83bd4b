/*
 * Walks an ArrayMap's keys or values, or an ArraySet's backing array, by position, and kind picks
 * the source on each read. size is taken when the iterator is built and lowered only by this
 * iterator's own remove, so hasNext compares against that count. remove must follow a next().
 */
package container;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates the keys (kind 0) or values (kind 1) of an {@link ArrayMap}, or the items of an {@link ArraySet} (kind 2).
 */
public final class ContainerIterator implements Iterator, kotlin.jvm.internal.markers.KMappedMarker {
    public int kind;
    public Object source;
    public boolean canRemove;
    public int index;
    /**
     * Snapshot of the container size when the iterator was built.
     */
    public int size;

    public ContainerIterator(int size) {
        this.size = size;
    }

    public ContainerIterator(ArraySet array) {
        this(array.size);
        kind = 2;
        this.source = array;
    }

    public ContainerIterator(ArrayMap map, int kind) {
        this(map.size);
        this.kind = kind;
        source = map;
    }

    public final boolean hasNext() {
        return index < size;
    }

    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        Object value;
        switch (kind) {
            case 0:
                value = ((ArrayMap) source).keyAt(index);
                break;
            case 1:
                value = ((ArrayMap) source).valueAt(index);
                break;
            default:
                value = ((ArraySet) source).array[index];
                break;
        }
        index++;
        canRemove = true;
        return value;
    }

    public final void remove() {
        if (canRemove) {
            // Steps back to the element last returned before removing it. For example, after
            // next() returned slot 2, index is 3; remove sets it to 2, removes slot 2 and lowers
            // size from 5 to 4.
            index--;
            switch (kind) {
                case 0:
                    ((ArrayMap) source).removeAt(index);
                    break;
                case 1:
                    ((ArrayMap) source).removeAt(index);
                    break;
                default:
                    ((ArraySet) source).removeAt(index);
                    break;
            }
            size--;
            // A second remove without another next() throws.
            canRemove = false;
            return;
        }
        throw new IllegalStateException("Call next() before removing an element.");
    }
}
