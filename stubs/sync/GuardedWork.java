// Stands in for datatransport's SynchronizationGuard.CriticalSection, renamed: work run under the
// store's guard.
package sync;

public interface GuardedWork {
    Object execute();
}
