// Stands in for a renamed library future that a task on an executor completes: it keeps the
// first result or error it is given.
package executors;

import futures.ResultSink;

public final class ResultSubject implements ResultSink {
    public Object result;
    public Throwable error;
    public boolean done;

    @Override
    public synchronized void setResult(Object result) {
        if (!done) {
            this.result = result;
            done = true;
        }
    }

    @Override
    public synchronized void setError(Throwable error) {
        if (!done) {
            this.error = error;
            done = true;
        }
    }
}
