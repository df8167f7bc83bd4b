// Stand-in for uCrop's crop screen (com.yalantis:ucrop, not served): crops without showing a UI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the input image to the largest centred rectangle of the requested aspect ratio, writes it
 * as JPEG at the requested quality to the output Uri and returns that Uri. The extras are read
 * under the keys the caller writes them with.
 */
public class UCropActivity extends Activity {
    public static final String EXTRA_PREFIX = "com.devayulabs.crosshair";
    public static final int RESULT_ERROR = 96;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(EXTRA_PREFIX + ".InputUri");
        Uri output = intent.getParcelableExtra(EXTRA_PREFIX + ".OutputUri");
        float ratioX = intent.getFloatExtra(EXTRA_PREFIX + ".AspectRatioX", 0f);
        float ratioY = intent.getFloatExtra(EXTRA_PREFIX + ".AspectRatioY", 0f);
        int quality = intent.getIntExtra(EXTRA_PREFIX + ".CompressionQuality", 90);
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IllegalArgumentException("Can't decode " + input);
            }
            int width = source.getWidth();
            int height = source.getHeight();
            // Without a ratio the whole image is kept
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    width = Math.round(height * ratioX / ratioY);
                } else {
                    height = Math.round(width * ratioY / ratioX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            Intent result = new Intent();
            result.putExtra(EXTRA_PREFIX + ".OutputUri", output);
            result.putExtra(EXTRA_PREFIX + ".ImageWidth", width);
            result.putExtra(EXTRA_PREFIX + ".ImageHeight", height);
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_PREFIX + ".Error", e));
        }
        finish();
    }
}
