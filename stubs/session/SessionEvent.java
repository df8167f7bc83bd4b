// Stands in for Firebase Sessions' SessionEvent.
package session;

public class SessionEvent {
}
