// Stands in for a renamed remote-call library's listener of a service's events.
package template.core;

public interface EventListener {
}
