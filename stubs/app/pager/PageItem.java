// Stands in for ViewPager's ItemInfo (private there, renamed): a page and its position.
package app.pager;

public final class PageItem {
    public int position;
}
