// Stands in for RxJava's FlowableDoOnLifecycle: a stream that runs actions on its events.
package streams;

public class PeekStream {
    public final Object source;
    public final Object onCancel;
    public final Object onSubscribe;

    public PeekStream(Object source, Object onCancel, Object onSubscribe) {
        this.source = source;
        this.onCancel = onCancel;
        this.onSubscribe = onSubscribe;
    }
}
