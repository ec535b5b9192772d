/*
 * Routes asynchronous results and small two-argument calls to many screens through one class,
 * choosing the body by the byte id given at construction. onEvent handles a finished AsyncResult.
 * combine either compares two keys or does a two-value action, and returns an int or
 * UnitValue.INSTANCE. onSuccess and onFailure react to a request's reply or error. In each method,
 * owner is cast to the receiving activity or service and extra to a captured value, so an id must
 * be paired with objects of the types its branch expects. Many branches first check isFinishing so
 * a closed screen is not updated.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.HavuzEkleActivity;
import com.ixnolia.yonetici.KimlikTamamlaActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.MasaPlaniActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.PerformansActivity;
import com.ixnolia.yonetici.ProfilActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One object serves as any of four callback interfaces, and the same id can mean different things
 * in different methods. For example, 9 is a stock transfer in combine but falls to the
 * profile-save default in onSuccess, so the id must match the interface the object is handed to.
 */
public final class CallbackHandler implements ActionHandler, EventListener, FailureListener, Combiner {
    // Selects which callback body runs for the shared interface methods
    public final byte id;
    /**
     * Cast in every branch to the type that branch expects (activity, service, map or view), so a
     * wrong pairing fails with ClassCastException when the callback runs, not when it is built.
     */
    public final Object owner;
    /**
     * Second captured value, for example a filter list, an intent, a view to update or a follow-up
     * callback, cast per branch like owner.
     */
    public final Object extra;

    /**
     * The two constructors store the same three fields and differ only in argument order. This one
     * takes owner first and an extra of any type.
     */
    public CallbackHandler(Object owner, Object extra, byte id) {
        this.id = id;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Variant whose extra is typed String, used where the captured value is text such as a key or
     * a message.
     */
    public CallbackHandler(String extra, Object owner, byte id) {
        this.id = id;
        this.extra = extra;
        this.owner = owner;
    }

    @Override
    public void onEvent(Object event) {
        AsyncResult task = (AsyncResult) event;
        byte id = this.id;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (id) {
            case 3:
                {
                    // Narrows the activity's item list to the profiles the task reports, unless
                    // the task failed or marks the user as "ana".
                    AsistanActivity asistanActivity = (AsistanActivity) owner;
                    ArrayList arrayList = (ArrayList) extra;
                    if (!asistanActivity.isFinishing()) {
                        boolean successful = task.isSuccessful();
                        ArrayList profileCodes = null;
                        Object result;
                        Map map;
                        // A successful result that is not a Map is treated like a missing map,
                        // which leaves profileCodes null.
                        if (successful && (result = task.getResult()) instanceof Map) {
                            map = (Map) result;
                        } else {
                            map = null;
                        }
                        boolean stillSuccessful = task.isSuccessful();
                        int i = 0;
                        // Codes are collected only when the task succeeded and the map is absent
                        // or its "ana" value is not Boolean.TRUE. A result with "ana" true keeps
                        // the whole list unfiltered.
                        if (stillSuccessful && (map != null ? !ObjectUtils.areEqual(map.get("ana"), Boolean.TRUE) : true)) {
                            Object profiles;
                            if (map != null) {
                                profiles = map.get("profiller");
                            } else {
                                profiles = null;
                            }
                            List profileList;
                            if (profiles instanceof List) {
                                profileList = (List) profiles;
                            } else {
                                profileList = null;
                            }
                            if (profileList != null) {
                                Iterable iterable = (Iterable) profileList;
                                // Each element of "profiller" is added to profileCodes through
                                // StringHelpers.addNextAsString, giving the codes that item "kod"
                                // values are matched against.
                                profileCodes = new ArrayList<>(CollectionUtils3.sizeOrDefault(iterable));
                                Iterator iterator = iterable.iterator();
                                while (iterator.hasNext()) {
                                    StringHelpers.addNextAsString(iterator, profileCodes);
                                }
                            }
                        }
                        // With profileCodes null (failure, "ana" true, or no "profiller" list) the
                        // original list is kept whole. With an empty list every item is dropped.
                        if (profileCodes != null) {
                            ArrayList arrayList2 = new ArrayList<>();
                            int size = arrayList.size();
                            while (i < size) {
                                Object item = arrayList.get(i);
                                i++;
                                // Each item is compared by String.valueOf of its "kod", so a
                                // numeric code 7 matches the string "7", and a missing kod becomes
                                // the string "null".
                                if (profileCodes.contains(String.valueOf(((Map) item).get("kod")))) {
                                    arrayList2.add(item);
                                }
                            }
                            arrayList = arrayList2;
                        }
                        // The result is stored on the activity before render, which draws from
                        // filteredItems.
                        asistanActivity.filteredItems = arrayList;
                        asistanActivity.render();
                    }
                    return;
                }
            default:
                ((FirebaseMessagingService) owner).handleIntent((Intent) extra);
                return;
        }
    }

    @Override
    public Object combine(Object first, Object second) {
        try {
            byte id = this.id;
            Object extra = this.extra;
            Object owner = this.owner;
            switch (id) {
                case 7:
                    {
                        // Comparator over keys of a map: the value stored under each key is
                        // followed along node.path and the two results are compared with
                        // JsonUtils.compareValues.
                        Map values = (Map) owner;
                        DataNode node = (DataNode) extra;
                        String key = (String) first;
                        String otherKey = (String) second;
                        RegexPattern regexPattern = JsonUtils.emptyKey;
                        Object value = values.get(key);
                        List path = node.path;
                        int comparison = JsonUtils.compareValues(JsonUtils.getPath(value, path),
                                JsonUtils.getPath(values.get(otherKey), path));
                        // A zero comparison is turned into null so the fallback below can break
                        // the tie. For example, if both keys' values hold 3 at the path, the order
                        // is decided by JsonUtils.defaultFormat comparing the keys themselves.
                        Integer result = comparison;
                        if (comparison == 0) {
                            result = null;
                        }
                        // The result is returned boxed as Object, and a nonzero value comes
                        // straight from compareValues.
                        return result != null ? result.intValue() : JsonUtils.defaultFormat.compare(key, otherKey);
                    }
                case 9:
                    {
                        // Sends a stock transfer: each map entry is stock id to amount, and target
                        // is placed under "h".
                        FirmalarActivity firmalarActivity = (FirmalarActivity) owner;
                        String target = (String) extra;
                        Map map = (Map) first;
                        Callable2 onDone = (Callable2) second;
                        JSONArray jSONArray = new JSONArray();
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            // Keys and values are read through Number, so any numeric boxed type
                            // works. A non-number throws ClassCastException, which is rethrown
                            // below.
                            long stockId = ((Number) entry.getKey()).longValue();
                            double amount = ((Number) entry.getValue()).doubleValue();
                            // One element per entry, built by JsonUtils2.jsonOf from the stock id
                            // with "stokId", with the amount added under "miktar". An empty map
                            // sends an empty "kalemler" array.
                            jSONArray.put(JsonUtils2.jsonOf(stockId, "stokId").put("miktar", amount));
                        }
                        JSONObject request = new JSONObject().put("h", target).put("kalemler", jSONArray);
                        // The onDone callback is wrapped in a SwitchCallback with id 2 and handed
                        // to postAndNotify together with the success text, so onDone runs from
                        // that path and not here.
                        firmalarActivity.postAndNotify("profil_stok_aktar", request, "Aktar\u0131ld\u0131.", new SwitchCallback(onDone, (byte) 2));
                        return UnitValue.INSTANCE;
                    }
                default:
                    {
                        // Records the chosen package and the index on the activity, then runs the
                        // follow-up.
                        PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) owner;
                        Callable2 onDone = (Callable2) extra;
                        DataNode node = (DataNode) first;
                        int index = (Integer) second;
                        // Both fields are assigned before onDone.call, so the callback sees the
                        // new selection.
                        paketYonetimActivity.currentPackage = node;
                        paketYonetimActivity.maxRetries = index;
                        onDone.call();
                        return UnitValue.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns, and the throw only satisfies the compiler while the
            // original throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onSuccess(Object obj) {
        byte id = this.id;
        int i = 0;
        String name = null;
        JSONObject profile = null;
        Object found = null;
        Object extra = this.extra;
        Object owner = this.owner;
        switch (id) {
            case 0:
                {
                    // Loads assistant records, then starts a phone lookup for each work-schedule
                    // record.
                    AsistanActivity asistanActivity = (AsistanActivity) owner;
                    String key = (String) extra;
                    // A reply whose key no longer equals the activity's current key is dropped, so
                    // a late reply for an earlier key cannot overwrite newer data.
                    if (!asistanActivity.isFinishing() && key.equals(asistanActivity.currentKey())) {
                        ArrayList records = BaseActivity.asMapList(obj);
                        // The full record list is stored before filtering, and only records with
                        // "tur" equal to "mesai_programi" go on to the lookups.
                        asistanActivity.records = records;
                        ArrayList schedules = new ArrayList<>();
                        int size = records.size();
                        int j = 0;
                        while (j < size) {
                            Object record = records.get(j);
                            j++;
                            if (ObjectUtils.areEqual(((Map) record).get("tur"), "mesai_programi")) {
                                schedules.add(record);
                            }
                        }
                        int scheduleCount = schedules.size();
                        while (i < scheduleCount) {
                            Object schedule = schedules.get(i);
                            i++;
                            Map map = (Map) schedule;
                            Object data = map.get("veri");
                            Map dataMap;
                            if (data instanceof Map) {
                                dataMap = (Map) data;
                            } else {
                                dataMap = null;
                            }
                            // Schedules whose "veri" is not a map are skipped without a lookup.
                            if (dataMap == null) {
                                continue;
                            }
                            // A missing "tel" becomes the string "null", which is still passed to
                            // loadByPhone.
                            String phone = String.valueOf(dataMap.get("tel"));
                            // Each lookup gets its own ScheduleCallback holding the data map, the
                            // activity and the record, so results can be tied back to the right
                            // schedule.
                            asistanActivity.loadByPhone(new ScheduleCallback(dataMap, asistanActivity, map), phone);
                        }
                        // Render is called once, after all lookups are requested, so it draws the
                        // records already stored.
                        asistanActivity.render();
                    }
                    return;
                }
            case 1:
                {
                    // Forwards the raw reply to the captured Transformer, but only while the
                    // activity is open.
                    Activity activity = (Activity) owner;
                    Transformer callback = (Transformer) extra;
                    if (!activity.isFinishing()) {
                        callback.apply2(obj);
                    }
                    return;
                }
            case 2:
                {
                    // Runs the follow-up only while the activity is open. The reply itself is
                    // ignored.
                    Activity activity = (AsistanActivity) owner;
                    Callable2 onDone = (Callable2) extra;
                    if (!activity.isFinishing()) {
                        onDone.call();
                    }
                    return;
                }
            case 4:
                {
                    // Shows the connection result, then reloads the "baglantilarim" list whether
                    // the connection succeeded or not.
                    AyarlarActivity ayarlarActivity = (AyarlarActivity) owner;
                    SettingsRefreshCallback settingsRefreshCallback = (SettingsRefreshCallback) extra;
                    if (!ayarlarActivity.isFinishing()) {
                        Map map;
                        if (obj instanceof Map) {
                            map = (Map) obj;
                        } else {
                            map = null;
                        }
                        String message;
                        // When the reply is not a map, found is still null here, so the check
                        // compares null with "bagli" and takes the failure path.
                        if (ObjectUtils.areEqual(map != null ? map.get("durum") : found, "bagli")) {
                            StringBuilder builder = new StringBuilder("Ba\u011fland\u0131");
                            String number = BaseActivity.asString(map.get("numara"));
                            // The optional number and the "ad" value are appended only when
                            // present, so the message never shows "null" for a missing part.
                            String accountName = ViewHelpers.appendAndGetString(builder, number != null ? ": ".concat(number) : "", map, "ad");
                            message = Errors.concat(builder, accountName != null ? Errors.joinParts(" (", accountName, ')') : "", ".");
                        } else {
                            Object error;
                            // The failure text comes from "hata" when the map has one, and
                            // otherwise from the fixed default string.
                            if (map == null || (error = map.get("hata")) == null) {
                                error = "Ba\u011flanamad\u0131.";
                            }
                            message = String.valueOf(error);
                        }
                        ayarlarActivity.showToast(message);
                        // The refresh goes through an AyarlarCallback with id 0 that carries the
                        // same SettingsRefreshCallback, so the settings screen is refreshed from
                        // there.
                        ayarlarActivity.request("baglantilarim", new JSONObject(),
                                new AyarlarCallback(settingsRefreshCallback, ayarlarActivity, (byte) 0));
                    }
                    return;
                }
            case 5:
                {
                    // Builds the add-business-profile dialog from the profile types in the reply.
                    Activity activity = (AyarlarActivity) owner;
                    SettingsRefreshCallback settingsRefreshCallback = (SettingsRefreshCallback) extra;
                    if (!activity.isFinishing()) {
                        ArrayList profiles = BaseActivity.asMapList(obj);
                        ArrayList selectable = new ArrayList<>();
                        int size = profiles.size();
                        int j = 0;
                        while (j < size) {
                            Object profileEntry = profiles.get(j);
                            j++;
                            // Entries whose "profil" is "diger" are left out of the choices. All
                            // others become spinner options in reply order.
                            if (!ObjectUtils.areEqual(((Map) profileEntry).get("profil"), "diger")) {
                                selectable.add(profileEntry);
                            }
                        }
                        DateFormats form = new DateFormats(activity);
                        ArrayList options = new ArrayList<>(CollectionUtils3.sizeOrDefault(selectable));
                        int selectableCount = selectable.size();
                        while (i < selectableCount) {
                            Object profileEntry = selectable.get(i);
                            i++;
                            Map map = (Map) profileEntry;
                            String profileKey = String.valueOf(map.get("profil"));
                            String label = String.valueOf(map.get("ad"));
                            // Each option pairs the profile key (what is sent) with the "ad" label
                            // (what is shown).
                            options.add(new Pair2(profileKey, label));
                        }
                        DialogHandle typeChoice = form.addSpinner("\u0130\u015f t\u00fcr\u00fc", null, options);
                        EditText nameInput = DateFormats.addInput(form, "Ad (iste\u011fe ba\u011fl\u0131)", "", null, null, 12);
                        CheckBox courierBox = form.addCheckBox("Kurye ile \u00e7al\u0131\u015f\u0131yor", true);
                        form.addLabel(-9342598, "\u015eimdilik \u00fccretsiz.");
                        // ActionTask3 with id 2 receives the spinner, the name input, the
                        // checkbox, the activity and the refresh callback, so it reads the user's
                        // choices when the dialog's action runs.
                        DateFormats.show(form, "\u0130\u015fletme profili ekle", "Ekle", null,
                                new ActionTask3(typeChoice, nameInput, courierBox, activity, settingsRefreshCallback, (byte) 2), 4);
                    }
                    return;
                }
            case 10:
                {
                    // Reveals the captured view for any profile other than "restoran" or "market".
                    Activity activity = (HavuzEkleActivity) owner;
                    View view = (TextView) extra;
                    if (!activity.isFinishing()) {
                        Iterable allowed = (Iterable) CollectionUtilsKt.listOf(new String[]{"restoran", "market"});
                        Map map;
                        if (obj instanceof Map) {
                            map = (Map) obj;
                        } else {
                            map = null;
                        }
                        // A reply that is not a map checks contains(null), which is false, so the
                        // view is shown in that case too.
                        if (!CollectionUtils.toMutableList((Iterable) allowed).contains(map != null ? map.get("profil") : found)) {
                            view.setVisibility(View.VISIBLE);
                        }
                    }
                    return;
                }
            case 11:
                {
                    // Collects the names of open sections and passes them on as an ordered set.
                    Activity activity = (BaseActivity) owner;
                    Transformer callback = (Transformer) extra;
                    if (!activity.isFinishing()) {
                        List list;
                        if (obj instanceof List) {
                            list = (List) obj;
                        } else {
                            list = null;
                        }
                        Iterable iterable = (Iterable) (list == null ? EmptyList.INSTANCE : list);
                        ArrayList sections = new ArrayList<>();
                        for (Object item : iterable) {
                            Map map;
                            if (item instanceof Map) {
                                map = (Map) item;
                            } else {
                                map = null;
                            }
                            Object section;
                            if (map != null) {
                                // Only entries whose "acik" is exactly Boolean.TRUE count. A
                                // string "true" or a missing value is treated as closed.
                                if (!ObjectUtils.areEqual(map.get("acik"), Boolean.TRUE)) {
                                    map = null;
                                }
                                if (map != null) {
                                    section = map.get("bolum");
                                } else {
                                    section = null;
                                }
                            } else {
                                section = null;
                            }
                            String sectionName;
                            if (section instanceof String) {
                                sectionName = (String) section;
                            } else {
                                sectionName = null;
                            }
                            if (sectionName != null) {
                                sections.add(sectionName);
                            }
                        }
                        // LinkedHashSet drops duplicates but keeps first-seen order. For example,
                        // [A open, B closed, A open, C open] gives {A, C}.
                        callback.apply2(new LinkedHashSet(sections));
                    }
                    return;
                }
            case 12:
                {
                    Activity activity = (Activity) owner;
                    DialogListener dialogListener = (DialogListener) extra;
                    if (!activity.isFinishing()) {
                        // The confirmation dialog is shown before dialogListener.call runs, and
                        // the dialog has no click handler of its own.
                        new AlertDialog.Builder(activity)
                                .setMessage("\u2713 \u0130ade / de\u011fi\u015fim paketi Havuz'a d\u00fc\u015ft\u00fc; s\u0131radaki kuryeye gider.")
                                .setPositiveButton("Tamam", null).show();
                        dialogListener.call();
                    }
                    return;
                }
            case 15:
                {
                    // Rebuilds the courier's work-type panel: a status line, buttons to switch
                    // type, and type-specific insurance or invoice controls.
                    KuryeDetayActivity kuryeDetayActivity = (KuryeDetayActivity) owner;
                    ViewGroup group = (LinearLayout) extra;
                    if (!kuryeDetayActivity.isFinishing()) {
                        Map map;
                        if (obj instanceof Map) {
                            map = (Map) obj;
                        } else {
                            map = null;
                        }
                        if (map == null) {
                            // A missing or non-map reply falls back to EmptyMap.INSTANCE, so the lookups below
                            // do not need null checks.
                            map = EmptyMap.INSTANCE;
                        }
                        Object typeValue = map.get("tur");
                        String workType;
                        if (typeValue instanceof String) {
                            workType = (String) typeValue;
                        } else {
                            workType = null;
                        }
                        Object startValue = map.get("sigortaBaslangic");
                        String insuranceStart;
                        if (startValue instanceof String) {
                            insuranceStart = (String) startValue;
                        } else {
                            insuranceStart = null;
                        }
                        // The container is cleared first so that a repeated reply replaces the
                        // panel instead of stacking a second copy.
                        group.removeAllViews();
                        TextView textView = new TextView(kuryeDetayActivity);
                        textView.setText("\u00c7al\u0131\u015fma \u015fekli: "
                                .concat(ObjectUtils.areEqual(workType, "esnaf") ? "Esnaf (fatura keser)"
                                : ObjectUtils.areEqual(workType, "sigortali") ? "Sigortal\u0131"
                                : "se\u00e7ilmemi\u015f \u2014 mesai a\u00e7\u0131lamaz"));
                        textView.setTextSize(15.0F);
                        textView.setTypeface(null, Typeface.BOLD);
                        // Only an unset type gets the warning colour. A value other than "esnaf"
                        // or "sigortali" shows the not-selected text without it.
                        if (workType == null) {
                            textView.setTextColor(-4645860);
                        }
                        group.addView(textView);
                        LinearLayout buttonRow = new LinearLayout(kuryeDetayActivity);
                        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
                        for (Pair2 option : (List<Pair2>) CollectionUtilsKt.listOf(new Pair2[]{new Pair2("sigortali", "Sigortal\u0131"),
                                new Pair2("esnaf", "Esnaf")})) {
                            String value = (String) option.first;
                            String label = (String) option.second;
                            // A button is made only for types other than the current one. With no
                            // type set, both "sigortali" and "esnaf" buttons appear.
                            if (!ObjectUtils.areEqual(value, workType)) {
                                Button button = new Button(kuryeDetayActivity);
                                button.setText(label + " yap");
                                // ClickHandler2 with id 9 carries the type's key and label, so a
                                // click can request that specific change.
                                button.setOnClickListener(new ClickHandler2(kuryeDetayActivity, label, value, (byte) 9));
                                buttonRow.addView(button);
                            }
                        }
                        if (ObjectUtils.areEqual(workType, "sigortali")) {
                            TextView startView = new TextView(kuryeDetayActivity);
                            StringBuilder builder = new StringBuilder("Sigorta ba\u015flang\u0131c\u0131: ");
                            String startText;
                            if (insuranceStart != null) {
                                // Reorders a "yyyy-MM-dd" date to "dd.MM.yyyy"
                                List parts = StringUtils.split(insuranceStart, new String[]{"-"});
                                // A value that does not split into exactly three parts is shown
                                // unchanged rather than reordered.
                                startText = parts.size() == 3
                                        ? (String) parts.get(2) + "." + (String) parts.get(1) + "." + (String) parts.get(0)
                                        : insuranceStart;
                            } else {
                                startText = "girilmedi \u2014 mesai a\u00e7\u0131lamaz";
                            }
                            startView.setText(builder.append(startText).toString());
                            startView.setPadding(0, kuryeDetayActivity.dpToPx(4), 0, 0);
                            // A missing start date is shown in the warning colour, the same signal
                            // used for a missing work type.
                            if (insuranceStart == null) {
                                startView.setTextColor(-4645860);
                            }
                            group.addView(startView);
                            Button button = new Button(kuryeDetayActivity);
                            button.setText("Sigorta ba\u015flang\u0131c\u0131");
                            // The same KuryeDetayClickListener class is used with id 3 for the
                            // insurance-date button and id 4 for invoices, so the id decides which
                            // action a click runs.
                            button.setOnClickListener(new KuryeDetayClickListener(kuryeDetayActivity, (byte) 3));
                            buttonRow.addView(button);
                        }
                        if (ObjectUtils.areEqual(workType, "esnaf")) {
                            Button button = new Button(kuryeDetayActivity);
                            button.setText("Faturalar");
                            button.setOnClickListener(new KuryeDetayClickListener(kuryeDetayActivity, (byte) 4));
                            buttonRow.addView(button);
                        }
                        group.addView(buttonRow);
                    }
                    return;
                }
            case 16:
                {
                    KuryeDetayActivity kuryeDetayActivity = (KuryeDetayActivity) owner;
                    // Shows the captured message and reloads the temporary status. This branch
                    // makes no isFinishing check.
                    String message = (String) extra;
                    Toast.makeText(kuryeDetayActivity, message, Toast.LENGTH_LONG).show();
                    kuryeDetayActivity.loadTempStatus();
                    return;
                }
            case 19:
                {
                    Activity activity = (Activity) owner;
                    SerializableHolder holder = (SerializableHolder) extra;
                    // The work is moved onto the UI thread through TaskDispatcher with id 15, so
                    // this callback may arrive on any thread.
                    activity.runOnUiThread(new TaskDispatcher(holder, (byte) 15));
                    return;
                }
            case 20:
                {
                    Activity activity = (Activity) owner;
                    Callable2 onDone = (Callable2) extra;
                    // Like id 19, but a ThreadStarter with id 27 runs the follow-up on the UI
                    // thread.
                    activity.runOnUiThread(new ThreadStarter(activity, onDone, (byte) 27));
                    return;
                }
            case 23:
                {
                    // Shows the user's name in the header when the reply carries a string "ad".
                    Activity activity = (PatronActivity) owner;
                    TextView textView = (TextView) extra;
                    Map map;
                    if (obj instanceof Map) {
                        map = (Map) obj;
                    } else {
                        map = null;
                    }
                    Object nameValue;
                    if (map != null) {
                        nameValue = map.get("ad");
                    } else {
                        nameValue = null;
                    }
                    if (nameValue instanceof String) {
                        name = (String) nameValue;
                        // found is set only for a string name, so a missing or non-string "ad"
                        // leaves the header unchanged.
                        found = name;
                    }
                    if (found != null && !activity.isFinishing()) {
                        textView.setText("\u00c7ar\u015f\u0131 Asistan\u0131 \u00b7 \ud83c\udfc5 ".concat(name));
                    }
                    return;
                }
            default:
                {
                    // Saves the profile reply as the company object, refreshes the cached company
                    // name if it was changed, and reloads the screen.
                    ProfilActivity profilActivity = (ProfilActivity) owner;
                    JSONObject changes = (JSONObject) extra;
                    // JSONObject.wrap turns a Map reply into a JSONObject. Anything that does not
                    // wrap to a JSONObject keeps the previous company object.
                    Object wrapped = JSONObject.wrap(obj);
                    if (wrapped instanceof JSONObject) {
                        profile = (JSONObject) wrapped;
                        found = profile;
                    }
                    if (found == null) {
                        profile = profilActivity.company;
                        found = profile;
                    }
                    profilActivity.company = profile;
                    // The "patron" preferences are updated only when the submitted changes
                    // included "firmaAdi", and the value is read from the company object just
                    // assigned.
                    if (changes.has("firmaAdi")) {
                        profilActivity.getSharedPreferences("patron", 0).edit()
                                .putString("firmaAdi", profilActivity.company.optString("firmaAdi")).apply();
                    }
                    // The toast appears even if the screen is closing. Only the reload is skipped
                    // then.
                    Toast.makeText(profilActivity, "Kaydedildi", Toast.LENGTH_SHORT).show();
                    if (!profilActivity.isFinishing()) {
                        profilActivity.loadProfile();
                    }
                    return;
                }
        }
    }

    @Override
    public void onFailure(Exception exc) {
        byte id = this.id;
        String fallback = "Hata";
        Object extra = this.extra;
        Object owner = this.owner;
        switch (id) {
            case 13:
                {
                    // Shows the error in the status view and re-enables the button so the user can
                    // try again.
                    KimlikTamamlaActivity kimlikTamamlaActivity = (KimlikTamamlaActivity) owner;
                    View button = (Button) extra;
                    TextView statusView = kimlikTamamlaActivity.txtDurum;
                    if (statusView == null) {
                        // An uninitialized txtDurum raises the uninitialized-property error. The
                        // throw null after it only marks the path as ending.
                        StringUtils.throwUninitializedPropertyAccessException("txtDurum");
                        throw null;
                    }
                    statusView.setText("Hata: " + exc.getMessage());
                    TextView statusView2 = kimlikTamamlaActivity.txtDurum;
                    if (statusView2 == null) {
                        StringUtils.throwUninitializedPropertyAccessException("txtDurum");
                        throw null;
                    }
                    statusView2.setTextColor(-2937041);
                    button.setEnabled(true);
                    return;
                }
            case 14:
                {
                    KiralamaActivity kiralamaActivity = (KiralamaActivity) owner;
                    Map map = (Map) extra;
                    if (!kiralamaActivity.isFinishing()) {
                        // On failure the contract is still shown, with null passed as the third
                        // argument.
                        KiralamaActivity.showContract(map, kiralamaActivity, null);
                    }
                    return;
                }
            case 18:
                {
                    // Shows a cleaned-up error message from the table-plan view's context, then
                    // reloads the tables.
                    View view = (TablePlanView) owner;
                    MasaPlaniActivity masaPlaniActivity = (MasaPlaniActivity) extra;
                    Context context = view.getContext();
                    String message = exc.getMessage();
                    // First the leading "Permission denied:" and its spaces are removed.
                    String withoutPrefix = JsonUtils2.replaceRegex("^Permission denied:\\s*", message != null ? message : fallback, "");
                    Pattern pattern = Pattern.compile("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*");
                    // Then everything up to and including the first tag such as MASA or SIPARIS
                    // and its colon is removed. For example, "Permission denied: MASA: busy"
                    // becomes "MASA: busy" and then "busy". Text with no tag is left as it is.
                    String cleaned = pattern.matcher(withoutPrefix).replaceAll("");
                    Toast.makeText(context, cleaned, Toast.LENGTH_LONG).show();
                    // Tables are reloaded after the toast so the screen shows the server's current
                    // state.
                    masaPlaniActivity.loadTables();
                    return;
                }
            case 21:
                {
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) owner;
                    PoolOrder poolOrder = (PoolOrder) extra;
                    if (!paketYonetimActivity.isFinishing()) {
                        // On failure the delete dialog is reopened for the same pool order with
                        // false as its flag.
                        PaketYonetimHelpersKt.showDeleteDialog(paketYonetimActivity, poolOrder, false);
                    }
                    return;
                }
            case 25:
                {
                    // Replaces the performance list with one label holding the error, cleaned by
                    // the same two patterns as id 18.
                    PerformansActivity performansActivity = (PerformansActivity) owner;
                    ViewGroup group = (LinearLayout) extra;
                    if (!performansActivity.isFinishing()) {
                        // Earlier content is removed so the error label is the only child left.
                        group.removeAllViews();
                        String message = exc.getMessage();
                        group.addView(ViewHelpers.createLabel(performansActivity,
                                JsonUtils2.replaceRegex("^.*?(ENGEL|CALISAN|MASA|SIPARIS|BOLUM|ISTEK):\\s*",
                                JsonUtils2.replaceRegex("^Permission denied:\\s*", message != null ? message : fallback, ""), ""), 13.0F,
                                -2349530, 8));
                    }
                    return;
                }
            default:
                {
                    // Any other id shows the fixed connection-error text in the captured TextView
                    // while the screen is open.
                    Activity activity = (PerformansActivity) owner;
                    TextView textView = (TextView) extra;
                    if (!activity.isFinishing()) {
                        textView.setText("Al\u0131namad\u0131. \u0130nternet ba\u011flant\u0131s\u0131n\u0131 kontrol edin.");
                    }
                    return;
                }
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so the original throwable,
        // checked or not, leaves this method as it is. The RuntimeException return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
