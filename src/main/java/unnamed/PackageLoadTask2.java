/*
 * Result listener for four database reads, with the branch chosen by the constructor that built
 * it. Kind 0 pushes a record into a firm's pool, under the key read from the node or a fallback
 * id. Kind 1 reads a courier's pay settings and starts a listener on their shift history. Kind 2
 * checks a package's delivery state and either asks to revert it or reads its history. Kind 3
 * saves an order's payment type with the latest status. The six Object fields are untyped slots
 * whose meaning changes with kind, so their names do not describe what they hold.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.KuryeGecmisHakedisActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.Map;

public final class PackageLoadTask2 implements ResultListener {
    /**
     * Set only by the constructor, to 0, 1, 2 or 3. Selects the branch in both onSuccess and
     * onFailure.
     */
    public final byte kind;
    public final Object activity;
    public final Object loadedRecord;
    public final Object secondaryView;
    public final Object textView;
    public final Object thirdView;
    public final Object fourthView;

    /**
     * Kind 0: activity holds the fallback firm id and loadedRecord the DataRef. textView holds the
     * map to push and secondaryView the activity for the callbacks. thirdView is the Callable2
     * used on success and fourthView the Transformer used on failure.
     */
    public PackageLoadTask2(String firmId, DataRef ref, Map data, Activity activity, Callable2 callable, Transformer transformer) {
        this.kind = 0;
        this.activity = firmId;
        this.loadedRecord = ref;
        this.textView = data;
        this.secondaryView = activity;
        this.thirdView = callable;
        this.fourthView = transformer;
    }

    /**
     * Kind 2: loadedRecord is the screen and activity the order id. textView is the id used in the
     * fallback history key and secondaryView the record key. thirdView and fourthView are
     * callables passed on unchanged.
     */
    public PackageLoadTask2(PaketYonetimActivity paketYonetimActivity, String str, String str2, String str3, Callable2 callable, Callable2 callable2) {
        this.kind = 2;
        this.loadedRecord = paketYonetimActivity;
        this.activity = str;
        this.textView = str2;
        this.secondaryView = str3;
        this.thirdView = callable;
        this.fourthView = callable2;
    }

    /**
     * Kind 1: activity is the screen, loadedRecord the DataRef and textView the warning label. The
     * other three slots are the labels handed to HakedisOzetCallback.
     */
    public PackageLoadTask2(KuryeGecmisHakedisActivity kuryeGecmisHakedisActivity, TextView textView, DataRef databaseReference, TextView textView2, TextView textView3, TextView textView4) {
        this.kind = 1;
        this.activity = kuryeGecmisHakedisActivity;
        this.textView = textView;
        this.loadedRecord = databaseReference;
        this.secondaryView = textView2;
        this.thirdView = textView3;
        this.fourthView = textView4;
    }

    /**
     * Kind 3: loadedRecord is the order and textView the screen. The four strings are passed to
     * saveOrderPaymentType in this same order.
     */
    public PackageLoadTask2(PoolOrder poolOrder, PaketYonetimActivity paketYonetimActivity, String str, String str2, String str3, String str4) {
        this.kind = 3;
        this.loadedRecord = poolOrder;
        this.textView = paketYonetimActivity;
        this.activity = str;
        this.secondaryView = str2;
        this.thirdView = str3;
        this.fourthView = str4;
    }

    private void reportError(ErrorInfo errorInfo) {
    }

    @Override
    public final void onSuccess(DataNode dataNode) {
        switch (this.kind) {
            // If the node holds no string, the fallback id from the constructor is used, as in
            // onFailure, so a push is attempted either way.
            case 0: {
                String str = (String) dataNode.getValue(String.class);
                loadPackage(str == null ? (String) this.activity : str);
                return;
            }
            case 1: {
                DataRef databaseReference = (DataRef) this.loadedRecord;
                KuryeGecmisHakedisActivity hakedisActivity = (KuryeGecmisHakedisActivity) this.activity;
                // Missing settings default to 0 for the amounts, 1 for sifirlamaGunu and false for
                // iptalDahil. tur is read only when the intent extra anaMi is true or absent.
                boolean isMain = hakedisActivity.getIntent().getBooleanExtra("anaMi", true);
                String tur = isMain ? (String) dataNode.child("tur").getValue(String.class) : null;
                Double d2 = (Double) dataNode.child("saatlikUcret").getValue(double.class);
                double saatlikUcret = d2 != null ? d2.doubleValue() : 0.0d;
                Double d3 = (Double) dataNode.child("paketBasiUcret").getValue(double.class);
                double paketBasiUcret = d3 != null ? d3.doubleValue() : 0.0d;
                Integer num = (Integer) dataNode.child("sifirlamaGunu").getValue(int.class);
                int sifirlamaGunu = num != null ? num.intValue() : 1;
                Boolean bool = (Boolean) dataNode.child("iptalDahil").getValue(boolean.class);
                boolean iptalDahil = bool != null ? bool.booleanValue() : false;
                Double d4 = (Double) dataNode.child("maas").getValue(double.class);
                double maas = d4 != null ? d4.doubleValue() : 0.0d;
                TextView tvKuryeHakedisUyari = (TextView) this.textView;
                // The warning appears only when anaMi is true and tur is missing. Otherwise the
                // label is cleared.
                tvKuryeHakedisUyari.setText(tur == null && isMain ? "Hakediş düzeni henüz ayarlanmadı." : "");
                String str2 = hakedisActivity.getIntent().getBooleanExtra("anaMi", true) ? "kuryeler" : "yanKuryeler";
                // The path is firmalar/<companyCode>/<kuryeler or
                // yanKuryeler>/<courierPhone>/mesaiGecmisi. A null company code or phone goes to
                // throwUninitializedPropertyAccessException instead.
                DataRef database = databaseReference.child("firmalar");
                String str3 = hakedisActivity.companyCode;
                if (str3 != null) {
                    database = database.child(str3).child(str2);
                    String str4 = hakedisActivity.courierPhone;
                    if (str4 != null) {
                        database = database.child(str4).child("mesaiGecmisi");
                        database.addValueEventListener(new HakedisOzetCallback(databaseReference, hakedisActivity, iptalDahil, tur, saatlikUcret, paketBasiUcret, sifirlamaGunu, maas, (TextView) this.secondaryView, (TextView) this.thirdView, (TextView) this.fourthView));
                        return;
                    }
                    StringUtils.throwUninitializedPropertyAccessException("kuryeTel");
                    throw null;
                }
                StringUtils.throwUninitializedPropertyAccessException("firmaKodu");
                throw null;
            }
            case 2: {
                Callable2 callable2 = (Callable2) this.fourthView;
                Callable2 callable2_ = (Callable2) this.thirdView;
                Boolean yolaCiktiBox = (Boolean) dataNode.child("yolaCikti").getValue(boolean.class);
                boolean yolaCikti = yolaCiktiBox != null ? yolaCiktiBox.booleanValue() : false;
                Boolean teslimAlindiBox = (Boolean) dataNode.child("teslimAlindi").getValue(boolean.class);
                boolean teslimAlindi = teslimAlindiBox != null ? teslimAlindiBox.booleanValue() : false;
                Boolean teslimEdildiBox = (Boolean) dataNode.child("teslimEdildi").getValue(boolean.class);
                boolean teslimEdildi = teslimEdildiBox != null ? teslimEdildiBox.booleanValue() : false;
                // Only a package that exists and is not yet delivered goes to confirmRevert,
                // together with its yolaCikti and teslimAlindi flags. A missing or delivered
                // package reads its history instead.
                if (dataNode.exists() && !teslimEdildi) {
                    CourierNotifier.confirmRevert((PaketYonetimActivity) this.loadedRecord, (String) this.activity, (String) this.textView, (String) this.secondaryView, yolaCikti, teslimAlindi, callable2_, callable2);
                    return;
                } else {
                    PaketYonetimActivity paketActivity = (PaketYonetimActivity) this.loadedRecord;
                    String orderId = (String) this.activity;
                    String courierId = (String) this.textView;
                    String recordKey = (String) this.secondaryView;
                    DbRef historyRef = new DbRef(EmptyList.INSTANCE, null);
                    // The history key is the check number, or "gecmis_" plus the package id when there is none.
                    historyRef.child("firmalar").child(paketActivity.companyCode).child("paketGecmisi").child(recordKey.length() > 0 ? recordKey : "gecmis_" + courierId)
                            .addValueEventListener(new OrderStatusCallback(historyRef, orderId, courierId, paketActivity, recordKey, callable2_, callable2));
                    return;
                }
            }
            default: {
                // Rebuilds the order with every field copied and only durum replaced by the status
                // just read. The old status is kept when the node has none.
                PoolOrder order = (PoolOrder) this.loadedRecord;
                String str = (String) dataNode.child("durum").getValue(String.class);
                String status = str == null ? order.durum : str;
                PaketYonetimHelpersKt.saveOrderPaymentType(
                        new PoolOrder(order.id, order.adisyonNo, order.telefon, order.adres, order.aciklama, order.ekleyen,
                                order.zaman, order.siparisAlinmaSaati, order.siparisNo, order.extra, order.urunler, order.genelToplam,
                                order.platform, status, order.mutfak, order.rezerveKuryeTel, order.rezerveKuryeAd, order.acceptedAt, order.musteriAdi),
                        (PaketYonetimActivity) this.textView, (String) this.activity, (String) this.secondaryView, (String) this.thirdView, (String) this.fourthView);
                return;
            }
        }
    }

    @Override
    public void onFailure(ErrorInfo errorInfo) {
        // Failure handling differs by kind. Kind 0 still pushes under the fallback firm id, kind 1
        // does nothing, and kind 2 shows a long toast with the error text. Kind 3 saves using the
        // order as it was.
        switch (this.kind) {
            case 0:
                loadPackage((String) this.activity);
                return;
            case 1:
                return;
            case 2:
                Toast.makeText((PaketYonetimActivity) this.loadedRecord, "Paket durumu okunamadı: ".concat(ErrorMessages.toUserMessage(errorInfo)), 1).show();
                return;
            default:
                PaketYonetimHelpersKt.saveOrderPaymentType((PoolOrder) this.loadedRecord, (PaketYonetimActivity) this.textView, (String) this.activity, (String) this.secondaryView, (String) this.thirdView, (String) this.fourthView);
                return;
        }
    }

    /**
     * Pushes the kind 0 map as a new child under firmalar/<str>/havuz. The success listener runs
     * on MainExecutor, and the failure listener gets the activity and the Transformer from
     * fourthView.
     */
    public void loadPackage(String str) {
        Map map = (Map) this.textView;
        PendingWrite task = ((DataRef) this.loadedRecord).child("firmalar").child(str).child("havuz").push().setValue(map);
        Activity activity = (Activity) this.secondaryView;
        SuccessCallback3 successCallback = new SuccessCallback3(activity, (Callable2) this.thirdView);
        TaskResultCallback taskresultcallback = new TaskResultCallback(successCallback, (byte) 14);
        task.addOnSuccessListener(MainExecutor.INSTANCE, taskresultcallback);
        task.addOnFailureListener(new ActivityCallback3(activity, (Transformer) this.fourthView, (byte) 2));
    }
}
