package unnamed;

import com.ixnolia.yonetici.PatronActivity;

import java.util.List;
import java.util.Map;

/**
 * cihaz_giris yanıtı: bu cihaz onay bekliyorsa kullanım seçenekleri sorulur; onaylıysa firmanın deneme
 * durumu okunur (süre bittiyse kapanır, değilse mutfak cihazı Mutfak'a geçer) ve başka cihazların bekleyen
 * istekleri yüklenir.
 */
public final class DeviceLoginListener implements ActionHandler, FailureListener {
    public final byte kind;
    public final PatronActivity activity;
    public final boolean refresh;
    public final PatronActionCallable logout;

    public DeviceLoginListener(PatronActivity activity, boolean refresh, PatronActionCallable logout, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.refresh = refresh;
        this.logout = logout;
    }

    @Override
    public final void onSuccess(Object result) {
        PatronActivity activity = this.activity;
        // A reply that comes after the screen closes is ignored.
        if (activity.isFinishing()) {
            return;
        }
        Map map = result instanceof Map ? (Map) result : null;
        if (map == null) {
            return;
        }
        Object anaCihaz = map.get("anaCihaz");
        // A name that is missing or not text becomes null.
        String anaCihazAdi = anaCihaz instanceof String ? (String) anaCihaz : null;
        if (DiffUtils.safeEquals(map.get("durum"), "bekliyor")) {
            try {
                DeviceApprovalDialogs.showDeviceOptions(activity, anaCihazAdi, this.logout);
            } catch (org.json.JSONException e) {
                // If the options dialog cannot be built, the same error display as a failed
                // request is used.
                DeviceApprovalDialogs.showDeviceError(activity, e);
            }
            return;
        }
        // deneme süresi firmanın kaydından: ödenmemiş ve 7 günlükse kilitli (ResponseHandler2 1); kilitli
        // değilse yalnız mutfak olarak kullanılan cihaz doğrudan Mutfak'a geçer (BackgroundTask 0)
        Object kullanimlar = map.get("kullanimlar");
        // A missing or non-list kullanimlar is treated as an empty list.
        BackgroundTask mutfak = new BackgroundTask(activity, kullanimlar instanceof List ? kullanimlar : EmptyList.INSTANCE, (byte) 0);
        PatronDialogAction deneme = new PatronDialogAction(activity, (byte) 1);
        // The trial result is handled first, and the kitchen switch runs only when the state is
        // not "kilitli".
        new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar").child(activity.firmaId).readOnce(new ResponseHandler2((Transformer) durum -> {
            deneme.apply2(durum);
            if (!"kilitli".equals(durum)) mutfak.run();
            return null;
        }, (byte) 1));
        // Asked for right away, not from the firm read's callback, so the device list loads even
        // when the firm is locked.
        DeviceApprovalDialogs.loadDevices(activity, new PatronDialogAction(activity, (byte) 0));
    }

    @Override
    public final void onFailure(Exception e) {
        // Same rule as success: nothing is shown on a closing screen.
        if (!this.activity.isFinishing()) {
            DeviceApprovalDialogs.showDeviceError(this.activity, e);
        }
    }
}
