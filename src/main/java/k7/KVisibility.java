/*
 * The four visibility levels a callable can report, from public through private.
 */
package k7;

public enum KVisibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private KVisibility() {
    }
}
