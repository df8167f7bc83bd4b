// Stands in for DivKit's EvaluableException.
package evaluable;

public class EvaluableException extends RuntimeException {
    public EvaluableException(String message, Throwable cause) {
        super(message, cause);
    }

    public EvaluableException(Object source, String message) {
        super(message);
    }
}
