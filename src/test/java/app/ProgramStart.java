package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import config.ConfigComponent;
import config.RemoteConfigResult;
import registry.AppRegistry;
import z3.activity.MainActivity;
import z3.activity.SplashActivity;

/**
 * Starts the program as its host does: the launcher activity, the splash's progress, then the
 * main screen, whose visible texts are printed and whose picture goes to target/main-screen.png.
 * On the way (J1) it checks that the remote config's defaults come from xml/remote_config_defaults
 * and that the main screen opens only when the 4.5 s progress is over.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgramStart {

    @Test
    public void startsThroughTheSplashToTheMainScreen() throws Exception {
        Host.bindRoomService();
        ShadowSettings.setCanDrawOverlays(true);
        CrossHairSettings.getInstance().editor.clear().commit();
        // frames come only as the clock is moved on, so the progress takes its 4.5 s
        ShadowChoreographer.setPaused(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        RemoteConfigResult config = ((ConfigComponent) AppRegistry.getInstance().get(ConfigComponent.class)).get("firebase");
        CountDownLatch initialized = new CountDownLatch(1);
        config.executor.execute(initialized::countDown);
        initialized.await();
        runFrames(4400);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // the defaults turn ad serving on and give the ad units
        SharedPreferences prefs = CrossHairSettings.getInstance().prefs;
        assertTrue(prefs.getBoolean("admobAdServingEnabled", false));
        assertEquals("0000000000", prefs.getString("admobNativeAdId", null));

        runFrames(500);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ShadowChoreographer.setPaused(false);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View root = main.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Main screen:" + texts);

        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(new File("target", "main-screen.png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Moves the clock on in frame-sized steps, so that each frame sees its own time. */
    private static void runFrames(int millis) {
        for (int i = 0; i < millis; i += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
