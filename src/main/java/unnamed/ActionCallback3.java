package unnamed;

import android.text.Editable;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AraclarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.SiparislerActivity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ActionCallback3 implements Transformer {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;

    public ActionCallback3(CourierOrder data, LinearLayout view, PaketYonetimActivity ui, PaketYonetimActivity info, String str, String str2, LinkedHashMap map, LinkedHashMap map2, List list) {
        this.kind = 3;
        this.first = ui;
        this.second = str;
        this.fifth = map;
        this.third = info;
        this.eighth = data;
        this.ninth = list;
        this.sixth = map2;
        this.seventh = str2;
        this.fourth = view;
    }

    public ActionCallback3(DialogHandle toggle, EditText value, EditText distance, CheckBox checkBox, CheckBox checkBox2, Double num, CheckBox checkBox3, Double num2, PoolScreenBase info) {
        this.kind = 2;
        this.fourth = toggle;
        this.third = value;
        this.eighth = distance;
        this.first = checkBox;
        this.second = checkBox2;
        this.fifth = num;
        this.ninth = checkBox3;
        this.sixth = num2;
        this.seventh = info;
    }

    public ActionCallback3(Serializable serializable, KeyEvent.Callback callback, Object number, SerializableHolder holder, Object id, Object number2, Object name, Object list, Object callback2, byte kind) {
        this.kind = kind;
        this.first = serializable;
        this.second = callback;
        this.third = number;
        this.fifth = holder;
        this.eighth = id;
        this.ninth = number2;
        this.sixth = name;
        this.seventh = list;
        this.fourth = callback2;
    }

    public ActionCallback3(AraclarActivity info, Button ui, SerializableHolder text, EditText view, EditText editText, EditText editText2, DialogHandle str, EditText type, DialogHandle completion) {
        this.kind = 0;
        this.first = info;
        this.second = ui;
        this.fifth = text;
        this.third = view;
        this.eighth = editText;
        this.ninth = editText2;
        this.seventh = str;
        this.sixth = type;
        this.fourth = completion;
    }

    public ActionCallback3(PoolScreenBase callback, String str, EditText visibility, DialogHandle mode, DialogHandle id, ArrayList pool, DialogHandle ownLimit, EditText maxWithOwn, EditText minKm) {
        this.kind = 1;
        this.first = callback;
        this.second = str;
        this.third = visibility;
        this.fourth = mode;
        this.fifth = id;
        this.sixth = pool;
        this.seventh = ownLimit;
        this.eighth = maxWithOwn;
        this.ninth = minKm;
    }

    @Override
    public final Object apply2(Object obj) {
        try {
            Object category;
            ActivityCallback3 callback;
            OnRequestCallback callback2;
            byte kind = this.kind;
            Object fifth = this.fifth;
            Object ninth = this.ninth;
            Object second = this.second;
            Object eighth = this.eighth;
            Object sixth = this.sixth;
            Object seventh = this.seventh;
            Object third = this.third;
            Object first = this.first;
            Object fourth = this.fourth;
            switch (kind) {
                case 0:
                    AraclarActivity info = (AraclarActivity) first;
                    Button ui = (Button) second;
                    SerializableHolder holder = (SerializableHolder) fifth;
                    EditText view = (EditText) third;
                    EditText view2 = (EditText) eighth;
                    EditText view3 = (EditText) ninth;
                    DialogHandle ui2 = (DialogHandle) seventh;
                    EditText view4 = (EditText) sixth;
                    DialogHandle toggle = (DialogHandle) fourth;
                    PathResult data = (PathResult) obj;
                    UnitValue unit = UnitValue.INSTANCE;
                    data.getClass();
                    if (info.isFinishing()) {
                        return unit;
                    }
                    ui.setEnabled(true);
                    String newPath = data.path;
                    String path = newPath == null ? (String) holder.value : newPath;
                    holder.value = path;
                    JSONObject json = data.json;
                    if (json != null) {
                        String tarih = json.optString("tarih");
                        String date = tarih.length() == 10 ? tarih : null;
                        if (date != null) {
                            ui2.value = date;
                            ((Button) ui2.view).setText(date);
                        }
                        if (json.has("litre") && !json.isNull("litre")) {
                            view.setText(String.valueOf(json.optDouble("litre")));
                        }
                        if (json.has("") && !json.isNull("")) {
                            view2.setText(String.valueOf(json.optLong("")));
                        }
                        if (json.has("tutar") && !json.isNull("tutar")) {
                            view3.setText(String.valueOf(json.optDouble("tutar")));
                        }
                        String station = json.optString("istasyon");
                        station.getClass();
                        if (StringUtils2.isEmpty(station) || station.equals("null")) {
                            station = null;
                        }
                        if (station != null) {
                            Editable text = view4.getText();
                            text.getClass();

                            if (StringUtils2.isEmpty(text)) {
                                view4.setText(station);
                            }
                        }
                        String expenseType = json.optString("");
                        if (!info.EXPENSE_TYPE_LABELS.containsKey(expenseType)) {
                            expenseType = null;
                        }
                        if (expenseType != null) {
                            toggle.selectValue(expenseType);
                        }
                        ui.setText(json.has("") && !json.isNull("") && json.isNull("litre") ? "Gösterge okundu ✓ (km'yi kontrol edin)" : "Fiş okundu ✓ (bilgileri kontrol edin)");
                        return unit;
                    }
                    String status = data.error;
                    if (status == null) {
                        if (newPath != null) {
                            status = "Fotoğraf eklendi ✓";
                        } else {
                            status = "Fotoğraf yüklenemedi";
                        }
                    }
                    ui.setText(status);
                    return unit;
                case 1:
                    PoolScreenBase callback3 = (PoolScreenBase) first;
                    String poolId = (String) second;
                    EditText visibility = (EditText) third;
                    DialogHandle mode2 = (DialogHandle) fourth;
                    DialogHandle id = (DialogHandle) fifth;
                    ArrayList pool = (ArrayList) sixth;
                    DialogHandle ownLimit = (DialogHandle) seventh;
                    EditText maxWithOwn = (EditText) eighth;
                    EditText minKm = (EditText) ninth;
                    Callable2 data2 = (Callable2) obj;
                    data2.getClass();
                    JSONObject data3 = new JSONObject().put("", poolId).put("", StringUtils2.trim(visibility.getText().toString()).toString()).put("gorunurluk", mode2.getSelected());
                    data3.getClass();
                    callback3.callFunction("ortak_havuz_ayarla", data3, new FormActionTask(callback3, poolId, id, pool, ownLimit, maxWithOwn, minKm, data2));
                    return UnitValue.INSTANCE;
                case 2:
                    DialogHandle mode3 = (DialogHandle) fourth;
                    EditText value3 = (EditText) third;
                    EditText distance2 = (EditText) eighth;
                    CompoundButton checkBox = (CheckBox) first;
                    CompoundButton checkBox2 = (CheckBox) second;
                    Double num = (Double) fifth;
                    CompoundButton checkBox3 = (CheckBox) ninth;
                    Double dble = (Double) sixth;
                    PoolScreenBase ui3 = (PoolScreenBase) seventh;
                    Callable2 data0 = (Callable2) obj;
                    UnitValue unit2 = UnitValue.INSTANCE;
                    data0.getClass();
                    String mode0 = mode3.getSelected();
                    SimpleDateFormat simpleDateFormat = DateFormats.DATE_FORMAT;
                    Double value0 = Errors.parseNumber(value3);
                    Double distance0 = Errors.parseNumber(distance2);
                    if (DiffUtils.safeEquals(mode0, "oncele") && !checkBox.isChecked() && !checkBox2.isChecked())
                        category = "Öncelikte en az bir kural seçin.";
                    else if (DiffUtils.safeEquals(mode0, "oncele") && checkBox2.isChecked() && (value0 == null || !(value0 >= 1.0) || !(value0 <= 240.0)))
                        category = "Süre 1-240 dk olmalı.";
                    else if (DiffUtils.safeEquals(mode0, "oncele") && num != null && (!checkBox2.isChecked() || (value0 != null ? value0.doubleValue() : 0.0) > num))
                        category = JsonUtils2.appendNumber(new StringBuilder(""), (long) num.doubleValue(), " dk kendi kuryelerinizde tutulabilir.");
                    else if (checkBox3.isChecked() && dble != null && (distance0 != null ? distance0.doubleValue() : 0.0) < dble)
                        category = "" + dble + " km'den yakın paketler havuza verilmeli.";
                    else
                        category = (checkBox3.isChecked() && (distance0 == null || !(distance0 > 0.0) || !(distance0 <= 200.0))) ? "" : null;
                    if (category != null) {
                        Toast.makeText(ui3, (CharSequence) category, Toast.LENGTH_LONG).show();
                        return unit2;
                    }
                    JSONObject mode1 = JsonUtils2.jsonOf("mod", mode0);
                    if (DiffUtils.safeEquals(mode0, "oncele")) {
                        mode1.put("dolu", checkBox.isChecked());
                        if (checkBox2.isChecked())
                            mode1.put("", Math.round(value0 != null ? value0.doubleValue() : 0.0));
                    }
                    if (checkBox3.isChecked())
                        mode1.put("uzakKm", distance0);
                    JSONObject data1 = new JSONObject().put("firma", ui3.firmCode()).put("istek", mode1);
                    data1.getClass();
                    callback2 = new OnRequestCallback(data0, ui3, (byte) 2);
                    PendingTask task = ApiClient3.request("firma_havuz_ayari_kaydet", data1);
                    callback = new ActivityCallback3(ui3, callback2, (byte) 1);
                    task.addOnSuccessListener(MainExecutor.EXECUTOR, callback);
                    task.addOnFailureListener(new ErrorHandler2(ui3, (byte) 12));
                    return unit2;
                case 3:
                    PaketYonetimActivity ui4 = (PaketYonetimActivity) first;
                    String code = (String) second;
                    LinkedHashMap linkedHashMap = (LinkedHashMap) fifth;
                    PaketYonetimActivity info2 = (PaketYonetimActivity) third;
                    CourierOrder data4 = (CourierOrder) eighth;
                    List list = (List) ninth;
                    LinkedHashMap linkedHashMap2 = (LinkedHashMap) sixth;
                    String label = (String) seventh;
                    LinearLayout container = (LinearLayout) fourth;
                    ((Button) obj).getClass();
                    PackageActions.checkMaxPackages(ui4, code, new PackageDialogTask(data4, container, info2, ui4, label, code, linkedHashMap, linkedHashMap2, list));
                    return UnitValue.INSTANCE;
                case 4:
                    BooleanRef err2 = (BooleanRef) first;
                    TextView txt = (TextView) second;
                    TextView txt2 = (TextView) third;
                    SerializableHolder holder2 = (SerializableHolder) fifth;
                    LinearLayout bottomLayout = (LinearLayout) eighth;
                    SiparislerActivity info3 = (SiparislerActivity) ninth;
                    SerializableHolder list0 = (SerializableHolder) sixth;
                    TextView txt3 = (TextView) seventh;
                    SerializableHolder holder0 = (SerializableHolder) fourth;
                    Exception error = (Exception) obj;
                    error.getClass();
                    err2.value = false;
                    SiparislerActivity.updatePaymentMethod(txt2, holder2, bottomLayout, info3, list0, txt3, err2, holder0);
                    String message = error.getMessage();
                    if (message == null) {
                        message = "Hata";
                    }
                    String stripped = JsonUtils2.replaceRegex("^Permission denied:\\s*", message, "");
                    Pattern compile = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*");
                    compile.getClass();
                    String text2 = compile.matcher(stripped).replaceAll("");
                    text2.getClass();
                    txt.setText(text2);
                    return UnitValue.INSTANCE;
                default:
                    SerializableDouble paidTotal = (SerializableDouble) first;
                    SiparislerActivity info4 = (SiparislerActivity) second;
                    Map selectedItems = (Map) third;
                    SerializableHolder bolumler = (SerializableHolder) fifth;
                    SerializableHolder list1 = (SerializableHolder) eighth;
                    SerializableHolder holder3 = (SerializableHolder) seventh;
                    CounterValue orderId = (CounterValue) ninth;
                    LinearLayout container2 = (LinearLayout) sixth;
                    Callable2 data5 = (Callable2) fourth;
                    UnitValue unit3 = UnitValue.INSTANCE;
                    Map result = obj instanceof Map ? (Map) obj : null;
                    if (result != null) {
                        double amount = paidTotal.value;
                        Object paid = result.get("odenen");
                        info4.getClass();
                        paidTotal.value = BaseActivity.toNumber(paid) + amount;
                        selectedItems.clear();
                        bolumler.value = "";
                        Object items;
                        if (DiffUtils.safeEquals(result.get("kapandi"), Boolean.TRUE)) {
                            items = EmptyList.INSTANCE;
                        } else {
                            orderId.value = (long) BaseActivity.toNumber(result.get("hesap"));
                            items = BaseActivity.asList(result.get("kalemler"));
                        }
                        list1.value = items;
                        SiparislerActivity.renderBillPanel(container2, paidTotal, info4, list1, selectedItems, holder3, bolumler, data5, orderId);
                    }
                    return unit3;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. from JSONObject.put) without wrapping
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
