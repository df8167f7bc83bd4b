// Stands in for ViewPager's LayoutParams in its renamed shape: whether the child is a fixed decor
// view, and the position of its page.
package app.pager;

import android.view.ViewGroup;

public class PageLayoutParams extends ViewGroup.LayoutParams {
    public boolean fixed;
    public int position;

    public PageLayoutParams(int width, int height) {
        super(width, height);
    }
}
