/*
 * Relays asynchronous results to StokTelefonKaydiActivity. onEvent reads a Boolean
 * microphone-permission result and either starts speech input or says that text can still be typed
 * by hand. onSuccess and onFailure wrap their payload in a StockPhoneUiUpdate or
 * StockPhoneErrorUpdate and post it with runOnUiThread.
 */
package unnamed;

import com.ixnolia.yonetici.StokTelefonKaydiActivity;

import java.util.Map;

public final class ActivityCallback implements ActionHandler, FailureListener, EventListener {
    // Callbacks for the microphone permission result and for success and failure results, posted to the UI thread
    public final StokTelefonKaydiActivity activity;

    /**
     * For modes 0 and 1 both callbacks pass the opposite byte (mode 0 gives variant 1, mode 1
     * gives variant 0). Success sends any mode other than 0 to variant 0, and failure sends any
     * mode other than 1 to variant 1.
     */
    public final byte mode;

    public ActivityCallback(StokTelefonKaydiActivity activity, byte mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public void onEvent(Object result) {
      // Unboxing throws if the result is null or not a Boolean.
      Boolean granted = (Boolean) result;
      boolean isGranted = granted;
      StokTelefonKaydiActivity activity = this.activity;

      if (isGranted) {
         activity.startSpeech();
         return;
      }
      activity.showInfo("Mikrofon izni verilmedi. Yaz\u0131y\u0131 elle de girebilirsiniz.", true);
   }


   @Override
   public void onSuccess(Object result) {
      byte mode = this.mode;
      StokTelefonKaydiActivity activity = this.activity;
      switch (mode) {
      case 0: {
         activity.runOnUiThread(new StockPhoneUiUpdate(activity, result, (byte) 1));
         return;
      }
      default: {
         activity.runOnUiThread(new StockPhoneUiUpdate(activity, result, (byte) 0));
         return;
      }
      }
   }

   @Override
   public void onFailure(Exception exception) {
      byte mode = this.mode;
      StokTelefonKaydiActivity activity = this.activity;
      switch (mode) {
      case 1: {
         activity.runOnUiThread(new StockPhoneErrorUpdate(activity, exception, (byte) 0));
         return;
      }
      default: {
         activity.runOnUiThread(new StockPhoneErrorUpdate(activity, exception, (byte) 1));
         return;
      }
      }
   }
}
