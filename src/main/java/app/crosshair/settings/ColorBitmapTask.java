/*
 * Turns one color row into an image for the crosshair color list and the backlit color list. The
 * adapter and holder passed in must match the mode: CrosshairColorAdapter with
 * CrosshairColorViewHolder for modes 0 and 1, and BacklitColorAdapter with BacklitColorViewHolder
 * for any other mode; otherwise the casts throw. The adapter's color string at position is parsed
 * in both stages. For backlit rows the result also depends on the adapter's highlightValue and on
 * the subscription state, and the post step fills the row's color view with the plain color as
 * well.
 */
package app.crosshair.settings;

import tasks.ApiLevelHelper;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.recyclerview.widget.RecyclerView;

import app.blur.BlurCircleView;
import imaging.AppUpdateManagerHolder;

/**
 * Builds a swatch bitmap in doInBackground and puts it on the row's image in onPostExecute. Mode 0
 * makes a tinted crosshair, mode 1 a plain circle, and any other mode a backlit glow.
 */
public final class ColorBitmapTask extends ApiLevelHelper {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;
    /**
     * Index into the adapter's colors array, captured when the task is created.
     */
    public final int position;

    public ColorBitmapTask(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int position, int mode) {
        super();
        this.mode = mode;
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            // Modes 0 and 1 differ only in how the bitmap was drawn; in both, it is simply shown
            // in the crosshair color row.
            case 0: {
                Bitmap bitmap = (Bitmap) result;
                CrosshairColorViewHolder viewHolder = (CrosshairColorViewHolder) this.holder;
                viewHolder.imageView.setImageBitmap(bitmap);
                return;
            }
            case 1: {
                Bitmap bitmap2 = (Bitmap) result;
                CrosshairColorViewHolder viewHolder2 = (CrosshairColorViewHolder) this.holder;
                viewHolder2.imageView.setImageBitmap(bitmap2);
                return;
            }
            default: {
                Bitmap bitmap3 = (Bitmap) result;
                BacklitColorViewHolder backlitColorViewHolder = (BacklitColorViewHolder) this.holder;
                backlitColorViewHolder.imageView.setImageBitmap(bitmap3);
                // The plain color is also set as the row's background view, parsed again from the
                // same string that was used for the glow.
                backlitColorViewHolder.colorView.setBackgroundColor(
                        Color.parseColor(((BacklitColorAdapter) this.adapter).colors[this.position])
                );
                return;
            }
        }
    }

    @Override 
    public final Object doInBackground() {
        switch (this.mode) {
            case 0: {
                CrosshairColorAdapter crosshairColorAdapter = (CrosshairColorAdapter) this.adapter;
                Bitmap bitmap = crosshairColorAdapter.crosshairBitmap;
                String[] colors = crosshairColorAdapter.colors;
                int position = this.position;
                int parseColor = Color.parseColor(colors[position]);
                // This blank ARGB_8888 bitmap is sized like the source crosshair, so the tinted
                // result has the same dimensions.
                Bitmap createBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                // SRC_ATOP paints the color only where the crosshair already has pixels, so its
                // alpha shape is kept and transparent areas stay transparent.
                paint.setColorFilter(
                        new PorterDuffColorFilter(parseColor, PorterDuff.Mode.SRC_ATOP)
                );
                new Canvas(createBitmap).drawBitmap(bitmap, 0.0f, 0.0f, paint);
                // The tinted bitmap goes to processBitmap together with the same color and the
                // adapter's strength; whatever processBitmap returns becomes the task result.
                return AppUpdateManagerHolder.processBitmap(
                        createBitmap,
                        Color.parseColor(colors[position]),
                        crosshairColorAdapter.strength
                );
            }
            case 1: {
                CrosshairColorAdapter crosshairColorAdapter2 = (CrosshairColorAdapter) this.adapter;
                int parseColor2 = Color.parseColor(crosshairColorAdapter2.colors[this.position]);
                // The bitmap is a fixed 94 by 94 pixels. A circle centered at 47,47 with radius 47
                // touches all four edges, so the swatch fills the bitmap.
                Bitmap createBitmap2 = Bitmap.createBitmap(94, 94, Bitmap.Config.ARGB_8888);
                Paint paint2 = new Paint();
                paint2.setAntiAlias(true);
                paint2.setColor(parseColor2);
                new Canvas(createBitmap2).drawCircle(47.0f, 47.0f, 47.0f, paint2);
                return createBitmap2;
            }
            default: {
                BacklitColorViewHolder backlitColorViewHolder = (BacklitColorViewHolder) this.holder;
                BlurCircleView circleView = backlitColorViewHolder.circleView;
                BacklitColorAdapter backlitColorAdapter = (BacklitColorAdapter) this.adapter;
                int parseColor3 = Color.parseColor(backlitColorAdapter.colors[this.position]);
                Bitmap bitmapFromView = null;

                // No glow is drawn when the radius is zero or negative, or when there is no
                // subscription. This matches the adapter, which also drops selection and clicks in
                // that case.
                if (backlitColorAdapter.highlightValue <= 0 ||
                        !backlitColorAdapter.settings.isSubscribed()
                ) {
                    // no backlight -> tiny transparent image
                    bitmapFromView = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

                    bitmapFromView.eraseColor(Color.TRANSPARENT);
                } else {
                    // The circle view belongs to the holder and is reconfigured on every run, so
                    // its color, radius and size come from this row.
                    circleView.setColor(parseColor3);
                    circleView.setCircleRadius(backlitColorAdapter.highlightValue);
                    circleView.setBlurMaskRadius(20.0f);

                    // Both dimensions are set to 200 dp, converted to pixels for the current
                    // display, before the bitmap is read.
                    circleView.width = AppUpdateManagerHolder.dpToPx(
                            circleView.getContext(),
                            200
                    );
                    circleView.height = AppUpdateManagerHolder.dpToPx(
                            circleView.getContext(),
                            200
                    );
                    circleView.requestLayout();

                    bitmapFromView = circleView.getBitmapFromView();
                }
                return bitmapFromView;
            }
        }
    }
}
