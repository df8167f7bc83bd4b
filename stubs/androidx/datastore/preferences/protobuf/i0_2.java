// Stands in for androidx.collection's ArrayMap entry set, renamed into a merged class that also
// takes a kind: a live view of the map's entries.
package androidx.datastore.preferences.protobuf;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;

import container.ArrayMap;

public final class i0_2 extends AbstractSet {
    public final ArrayMap map;
    public final int kind;

    public i0_2(ArrayMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            int index;
            boolean canRemove;

            @Override
            public boolean hasNext() {
                return index < map.size;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                canRemove = true;
                final int at = index++;
                // Each entry here is a separate object holding the key and value read at next(),
                // so it stays usable after the iterator moves on, unlike androidx.collection's
                // ArrayMap, whose iterator is the entry and throws IllegalStateException once
                // moved.
                return new AbstractMap.SimpleEntry(map.keyAt(at), map.valueAt(at)) {
                    @Override
                    public Object setValue(Object value) {
                        map.values[at] = value;
                        return super.setValue(value);
                    }
                };
            }

            @Override
            public void remove() {
                if (!canRemove) {
                    throw new IllegalStateException();
                }
                map.removeAt(--index);
                canRemove = false;
            }
        };
    }

    @Override
    public int size() {
        return map.size;
    }
}
