/*
 * Builds and shows the patron screen's dialogs, choosing by the type byte. Type 0 takes a map of
 * device data, finds the first device whose request is pending and shows an approve, reject or
 * later dialog for it. Any other type takes a status string and shows a blocking notice only when
 * the status is "kilitli". Both paths return ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.PatronActivity;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

public final class PatronDialogAction implements Transformer {
    public final byte type;
    public final PatronActivity activity;

    public PatronDialogAction(PatronActivity patronActivity, byte b) {
        this.type = b;
        this.activity = patronActivity;
    }

    @Override // unnamed.Transformer
    public final Object apply2(Object obj) {
        Object pendingDevice;
        byte actionType = this.type;
        PatronActivity patronActivity = this.activity;
        switch (actionType) {
            case 0:
                Map map = (Map) obj;
                ServiceFactory unit = ServiceFactory.TYPE_TWO;
                // getClass on the argument throws at once if the map is null.
                map.getClass();
                AlertDialog alertDialog = DeviceApprovalDialogs.approvalDialog;
                Iterator it = ((Iterable) DeviceApprovalDialogs.getDeviceList(map)).iterator();
                // first device whose request is still pending
                while (true) {
                    if (!it.hasNext()) {
                        pendingDevice = null;
                        break;
                    }
                    Object next = it.next();
                    // Devices are scanned in list order and the first whose "durum" entry equals
                    // "bekliyor" wins. If none matches, no dialog is shown.
                    if (DiffUtils.safeEquals(((Map) next).get("durum"), "bekliyor")) {
                        pendingDevice = next;
                        break;
                    }
                }
                Map deviceMap = (Map) pendingDevice;
                if (deviceMap != null) {
                    Object nameValue = deviceMap.get("ad");
                    // A name that is missing or not a String falls back to a generic label.
                    if (!(nameValue instanceof String)) {
                        nameValue = null;
                    }
                    String deviceName = (String) nameValue;
                    if (deviceName == null) {
                        deviceName = "Bir cihaz";
                    }
                    Object usageValue = deviceMap.get("kullanimAd");
                    String usageName = usageValue instanceof String ? (String) usageValue : null;
                    String suffix = usageName != null ? " " + usageName.toLowerCase(new Locale("tr")) + " olarak" : null;
                    if (suffix == null) {
                        suffix = "";
                    }
                    // The suffix decides the title: an empty suffix picks the generic new-device
                    // title, otherwise the suffix is placed into the connect title. The shown
                    // dialog is stored in the static approvalDialog field. The positive and
                    // negative buttons share one listener class and differ only by type 0 and 1,
                    // both given the same device map.
                    DeviceApprovalDialogs.approvalDialog = new AlertDialog.Builder(patronActivity).setTitle(suffix.length() == 0 ? "Yeni cihaz giriş yapmak istiyor" : Errors.concat("Cihaz", suffix, " bağlanmak istiyor")).setMessage(new StringBuilder(deviceName).append(" hesabınıza").append(suffix).append(" girmek istiyor (").append(DeviceApprovalDialogs.formatDate(deviceMap.get("eklenme"))).append(").\n\nBu cihaz sizin değilse Reddet'e basın ve şifrenizi değiştirin.").toString()).setPositiveButton("Ekle", new DeviceDecisionClickListener(patronActivity, deviceMap, (byte) 0)).setNegativeButton("Reddet", new DeviceDecisionClickListener(patronActivity, deviceMap, (byte) 1)).setNeutralButton("Sonra", new DialogClickHandler2((byte) 0)).show();
                }
                return unit;
            default:
                String status = (String) obj;
                int i = PatronActivity.INIT_MARKER;
                // Throws if the status is null, before the comparison.
                status.getClass();
                if (status.equals("kilitli")) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(patronActivity);
                    AlertParams alertParams = (AlertParams) alertDialogBuilder.params;
                    alertParams.title = "Deneme Süreniz Doldu";
                    alertParams.message = "7 günlük ücretsiz deneme süreniz sona erdi. Devam etmek için ödeme yapmanız gerekiyor. Detaylar için bizimle iletişime geçin.";
                    // The notice cannot be cancelled, so the user can leave it only through the
                    // single button, whose listener is type 5.
                    alertParams.cancelable = false;
                    alertDialogBuilder.setPositiveButton("Tamam", new DialogCloseListener(patronActivity, (byte) 5));
                    alertDialogBuilder.show();
                }
                return ServiceFactory.TYPE_TWO;
        }
    }
}
