package overlay2;

import P2.d_2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import util.Utils;

public final class SliderChangeListener implements d_2 {
    public final ImageView image;
    public final Bitmap bitmap;

    public final CrosshairDialogFragment fragment;

    public SliderChangeListener(CrosshairDialogFragment fragment, ImageView imageView, Bitmap bitmap) {
        this.fragment = fragment;
        this.image = imageView;
        this.bitmap = bitmap;
    }

    @Override
    public final void a(com.google.android.material.slider.b_2 slider, float value, boolean fromUser) {
        // Only user changes cancel the pending hide, so programmatic value changes leave it
        // scheduled.
        if (fromUser) {
            this.fragment.handler.removeCallbacks(this.fragment.hideRunnable);
        }
        // Always adjusts the stored bitmap, not the image shown last, so successive values do not
        // compound.
        this.image.setImageBitmap(Utils.adjustBitmap(this.bitmap, -1, value));
    }
}
