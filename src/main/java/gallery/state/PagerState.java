/*
 * Value state recording only the current page index, compared and hashed by that single int.
 */
package gallery.state;

import app.typeface.StringBuilderHelper;

public final class PagerState implements ViewState {
    public final int currentPageIndex;

    public PagerState(final int currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    @Override
    public final boolean equals(final Object o) {
        // The identity check short-circuits. Otherwise any PagerState with the same index is
        // equal, which agrees with hashCode returning the index itself.
        return this == o || (o instanceof PagerState && this.currentPageIndex == ((PagerState)o).currentPageIndex);
    }

    @Override
    public final int hashCode() {
        return this.currentPageIndex;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("PagerState(currentPageIndex=");
        return StringBuilderHelper.appendAndBuild(sb, this.currentPageIndex, ')');
    }
}
