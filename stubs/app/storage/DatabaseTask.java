// Stands in for a renamed library task that runs an operation on a writable database.
package app.storage;

public final class DatabaseTask {
    public final Object operation;

    public DatabaseTask(Object operation) {
        this.operation = operation;
    }
}
