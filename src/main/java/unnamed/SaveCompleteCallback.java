/*
 * Completion callback for HakedisDuzeniActivity. Every mode shows the same short Kaydedildi toast,
 * finishes the activity and returns UnitValue.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import com.ixnolia.yonetici.HakedisDuzeniActivity;

public final class SaveCompleteCallback implements Transformer {
   public final byte mode;
   public final HakedisDuzeniActivity activity;

   public SaveCompleteCallback(HakedisDuzeniActivity activity, byte mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Object apply2(Object value) {
      byte mode = this.mode;
      Activity activity = this.activity;
      Void result = (Void)value;
      int defaultMode = HakedisDuzeniActivity.defaultMode;
      switch (mode) {
         case 0:
            // The toast is queued before finish is called, and UnitValue.INSTANCE is returned as a
            // result with no payload.
            Toast.makeText(activity, "Kaydedildi", Toast.LENGTH_SHORT).show();
            activity.finish();
            return UnitValue.INSTANCE;
         case 1:
            Toast.makeText(activity, "Kaydedildi", Toast.LENGTH_SHORT).show();
            activity.finish();
            return UnitValue.INSTANCE;
         default:
            Toast.makeText(activity, "Kaydedildi", Toast.LENGTH_SHORT).show();
            activity.finish();
            return UnitValue.INSTANCE;
      }
   }
}
