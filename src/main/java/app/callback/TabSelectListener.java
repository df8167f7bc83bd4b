/*
 * Keeps a ViewPager2 in step with a TabLayout. Type 0 treats the stored view as the pager itself,
 * and any other type as a GenerateActivity whose dashboardPager is moved. The page is set with
 * smooth scrolling off, so it jumps without animation. Unselect and reselect events are ignored.
 */
package app.callback;

import android.view.KeyEvent;

import androidx.viewpager2.widget.ViewPager2;

import z3.fragment.GenerateActivity;
import com.google.android.material.tabs.TabLayout;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {

    public final int type;
    /**
     * Cast according to type on every selection, so it must match the type: a mismatch throws
     * ClassCastException.
     */
    public final KeyEvent.Callback view;

    public TabSelectListener(KeyEvent.Callback view, int type) {
        super();
        this.type = type;
        this.view = view;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        switch (type) {
            case 0: {
                this.onTabSelected(tab, (ViewPager2) view);
                break;
            }
            default: {
                this.onTabSelected(tab, (GenerateActivity) view);
                break;
            }
        }
    }

    private void onTabSelected(final TabLayout.Tab tab, final ViewPager2 pager) {
        int tabPos = tab.getPosition();
        pager.setCurrentItem(tabPos, false);
    }

    private void onTabSelected(final TabLayout.Tab tab, final GenerateActivity activity) {
        int tabPos = tab.getPosition();
        activity.dashboardPager.setCurrentItem(tabPos, false);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
