/*
 * Extends BaseSubscriber with subscribing to a ReactiveResult, listing held subscriptions and
 * unsubscribing.
 */
package app.events;

import java.util.List;

import app.reactive.BaseSubscriber;
import app.result.ReactiveResult;

public interface EventSubscriber extends BaseSubscriber {
    void subscribe(ReactiveResult result);

    List getSubscriptions();

    void unsubscribe();
}
