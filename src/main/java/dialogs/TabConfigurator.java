/*
 * Used as the strategy of a TabLayoutMediator, which calls onConfigureTab for each tab it builds;
 * each tab's label is read from the adapter's modes array at the tab's position.
 */
package dialogs;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.main.ModePagerAdapter;

/** Kind 9 names the main screen's tabs after the pager's modes. */
public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final ModePagerAdapter adapter;
    public final int kind;

    public TabConfigurator(ModePagerAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // position indexes modes directly, so modes needs an entry for every page the pager has.
        tab.setText(adapter.modes[position]);
    }
}
