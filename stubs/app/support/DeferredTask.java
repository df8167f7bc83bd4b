// Stands in for a renamed library task run when its value is first asked for.
package app.support;

public interface DeferredTask {
    Object invoke();
}
