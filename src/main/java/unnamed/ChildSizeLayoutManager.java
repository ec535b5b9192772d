/*
 * A LinearLayoutManager subclass that reads sizes from a CalendarFragment's content view and
 * scrolls with a LinearScroller. C0 fills a two-slot array with the content view's width or
 * height, chosen by axis, and z0 starts a scroll to a given position.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ChildSizeLayoutManager extends LinearLayoutManager {
   public final CalendarFragment owner;
   public final int axis;

   public ChildSizeLayoutManager(CalendarFragment calendarFragment, int i, int i2) {
      super(i);
      this.owner = calendarFragment;
      this.axis = i2;
   }

   /**
    * Both slots get the same value: the content width when axis is 0, otherwise the height; e.g. a
    * view 1080 pixels wide gives {1080, 1080}. Before layout the view reports 0.
    */
   @Override public final void C0(RecyclerState state, int[] iArr) {
      CalendarFragment calendarFragment = this.owner;
      View contentView = calendarFragment.contentView;
      if (this.axis == 0) {
         iArr[0] = contentView.getWidth();
         iArr[1] = calendarFragment.contentView.getWidth();
         return;
      }
      iArr[0] = contentView.getHeight();
      iArr[1] = calendarFragment.contentView.getHeight();
   }

   @Override public final void z0(RecyclerView recyclerView, int i) {
      PositionScroller scroller = new LinearScroller(recyclerView.getContext());
      scroller.targetPosition = i;
      A0(scroller);
   }
}
