/*
 * Loads the preset crosshair list one image at a time. onPreExecute shows the dialog's progress
 * bar sized to the list, clears any shown items and queues a DAO task. doInBackground sets pending
 * to the list size, starts the first Glide request and waits. Each CrosshairImageCallback
 * decrements pending and requests the next entry. onProgressUpdate refreshes the message and
 * inserts the new row. onPostExecute hides the bar, enables the list again, records
 * crosshair_db_loaded and dismisses the model's navigator.
 */
package app.callback;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import z3.activity.MainActivity;
import app.clicks.DaoLoadTask;
import app.crosshair.dao.SeekBarListener;
import app.data.BaseRepository;
import z3.room.model.Crosshair;
import tasks.ApiLevelHelper;
import app.ui2.Navigator;

public final class CrosshairLoader extends ApiLevelHelper {
   public final CrosshairPickerDialog dialog;
   /**
    * Number of entries not yet handled, shared between the waiting background thread and the image
    * callbacks.
    */
   public final AtomicInteger pending;
   /**
    * Position of the next entry to request; the image callbacks advance it.
    */
   public int index;
   public final List crosshairs;
   public final boolean updating;

   public CrosshairLoader(CrosshairPickerDialog dialog, List crosshairs, boolean updating) {
      this.dialog = dialog;
      this.pending = new AtomicInteger(0);
      this.index = 0;
      this.crosshairs = crosshairs;
      this.updating = updating;
      // The list stays disabled, and the adapter's initialized flag stays set, until onPostExecute
      // reverses both.
      dialog.list.setEnabled(false);
      dialog.adapter.initialized = true;
   }

   @Override
   public final void onPostExecute(Object value) {
      Integer result = (Integer)value;
      this.dialog.progress.setVisibilityAfterHide(8);
      this.dialog.progress.hide();
      this.index = 0;
      this.dialog.list.setEnabled(true);
      this.dialog.adapter.initialized = false;
      this.dialog.crosshairManager.editor.putBoolean("crosshair_db_loaded", true).apply();
      // model is set only by CrosshairLoadTask, so it can be null here.
      if (this.dialog.model != null) {
         Navigator nav = (Navigator)this.dialog.model.navigator;
         if (nav != null) {
            nav.dispatchDismiss(3);
         }
      }

   }

   @Override
   public final void onPreExecute() {
      LinearProgressIndicator progress = this.dialog.progress;
      progress.show();

      this.dialog.progress.setMax(this.crosshairs.size());
      ArrayList items = this.dialog.items;
      if (!items.isEmpty()) {
         items.clear();
         this.dialog.adapter.notifyDataSetChanged();
      }

      SeekBarListener dao = this.dialog.repository.dao;
      Objects.requireNonNull(dao);
      Runnable r = new DaoLoadTask(dao, 4);
      BaseRepository.executor.execute(r);
   }

   @Override
   public final void onProgressUpdate(Integer value) {
      // The percentage comes from the bar's progress before it moves to index below. For example,
      // progress 3 with 12 presets gives 300 / 12 = 25%.
      double progress = (double)this.dialog.progress.getProgress() * 100.0;
      int percent = (int)Math.round(progress / (double)this.crosshairs.size());
      String message = "(" + this.index + "/" + this.crosshairs.size() + ") - ";
      // updating chooses both the message text and the state code it is shown under.
      if (this.updating) {
         this.dialog.model.showStateMessage(5, "Updating... " + message + percent + "%");
      } else {
         this.dialog.model.showStateMessage(4, "Loading... " + message + percent + "%");
      }

      this.dialog.progress.setProgressCompat(this.index, true);
      // value is the list position posted by the image callback.
      this.dialog.adapter.notifyItemInserted(value);
   }

   /**
    * Copies the entry at index into a new Crosshair whose id is the index, then requests its
    * bitmap. Nothing happens past the end of the list or once the activity is finishing or
    * destroyed, and that is how the chain ends.
    */
   public final void loadNextCrosshair() {
      if (this.index < this.crosshairs.size()) {
         Crosshair crosshair = (Crosshair)this.crosshairs.get(this.index);
         Crosshair c = new Crosshair();
         c.setId(this.index);
         c.setName(crosshair.getName());
         c.setTag(crosshair.getTag());
         c.setUrl(crosshair.getUrl());
         c.setPremium(crosshair.isPremium());
         if (!this.dialog.activity.isFinishing() && !this.dialog.activity.isDestroyed()) {
            MainActivity activity = this.dialog.activity;
            com.bumptech.glide.util.Preconditions.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            com.bumptech.glide.RequestManager rm = com.bumptech.glide.Glide.with(activity);
            rm.getClass();
            rm.asBitmap().load(crosshair.getUrl())
                  .into(new CrosshairImageCallback(this, c));
         }
      }

   }

   @Override
   public final Object doInBackground() {
      // pending is set before the first request, so the count covers every entry before any
      // callback can decrement it.
      this.pending.set(this.crosshairs.size());
      this.loadNextCrosshair();

      // Wait until every image callback has finished, or until the activity finishes, which ends
      // the chain of downloads.
      while(this.pending.get() > 0 && !this.dialog.activity.isFinishing() && !this.dialog.activity.isDestroyed()) {
         try {
            // Polls every 50 ms instead of blocking on the callbacks.
            Thread.sleep(50L);
         } catch (InterruptedException e) {
            e.printStackTrace();
         }
      }

      return null;
   }
}
