package overlay2;


import android.graphics.Bitmap;
import android.widget.ImageView;

import com.google.android.material.slider.Slider;

import imaging.AppUpdateManagerHolder;

/**
 * Redraws the ambient preview on each slider change: the stored bitmap is processed with the
 * slider value and shown in the image view. A user change also cancels the fragment's pending
 * hideRunnable.
 */
public final class SliderChangeListener implements Slider.OnChangeListener {
    public final ImageView image;
    public final Bitmap bitmap;

    public final CrosshairDialogFragment fragment;

    public SliderChangeListener(CrosshairDialogFragment fragment, ImageView imageView, Bitmap bitmap) {
        this.fragment = fragment;
        this.image = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        // Changes made in code arrive with fromUser false and leave the pending runnable in place.
        if (fromUser) {
            this.fragment.handler.removeCallbacks(this.fragment.hideRunnable);
        }
        // Always starts from the stored bitmap rather than from the last result shown.
        this.image.setImageBitmap(AppUpdateManagerHolder.processBitmap(this.bitmap, -1, value));
    }
}
