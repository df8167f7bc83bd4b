package app.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import app.clicks.CrosshairFragment;
import app.data.CrosshairRepository;
import app.drataren.TaggedHolder;
import graphics.BitmapUtils;
import z3.room.model.Crosshair;

/**
 * Loads the preset stored under an id and shows it on the BASIC page the holder carries, as a
 * pick in the preset list does. The loader stores each preset under its list position, so the
 * saved position is its id. Nothing is shown when no preset has that id.
 */
public final class CrosshairLoadTask implements Runnable {
    public final int kind;
    public final CrosshairRepository repository;
    public final TaggedHolder holder;
    public final int id;

    public CrosshairLoadTask(CrosshairRepository repository, TaggedHolder holder, int id, int kind) {
        this.kind = kind;
        this.repository = repository;
        this.holder = holder;
        this.id = id;
    }

    @Override
    public final void run() {
        Crosshair crosshair = this.repository.dao.getById(this.id);
        if (crosshair == null || crosshair.getImageData() == null || crosshair.getImageData().length == 0) {
            return;
        }
        byte[] imageData = crosshair.getImageData();
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
        CrosshairFragment fragment = (CrosshairFragment) this.holder.payload;
        new Handler(Looper.getMainLooper()).post(() -> {
            fragment.backlitBitmap = bitmap;
            fragment.crosshairView.setImageBitmap(BitmapUtils.scaleBitmap(bitmap, fragment.crosshairView.getLayoutParams().width, fragment.crosshairView.getLayoutParams().height));
            fragment.colorIcon.setImageDrawable(new BitmapDrawable(fragment.activity.getResources(), bitmap));
        });
    }
}
