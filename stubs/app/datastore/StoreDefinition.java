// Stands in for a renamed DivKit definition of a store that a store handle is made for.
package app.datastore;

public final class StoreDefinition {
}
