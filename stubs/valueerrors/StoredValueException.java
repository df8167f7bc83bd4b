// Stands in for DivKit's StoredValueDeclarationException, renamed (code is its reason).
package valueerrors;

public final class StoredValueException extends Exception {
    public final int code;

    public StoredValueException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }

    public StoredValueException(String message, Throwable cause) {
        this(message, cause, 0);
    }
}
