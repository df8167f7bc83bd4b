/*
 * Base for stream operators that sit between an upstream subscription and a downstream subscriber,
 * passing cancel, request, clear and isEmpty straight through to upstream. onSubscribe must run
 * before those calls. It stores the upstream subscription, also keeps it as a queue subscription
 * when it is one, and then hands itself downstream. The done flag makes termination one-shot, so
 * only the first onComplete or onError reaches downstream.
 */
package app.flow;

import core.FlowSubscriber;

import fusion.FusedQueueSubscription;

import errors.ErrorHandling;

import helpers.SubscriptionChecks;

import reactive.StreamSubscription;

public abstract class FuseableConditionalSubscriber implements FlowSubscriber, FusedQueueSubscription {
    public final FlowSubscriber downstream;
    public StreamSubscription subscription;
    public FusedQueueSubscription queueSubscription;
    public boolean done;

    public FuseableConditionalSubscriber(FlowSubscriber downstream) {
        this.downstream = downstream;
    }

    // No fusion mode is supported by default.
    @Override
    public int fusionMode() {
        return 0;
    }

    @Override
    public final void cancel() {
        subscription.cancel();
    }

    @Override
    public final void clear() {
        queueSubscription.clear();
    }

    @Override
    public final void request(long j) {
        subscription.request(j);
    }

    @Override
    public final void onSubscribe(StreamSubscription next) {
        // When validate returns false, next is not stored and downstream gets no second
        // onSubscribe.
        if (SubscriptionChecks.validate(this.subscription, next)) {
            this.subscription = next;
            if (next instanceof FusedQueueSubscription) {
                this.queueSubscription = (FusedQueueSubscription) next;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final boolean isEmpty() {
        return queueSubscription.isEmpty();
    }

    @Override
    public final boolean offer(Object t) {
        // offer always throws, so this queue can be drained through the upstream but never filled
        // from here.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        // A repeated completion, or a completion after an error, is dropped silently.
        if (done) {
            return;
        }
        done = true;
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            // Already terminated: the error can no longer go downstream.
            ErrorHandling.reportUndeliverable(t);
            return;
        }
        done = true;
        downstream.onError(t);
    }
}
