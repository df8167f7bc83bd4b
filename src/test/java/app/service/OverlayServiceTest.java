/*
 * Robolectric tests that drive the main screen's start button and app picker into OverlayService,
 * then check the overlay's window views, its notification, the button's text and tint, and the
 * activities it launched. setUp clears the shared preferences and resets the overlay controller's
 * static size, rotation and pro size, so each test starts as a fresh process would. tearDown
 * destroys any service and closes both Room database singletons. startBasicOverlay seeds a preset
 * and a chosen app, opens the main screen and clicks start. pickAppAndStart then clicks a picker
 * chip, takes the OverlayService intent the activity asked for and builds the service from it,
 * because Robolectric only records started services.
 */
package app.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.App;
import app.CrossHairSettings;
import app.Host;
import app.R;
import app.clicks.CrosshairFragment;
import app.crosshair.CrosshairListFragment;
import app.crosshair.view.CrosshairView;
import app.data.BaseRepository;
import app.data.CrosshairRepository;
import app.data.CrosshairSaveTask;
import app.data.CustomCrosshairRepository;
import app.service.exception.OverlayServiceGuideActivity;
import crosshairlist.CrosshairViewHolder;
import overlay.CrosshairOverlayController;
import z3.activity.MainActivity;
import z3.fragment.main.model.AppInfo;
import z3.room.CrosshairRoomDatabase;
import z3.room.CustomCrosshairRoomDatabase;
import z3.room.model.Crosshair;
import z3.room.model.CustomCrosshair;

/** J4-J6: the overlay started from the main screen, and stopped again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OverlayServiceTest {
    /**
     * Opaque green in ARGB, saved as the crosshair and glow colour and expected back as the tint
     * filter's colour.
     */
    private static final int GREEN = 0xFF00FF00;
    private CrossHairSettings settings;
    private MainActivity main;
    /**
     * Null when no test built a service or after the stop test has destroyed it, so tearDown skips
     * the second destroy.
     */
    private ServiceController<OverlayService> service;

    @Before
    public void setUp() {
        Host.bindRoomService();
        // Makes Settings.canDrawOverlays report true, so the start path gets past the overlay
        // permission check.
        ShadowSettings.setCanDrawOverlays(true);
        // Granted so the service's notification can be posted and then counted in the assertions.
        shadowOf(App.instance).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        settings = CrossHairSettings.getInstance();
        // commit writes at once, so the cleared values are in place before the activity or service
        // reads them.
        settings.editor.clear().commit();
        // The controller's saved values as a fresh process has them
        CrosshairOverlayController.crossHairSize = 0;
        CrosshairOverlayController.crossHairRotation = 0;
        CrosshairOverlayController.crossHairProSize = 10;
    }

    @After
    public void tearDown() {
        if (service != null) {
            // Destroys the service so its overlay and receivers do not carry into the next test.
            service.destroy();
        }
        // Robolectric creates a new application for each test, so the singletons are closed and
        // nulled and the next test opens its own databases.
        if (CrosshairRoomDatabase.instance != null) {
            CrosshairRoomDatabase.instance.close();
            CrosshairRoomDatabase.instance = null;
        }
        if (CustomCrosshairRoomDatabase.instance != null) {
            CustomCrosshairRoomDatabase.instance.close();
            CustomCrosshairRoomDatabase.instance = null;
        }
    }

    @Test
    public void startButtonShowsThePickedCrosshairTintedAndLaunchesTheChosenApp() throws Exception {
        // Size 12, opacity 0.8 and rotation 30, checked below on the overlay's view.
        settings.editor.putInt("crossHairSize", 12).putFloat("crossHairOpacity", 0.8f).putInt("crossHairRotation", 30).commit();
        startBasicOverlay();

        // In this mode the overlay's crosshair view is an ImageView, which the cast depends on.
        ImageView crosshair = (ImageView) service.get().overlay.crosshairView;
        assertTrue(windowViews().contains(crosshair));
        // From API 31 the system passes touches through an overlay window only at opacity 0.8 or below
        assertEquals(0.8f, service.get().overlay.layoutParams.alpha, 0f);
        // The first start in a fresh process already has the saved size, opacity and rotation
        assertEquals(12 * 14, crosshair.getLayoutParams().width);
        assertEquals(0.8f, crosshair.getAlpha(), 0f);
        assertEquals(30f, crosshair.getRotation(), 0f);
        // An unpaid user's crosshair has no glow behind it
        assertEquals(4, ((BitmapDrawable) crosshair.getBackground()).getBitmap().getWidth());
        // The preset picked on the BASIC page, not the default image, tinted with the saved colour
        assertEquals(8, ((BitmapDrawable) crosshair.getDrawable()).getBitmap().getWidth());
        // SRC_ATOP tints only the opaque pixels of the preset with the saved green.
        assertEquals(new PorterDuffColorFilter(GREEN, PorterDuff.Mode.SRC_ATOP), crosshair.getColorFilter());
        assertTrue(windowViews().contains(service.get().overlay.controlView));
        // The running service posts exactly one notification.
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        // Status 0 turns the button to stop and launches the chosen app; a first run also opens the guide
        assertEquals(main.getString(R.string.stop_service), main.startButton.getText().toString());
        List<String> started = new ArrayList<>();
        // Every started activity is drained, because the game launch and the guide are both
        // recorded and their order is not asserted.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getClassName());
        }
        // The launcher activity registered for the game in installGame.
        assertTrue(started.contains("com.example.game.Play"));
        assertTrue(started.contains(OverlayServiceGuideActivity.class.getName()));
    }

    @Test
    public void aSubscribersGlowShowsBehindTheOverlayCrosshair() throws Exception {
        // The expiry lies one day ahead, so the subscription counts as active; the glow gets
        // radius 25 and green.
        settings.editor.putBoolean("isSubscribed", true).putString("productID", "monthly").putString("purchaseToken", "token")
                .putLong("expiryTimeMillis", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(1))
                .putFloat("crossHairBacklitRadiusSize", 25f).putInt("crossHairBacklitColor", GREEN).commit();
        startBasicOverlay();

        // FragmentStateAdapter tags each page "f" plus its item id, so "f0" is the BASIC page.
        CrosshairFragment page = (CrosshairFragment) main.getSupportFragmentManager().findFragmentByTag("f0");
        Bitmap preview = ((BitmapDrawable) page.crosshairView.getBackground()).getBitmap();
        Bitmap glow = ((BitmapDrawable) service.get().overlay.crosshairView.getBackground()).getBitmap();
        // sameAs compares the two bitmaps pixel by pixel, so the overlay draws the very glow the
        // preview shows.
        assertTrue(glow.sameAs(preview));
        // A non-zero alpha at the centre shows the glow is drawn and not left transparent.
        assertTrue(Color.alpha(glow.getPixel(glow.getWidth() / 2, glow.getHeight() / 2)) > 0);
    }

    @Test
    public void applyButtonDrawsTheCustomCrosshairLoadedByName() throws Exception {
        // 37 is a distinctive inner line length, checked again after the crosshair has been saved
        // to Room and loaded back.
        CustomCrosshair saved = new CrosshairView(App.instance).createCrosshair("Sniper", null, "");
        saved.innerLineLength = 37;
        // get blocks until the save task has run on the executor, so the list finds the row.
        BaseRepository.executor.submit(new CrosshairSaveTask(new CustomCrosshairRepository(App.instance), saved, 0)).get();
        openMain();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        settle();
        RecyclerView list = ((CrosshairListFragment) main.getSupportFragmentManager().findFragmentByTag("f1")).recyclerView;
        // A zero measure spec is UNSPECIFIED; the measure and layout pass lets the RecyclerView
        // bind view holders, which findViewHolderForAdapterPosition needs.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        ((CrosshairViewHolder) list.findViewHolderForAdapterPosition(0)).applyButton.performClick();
        Intent intent = pickAppAndStart(0);

        // The crosshair is passed to the service by its name in the crosshair_id extra.
        assertEquals("Sniper", intent.getStringExtra("crosshair_id"));
        View crosshair = service.get().overlay.crosshairView;
        assertTrue(windowViews().contains(crosshair));
        // The overlay's CrosshairView carries the saved length, so the service loaded the
        // crosshair by that name.
        assertEquals(37, ((CrosshairView) crosshair).getInnerLineLength());
        assertEquals(main.getString(R.string.stop_service), main.startButton.getText().toString());
    }

    @Test
    public void stopButtonAndTheNotificationsDismissRemoveTheOverlay() throws Exception {
        startBasicOverlay();
        // The running tint is kept so the stopped colours can be compared with it.
        int running = main.startButton.getBackgroundTintList().getDefaultColor();
        // Clicking while running asks for a stop; Robolectric only records the request, so the
        // test destroys the service itself.
        main.startButton.performClick();
        assertEquals(OverlayService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        service = null;
        settle();
        // A single window view remains, so the crosshair and the panel were both removed.
        assertEquals(1, windowViews().size());
        assertEquals(0, shadowOf(notifications()).getAllNotifications().size());
        assertEquals(main.getString(R.string.start_service), main.startButton.getText().toString());
        // The stopped button and FAB are told from the running red by their hue
        assertNotEquals(hue(running), hue(main.startButton.getBackgroundTintList().getDefaultColor()), 30f);
        assertNotEquals(hue(running), hue(main.fab.getBackgroundTintList().getDefaultColor()), 30f);

        // A second start with no intent, for the notification's dismiss path.
        service = Robolectric.buildService(OverlayService.class).create().startCommand(0, 1);
        settle();
        assertEquals(main.getString(R.string.stop_service), main.startButton.getText().toString());
        // FLAG_NO_CREATE returns the PendingIntent the service registered with request code 2 and
        // returns null if there is none, in which case send throws and the test fails.
        PendingIntent.getBroadcast(main, 2, new Intent("dismiss_crosshair").setPackage(main.getPackageName()),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE).send();
        settle();
        // The dismiss broadcast makes the service call stopSelf.
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertFalse(OverlayService.running);
        assertEquals(1, windowViews().size());
        assertEquals(main.getString(R.string.start_service), main.startButton.getText().toString());
    }

    @Test
    public void aMissingCustomCrosshairFailsTheOverlay() throws Exception {
        openMain();
        // CUSTOM mode with the id "Gone", which was never saved, so the lookup in the service
        // finds nothing.
        settings.editor.putString("mode", "CUSTOM").commit();
        service = Robolectric.buildService(OverlayService.class,
                new Intent().putExtra("crosshair_id", "Gone")).create().startCommand(0, 1);
        settle();

        assertEquals("Custom Crosshair Failed to Start :(", ShadowToast.getTextOfLatestToast());
        // The failed start is also followed by a stop request for the service.
        assertEquals(OverlayService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertEquals(1, windowViews().size());
        assertEquals(main.getString(R.string.start_service), main.startButton.getText().toString());
    }

    /** A preset picked earlier, an app chosen to launch, then start and the app's chip. */
    private void startBasicOverlay() throws Exception {
        // An 8x8 black image stored as PNG bytes, as a preset row keeps its image.
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.BLACK);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.PNG, 100, png);
        Crosshair preset = new Crosshair();
        // Id 3 matches selectedCrosshairPosition 3 saved below, so this preset is the picked one.
        preset.setId(3);
        preset.setName("Dot");
        preset.setImageData(png.toByteArray());
        CrosshairRepository presets = new CrosshairRepository(App.instance);
        // The insert runs on the repositories' executor; get waits for it.
        BaseRepository.executor.submit(() -> presets.dao.insert(preset)).get();
        settings.editor.putInt("selectedCrosshairPosition", 3).putInt("crossHairColor", GREEN).commit();
        installGame();
        openMain();
        main.startButton.performClick();
        pickAppAndStart(1);
    }

    private void installGame() {
        // Registers the package and a launcher activity, so a launch intent for it resolves, then
        // saves the game as the only selected app.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        shadowOf(App.instance.getPackageManager()).installPackage(game);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.example.game";
        launcher.activityInfo.name = "com.example.game.Play";
        shadowOf(App.instance.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.game"), launcher);
        ArrayList<AppInfo> apps = new ArrayList<>();
        apps.add(new AppInfo("Game", "com.example.game", true));
        settings.setSelectedApps(apps);
    }

    private void openMain() throws Exception {
        // setup takes the activity through create, start, resume and visible.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /** Clicks a chip of the app picker and starts the service the screen asked for. */
    private Intent pickAppAndStart(int chip) throws Exception {
        // Lets the dialog's list fill before its chips are measured and clicked.
        settle();
        RecyclerView chips = main.customCrosshairDialog.list;
        // A layout pass is needed before the chips exist as child views that can be clicked.
        chips.measure(0, 0);
        chips.layout(0, 0, 1000, 1000);
        chips.getChildAt(chip).performClick();
        // Runs main-looper posts delayed by up to one second after the click.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent intent;
        // Skips any other started services; if OverlayService was never asked for,
        // getNextStartedService returns null and the test fails on getComponent.
        do {
            intent = shadowOf(main).getNextStartedService();
        } while (!intent.getComponent().getClassName().equals(OverlayService.class.getName()));
        // startCommand(0, 1) passes flags 0 and start id 1 with the intent the activity built.
        service = Robolectric.buildService(OverlayService.class, intent).create().startCommand(0, 1);
        settle();
        return intent;
    }

    // Room answers on the repositories' executor; its results come back on the main looper.
    private static void settle() throws InterruptedException {
        // Each round gives the executor 200 ms and then runs what it posted; the second round
        // catches results of work that the first idle pass queued.
        for (int i = 0; i < 2; i++) {
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * colorToHSV gives the hue in degrees from 0 to 360, for example 0 for pure red and 120 for
     * pure green.
     */
    private static float hue(int colour) {
        float[] hsv = new float[3];
        Color.colorToHSV(colour, hsv);
        return hsv[0];
    }

    private static List<View> windowViews() {
        // The shadow window manager records each view added to or removed from a window, the
        // overlay's included.
        return ((ShadowWindowManagerImpl) Shadow.extract(App.instance.getSystemService(Context.WINDOW_SERVICE))).getViews();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
