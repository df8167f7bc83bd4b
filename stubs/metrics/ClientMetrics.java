// Stands in for Firebase datatransport's ClientMetrics: dropped-event counts per log source.
package metrics;

import java.util.List;

public class ClientMetrics {
    public final List<Object> logSourceMetrics;

    public ClientMetrics(List<Object> logSourceMetrics) {
        this.logSourceMetrics = logSourceMetrics;
    }
}
