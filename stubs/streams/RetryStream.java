// Stands in for RxJava's FlowableRetryPredicate: a stream resubscribed up to a number of times.
package streams;

public class RetryStream {
    public final Object source;
    public final long times;

    public RetryStream(Object source, long times) {
        this.source = source;
        this.times = times;
    }
}
