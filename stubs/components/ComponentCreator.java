// Stands in for Firebase's ComponentFactory, renamed: creates a component from the container.
package components;

import rawjson.RawJsonStore;

public interface ComponentCreator {
    Object create(RawJsonStore container);
}
