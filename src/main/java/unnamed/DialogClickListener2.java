package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.HaftalikMesaiActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final byte type;
    public final Object target;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public DialogClickListener2(Object obj, Object obj2, Object obj3, Object obj4, byte b) {
        this.type = b;
        this.target = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            byte b = this.type;
            Object obj = this.quaternary;
            Object obj2 = this.secondary;
            Object obj3 = this.tertiary;
            Object obj4 = this.target;
            switch (b) {
                case 0: {
                    AsistanActivity asistanActivity = (AsistanActivity) obj4;
                    LinearLayout linearLayout = (LinearLayout) obj;
                    int i2 = AsistanActivity.NONE;
                    JSONObject put = new JSONObject().put("acik", true).put("saat", ((Number) ((List) obj2).get(i)).intValue()).put("talimat", StringUtils2.trim(((EditText) obj3).getText().toString()).toString());
                    asistanActivity.callFunction("otomatik_ayarla", put, new LayoutChoiceHandler(asistanActivity, linearLayout, (byte) 1));
                    return;
                }
                case 1: {
                    Button button = (Button) obj4;
                    MachineStore machineStore = (MachineStore) obj2;
                    TextView textView = (TextView) obj3;
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) obj;
                    int i3 = AyarlarActivity.NONE;
                    button.setEnabled(false);
                    SyncModeCallback resultSink = new SyncModeCallback(machineStore, button, textView, ayarlarActivity, (byte) 1);
                    JSONObject store = machineStore.loadStore();
                    MachineStore.uploadMachines(MachineStore.getActiveMachines(store), resultSink, new ChangeCollector(), machineStore, store, 0);
                    return;
                }
                case 2:
                    int i4 = CalisanlarActivity.FLAG_NONE;
                    ((SerializableHolder) obj4).value = ((List) obj2).get(i);
                    ((Button) obj3).setText("" + (String) ((CalisanlarActivity) obj).typeLabels.get(((SerializableHolder) obj4).value));
                    return;
                case 3: {
                    int i5 = CalisanlarActivity.FLAG_NONE;
                    ((JSONObject) obj4).put("calisma", ((List) obj2).get(i));
                    Button button2 = (Button) obj3;
                    Button button3 = (Button) obj;
                    CalisanlarActivity.applyWorkType(button2, (JSONObject) obj4, button3);
                    return;
                }
                case 4: {
                    String str = (String) obj4;
                    HaftalikMesaiActivity haftalikMesaiActivity = (HaftalikMesaiActivity) obj2;
                    String str2 = (String) obj3;
                    String str3 = (String) obj;
                    int i6 = HaftalikMesaiActivity.DEFAULT_OFFSET;
                    if (str != null && i == 1) {
                        haftalikMesaiActivity.saveDay(str2, null);
                    } else {
                        haftalikMesaiActivity.showTimePicker("", str == null ? "09:00" : str, new ShiftTimeListener(haftalikMesaiActivity, str3, str2, (byte) 1));
                    }
                    return;
                }
                case 5: {
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) obj4;
                    String str4 = (String) obj2;
                    final DeliveryPackage deliveryRecord = (DeliveryPackage) obj3;
                    TextView textView2 = (TextView) obj;
                    String str5 = deliveryRecord.poolId;
                    final PacketQueryProvider packetQueryProvider = new PacketQueryProvider(paketYonetimActivity, str4, deliveryRecord);
                    // Paket yalnız hâlâ canlı teslimattaysa havuza döner (DeferredTask'taki gibi koşullu toplu yazım).
                    PacketActivityHelper.sendPacketBatch(paketYonetimActivity, PacketActivityHelper.liveDeliveryFilters(paketYonetimActivity, str4, str5, deliveryRecord.checkNo),
                            (Map) packetQueryProvider.call(), "Paket zaten teslim edilmiş veya iptal edilmiş; havuza geri alınmadı.",
                            new AsyncActionTask(paketYonetimActivity, deliveryRecord, str4, textView2, (byte) 20));
                    return;
                }
                case 6: {
                    final ArrayList arrayList = (ArrayList) obj4;
                    final PaketYonetimActivity paketYonetimActivity2 = (PaketYonetimActivity) obj2;
                    final String str7 = (String) obj3;
                    final PoolOrder poolOrder = (PoolOrder) obj;
                    final String str8 = (String) ((Pair2) arrayList.get(i)).first;
                    final String str9 = (String) ((Pair2) arrayList.get(i)).second;
                    if (PackageActions.hasFreeSlot(paketYonetimActivity2, str8)) {
                        str7.getClass();
                        str9.getClass();
                        PackageActions.sendCourierPhone(paketYonetimActivity2, str8, poolOrder.id, new ActionTask4(paketYonetimActivity2, str7, poolOrder, str8, str9, (byte) 4));
                        return;
                    }
                    Toast.makeText(paketYonetimActivity2, str9 + " dolu (en fazla " + paketYonetimActivity2.maxRetries + " bekleyen paket)", 1).show();
                    return;
                }
                default: {
                    Activity activity = (Activity) obj4;
                    EditText editText = (EditText) obj3;
                    CompoundButton checkBox = (CheckBox) obj2;
                    EditText editText2 = (EditText) obj;
                    SimpleDateFormat simpleDateFormat = DateFormatter.DATE_FORMAT;
                    JSONObject put = Errors.putText(editText, new JSONObject(), "").put("", checkBox.isChecked()).put("aciklama", editText2.getText().toString());
                    Task a = ApiClient3.call("telefon_degisikligi_iste", put);
                    a.addOnSuccess(MainExecutor.EXECUTOR, new ResultDispatcher2((byte) 2, activity, "Talebiniz admine iletildi"));
                    a.addOnFailure(new ErrorHandler2(activity, (byte) 22));
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public DialogClickListener2(Activity activity, EditText editText, CheckBox checkBox, EditText editText2) {
        this.type = (byte) 7;
        this.target = activity;
        this.tertiary = editText;
        this.secondary = checkBox;
        this.quaternary = editText2;
    }

    // Rethrows checked exceptions (JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
