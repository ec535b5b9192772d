/*
 * Courier-list click listener that calls the activity's saveCourier with three stored strings and
 * the row index. Selector 0 passes false as the last argument and any other selector passes true.
 */
package unnamed;

import android.view.View;

import com.ixnolia.yonetici.KuryelerActivity;

public final class KuryeListClickListener implements View.OnClickListener {
   public final byte selector;
   public final KuryelerActivity activity;
   public final String firstValue;
   public final String secondValue;
   public final String thirdValue;
   public final int index;

   /**
    * Only the second, third and fifth string arguments are kept, as firstValue, secondValue and
    * thirdValue; the fourth and sixth are not stored.
    */
   public KuryeListClickListener(KuryelerActivity activity, String firstValue, String secondValue, String unusedValue, String thirdValue, String otherUnusedValue, int index, byte selector) {
      this.selector = selector;
      this.activity = activity;
      this.firstValue = firstValue;
      this.secondValue = secondValue;
      this.thirdValue = thirdValue;
      this.index = index;
   }

   @Override
   public final void onClick(View view) {
      switch(this.selector) {
      case 0: {
         this.activity.saveCourier(this.firstValue, this.secondValue, this.thirdValue, this.index, false);
         return;
      }
      default: {
         this.activity.saveCourier(this.firstValue, this.secondValue, this.thirdValue, this.index, true);
      }
      }
   }
}
