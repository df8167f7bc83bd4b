// Stands in for a renamed remote-call library's session context, handed along with each call.
package session;

public final class SessionContext {
}
