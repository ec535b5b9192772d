/*
 * Gathers many small asynchronous callbacks for the admin screens into one class. Each instance
 * holds up to three objects plus a type byte, and the interface method that the caller's task
 * invokes uses that byte to pick the body to run. Completion events drive chained server calls, an
 * onboarding dialog, a per-path fallback for a refused batch write and an online/offline toast.
 * Success results become toasts, cache writes, rental price text and a full dashboard layout,
 * while failures restore a button and show the error. The three slots are untyped, so each case
 * casts them to what its creator stored, and the chosen constructor decides which slot holds the
 * activity.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.PerformansActivity;
import com.ixnolia.yonetici.SiteActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;
import com.ixnolia.yonetici.BaseActivity;

/**
 * onEvent switches on cases 1, 2, 11, 12, 15 and a default, and h, reached through onSuccess, on
 * cases 3, 4, 9, 10, 13, 14, 16, 17, 18 and a default. onFailure handles case 0 and a default, and
 * combine ignores the type entirely. A type byte that a method does not list falls into that
 * method's default body, whose casts expect the objects of that default.
 */
public final class PostRequest implements ActionHandler, EventListener, FailureListener, Combiner {
    // Selects which callback body runs
    public final byte type;
    /**
     * Holds the activity when the Activity constructor is used. Otherwise it holds whatever the
     * case expects, such as the shared remaining counter for type 12 or the target container for
     * type 17.
     */
    public final Object third;
    /**
     * For types 4, 9, 15 and the onEvent default it holds the activity or context, and for types
     * 11 and 12 the shared TaskCompletionSource.
     */
    public final Object first;
    /**
     * Second captured object, for example the action string of type 4, the cache key of type 16 or
     * the shared error holder of type 12.
     */
    public final Object second;

    /**
     * The argument order differs from the field order: the activity goes to first, the price view
     * to second and the conflict flag to third, which is where case 10 of h reads them.
     */
    public PostRequest(KiralamaActivity activity, BooleanRef hasConflict, TextView priceView) {
        type = 10;
        this.first = activity;
        this.third = hasConflict;
        this.second = priceView;
    }

    /**
     * Receives a finished task and branches on type. Cases that touch views first check
     * isFinishing, while types 11 and 12 only resolve a completion source and skip that check.
     */
    @Override
    public void onEvent(Object event) {
        AsyncResult task = (AsyncResult) event;
        byte type = this.type;
        // Stays null unless case 2 finds a list under "profiller", and in that case null is what
        // renderBusinessProfiles receives.
        ArrayList profiles = null;
        switch (type) {
            case 1: {
                AyarlarActivity activity = (AyarlarActivity) this.third;
                Task previousTask = (Task) this.first;
                LinearLayout layout = (LinearLayout) this.second;
                // Starts the next server call only after the earlier step finished, handing the
                // earlier task, this completed task and the target layout to a type 0 PackageTask.
                ApiClient3.call("paket_ilani_kosullari", new JSONObject())
                        .addOnCompleteListener(new PackageTask(activity, previousTask, task, layout, (byte) 0));
                return;
            }
            case 2: {
                AyarlarActivity activity = (AyarlarActivity) this.third;
                ArrayList items = (ArrayList) this.first;
                LinearLayout layout = (LinearLayout) this.second;
                if (!activity.isFinishing()) {
                    Object result = task.getResult();
                    Map map;
                    // A result that is not a Map, or a Map without a List under "profiller",
                    // leaves the profile list null instead of failing.
                    if (result instanceof Map) {
                        map = (Map) result;
                    } else {
                        map = null;
                    }
                    Object rawProfiles;
                    if (map != null) {
                        rawProfiles = map.get("profiller");
                    } else {
                        rawProfiles = null;
                    }
                    List profileList;
                    if (rawProfiles instanceof List) {
                        profileList = (List) rawProfiles;
                    } else {
                        profileList = null;
                    }
                    if (profileList != null) {
                        Iterable iterable = (Iterable) profileList;
                        // Capacity comes from CollectionUtils3.sizeOrDefault. The loop never calls
                        // next itself, so it ends only because StringHelpers.addNextAsString
                        // consumes an element from the shared iterator on each pass.
                        profiles = new ArrayList<>(CollectionUtils3.sizeOrDefault(iterable));
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            StringHelpers.addNextAsString(iterator, profiles);
                        }
                    }
                    AyarlarActivity.renderBusinessProfiles(layout, activity, items, profiles);
                }
                return;
            }
            case 11: {
                TaskCompletionSource completion = (TaskCompletionSource) this.first;
                Map values = (Map) this.second;
                DataPath root = (DataPath) this.third;
                Exception exception = task.getException();
                // A plain success resolves at once. A failure whose cause is an AuthException2 is
                // treated as a refused batch and retried path by path. Any other failure is
                // forwarded, and a ConversionException is substituted when the task carries no
                // exception.
                if (task.isSuccessful()) {
                    completion.setResult(null);
                } else if (!((exception != null ? exception.getCause() : null) instanceof AuthException2)) {
                    completion.setException(exception == null ? new ConversionException("Yazım başarısız", null, 6) : exception);
                } else {
                    // The batch write was refused, so every path is written on its own
                    Log.w("VeriSupabase",
                            "Toplu yazım yetkiye takıldı, yollar tek tek yazılıyor: " + values.keySet());
                    // The counter and the error holder are shared by every per-path callback, so
                    // all of them see one countdown and one stored error.
                    IntRef remaining = new IntRef();
                    int count = remaining.element = values.size();
                    SerializableHolder firstError = new SerializableHolder();
                    // With an empty map the loop schedules no writes, so no type 12 callback would
                    // ever resolve completion. Setting the result here keeps the task from staying
                    // pending.
                    if (count == 0) {
                        completion.setResult(null);
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
                        String key = (String) entry.getKey();
                        Object value = entry.getValue();
                        // Each child path gets its own write, and its completion runs a type 12
                        // instance that carries the same completion source, error holder and
                        // counter.
                        root.child(key).setValue(value)
                                .addOnCompleteListener(new PostRequest(completion, firstError, remaining, (byte) 12));
                    }
                }
                return;
            }
            case 12: {
                TaskCompletionSource completion = (TaskCompletionSource) this.first;
                SerializableHolder firstError = (SerializableHolder) this.second;
                IntRef remaining = (IntRef) this.third;
                // Locking on the shared completion source stops concurrent completions from
                // interleaving the error check, the decrement and the final resolution.
                synchronized (completion) {
                    // Only the first failure is kept; any later failure is dropped.
                    if (!task.isSuccessful() && firstError.value == null) {
                        firstError.value = task.getException();
                    }
                    // The callback that brings the count to zero resolves the source. With three
                    // paths where one fails, the counter goes 3, 2, 1, 0 and the call that reaches
                    // 0 sets the stored exception. With no failures it sets a null result.
                    if (--remaining.element == 0) {
                        Exception error = (Exception) firstError.value;
                        if (error != null) {
                            completion.setException(error);
                        } else {
                            completion.setResult(null);
                        }
                    }
                }
                return;
            }
            case 15: {
                Activity activity = (Activity) this.first;
                List pages = (List) this.second;
                PatronActionCallable nextStep = (PatronActionCallable) this.third;
                if (!activity.isFinishing()) {
                    // A failed task skips the dialog and goes straight to nextStep. A successful
                    // one shows the dialog unless the result list already contains
                    // "tanitim:profiller" or pages is empty. A non-List result counts as a missing
                    // marker, so the dialog is shown.
                    if (task.isSuccessful()) {
                        Object result = task.getResult();
                        List seen;
                        if (result instanceof List) {
                            seen = (List) result;
                        } else {
                            seen = null;
                        }
                        if ((seen == null || !seen.contains("tanitim:profiller")) && !pages.isEmpty()) {
                            // The page index, the three text views and dialogRef are shared by the
                            // swipe listener and the show listener, so both work on the same page
                            // position and the same dialog.
                            ChangeCollector pageIndex = new ChangeCollector();
                            TextView stepView = new TextView(activity);
                            stepView.setTextSize(12.0F);
                            stepView.setTextColor(-16484265);
                            TextView titleView = new TextView(activity);
                            titleView.setTextSize(20.0F);
                            titleView.setTypeface(null, Typeface.BOLD);
                            titleView.setPadding(0, 8, 0, 8);
                            TextView bodyView = new TextView(activity);
                            bodyView.setTextSize(16.0F);
                            bodyView.setLineSpacing(0.0F, 1.2F);
                            LinearLayout layout = JsonUtils2.linearLayout(activity, 1);
                            layout.setPadding(64, 48, 64, 16);
                            layout.addView(stepView);
                            layout.addView(titleView);
                            layout.addView(bodyView);
                            SerializableHolder dialogRef = new SerializableHolder();
                            FloatValue touchStart = new FloatValue();
                            layout.setOnTouchListener(new SwipeTouchListener(touchStart, pageIndex, pages, stepView,
                                    titleView, bodyView, dialogRef));
                            // The dialog cannot be cancelled and its three buttons are created
                            // with null listeners. DialogShowListener3 receives the holder, the
                            // page state, the views and nextStep for when the dialog is shown.
                            Dialog dialog = new AlertDialog.Builder(activity).setView(layout).setCancelable(false)
                                    .setPositiveButton("İleri", null).setNeutralButton("Geri", null)
                                    .setNegativeButton("Atla", null).create();
                            // Stored before the show listener is attached and before show, so
                            // dialogRef already holds the dialog by the time either listener reads
                            // it.
                            dialogRef.value = dialog;
                            dialog.setOnShowListener(new DialogShowListener3(dialogRef, pageIndex, pages, stepView,
                                    titleView, bodyView, nextStep));
                            Object created = dialogRef.value;
                            if (created == null) {
                                StringUtils.throwUninitializedPropertyAccessException("d");
                                throw null;
                            }
                            ((AlertDialog) created).show();
                            // On this path nextStep is not called directly; it is handed only to
                            // DialogShowListener3.
                            return;
                        }
                    }
                    // Reached when the task failed, the marker was present or there are no pages.
                    // A finishing activity gets neither the dialog nor nextStep.
                    nextStep.call();
                }
                return;
            }
            default: {
                Context context = (Context) this.first;
                Activity activity = (Activity) this.second;
                Callable2 onDone = (Callable2) this.third;
                // Online is reported only when the task succeeded and its result equals
                // Boolean.TRUE; a failure or any other result shows the offline text. The toast
                // uses the separate context and appears before any finishing check.
                Toast.makeText(context,
                        task.isSuccessful() && ObjectUtils.areEqual(task.getResult(), Boolean.TRUE) ? "Çevrimiçi: sunucuya bağlı"
                        : "Çevrimdışı: işlemleriniz kaydediliyor, internet gelince gönderilecek",
                        Toast.LENGTH_SHORT).show();
                try {
                    // onDone runs only for an activity that is neither finishing nor destroyed.
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        onDone.call();
                    }
                } finally {
                    // Runs even if onDone.call() throws, so the checking flag is always cleared and
                    // the check time always recorded.
                    RefreshButtons.refreshing = false;
                    RefreshButtons.lastRefreshTime = SystemClock.elapsedRealtime();
                }
                return;
            }
        }
    }

    @Override
    public Object combine(Object items, Object callback) {
        FirmalarActivity activity = (FirmalarActivity) this.first;
        LinkedHashMap prices = (LinkedHashMap) this.second;
        String firmId = (String) this.third;
        Map quantities = (Map) items;
        Callable2 onSent = (Callable2) callback;
        Iterator iterator = quantities.entrySet().iterator();
        double sum = 0.0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // A product missing from prices counts at 0.0. For example, quantities {a: 2, b: 3}
            // with prices {a: 10.0} give 2 × 10.0 + 3 × 0.0 = 20.0. Each quantity must be a
            // Number, otherwise the cast fails.
            Double price = (Double) prices.get(entry.getKey());
            double unitPrice = price != null ? price.doubleValue() : 0.0;
            sum += ((Number) entry.getValue()).doubleValue() * unitPrice;
        }
        // The item count is the number of entries, not the summed quantity, so the example above
        // reports 2 items.
        int size = quantities.size();
        Double total = sum;
        activity.confirm(size + " kalem · " + BaseActivity.formatMoney(total) + " talep gönderilsin mi?", "Gönder",
                new AsyncActionTask(activity, firmId, quantities, onSent, (byte) 9));
        // The returned UnitValue.INSTANCE carries no data; any further work goes through the
        // confirmation callback.
        return UnitValue.INSTANCE;
    }

    @Override
    public void onSuccess(Object o) {
        try {
            h(o);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Branches on type for a successful result o. Most cases accept only a Map and treat any other
     * value as null. The declared JSONException comes from the JSONObject.put calls in case 17.
     */
    public void h(Object o) throws JSONException {
        byte type = this.type;
        switch (type) {
            case 3: {
                AyarlarActivity activity = (AyarlarActivity) this.third;
                Callable2 onAdded = (Callable2) this.first;
                SettingsRefreshCallback refreshCallback = (SettingsRefreshCallback) this.second;
                // onAdded runs before the profile list is refreshed. A result without "profiller"
                // still calls refreshCallback, with whatever BaseActivity.toList returns for null.
                if (!activity.isFinishing()) {
                    onAdded.call();
                    Map map;
                    if (o instanceof Map) {
                        map = (Map) o;
                    } else {
                        map = null;
                    }
                    refreshCallback.apply2(BaseActivity.toList(map != null ? map.get("profiller") : null));
                    activity.showToast("Profil eklendi; geçmek için \"Geç\"e dokunun.");
                }
                return;
            }
            case 4: {
                Activity activity = (Activity) this.first;
                String action = (String) this.second;
                Callable2 onDone = (Callable2) this.third;
                String message;
                // Switching on a null action string throws NullPointerException. Any unrecognised
                // action falls to the default message.
                switch (action) {
                    case "reddet":
                        message = "Reddedildi";
                        break;
                    case "sil":
                        message = "Cihaz silindi";
                        break;
                    case "ekle":
                        message = "Cihaz eklendi";
                        break;
                    default:
                        message = "Ana cihaz değişti";
                        break;
                }
                // The toast is shown even for a finishing activity; only onDone is guarded.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                if (!activity.isFinishing()) {
                    onDone.call();
                }
                return;
            }
            case 9: {
                Activity activity = (Activity) this.first;
                Callable2 onSaved = (Callable2) this.second;
                Callable2 onDone = (Callable2) this.third;
                if (!activity.isFinishing()) {
                    // onSaved runs before the toast and onDone after it. All three are skipped for
                    // a finishing activity.
                    onSaved.call();
                    Toast.makeText(activity, "Paket bilgileri kaydedildi.", Toast.LENGTH_SHORT).show();
                    onDone.call();
                }
                return;
            }
            case 10: {
                Activity activity = (KiralamaActivity) this.first;
                BooleanRef hasConflict = (BooleanRef) this.third;
                TextView priceView = (TextView) this.second;
                if (!activity.isFinishing()) {
                    Map map;
                    if (o instanceof Map) {
                        map = (Map) o;
                    } else {
                        map = null;
                    }
                    // When the result is not a Map, both the conflict flag and the price view keep
                    // their previous state.
                    if (map != null) {
                        // An error text under "hata" takes priority over a conflict text under
                        // "cakisma"; whichever is found becomes the displayed message.
                        String message = BaseActivity.toStringOrNull(map.get("hata"));
                        if (message == null) {
                            message = BaseActivity.toStringOrNull(map.get("cakisma"));
                        }
                        // The flag depends only on whether "cakisma" is present, even when a
                        // "hata" message was chosen instead.
                        hasConflict.value = map.get("cakisma") != null;
                        Object rawPrice = map.get("fiyat");
                        Map price;
                        if (rawPrice instanceof Map) {
                            price = (Map) rawPrice;
                        } else {
                            price = null;
                        }
                        // The text colour depends only on whether a message exists, and is set
                        // before any price text is built.
                        priceView.setTextColor(message != null ? -4645860 : -9342598);
                        if (message == null) {
                            // When "fiyatYok" is TRUE, only the day count and a prompt to enter a
                            // price are shown. The day count is truncated by the long cast, so 2.9
                            // prints as 2.
                            if (ObjectUtils.areEqual(map.get("fiyatYok"), Boolean.TRUE)) {
                                message = JsonUtils2.appendNumber(new StringBuilder(),
                                        (long) BaseActivity.toDouble(map.get("gun")),
                                        " gün · bu aracın fiyatı yok; fiyatı aşağıya yazın.");
                            } else {
                                // Builds "days · amount (description)". A missing "fiyat" map
                                // passes null to formatMoney and leaves the description empty.
                                StringBuilder builder = new StringBuilder()
                                        .append((long) BaseActivity.toDouble(map.get("gun")))
                                        .append(" gün · ")
                                        .append(BaseActivity.formatMoney(price != null ? price.get("tutar") : null))
                                        .append(" (");
                                Object description;
                                if (price == null || (description = price.get("aciklama")) == null) {
                                    description = "";
                                }
                                StringBuilder withDescription = builder.append(description).append(')');
                                Object deposit = map.get("depozito");
                                String depositText;
                                if (deposit != null) {
                                    // Deposit and km limit are appended only when they convert to
                                    // a value above zero. For example, depozito 0 adds nothing,
                                    // while kmLimit 500 adds " · 500 km dahil".
                                    if (!(BaseActivity.toDouble(deposit) > 0.0)) {
                                        deposit = null;
                                    }
                                    if (deposit != null) {
                                        depositText = " · depozito ".concat(BaseActivity.formatMoney(deposit));
                                    } else {
                                        depositText = "";
                                    }
                                } else {
                                    depositText = "";
                                }
                                StringBuilder withDeposit = withDescription.append(depositText);
                                Object kmLimit = map.get("kmLimit");
                                String kmText;
                                if (kmLimit != null) {
                                    if (!(BaseActivity.toDouble(kmLimit) > 0.0)) {
                                        kmLimit = null;
                                    }
                                    if (kmLimit != null) {
                                        kmText = JsonUtils2.appendNumber(new StringBuilder(" · "),
                                                (long) BaseActivity.toDouble(kmLimit), " km dahil");
                                    } else {
                                        kmText = "";
                                    }
                                } else {
                                    kmText = "";
                                }
                                message = withDeposit.append(kmText).toString();
                            }
                        }
                        // message is non-null here in every branch, so the view always shows an
                        // error, a conflict, a no-price prompt or the composed price line.
                        priceView.setText(message);
                    }
                }
                return;
            }
            case 13: {
                KuryeDetayActivity activity = (KuryeDetayActivity) this.first;
                // Clears both fields and reloads the shift history after the toast. Unlike most
                // cases, there is no isFinishing check.
                TextView startField = (EditText) this.second;
                TextView endField = (EditText) this.third;
                Toast.makeText(activity, "Mesai güncellendi; kuryeye bildirim gönderildi", Toast.LENGTH_SHORT).show();
                startField.setText("");
                endField.setText("");
                activity.loadShiftHistory();
                return;
            }
            case 14: {
                MuhasebeActivity activity = (MuhasebeActivity) this.first;
                String message = (String) this.second;
                Callable2 onDone = (Callable2) this.third;
                if (!activity.isFinishing()) {
                    // A null message only skips showMessage; onDone and loadSummary still run.
                    if (message != null) {
                        activity.showMessage(message);
                    }
                    onDone.call();
                    activity.loadSummary();
                }
                return;
            }
            case 16: {
                Context context = (Context) this.first;
                String cacheKey = (String) this.second;
                Transformer onData = (Transformer) this.third;
                Map map;
                if (o instanceof Map) {
                    map = (Map) o;
                } else {
                    map = null;
                }
                // "ayni" means the cached copy is still current
                if (map != null && !ObjectUtils.areEqual(map.get("ayni"), Boolean.TRUE)) {
                    // JSONObject.wrap turns a Map into a JSONObject. A missing "veri", or any
                    // value that does not wrap to a JSONObject such as a list, is stored and
                    // delivered as an empty object.
                    Object wrapped = JSONObject.wrap(map.get("veri"));
                    JSONObject data;
                    if (wrapped instanceof JSONObject) {
                        data = (JSONObject) wrapped;
                    } else {
                        data = null;
                    }
                    if (data == null) {
                        data = new JSONObject();
                    }
                    // The data is cached under cacheKey in the "onbellek" preferences before
                    // onData receives it. apply writes asynchronously, and this edit and the
                    // summary edit are separate commits.
                    context.getSharedPreferences("onbellek", Context.MODE_PRIVATE).edit().putString(cacheKey, data.toString()).apply();
                    Object rawSummary = map.get("ozet");
                    String summary;
                    if (rawSummary instanceof String) {
                        summary = (String) rawSummary;
                    } else {
                        summary = null;
                    }
                    // The summary is cached under "ozet_" plus the key only when it is a String;
                    // otherwise any earlier summary is left in place.
                    if (summary != null) {
                        context.getSharedPreferences("onbellek", Context.MODE_PRIVATE).edit().putString("ozet_".concat(cacheKey), summary).apply();
                    }
                    // Not reached when "ayni" is TRUE or the result is not a Map, so onData is not
                    // called in those cases.
                    onData.apply2(data);
                }
                return;
            }
            case 17: {
                PatronActivity activity = (PatronActivity) this.first;
                String firmId = (String) this.second;
                ViewGroup container = (LinearLayout) this.third;
                if (!activity.isFinishing()) {
                    Map data;
                    if (o instanceof Map) {
                        data = (Map) o;
                    } else {
                        data = null;
                    }
                    if (data != null) {
                        // The container is rebuilt from scratch. The title is then its first
                        // child, which keeps the later inserts at index 1 and 2 within range.
                        container.removeAllViews();
                        TextView titleView = ViewHelpers.createLabel(activity, "Özet", 20.0F, 0, 4);
                        titleView.setPadding(0, 0, 0, activity.dp(8));
                        container.addView(titleView);
                        ArrayList firms = BaseActivity.toList(data.get("firmalar"));
                        // Cameras from every firm are collected into one list of name and address
                        // pairs.
                        ArrayList cameras = new ArrayList<>();
                        int firmCount = firms.size();
                        int firmIndex = 0;
                        while (firmIndex < firmCount) {
                            Object firmItem = firms.get(firmIndex);
                            firmIndex++;
                            Map firm = (Map) firmItem;
                            ArrayList firmCameras = BaseActivity.toList(firm.get("kameralar"));
                            ArrayList cameraEntries = new ArrayList<>(CollectionUtils3.sizeOrDefault(firmCameras));
                            int cameraCount = firmCameras.size();
                            int cameraIndex = 0;
                            while (cameraIndex < cameraCount) {
                                Object cameraItem = firmCameras.get(cameraIndex);
                                cameraIndex++;
                                Map camera = (Map) cameraItem;
                                // The name starts with a prefix built from the firm's "ad" value
                                // and ": " only when more than one firm is listed; with a single
                                // firm it starts from an empty builder.
                                String cameraName = StringHelpers.appendValue(camera, "ad",
                                        new StringBuilder(firms.size() > 1
                                        ? StringHelpers.appendValueWithSuffix(firm, "ad", new StringBuilder(), ": ") : ""));
                                String address = String.valueOf(camera.get("adres"));
                                cameraEntries.add(new Pair2(cameraName, address));
                            }
                            cameras.addAll(cameraEntries);
                        }
                        // The cameras button is appended at index 1, so the later inserts at 1 and
                        // 2 push it down below the summary and tax cards.
                        boolean noCameras = cameras.isEmpty();
                        int taxCardIndex = 2;
                        if (!noCameras) {
                            Button camerasButton = new Button(activity);
                            camerasButton.setText("\ud83d\udcf9 Kameralar (" + cameras.size() + ")");
                            camerasButton.setAllCaps(false);
                            camerasButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
                            camerasButton.setMinHeight(activity.dp(52));
                            camerasButton.setOnClickListener(new ClickHandler2((Object) cameras, activity, camerasButton, (byte) 18));
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.bottomMargin = activity.dp(10);
                            container.addView(camerasButton, params);
                        }
                        // Resulting order: title at 0, summary card at 1 when enabled, tax card at
                        // 2 when the summary exists or at 1 otherwise, then the cameras button,
                        // then the firm cards in server order.
                        if (Formats.dailySummaryEnabled) {
                            LinearLayout summaryCard = BaseActivity.createCard(activity, -16484265, 0);
                            summaryCard.addView(ViewHelpers.createLabel(activity, "Günün özeti", 17.0F, 0, 4));
                            summaryCard.addView(ViewHelpers.createLabel(activity, "Yükleniyor…", 13.0F, -9342598, 8));
                            summaryCard.setOnClickListener(new UiActions((byte) 0, activity, firmId));
                            // The summary card starts with a loading label. Two ReportViewUpdater
                            // instances, types 1 and 2, are registered on the same task.
                            JSONObject summaryRequest = new JSONObject().put("f", firmId);
                            Task summaryTask = ApiClient3.call("isletme_gostergesi", summaryRequest);
                            ReportViewUpdater onSummary = new ReportViewUpdater(activity, summaryCard, (byte) 1);
                            summaryTask.f(MainExecutor.MAIN, onSummary);
                            summaryTask.c(new ReportViewUpdater(activity, summaryCard, (byte) 2));
                            container.addView(summaryCard, 1);
                        }
                        Object today = data.get("bugun");
                        String todayText;
                        if (today != null) {
                            todayText = today.toString();
                        } else {
                            todayText = null;
                        }
                        LinearLayout taxCard = BaseActivity.createCard(activity, -208051, 0);
                        taxCard.addView(ViewHelpers.createLabel(activity, "Vergi takvimi", 15.0F, 0, 4));
                        // Starts at the server's "bugun" value if present, otherwise at the device
                        // date formatted as yyyy-MM-dd with Locale.US, and requests 30 days.
                        String startDate = todayText == null
                                ? new SimpleDateFormat("yyyy-MM-dd", Locale.US)
                                .format(Calendar.getInstance().getTime()) : todayText;
                        JSONObject taxRequest = new JSONObject().put("bas", startDate).put("gun", 30);
                        ApiClient3.call("vergi_takvimi", taxRequest).addOnSuccessListener(new ReportViewUpdater(activity, taxCard, (byte) 0));
                        container.addView(taxCard, !Formats.dailySummaryEnabled ? 1 : taxCardIndex);
                        int firmTotal = firms.size();
                        int cardIndex = 0;
                        while (cardIndex < firmTotal) {
                            Object firmItem = firms.get(cardIndex);
                            cardIndex++;
                            Map firm = (Map) firmItem;
                            String firmCode = String.valueOf(firm.get("kod"));
                            Object open = firm.get("acik");
                            Boolean yes = Boolean.TRUE;
                            // A firm whose "acik" equals TRUE gets a different card colour. The
                            // "(açık)" suffix is added only when several firms are listed.
                            ViewGroup firmCard = BaseActivity.createCard(activity, ObjectUtils.areEqual(open, yes) ? -16484265 : -1776409, 0);
                            firmCard.addView(ViewHelpers.createLabel(activity,
                                    new StringBuilder().append(firm.get("ad"))
                                    .append(ObjectUtils.areEqual(firm.get("acik"), yes) && firms.size() > 1 ? "  (açık)"
                                    : "").toString(), 17.0F, 0, 4));
                            ArrayList payments = BaseActivity.toList(firm.get("odemeler"));
                            TextView paymentsHeader = ViewHelpers.createRow(activity, "Günü gelen ödemeler", 14.0F, -11382181,
                                    true);
                            paymentsHeader.setPadding(0, activity.dp(8), 0, 0);
                            firmCard.addView(paymentsHeader);
                            // An empty payment list shows the placeholder line, and the loop below
                            // then adds nothing.
                            if (payments.isEmpty()) {
                                firmCard.addView(ViewHelpers.createLabel(activity, "Önümüzdeki 3 günde yok.", 13.0F,
                                        -9342598, 8));
                            }
                            int paymentCount = payments.size();
                            int paymentIndex = 0;
                            while (paymentIndex < paymentCount) {
                                Object paymentItem = payments.get(paymentIndex);
                                paymentIndex++;
                                Map payment = (Map) paymentItem;
                                StringBuilder builder = new StringBuilder("• ").append(payment.get("ad"))
                                        .append(": ");
                                Object date = payment.get("tarih");
                                String dateText = date != null ? date.toString() : null;
                                Object remaining = payment.get("kalan");
                                Number remainingNumber;
                                if (remaining instanceof Number) {
                                    remainingNumber = (Number) remaining;
                                } else {
                                    remainingNumber = null;
                                }
                                // Remaining days are truncated with intValue before
                                // Formats.dueText, so 1.7 becomes 1. A non-numeric "kalan" is
                                // passed as null.
                                String line = builder.append(Formats.dueText(dateText,
                                        remainingNumber != null ? Integer.valueOf(remainingNumber.intValue()) : null)).toString();
                                Object remainingForColor = payment.get("kalan");
                                Number remainingDays;
                                if (remainingForColor instanceof Number) {
                                    remainingDays = (Number) remainingForColor;
                                } else {
                                    remainingDays = null;
                                }
                                // Payment lines are highlighted only when exactly zero days
                                // remain, whereas notes below are highlighted at zero or less.
                                firmCard.addView(ViewHelpers.createLabel(activity, line, 14.0F,
                                        remainingDays != null && remainingDays.intValue() == 0 ? -4645860 : -15198181, 8));
                            }
                            ArrayList stock = BaseActivity.toList(firm.get("stok"));
                            if (!stock.isEmpty()) {
                                StringBuilder builder = new StringBuilder("Stok azalanlar (");
                                Object stockCount = firm.get("stokSayisi");
                                Number stockNumber;
                                if (stockCount instanceof Number) {
                                    stockNumber = (Number) stockCount;
                                } else {
                                    stockNumber = null;
                                }
                                // The header count prefers a numeric "stokSayisi", which need not
                                // match the listed rows, and otherwise falls back to the list
                                // size.
                                TextView stockHeader = ViewHelpers.createRow(activity,
                                        builder.append(stockNumber != null ? stockNumber.intValue() : stock.size())
                                        .append(')').toString(), 14.0F, -11382181, true);
                                stockHeader.setPadding(0, activity.dp(8), 0, 0);
                                firmCard.addView(stockHeader);
                                int stockSize = stock.size();
                                int stockIndex = 0;
                                while (stockIndex < stockSize) {
                                    Object stockEntry = stock.get(stockIndex);
                                    stockIndex++;
                                    Map stockItem = (Map) stockEntry;
                                    // A type 25 FormatFunction formats both the current amount and
                                    // the critical level of each row.
                                    FormatFunction formatter = new FormatFunction((byte) 25);
                                    StringBuilder lineBuilder = new StringBuilder("• ").append(stockItem.get("ad"))
                                            .append(": ").append((String) formatter.apply2(stockItem.get("miktar"))).append(" / ")
                                            .append((String) formatter.apply2(stockItem.get("kritik"))).append(' ');
                                    Object unit = stockItem.get("birim");
                                    if (unit == null) {
                                        unit = "";
                                    }
                                    String line = lineBuilder.append(unit).toString();
                                    Object amount = stockItem.get("miktar");
                                    Number amountNumber;
                                    if (amount instanceof Number) {
                                        amountNumber = (Number) amount;
                                    } else {
                                        amountNumber = null;
                                    }
                                    // A row is highlighted when its amount is zero or negative, or
                                    // is not a Number at all.
                                    firmCard.addView(ViewHelpers.createLabel(activity, line, 14.0F,
                                            (amountNumber != null ? amountNumber.doubleValue() : 0.0) <= 0.0 ? -4645860
                                            : -15198181, 8));
                                }
                            }
                            ArrayList notes = BaseActivity.toList(firm.get("notlar"));
                            TextView notesHeader = ViewHelpers.createRow(activity, "Notlar", 14.0F, -11382181, true);
                            notesHeader.setPadding(0, activity.dp(8), 0, 0);
                            firmCard.addView(notesHeader);
                            int noteCount = notes.size();
                            int noteIndex = 0;
                            while (noteIndex < noteCount) {
                                Object noteItem = notes.get(noteIndex);
                                noteIndex++;
                                Map note = (Map) noteItem;
                                Object remaining = note.get("kalan");
                                Number remainingNumber;
                                if (remaining instanceof Number) {
                                    remainingNumber = (Number) remaining;
                                } else {
                                    remainingNumber = null;
                                }
                                Integer daysLeft;
                                if (remainingNumber != null) {
                                    daysLeft = remainingNumber.intValue();
                                } else {
                                    daysLeft = null;
                                }
                                StringBuilder builder = new StringBuilder("• ").append(note.get("metin"));
                                Object date = note.get("tarih");
                                String dateText;
                                if (date != null) {
                                    // The due text is appended only when the note has a date.
                                    // daysLeft may still be null at that point and is passed as
                                    // is.
                                    dateText = " — ".concat(Formats.dueText(date.toString(), daysLeft));
                                } else {
                                    dateText = "";
                                }
                                View noteView = ViewHelpers.createLabel(activity, builder.append(dateText).toString(), 14.0F,
                                        daysLeft != null && daysLeft.intValue() <= 0 ? -4645860 : -15198181, 8);
                                // Each note gets its own handler carrying the firm id from the
                                // request, this firm's "kod" and the note map, while the add
                                // button below carries only the code.
                                noteView.setOnClickListener(new ClickHandler2(activity, firmId, firmCode, note));
                                firmCard.addView(noteView);
                            }
                            Button addNoteButton = new Button(activity);
                            addNoteButton.setText("+ Not ekle");
                            addNoteButton.setAllCaps(false);
                            addNoteButton.setOnClickListener(new UiActions((byte) 1, activity, firmCode));
                            firmCard.addView(addNoteButton);
                            container.addView(firmCard);
                        }
                    }
                }
                return;
            }
            case 18: {
                PerformansActivity activity = (PerformansActivity) this.first;
                LinearLayout layout = (LinearLayout) this.second;
                String firmId = (String) this.third;
                if (!activity.isFinishing()) {
                    Map map;
                    if (o instanceof Map) {
                        map = (Map) o;
                    } else {
                        map = null;
                    }
                    // Top sellers are loaded with 30 as the argument unless the result's "profil"
                    // equals "kurye_firma". A non-Map result never matches, so the list is loaded.
                    if (!ObjectUtils.areEqual(map != null ? map.get("profil") : null, "kurye_firma")) {
                        activity.loadTopSellers(layout, firmId, 30);
                    }
                }
                return;
            }
            default: {
                Activity activity = (SiteActivity) this.first;
                Transformer onError = (Transformer) this.second;
                Transformer onSuccess = (Transformer) this.third;
                if (!activity.isFinishing()) {
                    Map map;
                    if (o instanceof Map) {
                        map = (Map) o;
                    } else {
                        map = null;
                    }
                    // Success needs a Map without a "hata" text. A server error passes its own
                    // text to onError, and a non-Map result passes "Yapılamadı.".
                    String error = BaseActivity.toStringOrNull(map != null ? map.get("hata") : null);
                    if (map != null && error == null) {
                        onSuccess.apply2(map);
                    } else {
                        onError.apply2(error == null ? "Yapılamadı." : error);
                    }
                }
                return;
            }
        }
    }

    /**
     * Case 0 restores the controls directly on the calling thread. The default posts a type 1
     * BackgroundTask2 through runOnUiThread with the same activity, button and status view plus
     * the exception.
     */
    @Override
    public void onFailure(Exception e) {
        byte type = this.type;
        switch (type) {
            case 0: {
                View button = (Button) this.first;
                TextView statusView = (TextView) this.second;
                AyarlarActivity activity = (AyarlarActivity) this.third;
                // The button is re-enabled and the status text emptied before showErrorToast
                // reports e.
                button.setEnabled(true);
                statusView.setText("");
                activity.showErrorToast(e);
                return;
            }
            default: {
                // Here too the activity sits in third, matching the Activity constructor.
                Activity activity = (Activity) this.third;
                Button button = (Button) this.first;
                TextView statusView = (TextView) this.second;
                activity.runOnUiThread(new BackgroundTask2(activity, e, button, statusView, (byte) 1));
                return;
            }
        }
    }

    /**
     * Puts the activity in third and the other two objects in first and second. A call whose first
     * argument has the static type Activity binds to this overload instead of the Object one, so
     * cases that read the activity from third depend on it.
     */
    public PostRequest(Activity activity, Object first, Object second, byte type) {
        this.type = type;
        third = activity;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores the objects in argument order; the type 12 callbacks in case 11 are created through
     * it with the completion source in first.
     */
    public PostRequest(Object first, Object second, Object third, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
