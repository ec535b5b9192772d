package unnamed;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Toast;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.HaritaCizimActivity;
import com.ixnolia.yonetici.HavuzBolgeleriActivity;
import com.ixnolia.yonetici.MakinelerActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The meaning of each Object field depends on kind; each branch casts them to its own types.
 */
public final class AcceptListener implements Callable2 {
    public final byte kind;
    public final Object input;
    public final Object label;
    public final long recordId;
    public final Object target;
    public final Object task;

    /**
     * This constructor always sets kind 2, which is the default branch of call().
     */
    public AcceptListener(Callable2 task, EditText input, MakinelerActivity target, String label, long recordId) {
        this.kind = 2;
        this.task = task;
        this.input = input;
        this.target = target;
        this.label = label;
        this.recordId = recordId;
    }

    public AcceptListener(Object obj, Object obj2, Object obj3, ArrayList arrayList, long j, byte b) {
        this.kind = b;
        this.task = obj;
        this.label = obj2;
        this.input = obj3;
        this.target = arrayList;
        this.recordId = j;
    }

    @Override
    public final Object call() {
        try {
            double amount = 0.0d;
            switch (this.kind) {
                case 0:
                    HavuzBolgeleriActivity havuzBolgeleriActivity = (HavuzBolgeleriActivity) this.task;
                    String str = (String) this.label;
                    Map map = (Map) this.input;
                    ArrayList arrayList = (ArrayList) this.target;
                    JSONArray jSONArray = new JSONArray();
                    // Each other zone is sent with its id and line, so the drawing screen can
                    // merge it.
                    for (Object item : arrayList) {
                        Map map2 = (Map) item;
                        jSONArray.put(new JSONObject().put("id", (long) BaseActivity.toNumber(map2.get("id"))).put("cizgi", JsonUtils.toJsonValue(map2.get("cizgi"))));
                    }
                    // The callback is set before launching, so the drawing result finds it in
                    // place.
                    havuzBolgeleriActivity.zoneCallback = new ActivityActionCallback(arrayList, havuzBolgeleriActivity, str, this.recordId, (byte) 0);
                    ContractLauncher contractLauncher = havuzBolgeleriActivity.launcher;
                    Intent intent = new Intent(havuzBolgeleriActivity, HaritaCizimActivity.class).putExtra("kip", "cokgen").putExtra("baslik", str.concat(" · kabul")).putExtra("ilk", JsonUtils.toJsonValue(map.get("cizgi")).toString()).putExtra("birlestir", jSONArray.toString()).putExtra("uydur", "[]").putExtra("kaydetAdi", "Kabul et ve kaydet");
                    JSONArray jSONArray2 = new JSONArray();
                    // "digerler" gets only the lines of the other zones, in the same order as
                    // arrayList.
                    for (Object item : arrayList) {
                        jSONArray2.put(JsonUtils.toJsonValue(((Map) item).get("cizgi")));
                    }
                    contractLauncher.launch2(intent.putExtra("digerler", jSONArray2.toString()));
                    return ServiceFactory.TYPE_TWO;
                case 1:
                    JSONObject jSONObject = (JSONObject) this.task;
                    MachineStore machineStore = (MachineStore) this.label;
                    DeleteMachineTask deleteMachineTask = (DeleteMachineTask) this.input;
                    ArrayList arrayList2 = (ArrayList) this.target;
                    JSONArray jSONArray3 = new JSONArray();
                    ArrayList arrayList3 = new ArrayList();
                    for (Object next : arrayList2) {
                        // optLong yields 0 for a missing id. A recordId of 0 would therefore also
                        // drop entries that have no id.
                        if (((JSONObject) next).optLong("id") != this.recordId) {
                            arrayList3.add(next);
                        }
                    }
                    Iterator it = arrayList3.iterator();
                    while (it.hasNext()) {
                        jSONArray3.put((JSONObject) it.next());
                    }
                    // The filtered list replaces "kayitlar" and is saved before the delete task
                    // runs.
                    jSONObject.put("kayitlar", jSONArray3);
                    machineStore.saveStore(jSONObject);
                    deleteMachineTask.call();
                    return ServiceFactory.TYPE_TWO;
                default:
                    Callable2 callable2 = (Callable2) this.task;
                    EditText editText = (EditText) this.input;
                    MakinelerActivity makinelerActivity = (MakinelerActivity) this.target;
                    String str2 = (String) this.label;
                    // The wrapped task runs first; the message and refresh follow only if it does
                    // not throw.
                    callable2.call();
                    SimpleDateFormat simpleDateFormat = DateFormats.DATE_FORMAT;
                    Double parsed = Errors.parseNumber(editText);
                    // An empty or unparsable input counts as 0. The note about the expense appears
                    // only when the amount is above 0.
                    if (parsed != null) {
                        amount = parsed.doubleValue();
                    }
                    Toast.makeText(makinelerActivity, Errors.concat((String) makinelerActivity.typeLabels.get(str2), " kaydedildi", amount > 0.0d ? "; muhasebeye gider yazıldı." : "."), 1).show();
                    makinelerActivity.loadMachines();
                    Long l = makinelerActivity.pendingId;
                    // History reloads only when the pending machine is the record just saved.
                    if (l != null && l.longValue() == this.recordId) {
                        makinelerActivity.loadMachineHistory(this.recordId);
                    }
                    return ServiceFactory.TYPE_TWO;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
