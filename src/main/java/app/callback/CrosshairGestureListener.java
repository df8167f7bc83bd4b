/*
 * Gesture callbacks for a RecyclerView. A long press looks up the child view under the touch point
 * and goes on to read its adapter position only when a child and a holder both exist. A single tap
 * up always returns true, which marks the tap as consumed.
 */
package app.callback;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import holder.CrosshairScreenHolder;

public final class CrosshairGestureListener extends GestureDetector.SimpleOnGestureListener {
   public final RecyclerView recyclerView;
   public final CrosshairScreenHolder listener;

   public CrosshairGestureListener(RecyclerView recyclerView, CrosshairScreenHolder listener) {
      this.recyclerView = recyclerView;
      this.listener = listener;
   }

   @Override
   public final void onLongPress(MotionEvent e) {
      float x = e.getX();
      float y = e.getY();
      View child = this.recyclerView.findChildViewUnder(x, y);
      if (child != null && this.listener != null) {
         this.recyclerView.getChildAdapterPosition(child);
         this.listener.getClass();
      }

   }

   @Override
   public final boolean onSingleTapUp(MotionEvent e) {
      return true;
   }
}
