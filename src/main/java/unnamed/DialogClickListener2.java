/*
 * Dialog click handler shared by several screens: a type byte picks the action, and four untyped
 * slots carry that action's objects, which onClick casts back. For the list-based cases, the
 * clicked index i selects an item from a list held in one of the slots. Several branches send a
 * request and pass along a handler object for its result, while others update widgets in place or
 * open a time picker. Checked exceptions raised while building JSON leave onClick unchecked
 * through sneakyThrow.
 */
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
    /**
     * Action selector: 0 to 6 pick the listed cases. Every other value, including the 7 set by the
     * four-argument constructor, runs the default phone-change request.
     */
    public final byte type;
    /**
     * The meaning and runtime type of this slot and the next three depend on type. A mismatch
     * surfaces as a ClassCastException in onClick.
     */
    public final Object target;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;

    public DialogClickListener2(Object obj, Object obj2, Object obj3, Object obj4, byte type) {
        this.type = type;
        this.target = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        try {
            switch (this.type) {
                case 0: {
                    AsistanActivity asistanActivity = (AsistanActivity) this.target;
                    LinearLayout linearLayout = (LinearLayout) this.quaternary;
                    // The chosen hour comes from the list at index i, so the dialog items must be
                    // in the same order as that list. The instruction text is trimmed before
                    // sending, and the acik flag is always sent as true.
                    JSONObject request = new JSONObject().put("acik", true).put("saat", ((Number) ((List) this.secondary).get(i)).intValue()).put("talimat", StringUtils2.trim(((EditText) this.tertiary).getText().toString()).toString());
                    asistanActivity.callFunction("otomatik_ayarla", request, new LayoutChoiceHandler(asistanActivity, linearLayout, (byte) 1));
                    return;
                }
                case 1: {
                    Button button = (Button) this.target;
                    MachineStore machineStore = (MachineStore) this.secondary;
                    TextView textView = (TextView) this.tertiary;
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) this.quaternary;
                    button.setEnabled(false);
                    SyncModeCallback resultSink = new SyncModeCallback(machineStore, button, textView, ayarlarActivity, (byte) 1);
                    JSONObject store = machineStore.loadStore();
                    // Uploads the active machines of the freshly loaded store, starting at index
                    // 0, with a new ChangeCollector for this run. The button was disabled just
                    // before and is handed to the result sink.
                    MachineStore.uploadMachines(MachineStore.getActiveMachines(store), resultSink, new ChangeCollector(), machineStore, store, 0);
                    return;
                }
                case 2:
                    ((SerializableHolder) this.target).value = ((List) this.secondary).get(i);
                    ((Button) this.tertiary).setText("" + (String) ((CalisanlarActivity) this.quaternary).typeLabels.get(((SerializableHolder) this.target).value));
                    return;
                case 3: {
                    ((JSONObject) this.target).put("calisma", ((List) this.secondary).get(i));
                    Button button2 = (Button) this.tertiary;
                    Button button3 = (Button) this.quaternary;
                    // The work type is written into the shared JSON object first, so applyWorkType
                    // sees the new value when it updates both buttons.
                    CalisanlarActivity.applyWorkType(button2, (JSONObject) this.target, button3);
                    return;
                }
                case 4: {
                    String currentTime = (String) this.target;
                    HaftalikMesaiActivity haftalikMesaiActivity = (HaftalikMesaiActivity) this.secondary;
                    String day = (String) this.tertiary;
                    String str3 = (String) this.quaternary;
                    // If the day already has a time, item 1 clears the day by saving null. Any
                    // other choice, or a day with no time yet, opens the picker, which starts at
                    // 09:00 when no time exists.
                    if (currentTime != null && i == 1) {
                        haftalikMesaiActivity.saveDay(day, null);
                    } else {
                        haftalikMesaiActivity.showTimePicker("", currentTime == null ? "09:00" : currentTime, new ShiftTimeListener(haftalikMesaiActivity, str3, day, (byte) 1));
                    }
                    return;
                }
                case 5: {
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) this.target;
                    String companyCode = (String) this.secondary;
                    final DeliveryPackage deliveryRecord = (DeliveryPackage) this.tertiary;
                    TextView textView2 = (TextView) this.quaternary;
                    String poolId = deliveryRecord.poolId;
                    final PacketQueryProvider packetQueryProvider = new PacketQueryProvider(paketYonetimActivity, companyCode, deliveryRecord);
                    // Paket yalnız hâlâ canlı teslimattaysa havuza döner (DeferredTask'taki gibi koşullu toplu yazım).
                    PacketActivityHelper.sendPacketBatch(paketYonetimActivity, PacketActivityHelper.liveDeliveryFilters(paketYonetimActivity, companyCode, poolId, deliveryRecord.checkNo),
                            (Map) packetQueryProvider.call(), "Paket zaten teslim edilmiş veya iptal edilmiş; havuza geri alınmadı.",
                            new AsyncActionTask(paketYonetimActivity, deliveryRecord, companyCode, textView2, (byte) 20));
                    return;
                }
                case 6: {
                    final ArrayList couriers = (ArrayList) this.target;
                    final PaketYonetimActivity paketYonetimActivity2 = (PaketYonetimActivity) this.secondary;
                    final String companyCode = (String) this.tertiary;
                    final PoolOrder poolOrder = (PoolOrder) this.quaternary;
                    // Each courier entry is a pair of phone and name, and i indexes the list in
                    // the order the dialog shows it.
                    final String courierPhone = (String) ((Pair2) couriers.get(i)).first;
                    final String courierName = (String) ((Pair2) couriers.get(i)).second;
                    if (PackageActions.hasFreeSlot(paketYonetimActivity2, courierPhone)) {
                        // These calls throw NullPointerException when either string is null,
                        // before any request is sent.
                        companyCode.getClass();
                        courierName.getClass();
                        PackageActions.sendCourierPhone(paketYonetimActivity2, courierPhone, poolOrder.id, new ActionTask4(paketYonetimActivity2, companyCode, poolOrder, courierPhone, courierName, (byte) 4));
                        return;
                    }
                    // No free slot: only a long toast naming the courier and the pending-package
                    // limit is shown, and no request is made.
                    Toast.makeText(paketYonetimActivity2, courierName + " dolu (en fazla " + paketYonetimActivity2.maxRetries + " bekleyen paket)", Toast.LENGTH_LONG).show();
                    return;
                }
                default: {
                    Activity activity = (Activity) this.target;
                    EditText editText = (EditText) this.tertiary;
                    CompoundButton checkBox = (CheckBox) this.secondary;
                    EditText reasonInput = (EditText) this.quaternary;
                    SimpleDateFormat simpleDateFormat = DateFormatter.DATE_FORMAT;
                    // The request carries the checkbox state and the reason text along with the
                    // entered field. The success handler shows a confirmation on the main
                    // executor, and failures go to ErrorHandler2.
                    JSONObject request = Errors.putText(editText, new JSONObject(), "").put("", checkBox.isChecked()).put("aciklama", reasonInput.getText().toString());
                    Task task = ApiClient3.call("telefon_degisikligi_iste", request);
                    task.addOnSuccess(MainExecutor.EXECUTOR, new ResultDispatcher2((byte) 2, activity, "Talebiniz admine iletildi"));
                    task.addOnFailure(new ErrorHandler2(activity, (byte) 22));
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows whatever was caught, checked JSON errors included, without wrapping, so
            // callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Constructor for the phone-change dialog. The checkbox goes in the second slot and the first
     * text field in the third, matching how the default branch reads them.
     */
    public DialogClickListener2(Activity activity, EditText editText, CheckBox checkBox, EditText reasonInput) {
        this.type = (byte) 7;
        this.target = activity;
        this.tertiary = editText;
        this.secondary = checkBox;
        this.quaternary = reasonInput;
    }

    // Rethrows checked exceptions (JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
