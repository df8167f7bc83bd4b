package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.clicks.CrosshairFragment;
import app.crosshair.CrosshairListFragment;
import z3.activity.MainActivity;

/** The main screen's pages: BASIC tunes the basic crosshair, CUSTOM lists the custom ones. */
public final class ModePagerAdapter extends FragmentStateAdapter {
    public final String[] modes = {"BASIC", "CUSTOM"};
    public final MainActivity activity;

    public ModePagerAdapter(FragmentActivity host, MainActivity activity) {
        super(host);
        this.activity = activity;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new CrosshairFragment(1);
        }
        return new CrosshairListFragment(new MainActivityCallbacks(activity), activity);
    }

    @Override
    public int getItemCount() {
        return modes.length;
    }

    /** Redraws both pages once the PRO state changed. */
    public void update(boolean subscribed) {
        notifyDataSetChanged();
    }
}
