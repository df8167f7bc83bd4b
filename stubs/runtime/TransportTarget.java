// Stands in for Firebase datatransport's TransportContext: a backend, its extras and a priority.
package runtime;

public final class TransportTarget {
    public final String backendName;
    public final byte[] extras;
    public final int priority;

    public TransportTarget(String backendName, byte[] extras, int priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
