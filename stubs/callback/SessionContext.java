// Stands in for a Kotlin function of one argument as the renamed image loader takes it.
package callback;

public interface SessionContext {
    void invoke(Object value);
}
