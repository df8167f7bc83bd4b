/*
 * Exercises the mini circle settings screen against the shared CrossHairSettings store, cleared
 * before each test. One test sets a slider, a colour mode, rotation and a custom image; the picked
 * image passes through CropActivity before it is saved. The other checks that three premium
 * controls stay disabled until BillingActivity answers with a subscription. Native graphics mode
 * makes bitmaps real, so an image written to a PNG can be decoded again and measured.
 */
package z3.activity.settings.floating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import app.CrossHairSettings;
import app.R;
import imaging.AppUpdateManagerHolder;
import z3.activity.CropActivity;
import z3.billing.BillingActivity;

/** J19: the mini circle's settings are stored; gap and line count stay locked unless subscribed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FloatingMiniCircleActivityTest {
    /**
     * The same preferences the screen writes to, read directly to check what it saved.
     */
    private final SharedPreferences prefs = CrossHairSettings.getInstance().prefs;

    @Before
    public void setUp() {
        CrossHairSettings.getInstance().editor.clear().commit();
    }

    @Test
    public void storesEachSettingAndThePickedImage() throws Exception {
        FloatingMiniCircleActivity screen = Robolectric.buildActivity(FloatingMiniCircleActivity.class).setup().get();
        ((Slider) screen.findViewById(R.id.width)).setValue(4.5f);
        showTab(screen, 1).findViewById(R.id.randomColor).performClick();
        showTab(screen, 3).findViewById(R.id.rotateCheckBox).performClick();
        assertEquals(4.5f, prefs.getFloat("segmented_circle_width", 0f), 0f);
        // The colour mode is stored as the chosen radio button's view id.
        assertEquals(R.id.randomColor, prefs.getInt("circle_color_mode", 0));
        assertTrue(prefs.getBoolean("segmented_circle_rotation", false));

        showTab(screen, 2).findViewById(R.id.radioCustomImage).performClick();
        screen.findViewById(R.id.image_layout).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // The picker's answer carries only a content URI, which the screen passes on to the crop
        // step.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        ShadowActivity.IntentForResult crop = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CropActivity.class.getName(), crop.intent.getComponent().getClassName());

        File cropped = File.createTempFile("cropped", ".png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            // A 300 by 300 PNG written to a temporary file is handed back as the cropped result.
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(screen).receiveResult(crop.intent, 69, new Intent().putExtra("croppedUri", Uri.fromFile(cropped)));
        // The saved image is 100 wide though the crop was 300, so the screen scales it down before
        // encoding it into the preferences.
        assertEquals(100, AppUpdateManagerHolder.decodeBitmap(prefs.getString("circle_image_bitmap", "")).getWidth());
        assertEquals(R.id.radioCustomImage, prefs.getInt("selected_image_option", 0));
    }

    @Test
    public void premiumControlsAreLockedUntilSubscribed() {
        FloatingMiniCircleActivity screen = Robolectric.buildActivity(FloatingMiniCircleActivity.class).setup().get();
        assertFalse(screen.gapSlider.isEnabled() || screen.lineCountSlider.isEnabled() || screen.colorButton.isEnabled());

        screen.findViewById(R.id.premiumOverlayB).performClick();
        ShadowActivity.IntentForResult billing = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(BillingActivity.class.getName(), billing.intent.getComponent().getClassName());
        // A result without a subscription leaves the controls locked; the same request is answered
        // twice, the second time with isSubscribed true.
        shadowOf(screen).receiveResult(billing.intent, 126, new Intent().putExtra("isSubscribed", false));
        assertFalse(screen.lineCountSlider.isEnabled());
        shadowOf(screen).receiveResult(billing.intent, 126, new Intent().putExtra("isSubscribed", true));
        assertTrue(screen.gapSlider.isEnabled() && screen.lineCountSlider.isEnabled() && screen.colorButton.isEnabled());
    }

    /**
     * Selecting a tab posts the page change to the main looper; idling it builds that page so its
     * views can be found. Returns the screen so a lookup can be chained.
     */
    private static FloatingMiniCircleActivity showTab(FloatingMiniCircleActivity screen, int index) {
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(index).select();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }
}
