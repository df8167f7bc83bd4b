// Stands in for Firebase Remote Config's exception for rollouts metadata that cannot be read.
package errors;

public class RolloutsParseException extends Exception {
    public RolloutsParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
