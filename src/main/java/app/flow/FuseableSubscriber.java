/*
 * Base for fusable stream operators that relay request, cancel, clear and isEmpty to the upstream
 * subscription stored by onSubscribe. onSubscribe also keeps the upstream as a queue subscription
 * when it is one, before announcing itself downstream. fail turns an exception thrown inside the
 * operator into a stream error: after rethrowIfFatal it cancels upstream and then routes through
 * onError. onError's done flag lets only the first terminal signal reach downstream.
 */
package app.flow;

import errors.ErrorHandling;

import fusion.FusedQueueSubscription;
import fusion.FusedSubscriber;

import helpers.SubscriptionChecks;

import reactive.StreamSubscription;

public abstract class FuseableSubscriber implements FusedSubscriber, FusedQueueSubscription {
    public final FusedSubscriber downstream;
    public StreamSubscription subscription;
    public FusedQueueSubscription queueSubscription;
    public boolean done;

    public FuseableSubscriber(FusedSubscriber downstream) {
        this.downstream = downstream;
    }

    /**
     * Upstream is cancelled before onError so that it stops producing once the error has been
     * signalled.
     */
    public final void fail(Throwable t) {
        ErrorHandling.rethrowIfFatal(t);
        subscription.cancel();
        onError(t);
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
        // offer always throws; values are only taken out of this queue, never put in through it.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public void onComplete() {
        // Returns early once done is set, so a repeat completion or a completion after an error
        // never reaches downstream.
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
