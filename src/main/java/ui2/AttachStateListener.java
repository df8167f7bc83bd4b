package ui2;

/**
 * Listener the snackbar layout keeps for its attach and detach events.
 */
public interface AttachStateListener {
}
