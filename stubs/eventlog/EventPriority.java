// Stands in for Firebase datatransport's Priority.
package eventlog;

public enum EventPriority {
    DEFAULT
}
