// Stands in for DivKit's storage statement executor, renamed: runs operations in order and
// collects what they throw (kind is the merged lambda's id and changes nothing here).
package opqueue;

import java.util.ArrayList;
import java.util.List;

import database.DatabaseOperation;

public final class OperationQueue {
    public synchronized OperationResult run(int kind, DatabaseOperation... operations) {
        List<Exception> errors = new ArrayList<>();
        for (DatabaseOperation operation : operations) {
            try {
                operation.execute();
            } catch (Exception e) {
                errors.add(e);
            }
        }
        return new OperationResult(errors);
    }
}
