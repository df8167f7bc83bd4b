/*
 * Holds one backlit color row. It takes the root, the two frames and the color view from the
 * binding, and creates an ImageView that is added centered in the layer container to show the
 * task's glow bitmap. The BlurCircleView is created here but never added to the layout; the mode 2
 * task configures it and reads a bitmap from it.
 */
package app.crosshair.settings;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.blur.BlurCircleView;
import holders.BillingController;

public final class BacklitColorViewHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final View colorView;
    public final BlurCircleView circleView;
    public final FrameLayout selectionFrame;
    public final FrameLayout layerContainer;

    public BacklitColorViewHolder(BillingController viewBinding, Context context) {
        super((LinearLayout) viewBinding.root);
        this.layerContainer = (FrameLayout) viewBinding.frame;
        this.selectionFrame = (FrameLayout) viewBinding.outerFrame;
        this.imageView = new ImageView(context);
        this.circleView = new BlurCircleView(context);
        this.colorView = (View) viewBinding.view;
        // The container and its children are drawn in a software layer rather than a hardware one.
        layerContainer.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.CENTER;

        layerContainer.addView(this.imageView, params);
    }
}
