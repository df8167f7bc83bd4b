// Stands in for RxJava's FlowableCreate: a stream made from a source.
package streams;

public class CreateStream {
    public final Object source;
    public final int mode;

    public CreateStream(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }
}
