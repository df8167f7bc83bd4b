/*
 * Checked exception carrying a message together with its underlying cause.
 */
package gallery.state;

public final class StateException extends Exception {
    public StateException(final String s, final Throwable t) {
        super(s, t);
    }
}
