/*
 * Checked exception that carries a message together with an underlying cause, both handed on to
 * Exception.
 */
package app.holder;

public final class WrappedException extends Exception {
    public WrappedException(String message, Throwable cause) {
        super(message, cause);
    }
}
