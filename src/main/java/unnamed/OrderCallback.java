/*
 * Success handler for SiparisKasasiActivity that runs its DataLoader once an action succeeds. Both
 * mode branches do the same thing: completion.call runs when the activity is not finishing, and
 * otherwise nothing happens.
 */
package unnamed;

import android.app.Activity;

import com.ixnolia.yonetici.SiparisKasasiActivity;

import java.util.Map;

public final class OrderCallback implements ActionHandler {
   public final byte mode;
   public final SiparisKasasiActivity activity;
   public final DataLoader completion;

   public OrderCallback(SiparisKasasiActivity activity, DataLoader completion, byte mode) {
      this.mode = mode;
      this.activity = activity;
      this.completion = completion;
   }

   @Override
   public final void onSuccess(Object result) {
      byte mode = this.mode;
      DataLoader completion = this.completion;
      Activity activity = this.activity;
      Map labels = SiparisKasasiActivity.sourceLabels;
      if (mode != 0) {
         // The finishing check keeps the loader from running for a screen that is closing.
         if (!activity.isFinishing()) {
            completion.call();
         }

      } else {
         if (!activity.isFinishing()) {
            completion.call();
         }

      }
   }
}
