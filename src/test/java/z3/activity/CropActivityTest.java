/*
 * Robolectric test, with native graphics, that writes a 200x100 PNG, starts CropActivity with its
 * file Uri, runs the uCrop activity it asked for, feeds uCrop's result back and decodes the
 * returned file to check its size.
 */
package z3.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** J19's image step: CropActivity has the picked image cropped square and returns its Uri. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CropActivityTest {

    @Test
    public void returnsTheImageCroppedToASquare() throws Exception {
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // 200 wide and 100 high, so a square crop must cut the width down to the shorter side,
            // 100.
            Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent start = new Intent().setData(Uri.fromFile(picked));
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, start).setup().get();

        ShadowActivity.IntentForResult request = shadowOf(crop).getNextStartedActivityForResult();
        assertEquals(69, request.requestCode);
        // Only create is run; the assertion below expects uCrop to have set RESULT_OK by then.
        UCropActivity ucrop = Robolectric.buildActivity(UCropActivity.class, request.intent).create().get();
        ShadowActivity ucropShadow = shadowOf(ucrop);
        assertEquals(Activity.RESULT_OK, ucropShadow.getResultCode());

        // Hands uCrop's code and intent back to CropActivity as its activity result.
        shadowOf(crop).receiveResult(request.intent, ucropShadow.getResultCode(), ucropShadow.getResultIntent());
        // CropActivity finishes with 69 as its own result code, not RESULT_OK.
        assertEquals(69, shadowOf(crop).getResultCode());
        Uri cropped = shadowOf(crop).getResultIntent().getParcelableExtra("croppedUri");
        Bitmap result = BitmapFactory.decodeFile(cropped.getPath());
        assertEquals(100, result.getWidth());
        assertEquals(100, result.getHeight());
    }
}
