// Stands in for Firebase components' Deferred.DeferredHandler, renamed: told once the provider is
// there.
package event;

public interface EventForwarder {
    void forward(AdEvent provider);
}
