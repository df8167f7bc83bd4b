// Stands in for the renamed library element that the hash set of the ObjectHashSet copy holds.
package app.items;

public final class TrackedItem {
}
