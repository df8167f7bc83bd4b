// Stands in for Firebase datatransport's TransportFactory and its Transport. No datatransport
// backend is here: an event is encoded and then dropped, nothing is sent.
package transport;

import encoder.SessionEncoder;
import eventlog.EventRecord;
import eventlog.EventSink;
import eventlog.PayloadEncoding;
import config.TargetConfig;

public class EventTransport implements EventSink {
    public Channel enqueue(String name, PayloadEncoding encoding, SessionEncoder transformer) {
        return new Channel(name, encoding, transformer);
    }

    public static final class Channel {
        public final String name;
        public final PayloadEncoding encoding;
        public final SessionEncoder transformer;

        Channel(String name, PayloadEncoding encoding, SessionEncoder transformer) {
            this.name = name;
            this.encoding = encoding;
            this.transformer = transformer;
        }

        public void send(EventRecord event, TargetConfig callback) {
            transformer.apply(event.payload);
            callback.onSchedule(null);
        }
    }
}
