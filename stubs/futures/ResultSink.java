// Stands in for a renamed library future's completer: takes a result or an error.
package futures;

public interface ResultSink {
    void setResult(Object result);

    void setError(Throwable error);
}
