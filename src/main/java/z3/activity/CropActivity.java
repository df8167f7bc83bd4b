/*
 * Crops a picked image to a square through UCropActivity and hands the result back. onCreate reads
 * the data Uri from its launching intent, merges fixed crop options with the input and output
 * Uris, and starts the cropper with request code 69. onActivityResult forwards the cropped output
 * Uri under "croppedUri" and closes the activity in every case.
 */
package z3.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.yalantis.ucrop.UCropActivity;

import androidx.core.content.ContextCompat;

import java.io.File;

import app.R;

public class CropActivity extends AppCompatActivity {
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Without a result intent there is nothing to forward, so the activity closes with no
        // result set.
        if (intent == null) {
            finish();
            return;
        }
        // -1 is RESULT_OK; the reply is sent back with result code 69, so callers have to test for
        // 69.
        if (requestCode == 69 && resultCode == -1) {
            final Uri uri = intent.getParcelableExtra("com.devayulabs.crosshair.OutputUri");
            final Intent intent2 = new Intent();
            intent2.putExtra("croppedUri", uri);
            this.setResult(69, intent2);
        }
        finish();
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public final void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_crop);
        final Intent intent = this.getIntent();
        final Uri uri = intent.getData();
        // A fixed file name in the cache directory means each crop overwrites the previous output.
        final Uri fromFile = Uri.fromFile(new File(this.getCacheDir(), "cropped_image.jpg"));
        final Bundle bundle2 = new Bundle();
        bundle2.putBoolean("com.devayulabs.crosshair.CircleDimmedLayer", true);
        bundle2.putBoolean("com.devayulabs.crosshair.ShowCropGrid", false);
        bundle2.putBoolean("com.devayulabs.crosshair.ShowCropFrame", false);
        // Equal X and Y ratios lock the frame to a square, which the circular dimmed layer shows
        // as a circle.
        bundle2.putFloat("com.devayulabs.crosshair.AspectRatioX", 1.0f);
        bundle2.putFloat("com.devayulabs.crosshair.AspectRatioY", 1.0f);
        bundle2.putBoolean("com.devayulabs.crosshair.HideBottomControls", true);
        bundle2.putInt("com.devayulabs.crosshair.CompressionQuality", 80);
        bundle2.putInt("com.devayulabs.crosshair.ToolbarColor", ContextCompat.getColor(this, R.color.accent));
        bundle2.putInt("com.devayulabs.crosshair.StatusBarColor", ContextCompat.getColor(this, R.color.amoledapatch));
        bundle2.putInt("com.devayulabs.crosshair.UcropToolbarWidgetColor", ContextCompat.getColor(this, R.color.textcolour));
        bundle2.putInt("com.devayulabs.crosshair.UcropColorControlsWidgetActive", ContextCompat.getColor(this, R.color.textcolour));
        // With no data Uri no cropper is launched and the activity stays on its own layout.
        if (uri != null) {
            final Intent intent2 = new Intent();
            final Bundle bundle3 = new Bundle();
            bundle3.putParcelable("com.devayulabs.crosshair.InputUri", uri);
            bundle3.putParcelable("com.devayulabs.crosshair.OutputUri", fromFile);
            bundle3.putAll(bundle2);
            intent2.setClass(this, UCropActivity.class);
            intent2.putExtras(bundle3);
            this.startActivityForResult(intent2, 69);
        }
    }
}
