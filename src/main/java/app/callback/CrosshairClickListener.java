/*
 * Handles clicks for a crosshair picker dialog, picking its behaviour from the action code given
 * at construction. Action 0 closes the dialog; any other value hides the dialog's container and
 * queues a repository task on the shared background executor, with the dialog wrapped in a tagged
 * holder.
 */
package app.callback;

import android.view.View;

import app.drataren.TaggedHolder;
import app.data.BaseRepository;
import app.data.CrosshairRepository;

public final class CrosshairClickListener implements View.OnClickListener {
   public final int action;
   public final CrosshairPickerDialog dialog;

   public CrosshairClickListener(CrosshairPickerDialog dialog, int action) {
      this.action = action;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         this.dialog.dismiss();
         break;
      default:
         CrosshairPickerDialog pickerDialog = this.dialog;
         // 8 is View.GONE, so the container disappears before the background work is queued.
         pickerDialog.container.setVisibility(8);
         CrosshairRepository repository = pickerDialog.repository;
         TaggedHolder tagged = new TaggedHolder(pickerDialog, 4);
         repository.getClass();
         Runnable task = new TaskRunnable(3, repository, tagged);
         BaseRepository.executor.execute(task);
      }

   }
}
