/*
 * Immutable value holding a gallery's visible item index and scroll offset as one kind of
 * ViewState. Equality, hash and text form are all built from just those two ints.
 */
package gallery.state;

import app.typeface.StringBuilderHelper;

public final class GalleryState implements ViewState {
    public final int visibleItemIndex;
    public final int scrollOffset;

    public GalleryState(final int visibleItemIndex, final int scrollOffset) {
        this.visibleItemIndex = visibleItemIndex;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GalleryState)) {
            return false;
        }
        final GalleryState obj = (GalleryState)o;
        return this.visibleItemIndex == obj.visibleItemIndex && this.scrollOffset == obj.scrollOffset;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, so states that differ only in offset usually differ in hash.
        // For example, index 2 and offset 5 give 2*31+5 = 67; a collision such as (0, 67) is
        // harmless because equals compares each field.
        return this.visibleItemIndex * 31 + this.scrollOffset;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("GalleryState(visibleItemIndex=");
        sb.append(this.visibleItemIndex);
        sb.append(", scrollOffset=");
        return StringBuilderHelper.appendAndBuild(sb, this.scrollOffset, ')');
    }
}
