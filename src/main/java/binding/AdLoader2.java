package binding;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Views of the BASIC page's background card: the frame the crosshair is drawn in and the
 * background image pager.
 */
public final class AdLoader2 {
    public final FrameLayout container;
    public final ViewPager pager;

    public AdLoader2(FrameLayout container, ViewPager pager) {
        this.container = container;
        this.pager = pager;
    }
}
