// Stands in for Firebase datatransport's critical section as its scheduler runs it.
package sync;

public interface EventRecord {
    Object execute();
}
