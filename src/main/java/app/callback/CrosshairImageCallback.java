/*
 * Glide target for one crosshair image in a CrosshairLoader chain. When the bitmap arrives, it is
 * stored on the crosshair as PNG bytes, the crosshair is added to the dialog's list and saved by a
 * repository task on the background executor, and a progress update is posted to the main thread.
 * On success or failure, the loader's pending count drops, its index advances and, unless the
 * activity is finishing or destroyed, the next image is requested.
 */
package app.callback;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import app.data.BaseRepository;
import app.data.CrosshairRepository;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import z3.room.model.Crosshair;
import app.lifecycle.MainHandlerHolder;

public final class CrosshairImageCallback extends CustomTarget {
   public final CrosshairLoader loader;
   public final Crosshair crosshair;

   public CrosshairImageCallback(CrosshairLoader loader, Crosshair crosshair) {
      this.loader = loader;
      this.crosshair = crosshair;
   }

   @Override
   public final void onResourceReady(Object result, Transition transition) {
      Bitmap bitmap = (Bitmap)result;
      ByteArrayOutputStream stream = new ByteArrayOutputStream();
      // PNG is lossless, so the quality value 100 does not change the output.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
      byte[] imageData = stream.toByteArray();
      this.crosshair.setImageData(imageData);
      this.loader.dialog.items.add(this.crosshair);
      CrosshairRepository repository = this.loader.dialog.repository;
      Crosshair c = this.crosshair;
      repository.getClass();
      Runnable r = new TaskRunnable(4, repository, c);
      BaseRepository.executor.execute(r);
      // Each decrement brings doInBackground's wait loop closer to ending; the loop stops once
      // every preset has been handled.
      this.loader.pending.decrementAndGet();
      // The posted task gets this item's place in the list, which is behind index once an image
      // has failed.
      Integer pos = this.loader.dialog.items.size() - 1;
      new MainHandlerHolder().mainHandler.post(new TaskRunnable(17, this.loader, pos));
      this.loader.index++;
      if (!this.loader.dialog.activity.isFinishing() && !this.loader.dialog.activity.isDestroyed()) {
         this.loader.loadNextCrosshair();
      }

   }

   /**
    * A preset whose image fails is left out of the list but counted as done, and the next image is
    * requested.
    */
   @Override
   public final void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
      this.loader.pending.decrementAndGet();
      this.loader.index++;
      if (!this.loader.dialog.activity.isFinishing() && !this.loader.dialog.activity.isDestroyed()) {
         this.loader.loadNextCrosshair();
      }
   }

   @Override
   public final void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
   }
}
