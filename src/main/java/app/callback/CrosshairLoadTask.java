/*
 * Runnable that prepares a crosshair load. It takes the picker dialog from the TaggedHolder in the
 * task's target, stores on the dialog's model field a new BillingController built from the
 * dialog's activity, its coordinator and a CrosshairLoadCallback for the same list, and calls
 * showState(5). Both action codes take the same path apart from the code passed to the callback.
 * CrosshairLoader later uses this model for progress messages and dismissal.
 */
package app.callback;

import app.billing.BillingController;
import tasks.TaggedTask;
import app.drataren.TaggedHolder;

import java.util.List;

public final class CrosshairLoadTask implements Runnable {
   public final int action;
   public final TaggedTask holder;
   public final List crosshairs;

   public CrosshairLoadTask(TaggedTask holder, List crosshairs, int action) {
      this.action = action;
      this.holder = holder;
      this.crosshairs = crosshairs;
   }

   @Override
   public final void run() {
      switch(this.action) {
      case 0: {
         TaggedTask listener = this.holder;
         CrosshairPickerDialog dialog = (CrosshairPickerDialog)((TaggedHolder) listener.target).payload;
         List list = this.crosshairs;
         dialog.model = new BillingController(dialog.activity, dialog.coordinator, new CrosshairLoadCallback(listener, list, 0));
         dialog.model.showState(5);
         break;
      }
      default: {
         TaggedTask listener = this.holder;
         CrosshairPickerDialog dialog = (CrosshairPickerDialog)((TaggedHolder) listener.target).payload;
         List list = this.crosshairs;
         dialog.model = new BillingController(dialog.activity, dialog.coordinator, new CrosshairLoadCallback(listener, list, 1));
         dialog.model.showState(5);
      }
      }

   }
}
