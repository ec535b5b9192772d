/*
 * Handles clicks on MesaiDuzenleActivity: two modes open a time picker, and any other mode
 * collects the per-day start and end times and saves them. When the activity's intent carries
 * istek, the save sends the plan through ApiClient3 as a firma_istegi_gonder request. Otherwise it
 * writes the plan under the courierPhone node in the database, with a timestamp and any temporary
 * plan. Results come back through ScheduleSaveHandler or TimeSetCallback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixnolia.yonetici.MesaiDuzenleActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class SaveMesaiClickListener implements View.OnClickListener {

    /**
     * 0 and 1 open the time picker with a TimeSetCallback of the same mode; any other value saves
     * the whole plan.
     */
    public final byte mode;

    public final MesaiDuzenleActivity activity;

    public SaveMesaiClickListener(MesaiDuzenleActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            byte mode = this.mode;
            MesaiDuzenleActivity activity = this.activity;
            switch (mode) {
                case 0: {
                    int defaultIndex = MesaiDuzenleActivity.DEFAULT_INDEX;
                    activity.showTimePicker(new TimeSetCallback(activity, (byte) 0));
                    return;
                }
                case 1: {
                    int defaultIndex = MesaiDuzenleActivity.DEFAULT_INDEX;
                    activity.showTimePicker(new TimeSetCallback(activity, (byte) 1));
                    return;
                }
                default: {
                    int defaultIndex = MesaiDuzenleActivity.DEFAULT_INDEX;
                    // saat keeps dayNames order, and a day with no ValuePair in dayHours is left
                    // out. Each kept day maps to a two-entry map of baslangic (pair.first) and
                    // bitis (pair.second).
                    LinkedHashMap saat = new LinkedHashMap();
                    for (String day : (List<String>) activity.dayNames) {
                        ValuePair pair = (ValuePair) activity.dayHours.get(day);
                        if (pair != null) {
                            String start = (String) pair.first;
                            String end = (String) pair.second;
                            Pair2[] arr = new Pair2[2];
                            arr[0] = new Pair2("baslangic", start);
                            arr[1] = new Pair2("bitis", end);
                            saat.put(day, MapFactory.linkedMapOf(arr));
                        }
                    }
                    Intent intent = activity.getIntent();
                    // With the istek extra set, the plan goes out through ApiClient3 instead of
                    // being written to the database path below; a missing extra defaults to false.
                    boolean istek = intent.getBooleanExtra("istek", false);
                    if (istek) {
                        JSONObject program = new JSONObject();
                        for (Map.Entry entry : (Set<Map.Entry>) saat.entrySet()) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            program.put(key, new JSONObject((Map) value));
                        }
                        String firmaKodu = activity.firmCode;
                        // A null firmCode ends the click with an exception, from
                        // throwUninitialized or, if that returns, from throw null.
                        if (firmaKodu == null) {
                            DiffUtils.throwUninitialized("firmaKodu");
                            throw null;
                        }
                        JSONObject putPort = new JSONObject().put("f", firmaKodu);
                        String kuryeTel = activity.courierPhone;
                        if (kuryeTel == null) {
                            DiffUtils.throwUninitialized("kuryeTel");
                            throw null;
                        }
                        // Only the digits of the phone are sent as t, so "(12) 3-4" becomes
                        // "1234"; the database branch uses the raw phone as a path segment.
                        StringBuilder phone = new StringBuilder();
                        char[] chars = kuryeTel.toCharArray();
                        for (char ch : chars) {
                            if (Character.isDigit(ch)) phone.append(ch);
                        }
                        JSONObject veri = new JSONObject().put("program", program);
                        ResultTask task = ApiClient3.request("firma_istegi_gonder", putPort.put("t", phone.toString()).put("tur", "mesaiProgrami").put("veri", veri));
                        // Success and failure each get their own ScheduleSaveHandler in mode 1;
                        // success runs on MainExecutor.MAIN.
                        task.addOnSuccess(MainExecutor.MAIN, new ScheduleSaveHandler(activity, (byte) 1));
                        task.addOnFailure(new ScheduleSaveHandler(activity, (byte) 1));
                        return;
                    }
                    ArrayList firmalar = FirmRegistry.load("firmalar");
                    ArrayList basePath = CollectionUtils.plus(EmptyList.INSTANCE, firmalar);
                    String fKod = activity.firmCode;
                    if (fKod == null) {
                        DiffUtils.throwUninitialized("firmaKodu");
                        throw null;
                    }
                    // The path is the firmalar registry entries, then those loaded for firmCode,
                    // then kuryeler, the raw courier phone and mesaiProgrami.
                    DatabaseRef child = new DatabaseRef(CollectionUtils.plus(basePath, FirmRegistry.load(fKod)), null).child("kuryeler");
                    String courierTel = activity.courierPhone;
                    if (courierTel == null) {
                        DiffUtils.throwUninitialized("kuryeTel");
                        throw null;
                    }
                    child = child.child(courierTel).child("mesaiProgrami");
                    // The stored temporary plan is kept, as setValue replaces the whole node.
                    if (activity.temporaryPlan != null) {
                        saat.put("gecici", activity.temporaryPlan);
                    }
                    Map entryMap;
                    Long now = System.currentTimeMillis();
                    // An empty plan is written as an immutable single-entry map. Otherwise a copy
                    // gets kaydedildi appended after the days and gecici, so every write carries
                    // the current time in milliseconds.
                    if (saat.isEmpty()) {
                        entryMap = Collections.singletonMap("kaydedildi", now);
                    } else {
                        entryMap = new LinkedHashMap(saat);
                        entryMap.put("kaydedildi", now);
                    }
                    ResultTask task = child.setValue(entryMap);
                    // Database success goes to TimeSetCallback mode 2 wrapped in ResultCallback5
                    // mode 4; failure goes to ScheduleSaveHandler mode 0.
                    task.addOnSuccess(MainExecutor.MAIN, new ResultCallback5(new TimeSetCallback(activity, (byte) 2), (byte) 4));
                    task.addOnFailure(new ScheduleSaveHandler(activity, (byte) 0));
                    return;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
