// Stands in for Firebase components' Provider, renamed: get gives the provided value.
package event;

public interface AdEvent {
    Object get();
}
