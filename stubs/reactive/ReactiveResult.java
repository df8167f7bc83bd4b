// Stands in for a renamed remote-call library's result stream of a call.
package reactive;

public final class ReactiveResult {
}
