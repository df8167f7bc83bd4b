package pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

/** Kind 14 fades the main screen's pages in and out as they slide. */
public final class PageTransformer implements ViewPager2.PageTransformer {
    public final int kind;

    public PageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Only a page partly on screen fades; one wholly off it stays opaque, so a page reached
        // by a jump, which is not transformed again, shows at rest.
        page.setAlpha(Math.abs(position) < 1f ? 1f - Math.abs(position) : 1f);
    }
}
