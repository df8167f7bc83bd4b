// Stands in for a renamed glide holder of model loader entries, sized at creation.
package loaders;

import java.util.ArrayList;

public final class LoaderSet extends ArrayList<Object> {
    public LoaderSet(int capacity) {
        super(capacity);
    }
}
