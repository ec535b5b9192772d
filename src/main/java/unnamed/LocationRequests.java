/*
 * Fetches the pending location requests for the current company and sends answers to them.
 * requestLocation is throttled through static fields shared by every activity in the process.
 * answerLocationRequest sends each answer at once, passing success to ResultDispatcher2 kind 1 and
 * failure to ErrorHandler2 kind 17.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.ixnolia.yonetici.AcilUyariActivity;

import java.util.Set;

import org.json.JSONObject;

public abstract class LocationRequests {
   public static boolean disabled;
   public static long lastRequestTime;
   /**
    * Activity classes that never trigger a poll; the set starts as EmptySetHolder.INSTANCE.
    */
   public static Set excludedActivities = EmptySetHolder.INSTANCE;

   public static void requestLocation(Activity activity, boolean force) {
      try {
         if(!disabled && !LocationRequests.excludedActivities.contains(activity.getClass()) && !(activity instanceof AcilUyariActivity)) {
            long now = SystemClock.elapsedRealtime();
            // Unless force is set, a call less than 30000 ms after the last send is dropped: a
            // send at elapsedRealtime 100000 blocks calls until 130000. The timestamp is stored
            // only after a company code is found, so a missing code never starts the wait.
            if(force || now - lastRequestTime >= 30000L) {
               String companyCode = activity.getSharedPreferences("patron", 0).getString("firmaKodu", null);
               if(companyCode != null) {
                  lastRequestTime = now;
                  JSONObject request = new JSONObject().put("f", companyCode);
                  request.getClass();
                  ApiClient3.request("konum_taleplerim", request).addSuccessListener(new ResultDispatcher2((byte)0, activity, companyCode));
               }
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static final void answerLocationRequest(String companyCode, long requestId, Activity activity, String action) {
      try {
         JSONObject request = new JSONObject().put("f", companyCode).put("talep", requestId).put("islem", action);
         request.getClass();
         CallTask task = ApiClient3.request("konum_talebi_yanitla", request);
         // The success callback receives the chosen action string rather than the company code.
         ResultDispatcher2 onSuccess = new ResultDispatcher2((byte)1, activity, action);
         task.addSuccessListener(MainExecutor.INSTANCE, onSuccess);
         task.addFailureListener(new ErrorHandler2(activity, (byte)17));
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
