// Stands in for RxJava's FlowableSubscribeOn: a stream subscribed on a scheduler.
package streams;

public class SubscribeOnStream {
    public final Object source;
    public final Object scheduler;
    public final boolean nonScheduledRequests;

    public SubscribeOnStream(Object source, Object scheduler, boolean nonScheduledRequests) {
        this.source = source;
        this.scheduler = scheduler;
        this.nonScheduledRequests = nonScheduledRequests;
    }
}
