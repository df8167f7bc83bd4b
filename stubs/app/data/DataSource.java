// Stands in for Firebase datatransport's SynchronizationGuard.CriticalSection: work run under the store's guard.
package app.data;

public interface DataSource {
    Object execute();
}
