// Stands in for a renamed DivKit key made of a group id, a tag and an item id.
package app.keys;

public final class CompositeKey {
    public final String groupId;
    public final String tag;
    public final long itemId;

    public CompositeKey(String groupId, String tag, long itemId) {
        this.groupId = groupId;
        this.tag = tag;
        this.itemId = itemId;
    }
}
