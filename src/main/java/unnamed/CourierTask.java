package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;

import java.util.Map;

import org.json.JSONObject;

public final class CourierTask implements Callable2 {
   public final byte action;
   public final FirmaKuryeActivity activity;
   public final Map params;

   public CourierTask(FirmaKuryeActivity activity, Map params, byte action) {
      this.action = action;
      this.activity = activity;
      this.params = params;
   }

   @Override
   public final Object call() {
      try {
         FirmaKuryeActivity activity = this.activity;
         Map params = this.params;
         switch(this.action) {
         case 0:
            {
               JSONObject request = new JSONObject().put("", (long) BaseActivity.parseAmount(params.get(""))).put("durum", "iptal");
               activity.sendRequest("destek_kurye_talebi_durum", request, (String)null, new FirmaKuryeTask(activity, (byte)19));
               return ServiceFactory.TYPE_TWO;
            }
         case 1:
            {
               activity.timeSlots.add(new Attachment("17:00", "23:00", activity.createCourierField("1")));
               activity.renderFixedRequest(params);
               return ServiceFactory.TYPE_TWO;
            }
         case 2:
            {
               activity.showConfirmDialog("Tahsilat silinsin mi?", "", new CourierTask(activity, params, (byte)5));
               return ServiceFactory.TYPE_TWO;
            }
         case 3:
            {
               JSONObject request = new JSONObject().put("", (long) BaseActivity.parseAmount(params.get("")));
               activity.sendRequest("firma_kurye_fiyat_kabul", request, "Kabul edildi.", new ActivityTask(activity, (byte)0));
               return ServiceFactory.TYPE_TWO;
            }
         case 4:
            {
               activity.selectedCourierTel = String.valueOf(params.get(""));
               activity.rebuildPanel();
               return ServiceFactory.TYPE_TWO;
            }
         default:
            {
               JSONObject request = new JSONObject().put("", (long) BaseActivity.parseAmount(params.get("")));
               activity.sendRequest("firma_kurye_tahsilat_sil", request, "Silindi.", new ActivityTask(activity, (byte)3));
               return ServiceFactory.TYPE_TWO;
            }
         }
      } catch (Throwable error) {
         throw rethrowUnchecked(error);
      }
   }

   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
