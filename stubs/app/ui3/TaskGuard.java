// Stands in for a renamed library guard that a queued task releases when it is done, so the next
// task may run.
package app.ui3;

public interface TaskGuard {
    void release();
}
