// Stands in for datatransport's EventStoreConfig, renamed: loadBatchSize is how many events one
// upload batch takes.
package persistence;

public final class EventStoreConfig {
    public final int loadBatchSize;

    public EventStoreConfig(int loadBatchSize) {
        this.loadBatchSize = loadBatchSize;
    }
}
