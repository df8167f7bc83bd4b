// Stands in for DivKit's log severity threshold.
package diagnostics;

public final class Severity {
    public static final int minimum = 2;

    private Severity() {
    }
}
