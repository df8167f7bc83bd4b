// Stands in for datatransport's TransportRuntime, renamed. Nothing in this app initializes the
// runtime, so getInstance fails as the real one does before initialization.
package transport;

import upload.EventUploader;

public final class EventDispatcher {
    private static volatile EventDispatcher instance;

    public final EventUploader uploader;

    private EventDispatcher(EventUploader uploader) {
        this.uploader = uploader;
    }

    public static EventDispatcher getInstance() {
        EventDispatcher runtime = instance;
        if (runtime == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return runtime;
    }
}
