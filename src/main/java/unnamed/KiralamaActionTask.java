/*
 * Runs one step on a rental record, chosen by callType. Kind 0 asks for confirmation to cancel,
 * kind 1 fetches the record with "kiralama_getir", and any other kind sends "kiralama_iptal". The
 * confirmation is given a new instance of this class with kind 2, so running that action sends the
 * cancel request. Replies go to a RentalCardFactory of kind 4 for the fetch or kind 6 for the
 * cancel.
 */
package unnamed;

import com.ixnolia.yonetici.KiralamaActivity;

import org.json.JSONObject;

public final class KiralamaActionTask implements Callable2 {
  public final byte callType;
  public final KiralamaActivity activity;
  /**
   * Rental id, sent as "id" in both request bodies and passed on to the confirmation step.
   */
  public final long id;

  public KiralamaActionTask(KiralamaActivity activity, long kiralamaId, byte callType) {
    this.callType = callType;
    this.activity = activity;
    this.id = kiralamaId;
  }

  @Override
  public final Object call() {
      try {
         byte callType = this.callType;
         long kiralamaId = this.id;
         KiralamaActivity activity = this.activity;
         int defaultIndex;
         if (callType == 0) {
            defaultIndex = KiralamaActivity.defaultIndex;
            activity.showConfirm("Rezervasyon iptal edilsin mi?", "İptal et", new KiralamaActionTask(activity, kiralamaId, (byte) 2));
         } else if (callType == 1) {
            defaultIndex = KiralamaActivity.defaultIndex;
            JSONObject body = new JSONObject();
            body.put("id", kiralamaId);
            activity.apiCall("kiralama_getir", body, new RentalCardFactory(activity, (byte) 4));
         } else {
            defaultIndex = KiralamaActivity.defaultIndex;
            JSONObject body = new JSONObject();
            body.put("id", kiralamaId);
            activity.apiCall("kiralama_iptal", body, new RentalCardFactory(activity, (byte) 6));
         }

         return ServiceFactory.TYPE_TWO;
      } catch (Throwable throwable) {
         // JSONObject.put can throw the checked JSONException, so any throwable is rethrown
         // unchecked.
         throw sneakyThrow(throwable);
      }
  }

  // Rethrows checked JSON exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
