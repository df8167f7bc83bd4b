/*
 * Marker for callables that are members; it adds nothing beyond KCallable.
 */
package k7;

public interface KMember extends KCallable {
}
