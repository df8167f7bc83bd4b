/*
 * Robolectric tests of MainActivity: tab and drawer navigation, the subscription expiry check, and
 * the ad, consent and update checks, each after the preferences are cleared. start builds the
 * activity through resume and drains the main looper. settle draws frames so the drawer's
 * animation advances. awaitBackgroundTasks waits for the executor that the expiry check runs on
 * before running what it posted to the main thread.
 */
package z3.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.CrossHairSettings;
import app.Host;
import app.R;
import app.clicks.CrosshairFragment;
import app.crosshair.CrosshairListFragment;
import interstitial.InterstitialAdHolder;
import z3.activity.settings.SettingActivity;

/** J3 main screen, J25 subscription expiry check, J30 ads, consent and update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Host.bindRoomService();
        ShadowSettings.setCanDrawOverlays(true);
        CrossHairSettings.getInstance().editor.clear().commit();
    }

    private static MainActivity start() {
        // setup takes the activity through create, start, resume and visible; idle then runs its
        // posted work.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void theToolbarDrawerAndTabsLeadToThePagesAndSettings() {
        MainActivity main = start();
        MaterialToolbar toolbar = main.findViewById(R.id.toolbar);
        assertNotNull(main.getSupportActionBar());
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals("BASIC", tabs.getTabAt(0).getText().toString());
        assertEquals("CUSTOM", tabs.getTabAt(1).getText().toString());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f0") instanceof CrosshairFragment);

        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("f1") instanceof CrosshairListFragment);
        // Selecting the CUSTOM tab saves "CUSTOM" as the mode.
        assertEquals("CUSTOM", CrossHairSettings.getInstance().prefs.getString("mode", null));

        // the toolbar's menu button opens the drawer, whose settings item opens the settings
        DrawerLayout drawer = (DrawerLayout) main.rootView;
        // Each ImageButton child is clicked, so the navigation button is reached whatever its
        // index.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        NavigationView nav = main.findViewById(R.id.navigationView);
        // performIdentifierAction runs the item's selection handling as a tap would.
        nav.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        settle(main);
        // Choosing an item also closes the drawer once its slide has run.
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    /** Draws frames until the drawer's slide is over. */
    private static void settle(MainActivity main) {
        // A 1x1 canvas is enough: drawing the decor view lets its animations step.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // 40 rounds of 16 ms, one frame each, cover 640 ms of animation.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            main.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void theExpiryCheckKeepsOrClearsPro() throws Exception {
        CrossHairSettings settings = CrossHairSettings.getInstance();
        // Expiry one day ahead, 86,400,000 ms, so the check keeps PRO.
        settings.editor.putBoolean("isSubscribed", true).putString("purchaseToken", "token")
                .putLong("expiryTimeMillis", System.currentTimeMillis() + 86_400_000L).commit();
        MainActivity main = start();
        awaitBackgroundTasks();
        assertTrue(settings.isSubscribed());
        assertEquals("PRO", main.proLabel.getText().toString());

        // Expiry one second past; a new activity reruns the check, which clears the subscription
        // and the label.
        settings.editor.putLong("expiryTimeMillis", System.currentTimeMillis() - 1000L).commit();
        main = start();
        awaitBackgroundTasks();
        assertFalse(settings.isSubscribed());
        assertEquals("", main.proLabel.getText().toString());
    }

    @Test
    public void adsConsentAndTheUpdateCheckNeverHoldUpTheScreen() {
        // as the splash stores it once remote config turned ad serving on
        CrossHairSettings.getInstance().editor.putBoolean("admobAdServingEnabled", true).commit();
        MainActivity main = start();
        // consent is not required, so the interstitial was requested and got no fill
        InterstitialAdHolder interstitial = main.interstitialManager;
        // Neither loading nor ready shows the request finished without an ad.
        assertFalse(interstitial.loading);
        assertFalse(interstitial.isReady());
        assertTrue(main.updateChecked);

        // the custom list's native ad gets no fill and its slot goes away
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment custom = main.getSupportFragmentManager().findFragmentByTag("f1");
        // GONE takes the empty ad slot out of the layout.
        assertEquals(View.GONE, ((CrosshairListFragment) custom).adContainer.getVisibility());

        // with no interstitial to show, the settings item opens the settings at once
        shadowOf(main).clickMenuItem(R.id.action_settings);
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Waits for the expiry check's worker, then runs what it posted to the main thread. */
    private static void awaitBackgroundTasks() throws InterruptedException {
        // The cast throws unless that executor is a ThreadPoolExecutor.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) tasks.ApiLevelHelper.executor;
        // Polls every 10 ms until the completed count catches up with the number of tasks handed
        // to the pool.
        while (pool.getCompletedTaskCount() < pool.getTaskCount()) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
