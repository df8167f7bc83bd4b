// Stands in for Firebase datatransport's TransportFactory.
package eventlog;

public interface EventSink {
}
