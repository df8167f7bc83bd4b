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
        page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
    }
}
