/*
 * Reacts to the dpad style radio group in the floating window settings. Choosing basic stores
 * "BASIC", points the carousel adapter at the basic style resources and scrolls to the saved basic
 * position. Choosing pro does the same with the pro values, but only when the settings report a
 * subscription. Otherwise it opens the billing screen and re-checks the basic radio, which makes
 * RadioGroup call this listener again through the basic branch.
 */
package ui.listeners;

import app.R;
import app.ui.adapter.SettingsAdapter;

import android.content.Intent;
import android.widget.RadioGroup;

import z3.activity.settings.floating.window.FloatingWindowActivity;
import z3.billing.BillingActivity;

public final class DpadStyleListener implements RadioGroup.OnCheckedChangeListener
{
    public final FloatingWindowActivity activity;
    
    public DpadStyleListener(final FloatingWindowActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(final RadioGroup radioGroup, final int n) {
        if (n == R.id.dpad_basic_radio) {
            this.activity.settings.editor.putString("dpadStyle", "BASIC").apply();
            final SettingsAdapter adapter;
            // The adapter may be null, in which case the resource swap and refresh are skipped
            // while the saved style and the scroll still happen.
            if ((adapter = this.activity.dpadAdapter) != null) {
                adapter.extra = FloatingWindowActivity.basicStyleResIds;
                adapter.notifyDataSetChanged();
            }
            // Each style keeps its own saved carousel position, defaulting to 0 when none is
            // stored.
            this.activity.dpadCarousel.smoothScrollToPosition(this.activity.settings.prefs.getInt("dpadStylePosition", 0));
        }
        else if (n == R.id.dpad_pro_radio) {
            if (this.activity.settings.isSubscribed()) {
                this.activity.settings.editor.putString("dpadStyle", "PRO").apply();
                final SettingsAdapter adapter2;
                if ((adapter2 = this.activity.dpadAdapter) != null) {
                    adapter2.extra = FloatingWindowActivity.proStyleResIds;
                    adapter2.notifyDataSetChanged();
                }
                this.activity.dpadCarousel.smoothScrollToPosition(this.activity.settings.prefs.getInt("dpadStyleProPosition", 0));
            }
            else {
                // Without the purchase, open billing and fall back to the basic style
                this.activity.startActivity(new Intent(this.activity, BillingActivity.class));
                radioGroup.check(R.id.dpad_basic_radio);
            }
        }
    }
}
