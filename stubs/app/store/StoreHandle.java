// Stands in for a renamed DivKit handle of a store, made for its definition.
package app.store;

import app.datastore.StoreDefinition;

public final class StoreHandle {
    public final StoreDefinition definition;

    public StoreHandle(StoreDefinition definition) {
        this.definition = definition;
    }
}
