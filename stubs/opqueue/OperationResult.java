// Stands in for the renamed result of running store operations: the errors they raised.
package opqueue;

import java.util.List;

public final class OperationResult {
    public final List<Exception> errors;

    public OperationResult(List<Exception> errors) {
        this.errors = errors;
    }
}
