// Stands in for Firebase datatransport's BatchedLogRequest.
package backend;

import java.util.ArrayList;
import java.util.List;

public class BatchRequest {
    public final List<Object> logRequests = new ArrayList<>();
}
