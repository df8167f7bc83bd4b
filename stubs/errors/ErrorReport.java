// Stands in for RxJava's OnErrorNotImplementedException.
package errors;

public class ErrorReport extends RuntimeException {
    public ErrorReport(String message, Throwable cause) {
        super(message, cause);
    }
}
