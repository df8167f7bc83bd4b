/*
 * Turns gestures on a crosshair RecyclerView into a selection in a CrosshairPickerDialog. Each
 * intercepted event goes to a GestureDetector backed by CrosshairGestureListener. When the
 * detector reports a gesture, the row under the touch is looked up. If the dialog has items and
 * the adapter is not flagged as initialized, the crosshair's image bytes are decoded and pushed to
 * the preview fragment through the dialog's presenter. The adapter's selected and previous
 * positions are then updated, both rows are redrawn, and the new position is written to settings.
 */
package app.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import z3.room.model.Crosshair;
import app.clicks.CrosshairFragment;
import events.CrosshairPickCallback;
import graphics.BitmapUtils;
import holder.CrosshairScreenHolder;
import app.bridge.CrosshairSelectListener;
import app.crosshair.settings.CrosshairAdapter;

public final class CrosshairTouchListener extends RecyclerView.SimpleOnItemTouchListener {
    /**
     * Its target is cast to CrosshairPickerDialog, so it must wrap one.
     */
    public final CrosshairScreenHolder screen;
    public final GestureDetector gestureDetector;

    public CrosshairTouchListener(Context context, RecyclerView recyclerView, CrosshairScreenHolder holder) {
        this.screen = holder;
        // The gesture listener gets the same RecyclerView and holder, and it decides which events
        // count as a gesture.
        this.gestureDetector = new GestureDetector(context, new CrosshairGestureListener(recyclerView, holder));
    }

    /**
     * Left empty: events of a gesture claimed by onInterceptTouchEvent arrive here and are
     * dropped.
     */
    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        CrosshairScreenHolder crosshairScreenHolder = screen;
        // Returns false for any event the detector does not report, so the RecyclerView handles it
        // normally.
        if (gestureDetector.onTouchEvent(e)) {
            View findChildViewUnder = rv.findChildViewUnder(e.getX(), e.getY());
            if (findChildViewUnder != null) {
                // Can be -1 for a row with no adapter position; the range check below filters that
                // out.
                int childAdapterPosition = rv.getChildAdapterPosition(findChildViewUnder);
                CrosshairPickerDialog crosshairPickerDialog = (CrosshairPickerDialog) crosshairScreenHolder.target;
                if (!crosshairPickerDialog.items.isEmpty()) {
                    CrosshairAdapter adapter = crosshairPickerDialog.adapter;
                    // While this flag is set, a toast is shown and neither the preview nor the
                    // selection changes.
                    if (adapter.initialized) {
                        Toast.makeText(adapter.context, "Please wait while Database updating.", Toast.LENGTH_SHORT).show();
                    } else {
                        ArrayList crosshairs = adapter.crosshairs;
                        // Bounds are checked against the adapter's crosshairs, not the dialog's
                        // items.
                        if (crosshairs != null && childAdapterPosition >= 0 && childAdapterPosition < crosshairs.size()) {
                            CrosshairSelectListener crosshairSelectListener = crosshairPickerDialog.adapter.listener;
                            if (crosshairSelectListener != null) {
                                Crosshair crosshair = (Crosshair) crosshairs.get(childAdapterPosition);
                                // If the adapter's listener or its owner's presenter is null, the
                                // preview is skipped, but the selection below still moves.
                                CrosshairPickCallback pickCallback = ((CrosshairPickerDialog) crosshairSelectListener.owner).presenter;
                                if (pickCallback != null) {
                                    byte[] imageData = crosshair.getImageData();
                                    Bitmap bitmap;
                                    // Null or empty image data gives a null bitmap, which is still
                                    // passed on to the preview.
                                    if (imageData != null && imageData.length > 0) {
                                        bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
                                    } else {
                                        bitmap = null;
                                    }
                                    CrosshairFragment preview = (CrosshairFragment) pickCallback.target;
                                    preview.backlitBitmap = bitmap;
                                    // The main view gets a copy scaled to its layout width and
                                    // height, while the icon below gets the unscaled bitmap.
                                    preview.crosshairView.setImageBitmap(BitmapUtils.scaleBitmap(bitmap, preview.crosshairView.getLayoutParams().width, preview.crosshairView.getLayoutParams().height));
                                    ImageView iconView = preview.colorIcon;
                                    AppCompatActivity activity = preview.activity;
                                    Bitmap selectedBitmap = preview.backlitBitmap;
                                    iconView.setImageDrawable(new BitmapDrawable(activity.getResources(), selectedBitmap));
                                }
                            }
                            // -1 means nothing is selected and is treated as row 0; a first tap on
                            // row 3 sets previous to 0 and redraws rows 3 and 0.
                            if (adapter.selectedPosition == -1) {
                                adapter.selectedPosition = 0;
                            }
                            adapter.previousPosition = adapter.selectedPosition;
                            adapter.selectedPosition = childAdapterPosition;
                            try {
                                adapter.notifyItemChanged(childAdapterPosition);
                                int i = adapter.previousPosition;
                                if (i != -1) {
                                    adapter.notifyItemChanged(i);
                                }
                            } catch (IndexOutOfBoundsException unused) {
                                adapter.notifyDataSetChanged();
                            }
                            int i2 = adapter.selectedPosition;
                            // The new position is stored under selectedCrosshairPosition with
                            // apply.
                            adapter.settings.editor.putInt("selectedCrosshairPosition", i2).apply();
                        }
                    }
                }
            }
            // Every reported gesture is claimed, even when the list is empty, the adapter is
            // flagged, or no row lies under the touch.
            return true;
        }
        return false;
    }
}
