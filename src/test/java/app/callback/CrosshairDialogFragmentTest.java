/*
 * Each test starts from cleared preferences and a fresh crosshair database holding one white
 * preset, opens the crosshair dialog through the main screen's first page, and checks what its
 * palette and backlit controls write to preferences. Access comes from preferences alone: an
 * AMBIENT_LEVEL entry in unlockedRewards with an expiry a day ahead unlocks the ambient level, and
 * subscription keys set a day ahead let the backlit controls save. openDialog builds a new
 * MainActivity on each call, so changes made between calls are read afresh.
 */
package app.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.App;
import app.CrossHairSettings;
import app.Host;
import app.R;
import app.clicks.CrosshairFragment;
import app.data.BaseRepository;
import app.data.CrosshairRepository;
import z3.activity.MainActivity;
import z3.ads.rewards.RewardUnlockActivity;
import z3.billing.BillingActivity;
import z3.room.CrosshairRoomDatabase;
import z3.room.model.Crosshair;

/** The BASIC tab's palette and backlit dialog (J10, J11) and their locks for an unpaid user. */
@RunWith(RobolectricTestRunner.class)
public class CrosshairDialogFragmentTest {
    /**
     * One day in milliseconds, 86,400,000, added to the current time so a reward or subscription
     * stays live while a test runs.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final SharedPreferences prefs = CrossHairSettings.getInstance().prefs;
    private MainActivity main;
    private CrosshairFragment page;

    @Before
    public void setUp() throws Exception {
        // commit writes at once, so nothing left by an earlier test is read when the activity
        // starts.
        prefs.edit().clear().commit();
        // Each test starts on its own empty crosshair_database, not on one an earlier test opened.
        CrosshairRoomDatabase.instance = null;
        Host.bindRoomService();
        ShadowSettings.setCanDrawOverlays(true);
        // The picked preset the page loads at start, without which the dialog doesn't open.
        Bitmap image = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.WHITE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        Crosshair preset = new Crosshair();
        // Id 0 together with selectedCrosshairPosition 0 makes this the preset the page picks.
        preset.setId(0);
        preset.setName("Cross 1");
        preset.setImageData(png.toByteArray());
        CrosshairRepository repository = new CrosshairRepository(App.instance);
        // get() blocks until the insert has run on the repositories' executor, so the row is
        // stored before any activity starts; a failed insert fails setUp.
        BaseRepository.executor.submit(() -> repository.dao.insert(preset)).get();
        prefs.edit().putInt("selectedCrosshairPosition", 0).apply();
    }

    @Test
    public void paletteColourAndAmbientLevelAreSavedWithTheReward() throws Exception {
        prefs.edit().putStringSet("unlockedRewards", Collections.singleton("AMBIENT_LEVEL"))
                .putLong("rewardExpiryTime_AMBIENT_LEVEL", System.currentTimeMillis() + DAY).apply();
        CrosshairDialogFragment dialog = openDialog();
        CrosshairPanel palette = dialog.crosshairPanel;

        // Item 3 of the palette's colour list is expected to store #FFEA00 and position 3.
        list(palette.toggleGroup).getChildAt(3).performClick();
        // Setting the opacity slider stores the ambient level and passes it on to the page.
        palette.opacitySlider.setValue(40f);

        assertEquals(Color.parseColor("#FFEA00"), prefs.getInt("crossHairColor", 0));
        assertEquals(3, prefs.getInt("selectedCrosshairColorPosition", 0));
        assertEquals(40f, prefs.getFloat("crossHairAmbientColorLevel", 0f), 0f);
        assertEquals(40f, page.ambientLevel, 0f);
    }

    @Test
    public void backlitGlowColourAndRadiusAreSavedForASubscriber() throws Exception {
        prefs.edit().putBoolean("isSubscribed", true).putString("productID", "monthly")
                .putString("purchaseToken", "token").putLong("expiryTimeMillis", System.currentTimeMillis() + DAY).apply();
        CrosshairDialogFragment dialog = openDialog();
        ColorPickerState backlit = dialog.colorPickerState;
        // Its tab shows the backlit page at rest, opaque
        ((TabLayout) dialog.requireView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // ViewPager2 keeps its pages in a RecyclerView as its first child; the holder at position
        // 1 is the backlit page.
        RecyclerView pages = (RecyclerView) ((ViewPager2) dialog.requireView().findViewById(R.id.sheet_pager)).getChildAt(0);
        assertEquals(1f, pages.findViewHolderForAdapterPosition(1).itemView.getAlpha(), 0f);

        list(backlit.secondSlider).getChildAt(4).performClick();
        backlit.secondSlider.setValue(25f);

        assertEquals(Color.parseColor("#76FF03"), prefs.getInt("crossHairBacklitColor", 0));
        assertEquals(4, prefs.getInt("selectedBacklitColorPosition", 0));
        assertEquals(25f, prefs.getFloat("crossHairBacklitRadiusSize", 0f), 0f);
        assertEquals(25f, page.backlitRadius, 0f);
    }

    @Test
    public void anUnpaidUserFindsAmbientAndBacklitLocked() throws Exception {
        // A stored level of 60 lets the test see it ignored while locked and brought back once the
        // reward is granted.
        prefs.edit().putFloat("crossHairAmbientColorLevel", 60f).apply();
        CrosshairDialogFragment dialog = openDialog();
        CrosshairPanel palette = dialog.crosshairPanel;
        ColorPickerState backlit = dialog.colorPickerState;

        // Ambient: the stored level isn't used, the slider is off; the row opens billing, the
        // button the reward.
        assertEquals(0f, page.ambientLevel, 0f);
        assertFalse(palette.opacitySlider.isEnabled());
        palette.container.performClick();
        assertEquals(BillingActivity.class.getName(), nextStarted().getComponent().getClassName());
        palette.button.performClick();
        Intent reward = nextStarted();
        assertEquals(RewardUnlockActivity.class.getName(), reward.getComponent().getClassName());
        assertEquals("AMBIENT_LEVEL", String.valueOf(reward.getSerializableExtra("featureName")));

        // Backlit: the radius slider is off, the colours take no click, the snackbar offers billing.
        assertFalse(backlit.secondSlider.isEnabled());
        // performClick returns true only when a click listener ran, so false shows that the colour
        // item has none.
        assertFalse(list(backlit.secondSlider).getChildAt(4).performClick());
        backlit.callbacks.navigator.layout.getActionView().performClick();
        assertEquals(BillingActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Set while disabled, the slider is expected to write neither key; both were cleared in
        // setUp, so any entry would come from this test.
        backlit.secondSlider.setValue(25f);
        assertFalse(prefs.contains("crossHairBacklitRadiusSize"));
        assertFalse(prefs.contains("selectedBacklitColorPosition"));

        // The ambient reward unlocks the stored ambient level, and the backlit page stays locked.
        dialog.dismiss();
        // The reward is granted after dismissing, and the next openDialog reads it in a new
        // activity.
        prefs.edit().putStringSet("unlockedRewards", Collections.singleton("AMBIENT_LEVEL"))
                .putLong("rewardExpiryTime_AMBIENT_LEVEL", System.currentTimeMillis() + DAY).apply();
        CrosshairDialogFragment rewarded = openDialog();
        assertTrue(rewarded.crosshairPanel.opacitySlider.isEnabled());
        assertEquals(60f, rewarded.crosshairPanel.opacitySlider.getValue(), 0f);
        assertEquals(View.GONE, rewarded.crosshairPanel.button.getVisibility());
        assertFalse(rewarded.colorPickerState.secondSlider.isEnabled());
    }

    private CrosshairDialogFragment openDialog() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // f0 is the tag ViewPager2's FragmentStateAdapter gives the fragment for item id 0.
        page = (CrosshairFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        // The page loads its preset from Room on the repositories' executor.
        for (int i = 0; i < 50 && (page == null || page.backlitBitmap == null); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            page = (CrosshairFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        }
        // Clicking circleView opens the dialog as a child fragment tagged MainFragment once the
        // looper runs the transaction.
        page.circleView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (CrosshairDialogFragment) page.getChildFragmentManager().findFragmentByTag("MainFragment");
    }

    /** The colour list of the page that holds view. */
    private static RecyclerView list(View view) {
        // Climbs to the ancestor whose parent is a RecyclerView, the page item, then finds the
        // colour list by id inside it.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view.findViewById(R.id.selected_apps_list);
    }

    /**
     * Takes the next started intent off the activity's queue, or null when there is none, so each
     * check sees only the intent its own click produced.
     */
    private Intent nextStarted() {
        return shadowOf(main).getNextStartedActivity();
    }
}
