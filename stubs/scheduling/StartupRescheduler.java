// Stands in for Firebase datatransport's WorkInitializer: reschedules uploads for every stored transport.
package scheduling;

import runtime.TransportTarget;

public class StartupRescheduler {
    public Object store;
    public Scheduler uploader;

    public interface Scheduler {
        void schedule(TransportTarget transport, int attempt, boolean force);
    }
}
