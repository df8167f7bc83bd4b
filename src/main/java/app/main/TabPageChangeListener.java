package app.main;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.tabs.TabLayout;

import z3.activity.MainActivity;

/**
 * Keeps the pager on the selected tab and stores the tab's mode ("BASIC" or "CUSTOM"), which the
 * overlay service and the next start of the main screen read.
 */
public final class TabPageChangeListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;
    public final BottomAppBar bottomAppBar;
    public final ViewPager2 viewPager;

    public TabPageChangeListener(MainActivity activity, BottomAppBar bottomAppBar, ViewPager2 viewPager) {
        this.activity = activity;
        this.bottomAppBar = bottomAppBar;
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        viewPager.setCurrentItem(position);
        if (viewPager.getAdapter() instanceof ModePagerAdapter) {
            String mode = ((ModePagerAdapter) viewPager.getAdapter()).modes[position];
            activity.prefs.editor.putString("mode", mode).apply();
        }
        // The start button sits on the bottom bar, so it comes back into view on every tab.
        bottomAppBar.performShow();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
