/*
 * Sets each tab's text from a string array held by the adapter, indexed by the tab's position.
 */
package screens;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.ui.adapter.SettingsAdapter;

/** Kind 8 names the editor's tabs with the labels of the pager's adapter. */
public final class TabConfigStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final SettingsAdapter adapter;
    public final int kind;

    public TabConfigStrategy(SettingsAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
        // adapter.extra must be a String[] with at least one entry per tab; a shorter array throws
        // ArrayIndexOutOfBoundsException for the extra tabs.
        tab.setText(((String[]) adapter.extra)[position]);
    }
}
