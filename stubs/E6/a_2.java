// Stands in for the empty result consumer subscribed to TrueTime's initialization.
package E6;

public final class a_2 {
}
