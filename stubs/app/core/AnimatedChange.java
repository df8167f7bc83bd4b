// Stands in for the renamed fragment transition animation (androidx.fragment) that a cancelled
// transition stops.
package app.core;

public interface AnimatedChange {
    void cancel();
}
