// Stands in for DivKit's storage statements as R8 merged them: kind 1 runs its task; kind 0 only
// carries the ids a task already removed.
package database;

public final class SimpleOperation implements DatabaseOperation {
    public final int kind;
    public final Object payload;

    public SimpleOperation(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void execute() {
        if (kind == 1) {
            ((Runnable) payload).run();
        }
    }
}
