/*
 * Callback for data reads, where a kind byte chooses the handling and target and extra carry the
 * objects each kind needs. onSuccess reads a DataNode tree and does one of three things: passes a
 * value to a Transformer or the courier screen, stores a value in a holder or map, or rebuilds
 * request cards. onFailure uses the same kinds. Some kinds fall back to an empty or default
 * result, one shows a toast, and the rest do nothing. The types of target and extra must match the
 * kind, or the casts throw ClassCastException.
 */
package unnamed;

import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.GecmisActivity;
import com.ixnolia.yonetici.KuryeFiltreActivity;
import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Any kind above 6 takes the default branch in both callbacks, which expects a BaseActivity target
 * and a Transformer extra.
 */
public final class ResponseHandler implements ResultListener {
    public final byte kind;
    public final Object target;
    public final Object extra;

    public ResponseHandler(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    private final void onCenterError(ErrorInfo error) {
    }

    private final void onCompanyError(ErrorInfo error) {
    }

    private final void onRequestsError(ErrorInfo error) {
    }

    private final void onScheduleError(ErrorInfo error) {
    }

    @Override
    public final void onSuccess(DataNode response) {
        switch (kind) {
            case 0: {
                AsistanActivity activity = (AsistanActivity) target;
                Transformer transformer = (Transformer) extra;

                // Returns early once the activity is finishing, so no UI update runs on a closing
                // screen.
                if (activity.isFinishing()) {
                    return;
                }
                // The value is passed on only when it is a Map. Any other value, including null,
                // reaches apply2 as null.
                Object responseObj = response.value;
                Map map = (responseObj instanceof Map) ? (Map) responseObj : null;
                transformer.apply2(map);
                return;
            }
            case 1: {
                TextView centerLabel = (TextView) extra;
                SerializableHolder centerHolder = (SerializableHolder) target;

                Double lat = (Double) response.child("lat").getValue(double.class);
                Double lng = (Double) response.child("lng").getValue(double.class);

                JSONObject center;
                // JSONObject.put declares a checked exception; it is passed on unchanged
                try {
                    // The center object is built only when both lat and lng are non-null.
                    // Otherwise the holder is set to null, clearing any earlier center.
                    center = (lat != null && lng != null)
                            ? new JSONObject().put("lat", lat.doubleValue()).put("lng", lng.doubleValue())
                            : null;
                } catch (JSONException e) {
                    // sneakyThrow rethrows the checked JSONException unwrapped. Its
                    // RuntimeException return type only lets the line be written as a throw.
                    throw sneakyThrow(e);
                }

                centerHolder.value = center;

                centerLabel.setText(
                        center != null ? "Merkez kayıtlı ✓" : "Merkez belirlenmedi");

                // The color reads the holder's new value, so it always agrees with the text chosen
                // above.
                centerLabel.setTextColor(
                        centerHolder.value != null ? -16484265 : -4959479);
                return;
            }
            case 2: {
                GecmisActivity registry = (GecmisActivity) target;
                String key = (String) extra;
                String raw = (String) response.getValue(String.class);
                // A missing or blank value leaves requestedCompanies unchanged and skips the
                // redraw.
                if (raw != null && !StringUtils2.isBlank(raw)) {
                    registry.requestedCompanies.put(key, raw);
                    // The value is stored even when the activity is finishing; only the rendering
                    // is skipped.
                    if (!registry.isFinishing()) {
                        registry.renderCourierList();
                    }
                }
                return;
            }
            case 3: {
                LinkedHashMap phoneNames = (LinkedHashMap) target;
                Iterable iterable = response.children();

                for (Object nodeObj : iterable) {
                    DataNode node = (DataNode) nodeObj;
                    String phone = (String) node.child("kuryeTel").getValue(String.class);
                    if (phone == null) {
                        continue;
                    }
                    {
                        // Keeps digits only, so "0 (555) 12" becomes "055512". That string is the
                        // map key.
                        StringBuilder digits = new StringBuilder();
                        int len = phone.length();
                        int i = 0;
                        while (i < len) {
                            char ch = phone.charAt(i);
                            if (Character.isDigit(ch)) {
                                digits.append(ch);
                            }
                            i++;
                        }
                        String tel = digits.toString();
                        // The first node for a given digit string wins, and later nodes with the
                        // same digits are ignored. A number with no digits is dropped. A missing
                        // kuryeAd falls back to the digits themselves.
                        if (tel.length() > 0 && !phoneNames.containsKey(tel)) {
                            String name = (String) node.child("kuryeAd").getValue(String.class);
                            if (name == null) name = tel;
                            phoneNames.put(tel, name);
                        }
                    }
                }
                KuryeFiltreActivity filterActivity = (KuryeFiltreActivity) extra;

                // onFailure passes the same map to showCouriers, so the list screen is shown
                // either way.
                filterActivity.showCouriers(phoneNames);
                return;
            }
            case 4: {
                KuryelerActivity activity = (KuryelerActivity) target;
                String key = (String) extra;

                if (activity.containerTalepler == null) {
                    DiffUtils.throwUninitialized("containerTalepler");
                    throw null;
                }
                // Clears earlier cards so that a repeated read replaces the list instead of
                // appending to it.
                activity.containerTalepler.removeAllViews();

                // When the node does not exist, a single placeholder text is shown instead of
                // cards.
                if (!response.exists()) {
                    TextView empty = new TextView(activity);
                    empty.setText("Bekleyen katılım talebi yok");
                    empty.setTextSize(13.0f);
                    empty.setTextColor(Color.GRAY);
                    if (activity.containerTalepler == null) {
                        DiffUtils.throwUninitialized("containerTalepler");
                        throw null;
                    }
                    activity.containerTalepler.addView(empty);
                    return;
                }

                Iterable children = response.children();
                for (Object nodeObj : children) {
                    DataNode node = (DataNode) nodeObj;
                    // Children without a key are skipped. The key is the document id that each of
                    // the five click handlers below receives.
                    String docId = node.key();
                    if (docId == null) continue;

                    String phone = (String) node.child("telefon").getValue(String.class);
                    // Defaults for missing fields: telefon falls back to the document id, adSoyad
                    // to an empty string, and hedefHat to 1.
                    if (phone == null) phone = docId;

                    String fullName = (String) node.child("adSoyad").getValue(String.class);
                    if (fullName == null) fullName = "";

                    String fbUid = (String) node.child("uid").getValue(String.class);
                    Integer targetCount = (Integer) node.child("hedefHat").getValue(int.class);
                    int targetLines = targetCount != null ? targetCount.intValue() : 1;

                    LinearLayout card = new LinearLayout(activity);
                    card.setOrientation(LinearLayout.VERTICAL);
                    card.setPadding(24, 20, 24, 20);
                    card.setBackgroundColor(-657931);
                    LinearLayout.LayoutParams cardParams =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    cardParams.setMargins(0, 0, 0, 12);
                    card.setLayoutParams(cardParams);

                    String displayName = fullName.length() > 0 ? fullName : "İsimsiz";
                    TextView info = new TextView(activity);
                    info.setText(displayName + '\n' + phone);
                    info.setTextSize(14.0f);
                    info.setPadding(0, 0, 0, 12);
                    info.append("\nProfili gör ›");
                    info.setOnClickListener(new OptionsDialogClickListener(
                            activity,
                            key,
                            docId,
                            displayName,
                            phone,
                            fullName,
                            fbUid,
                            targetLines));
                    card.addView(info);

                    LinearLayout buttons = new LinearLayout(activity);
                    buttons.setOrientation(LinearLayout.HORIZONTAL);

                    Button assign = new Button(activity);
                    // A targetLines value of 3 labels the button "İşe Al (Ana Firma 3)". A value
                    // of 1 or less gives the plain label.
                    assign.setText(targetLines > 1 ? "İşe Al (Ana Firma " + targetLines + ")" : "İşe Al");
                    // The hire and timed-hire handlers receive the same data and differ only in
                    // the final byte, 0 or 1.
                    assign.setOnClickListener(new KuryeListClickListener(
                            activity,
                            key,
                            docId,
                            phone,
                            fullName,
                            fbUid,
                            targetLines,
                            (byte) 0));
                    // The three buttons in the row each have width 0 and weight 1, so they split
                    // the row width equally.
                    buttons.addView(assign,
                            new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

                    Button assignTrial = new Button(activity);
                    assignTrial.setText("Süreli Çalıştır");
                    assignTrial.setOnClickListener(new KuryeListClickListener(
                            activity,
                            key,
                            docId,
                            phone,
                            fullName,
                            fbUid,
                            targetLines,
                            (byte) 1));
                    buttons.addView(assignTrial,
                            new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

                    Button reject = new Button(activity);
                    reject.setText("Reddet");
                    reject.setOnClickListener(new ClickHandler2(
                            activity,
                            key,
                            docId,
                            (byte) 14));
                    buttons.addView(reject,
                            new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));

                    card.addView(buttons);

                    Button blacklist = new Button(activity);
                    blacklist.setText("Engelle");
                    blacklist.setTextColor(-4645860);
                    blacklist.setOnClickListener(new ClickActionListener(
                            activity,
                            key,
                            docId,
                            displayName,
                            (byte) 10));
                    card.addView(blacklist);

                    if (activity.containerTalepler == null) {
                        DiffUtils.throwUninitialized("containerTalepler");
                        throw null;
                    }
                    activity.containerTalepler.addView(card);
                }
                return;
            }
            case 5: {
                Callable2 callback = (Callable2) target;

                List released = response.children();
                // When there are no children, nothing blocks the assignment and the callback runs
                // at once.
                if (released.isEmpty()) {
                    callback.call();
                    return;
                }

                boolean anyReturned = false;
                for (Object nodeObj : released) {
                    DataNode node = (DataNode) nodeObj;
                    // A child counts only when its yolaCikti value equals Boolean.TRUE. The loop
                    // stops at the first such child.
                    if (DiffUtils.safeEquals(node.child("yolaCikti").getValue(boolean.class), Boolean.TRUE)) {
                        anyReturned = true;
                        break;
                    }
                }

                if (!anyReturned) {
                    callback.call();
                    return;
                }

                // If any child counts, assignment waits for the user. The positive button's
                // DialogClickHandler4 carries the callback, and the negative button has no
                // listener.
                AlertDialogBuilder dialog =
                        new AlertDialogBuilder((PaketYonetimActivity) extra);
                AlertParams params = (AlertParams) dialog.params;
                params.title = "Kurye yola çıktı";
                params.message =
                        "Kurye yola çıktı. Bu paket mevcut teslimatları bitene kadar bekleyecek. Atama yapılsın mı?";
                dialog.setPositiveButton("Atama Yap", new DialogClickHandler4(callback, (byte) 1));
                dialog.setNegativeButton("Vazgeç", null);
                dialog.show();
                return;
            }
            case 6: {
                Map schedule = (Map) target;
                String day = (String) extra;
                Iterable hourNodes = response.children();

                Map grouped;
                // The map capacity comes from the child count with a floor of 16. For example, a
                // mapCapacity result of 8 still gives 16.
                int capacity = CollectionUtils3.sizeOrDefault(hourNodes);
                int initialCap = MapUtils.mapCapacity(capacity);
                int cap = initialCap < 16 ? 16 : initialCap;
                grouped = new LinkedHashMap(cap);

                Iterator hourIterator = hourNodes.iterator();
                while (hourIterator.hasNext()) {
                    DataNode node = (DataNode) hourIterator.next();
                    String hour = node.key();
                    // A missing key or value becomes an empty string, so each hour node gets an
                    // entry.
                    if (hour == null) hour = "";

                    String raw = (String) node.getValue(String.class);
                    if (raw == null) raw = "";

                    // For example, "a, ,b" splits into "a", " " and "b". Trimming gives "a", ""
                    // and "b", and the empty-string filter below keeps "a" and "b".
                    Iterable parts = (Iterable) StringUtils2.split(raw, new String[]{","});
                    ArrayList trimmed = new ArrayList(CollectionUtils3.sizeOrDefault(parts));
                    Iterator partIterator = parts.iterator();
                    while (partIterator.hasNext()) {
                        String part = (String) partIterator.next();
                        CharSequence trimmedPart = StringUtils2.trim(part);
                        trimmed.add(trimmedPart.toString());
                    }

                    ArrayList nonEmpty = new ArrayList();
                    Iterator trimmedIterator = trimmed.iterator();
                    while (trimmedIterator.hasNext()) {
                        String couriers = (String) trimmedIterator.next();
                        if (couriers.length() > 0) nonEmpty.add(couriers);
                    }
                    grouped.put(hour, nonEmpty);
                }
                // The day's grouped map replaces any earlier entry for that day in the shared
                // schedule map.
                schedule.put(day, grouped);
                return;
            }
            default: {
                BaseActivity activity = (BaseActivity) target;
                Transformer transformer = (Transformer) extra;

                if (activity.isFinishing()) {
                    return;
                }
                if (response.exists()) {
                    // The list passed on starts with DEFAULT_ITEMS followed by each non-null child
                    // key. It then goes through distinct and is copied into a mutable list.
                    Collection defaults = (Collection) BaseActivity.DEFAULT_ITEMS;
                    Iterable names = response.children();

                    ArrayList enabledNames = new ArrayList();
                    Iterator nameIterator = names.iterator();
                    while (nameIterator.hasNext()) {
                        DataNode node = (DataNode) nameIterator.next();
                        String name = node.key();
                        if (name != null) enabledNames.add(name);
                    }

                    transformer.apply2(CollectionUtils.toMutableList(CollectionUtils.distinct(CollectionUtils.plus(defaults, enabledNames))));
                } else {
                    // When the node does not exist, loadFallback receives a TintOrPaymentHandler
                    // that wraps the same transformer.
                    activity.loadFallback(new TintOrPaymentHandler(transformer, (byte) 1));
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(ErrorInfo error) {
        switch (kind) {
            case 0: {
                AsistanActivity activity = (AsistanActivity) target;
                Transformer transformer = (Transformer) extra;

                if (activity.isFinishing()) {
                    return;
                }
                // A failed read reaches the transformer as null, just as a non-Map value does on
                // success.
                transformer.apply2(null);
                return;
            }
            case 1:
                return;
            case 2:
                return;
            case 3: {
                KuryeFiltreActivity activity = (KuryeFiltreActivity) extra;
                LinkedHashMap map = (LinkedHashMap) target;

                // Whatever the target map already holds is shown, so the courier screen still
                // renders after a failure.
                activity.showCouriers(map);
                return;
            }
            case 4:
                return;
            case 5: {
                PaketYonetimActivity activity = (PaketYonetimActivity) extra;

                // This is the only kind that reports a failure to the user. error.message is
                // appended to the text.
                Toast toast = Toast.makeText(activity, "Kurye durumu okunamadı: " + error.message, Toast.LENGTH_LONG);
                toast.show();
                return;
            }
            case 6:
                return;
            default: {
                BaseActivity activity = (BaseActivity) target;
                Transformer transformer = (Transformer) extra;

                if (activity.isFinishing()) {
                    return;
                }
                // A failure falls back to DEFAULT_ITEMS alone, without any enabled names.
                transformer.apply2(BaseActivity.DEFAULT_ITEMS);
                return;
            }
        }
    }

    /**
     * The cast to T is unchecked under erasure. This lets a checked exception leave a method that
     * does not declare it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
