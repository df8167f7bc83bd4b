/*
 * StateCallback that starts a CrosshairLoader for its crosshair list when select is called, taking
 * the picker dialog from the payload of the task target's TaggedHolder. Both action codes take the
 * same path. The dialog's loading flag becomes the loader's updating flag, which chooses between
 * the updating and loading progress messages.
 */
package app.callback;

import tasks.TaggedTask;
import app.ui2.StateCallback;
import app.drataren.TaggedHolder;

import java.util.List;

public final class CrosshairLoadCallback implements StateCallback {
   public final int action;
   public final TaggedTask listener;
   public final List crosshairs;

   public CrosshairLoadCallback(TaggedTask listener, List crosshairs, int action) {
      this.action = action;
      this.listener = listener;
      this.crosshairs = crosshairs;
   }

   @Override
   public final void select(int state) {
      switch(this.action) {
      case 0: {
         CrosshairPickerDialog dialog = (CrosshairPickerDialog)((TaggedHolder) this.listener.target).payload;
         boolean loading = dialog.loading;
         (new CrosshairLoader(dialog, this.crosshairs, loading)).execute();
         break;
      }
      default: {
         CrosshairPickerDialog dialog = (CrosshairPickerDialog)((TaggedHolder) this.listener.target).payload;
         boolean loading = dialog.loading;
         (new CrosshairLoader(dialog, this.crosshairs, loading)).execute();
      }
      }

   }
}
