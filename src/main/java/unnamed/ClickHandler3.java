/*
 * Click listener that forwards its captured values to CourierDispatchKt.dispatchCourierPackages:
 * the activity, three strings, an item list and a layout. Mode 0 passes a mutable copy of the
 * list. Any other mode passes the captured list object itself, so the callee receives the same
 * list the handler's creator holds.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.List;

public final class ClickHandler3 implements View.OnClickListener {
   public final String firstText;
   public final String secondText;
   public final String thirdText;
   public final List items;
   public final LinearLayout layout;
   public final PaketYonetimActivity activity;
   /**
    * Selects the branch in onClick: 0 copies the list before dispatch, and any other value passes
    * it directly.
    */
   public final byte mode;

   /**
    * All arguments are stored as given, without null checks; they are read only when a click
    * arrives.
    */
   public ClickHandler3(PaketYonetimActivity activity, String firstText, String secondText, String thirdText, List items, LinearLayout layout, byte mode) {
      this.mode = mode;
      this.activity = activity;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
      this.items = items;
      this.layout = layout;
   }

   @Override
   public final void onClick(View view) {
      switch(this.mode) {
      case 0:
         // Passes a copy of the items.
         List itemsCopy = CollectionUtils.toMutableList((Iterable)this.items);
         CourierDispatchKt.dispatchCourierPackages(this.activity, this.firstText, this.secondText, this.thirdText, itemsCopy, this.layout);
         break;
      default:
         PaketYonetimActivity activity = this.activity;
         String firstText = this.firstText;
         String secondText = this.secondText;
         String thirdText = this.thirdText;
         List items = this.items;
         LinearLayout layout = this.layout;
         // Here the list handed on is the one captured at construction, not a copy.
         CourierDispatchKt.dispatchCourierPackages(activity, firstText, secondText, thirdText, items, layout);
      }

   }
}
