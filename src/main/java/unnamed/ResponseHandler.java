package unnamed;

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
 * Listener for database reads; kind picks the screen and the meaning of target and extra in both
 * onData and onError.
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

                if (activity.isFinishing()) {
                    return;
                }
                Object responseObj = response.value;
                // A non-map value is passed on as null, so the transformer must accept null.
                Map map = (responseObj instanceof Map) ? (Map) responseObj : null;
                transformer.apply2(map);
                return;
            }
            case 1: {
                TextView centerLabel = (TextView) extra;
                DataNode response2 = response;
                SerializableHolder centerHolder = (SerializableHolder) target;

                // Both coordinates must be present; if either is missing the center is cleared and
                // shown as unset.
                Double lat = (Double) response2.child("lat").getValue(double.class);
                Double lng = (Double) response2.child("lng").getValue(double.class);

                JSONObject center;
                // JSONObject.put declares a checked exception; it is passed on unchanged
                try {
                    center = (lat != null && lng != null)
                            ? new JSONObject().put("lat", lat.doubleValue()).put("lng", lng.doubleValue())
                            : null;
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }

                centerHolder.value = center;

                centerLabel.setText(
                        center != null ? "Merkez kayıtlı ✓" : "Merkez belirlenmedi");

                // The colour is read from the holder just written, so it always matches the label
                // text.
                centerLabel.setTextColor(
                        centerHolder.value != null ? -16484265 : -4959479);
                return;
            }
            case 2: {
                GecmisActivity registry = (GecmisActivity) target;
                DataNode response3 = response;
                String key = (String) extra;
                String raw = (String) response3.getValue(String.class);
                // Blank values are ignored, leaving any earlier entry and the list untouched.
                if (raw != null && !StringUtils2.isBlank(raw)) {
                    registry.requestedCompanies.put(key, raw);
                    // The value is stored even when the screen is closing; only the redraw is
                    // skipped.
                    if (!registry.isFinishing()) {
                        registry.renderCourierList();
                    }
                }
                return;
            }
            case 3: {
                LinkedHashMap map2 = (LinkedHashMap) target;
                Iterable iterable = response.children();

                // Builds a phone-to-name map keyed by digits only, so "+90 555" and "90555" fall
                // on the same key.
                for (Object nodeObj : iterable) {
                    DataNode node = (DataNode) nodeObj;
                    String phone = (String) node.child("kuryeTel").getValue(String.class);
                    if (phone == null) {
                        continue;
                    }
                    {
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
                        // Numbers without digits are skipped, and the first name seen for a number
                        // wins; a missing name falls back to the number.
                        if (tel.length() > 0 && !map2.containsKey(tel)) {
                            String name = (String) node.child("kuryeAd").getValue(String.class);
                            if (name == null) name = tel;
                            map2.put(tel, name);
                        }
                    }
                }
                // The map is filled in place, so entries already in it are kept and take priority.
                KuryeFiltreActivity filterActivity = (KuryeFiltreActivity) extra;

                int defaultCode = KuryeFiltreActivity.DEFAULT_CODE;

                filterActivity.showCouriers(map2);
                return;
            }
            case 4: {
                KuryelerActivity activity2 = (KuryelerActivity) target;
                DataNode response5 = response;
                String key2 = (String) extra;

                // The container must be initialised before use; throwUninitialized is expected to
                // throw, and throw null only ends the branch for the compiler.
                if (activity2.containerTalepler == null) {
                    DiffUtils.throwUninitialized("containerTalepler");
                    throw null;
                }
                // Old cards are removed first so repeated reads do not stack duplicates.
                activity2.containerTalepler.removeAllViews();

                // A missing node shows a single placeholder instead of cards.
                if (!response5.exists()) {
                    TextView empty = new TextView(activity2);
                    empty.setText("Bekleyen katılım talebi yok");
                    empty.setTextSize(13.0f);
                    empty.setTextColor(-7829368);
                    if (activity2.containerTalepler == null) {
                        DiffUtils.throwUninitialized("containerTalepler");
                        throw null;
                    }
                    activity2.containerTalepler.addView(empty);
                    return;
                }

                Iterable iterable2 = response5.children();
                for (Object nodeObj : iterable2) {
                    DataNode node = (DataNode) nodeObj;
                    String docId = node.key();
                    // Entries without a key are skipped, since the key identifies the request for
                    // every button.
                    if (docId == null) continue;

                    String phone = (String) node.child("telefon").getValue(String.class);
                    if (phone == null) phone = docId;

                    String fullName = (String) node.child("adSoyad").getValue(String.class);
                    if (fullName == null) fullName = "";

                    String fbUid = (String) node.child("uid").getValue(String.class);
                    Integer targetCount = (Integer) node.child("hedefHat").getValue(int.class);
                    // A missing target count means 1, which also keeps the plain button label.
                    int target = targetCount != null ? targetCount.intValue() : 1;

                    LinearLayout card = new LinearLayout(activity2);
                    card.setOrientation(1);
                    card.setPadding(24, 20, 24, 20);
                    card.setBackgroundColor(-657931);
                    LinearLayout.LayoutParams cardParams =
                            new LinearLayout.LayoutParams(-1, -2);
                    cardParams.setMargins(0, 0, 0, 12);
                    card.setLayoutParams(cardParams);

                    String displayName = fullName.length() > 0 ? fullName : "İsimsiz";
                    TextView info = new TextView(activity2);
                    info.setText(displayName + '\n' + phone);
                    info.setTextSize(14.0f);
                    info.setPadding(0, 0, 0, 12);
                    info.append("\nProfili gör ›");
                    info.setOnClickListener(new OptionsDialogClickListener(
                            activity2,
                            key2,
                            docId,
                            displayName,
                            phone,
                            fullName,
                            fbUid,
                            target));
                    card.addView(info);

                    LinearLayout buttons = new LinearLayout(activity2);
                    buttons.setOrientation(0);

                    Button assign = new Button(activity2);
                    // Only counts above 1 show the number in the label, so 3 gives "İşe Al (Ana
                    // Firma 3)".
                    assign.setText(target > 1 ? "İşe Al (Ana Firma " + target + ")" : "İşe Al");
                    assign.setOnClickListener(new KuryeListClickListener(
                            activity2,
                            key2,
                            docId,
                            phone,
                            fullName,
                            fbUid,
                            target,
                            (byte) 0));
                    buttons.addView(assign,
                            new LinearLayout.LayoutParams(0, -2, 1.0f));

                    Button assignTrial = new Button(activity2);
                    assignTrial.setText("Süreli Çalıştır");
                    assignTrial.setOnClickListener(new KuryeListClickListener(
                            activity2,
                            key2,
                            docId,
                            phone,
                            fullName,
                            fbUid,
                            target,
                            (byte) 1));
                    buttons.addView(assignTrial,
                            new LinearLayout.LayoutParams(0, -2, 1.0f));

                    Button reject = new Button(activity2);
                    reject.setText("Reddet");
                    reject.setOnClickListener(new ClickHandler2(
                            activity2,
                            key2,
                            docId,
                            (byte) 14));
                    buttons.addView(reject,
                            new LinearLayout.LayoutParams(0, -2, 1.0f));

                    card.addView(buttons);

                    Button blacklist = new Button(activity2);
                    blacklist.setText("Engelle");
                    blacklist.setTextColor(-4645860);
                    blacklist.setOnClickListener(new ClickActionListener(
                            activity2,
                            key2,
                            docId,
                            displayName,
                            (byte) 10));
                    card.addView(blacklist);

                    // Checked again inside the loop before each card is added.
                    if (activity2.containerTalepler == null) {
                        DiffUtils.throwUninitialized("containerTalepler");
                        throw null;
                    }
                    activity2.containerTalepler.addView(card);
                }
                return;
            }
            case 5: {
                Callable2 callback = (Callable2) target;
                DataNode response6 = response;

                // With no entries, or none flagged as departed, the action proceeds directly
                // without asking.
                List released = response6.children();
                if (released.isEmpty()) {
                    callback.call();
                    return;
                }

                boolean anyReturned = false;
                for (Object nodeObj : released) {
                    DataNode node = (DataNode) nodeObj;
                    // safeEquals compares with TRUE, so a missing or false flag counts as not
                    // departed.
                    if (DiffUtils.safeEquals(node.child("yolaCikti").getValue(boolean.class), Boolean.TRUE)) {
                        anyReturned = true;
                        break;
                    }
                }

                if (!anyReturned) {
                    callback.call();
                    return;
                }

                AlertDialogBuilder dialog =
                        new AlertDialogBuilder((PaketYonetimActivity) extra);
                AlertParams params = (AlertParams) dialog.params;
                params.title = "Kurye yola çıktı";
                params.message =
                        "Kurye yola çıktı. Bu paket mevcut teslimatları bitene kadar bekleyecek. Atama yapılsın mı?";
                // Confirming runs the same callback; cancelling does nothing.
                dialog.setPositiveButton("Atama Yap", new DialogClickHandler4(callback, (byte) 1));
                dialog.setNegativeButton("Vazgeç", null);
                dialog.show();
                return;
            }
            case 6: {
                // Builds hour to courier-list entries for one day and stores them under that day,
                // replacing any earlier value.
                Map map3 = (Map) target;
                String day = (String) extra;
                Iterable iterable3 = response.children();

                Map grouped;
                int capacity = CollectionUtils3.sizeOrDefault(iterable3);
                int initialCap = MapUtils.mapCapacity(capacity);
                // The map never starts below 16 slots, however few hours there are.
                int cap = initialCap < 16 ? 16 : initialCap;
                grouped = new LinkedHashMap(cap);

                Iterator it2 = iterable3.iterator();
                while (it2.hasNext()) {
                    DataNode node = (DataNode) it2.next();
                    String hour = node.key();
                    // A missing key or value becomes empty, so such an hour is kept with an empty
                    // list.
                    if (hour == null) hour = "";

                    String raw = (String) node.getValue(String.class);
                    if (raw == null) raw = "";

                    // "a, b,,c " splits and trims to "a", "b", "", "c", and the empty part is then
                    // dropped.
                    Iterable parts = (Iterable) StringUtils2.split(raw, new String[]{","});
                    ArrayList trimmed = new ArrayList(CollectionUtils3.sizeOrDefault(parts));
                    Iterator pit = parts.iterator();
                    while (pit.hasNext()) {
                        String part = (String) pit.next();
                        CharSequence trimmedPart = StringUtils2.trim(part);
                        trimmed.add(trimmedPart.toString());
                    }

                    ArrayList nonEmpty = new ArrayList();
                    Iterator tit = trimmed.iterator();
                    while (tit.hasNext()) {
                        String couriers = (String) tit.next();
                        if (couriers.length() > 0) nonEmpty.add(couriers);
                    }
                    grouped.put(hour, nonEmpty);
                }
                map3.put(day, grouped);
                return;
            }
            default: {
                BaseActivity activity3 = (BaseActivity) target;
                Transformer transformer2 = (Transformer) extra;

                if (activity3.isFinishing()) {
                    return;
                }
                // Existing data merges the defaults with the stored keys, defaults first and
                // duplicates removed; missing data asks loadFallback instead.
                if (response.exists()) {
                    Collection defaults = (Collection) BaseActivity.DEFAULT_ITEMS;
                    Iterable names = response.children();

                    ArrayList enabledNames = new ArrayList();
                    Iterator it = names.iterator();
                    while (it.hasNext()) {
                        DataNode node = (DataNode) it.next();
                        String name = node.key();
                        if (name != null) enabledNames.add(name);
                    }

                    transformer2.apply2(CollectionUtils.toMutableList(CollectionUtils.distinct(CollectionUtils.plus(defaults, enabledNames))));
                } else {
                    activity3.loadFallback(new TintOrPaymentHandler(transformer2, (byte) 1));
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
                transformer.apply2(null);
                return;
            }
            // These kinds ignore errors, leaving the screen as it was.
            case 1:
                return;
            case 2:
                return;
            case 3: {
                KuryeFiltreActivity activity2 = (KuryeFiltreActivity) extra;
                LinkedHashMap map = (LinkedHashMap) target;

                int defaultCode = KuryeFiltreActivity.DEFAULT_CODE;

                // On error the map is shown as it stands, so the filter screen still opens.
                activity2.showCouriers(map);
                return;
            }
            case 4:
                return;
            case 5: {
                PaketYonetimActivity activity3 = (PaketYonetimActivity) extra;
                ErrorInfo err = error;

                Toast toast = Toast.makeText(activity3, "Kurye durumu okunamadı: " + err.message, Toast.LENGTH_LONG);
                toast.show();
                return;
            }
            case 6:
                return;
            default: {
                BaseActivity activity4 = (BaseActivity) target;
                Transformer transformer2 = (Transformer) extra;

                if (activity4.isFinishing()) {
                    return;
                }
                // A failed read falls back to the default items alone.
                transformer2.apply2(BaseActivity.DEFAULT_ITEMS);
                return;
            }
        }
    }

    /**
     * Rethrows a checked exception without declaring it, so JSONException escapes onData
     * unchanged; the return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
