/*
 * Property reference that is also a member; it declares no members of its own.
 */
package k7;

public interface KMutableProperty extends KProperty, KMember  {
}
