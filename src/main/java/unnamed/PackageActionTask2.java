/*
 * Runs one action on a reserved package for the activity, chosen by actionType. Type 0 cancels the
 * package's alarms and calls the "yonetici_paket_islemi" API with the firm and package ids. Types
 * 1 and 2 write a "durum" status under the package's havuz entry and also cancel its alarms. Type
 * 3 loads the pool for the package, and any other type asks for confirmation and runs type 0 only
 * if the user confirms. Each type returns UnitValue.INSTANCE once its work has started, without
 * waiting for it to finish.
 */
package unnamed;

import com.ixnolia.yonetici.RezerveActivity;
import com.ixnolia.yonetici.RezerveBildirimReceiver;

import java.util.List;

import org.json.JSONObject;

public final class PackageActionTask2 implements Callable2 {
   public final byte actionType;

   public final RezerveActivity activity;

   public final String packageId;

   public PackageActionTask2(RezerveActivity activity, String packageId, byte actionType) {
      this.actionType = actionType;
      this.activity = activity;
      this.packageId = packageId;
   }

@Override
public final Object call() {
    try {
      byte actionType = this.actionType;
        String packageId = this.packageId;
        RezerveActivity activity = this.activity;
    switch (actionType) {
         case 0: {
            int i = RezerveActivity.DEFAULT_MODE;
            List packages = RezerveBildirimReceiver.reminderMinutes;
                // Alarms are cancelled before the request is sent, so they are gone whatever the
                // API call returns.
                PlatformRejector.cancelAlarms(activity, packageId);
                JSONObject request = new JSONObject()
                    .put("islem",
                    JsonUtils2.jsonOf("", "").put("", activity.firmCode()).put("", activity.firmaId).put("", packageId));

                RezerveResultCallback cb2 = new RezerveResultCallback(activity, (byte) 1);
                // Success reaches cb3, which wraps cb2, on the main executor; failures go to an
                // error handler of kind 12.
                Task task3 = ApiClient3.call("yonetici_paket_islemi", request);
                ActivityCallback3 cb3 = new ActivityCallback3(activity, cb2, (byte) 1);
                task3.addOnSuccessListener(MainExecutor.INSTANCE, cb3);
                task3.addOnFailureListener(new ErrorHandler2(activity, (byte) 12));
            return UnitValue.INSTANCE;
         }
         case  1: {
         int i = RezerveActivity.DEFAULT_MODE;
                // Sets durum to "hazirlaniyor"; the completion passes through ResultCallback5 kind
                // 20 into a RezerveResultCallback of kind 0.
                Task task2 = activity.buildHavuzRequest().child(packageId).child("durum").setValue("hazirlaniyor");
                RezerveResultCallback result2 = new RezerveResultCallback(activity, (byte) 0);
                task2.addOnCompleteListener(new ResultCallback5(result2, (byte) 20));
            List blocks = RezerveBildirimReceiver.reminderMinutes;
                // The write is asynchronous, so alarms are cancelled without waiting for it to
                // complete.
                PlatformRejector.cancelAlarms(activity, packageId);
            return UnitValue.INSTANCE;
         }
         case  2: {
            int i = RezerveActivity.DEFAULT_MODE;
            DatabaseReference myRef = activity.buildHavuzRequest();
                DatabaseReference token = myRef.child(packageId);

                // durum and hazirZamani go in one updateChildren call, and the timestamp is the
                // device clock in epoch milliseconds.
                Pair2[] pairs = new Pair2[2];
                pairs[0] = new Pair2("durum", "hazir");
                Long timestamp = System.currentTimeMillis();
                pairs[1] = new Pair2("hazirZamani", timestamp);
                Task task = token.updateChildren(MapFactory.linkedMapOf(pairs));
                RezerveResultCallback result = new RezerveResultCallback(activity, (byte) 4);
                task.addOnCompleteListener(new ResultCallback5(result, (byte) 19));
            List appPackages = RezerveBildirimReceiver.reminderMinutes;
                PlatformRejector.cancelAlarms(activity, packageId);
            return UnitValue.INSTANCE;
         }
         case  3: {
         int i = RezerveActivity.DEFAULT_MODE;
                // Only loads the pool; unlike the other branches, no alarms are cancelled here.
                OrderDialogs.loadPool(activity, activity.firmCode(), activity.firmaId, packageId);
            return UnitValue.INSTANCE;
         }
         default: {
            int i = RezerveActivity.DEFAULT_MODE;
            // The confirm callback is a new task of type 0, so deletion happens only after the
            // user accepts.
            activity.showConfirmDialog("Bu paketi silmek istedi\u011finize emin misiniz?", "", new PackageActionTask2(activity, packageId, (byte) 0));
            return UnitValue.INSTANCE;
         }
      }
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
   }

   // Rethrows checked exceptions (such as JSONException) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
