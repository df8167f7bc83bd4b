package app.lazy;

/**
 * An error indicating that an operation is not implemented.
 */
public final class UnimplementedError extends Error {

    /**
     * Creates an instance with a default message "An operation is not implemented.".
     */
    public UnimplementedError(int message) {
        // The int argument is ignored; the message is always the fixed default.
        super("An operation is not implemented.");
    }

    public UnimplementedError(String message) {
        super(message);
    }
}
