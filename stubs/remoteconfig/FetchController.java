// Stands in for Firebase remote config's ConfigFetchHandler, renamed. There is no config server
// here, so a fetch fails and the in-app defaults stay in use.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.Map;

public final class FetchController {
    public final FetchMetadata metadata;

    public FetchController(FetchMetadata metadata) {
        this.metadata = metadata;
    }

    public Task<Object> fetchIfExpired(Task<?> task, long minimumFetchInterval, Map<String, String> customHeaders) {
        return Tasks.forException(new IOException("No remote config server"));
    }
}
