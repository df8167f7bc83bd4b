// Stands in for glide's Options in its renamed shape (its values map is public): the options of a
// load by option.
package app.imageoptions;

import app.util.CachedHashCodeMap;

public final class Options {
    public final CachedHashCodeMap values = new CachedHashCodeMap(0);

    @Override
    public boolean equals(Object o) {
        return o instanceof Options && values.equals(((Options) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
