/*
 * Runs one of eleven callback actions behind a single Transformer, chosen by the byte kind fixed
 * at construction. The six untyped slots hold values captured by the caller, and apply2 casts them
 * to whatever the selected case expects. The argument obj is the asynchronous input for that case:
 * a list of maps, a callback, a selected string, a data node, a score or a courier group. Each
 * case either rebuilds a view tree, posts a JSON request with its result routed to another
 * callback object, or gathers partial results. Every case returns ServiceFactory.TYPE_TWO except
 * kind 8, which returns the card it built. Any Throwable thrown inside leaves apply2 unchanged and
 * undeclared.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixnolia.yonetici.AsistanActivity;
import com.ixnolia.yonetici.AyarlarActivity;
import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.FirmalarActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared callback for several screens; {@code kind} selects which action runs
 * and the six captured values are interpreted accordingly.
 */
public final class ScreenTask implements Transformer {
    /**
     * Chooses the branch in apply2. Values 0 to 9 each have their own case, and any other value,
     * including the 10 set by the chat constructor, goes to the default branch.
     */
    public final byte kind;
    /**
     * The slots have no declared type. A constructor call that puts a value in the wrong slot
     * compiles, and only fails with a ClassCastException when apply2 casts it for the chosen case.
     */
    public final Object first;
    public final Object second;
    public final Object fourth;
    public final Object third;
    public final Object fifth;
    public final Object sixth;

    /**
     * Builds the kind 8 task. The argument order differs from the slot order: the layout goes to
     * first, the activity to second, the company code to third, the courier names to fourth, the
     * selected ids to fifth and the summary view to sixth, matching what case 8 casts.
     */
    public ScreenTask(LinearLayout linearLayout, TextView textView, PaketYonetimActivity paketYonetimActivity, String companyCode, ArrayList selectedIds, List courierNames) {
        this.kind = (byte) 8;
        this.second = paketYonetimActivity;
        this.third = companyCode;
        this.fourth = courierNames;
        this.fifth = selectedIds;
        this.sixth = textView;
        this.first = linearLayout;
    }

    /**
     * Builds the kind 5 task. The data node goes to second and the order map to fourth, so the
     * slots line up with the casts in case 5, not with the parameter order.
     */
    public ScreenTask(Activity activity, Map order, DataNode node, String companyCode, String orderKey, Callable2 callback) {
        this.kind = (byte) 5;
        this.first = activity;
        this.fourth = order;
        this.second = node;
        this.third = companyCode;
        this.fifth = orderKey;
        this.sixth = callback;
    }

    /**
     * Builds a kind 10 task for the chat screen, which apply2 handles in its default branch. The
     * message list goes to first, the activity to second, the scroll view to third, the chat flag
     * to fourth, the dialog to fifth and the chat id to sixth.
     */
    public ScreenTask(WhatsAppActivity whatsAppActivity, LinearLayout messageList, ScrollView scrollView, BooleanRef chat, String chatId, AlertDialog dialog) {
        this.kind = (byte) 10;
        this.second = whatsAppActivity;
        this.first = messageList;
        this.third = scrollView;
        this.fourth = chat;
        this.sixth = chatId;
        this.fifth = dialog;
    }

    /**
     * General constructor for the other kinds. The caller must place each value in the exact slot
     * its case casts, because nothing here checks types or the kind.
     */
    public ScreenTask(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * Dispatches on kind. The meaning of obj depends on the case, and every case reads only the
     * slots it needs.
     */
    @Override
    public final Object apply2(Object obj) {
        // The whole switch sits inside one try, so a JSONException from any put call, or a
        // ClassCastException from a slot cast, is rethrown through sneakyThrow instead of being
        // declared.
        try {
            switch (this.kind) {
                // obj is the history list and third holds the day's entries. The layout is cleared
                // and rebuilt on every call, so calling again refreshes the same dialog instead of
                // stacking duplicate views.
                case 0: {
                    LinearLayout layout = (LinearLayout) first;
                    AsistanActivity activity = (AsistanActivity) second;
                    Map channelNames = (Map) fourth;
                    AlertDialog dialog = (AlertDialog) fifth;
                    SerializableHolder filter = (SerializableHolder) sixth;
                    // Clearing first is needed because every view below is added again. Without
                    // it, each refresh would append a second copy of the form, the chips and the
                    // entries.
                    layout.removeAllViews();
                    layout.addView(BaseActivity.createTextView(activity, "Yönergeleriniz", 15.0f, 0, true, 4));
                    TextView input = new EditText(activity);
                    input.setHint("Ör. Akşam 22'den sonra kurye çağırma");
                    input.setSingleLine();
                    // Input is capped at 500 characters by the standard LengthFilter.
                    input.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(500)});
                    layout.addView(input);
                    // The button action captures the input field together with the same filter
                    // holder, layout, channel map and dialog this case uses.
                    layout.addView(activity.createButton("Yönerge ver", Integer.valueOf(-16484265), new SwitchTask(input, activity, filter, layout, channelNames, dialog, (byte) 0)));
                    // obj is turned into a list of maps by BaseActivity.toMapList. Each history
                    // item is then cast to Map for buildHistoryRow.
                    ArrayList history = BaseActivity.toMapList(obj);
                    int historySize = history.size();
                    int historyIndex = 0;
                    while (historyIndex < historySize) {
                        Object item = history.get(historyIndex);
                        historyIndex++;
                        // Each history row gets its own ActionTask4 of kind 0 holding the same
                        // screen state, so a row action can reach the shared layout and filter.
                        layout.addView(activity.buildHistoryRow((Map) item, new ActionTask4(activity, filter, layout, channelNames, dialog, (byte) 0)));
                    }
                    // There are four filter options, keyed "", "otomatik", "telefon" and
                    // "whatsapp". The empty key is paired with "Hepsi".
                    Iterable filters = (Iterable) CollectionUtilsKt.listOf(new Pair2[]{new Pair2("", "Hepsi"), new Pair2("otomatik", "İşler"), new Pair2("telefon", "Telefon"), new Pair2("whatsapp", "WhatsApp")});
                    // Sized up front from the number of filter options.
                    ArrayList chips = new ArrayList<>(CollectionUtils3.sizeOrDefault(filters));
                    for (Pair2 option : (Iterable<Pair2>) filters) {
                        String key = (String) option.first;
                        // A chip starts selected when filter.value equals its key. For example,
                        // with filter.value "" only the first chip is selected. Each chip's
                        // SwitchTask receives the holder and its own key.
                        chips.add(activity.createChip((String) option.second, ObjectUtils.areEqual(filter.value, key), new SwitchTask(filter, key, activity, layout, channelNames, dialog)));
                    }
                    TextView[] chipViews = (TextView[]) chips.toArray(new TextView[0]);
                    // The chips are collected into an array, and a same-length copy is passed as
                    // the varargs for the filter row.
                    View filterRow = activity.createFilterRow(Arrays.copyOf(chipViews, chipViews.length));
                    filterRow.setPadding(0, 16, 0, 8);
                    layout.addView(filterRow);
                    // The entry list comes from the captured third slot, not from obj, so it does
                    // not change between refreshes unless the caller builds a new task.
                    ArrayList entries = BaseActivity.toMapList(third);
                    // The empty-state text is added only when there are no entries. The loop below
                    // then runs zero times.
                    if (entries.isEmpty()) {
                        layout.addView(BaseActivity.createTextView(activity, "Bugün kayıt yok.", 0.0f, -7829368, false, 10));
                    }
                    int entryCount = entries.size();
                    int entryIndex = 0;
                    while (entryIndex < entryCount) {
                        Object item = entries.get(entryIndex);
                        entryIndex++;
                        Map entry = (Map) item;
                        // The channel label is looked up by the entry's "kanal" value. An unknown
                        // or missing channel becomes "", so the title then begins with the space
                        // that follows.
                        String channel = (String) channelNames.get(entry.get("kanal"));
                        if (channel == null) {
                            channel = "";
                        }
                        // The prefix is the channel, a space, the time formatted from "zaman" and
                        // " · ". It is handed to Errors.buildMessage with the entry, the key
                        // "baslik" and an empty default.
                        TextView title = BaseActivity.createTextView(activity, Errors.buildMessage(entry, "baslik", new StringBuilder(channel).append(' ').append(BaseActivity.formatTime(entry.get("zaman"))).append(" · "), ""), 13.0f, 0, true, 4);
                        title.setPadding(0, 10, 0, 2);
                        // The title and entry go to ViewHelpers.addViewAndGetString with the key
                        // "metin". A null result means no body line is added for this entry.
                        String text = ViewHelpers.addViewAndGetString(layout, title, entry, "metin");
                        if (text != null) {
                            TextView textView = BaseActivity.createTextView(activity, text, 13.0f, -12632250, false, 8);
                            // The body is limited to two lines. Its click listener receives the
                            // view itself, with listener kind 1.
                            textView.setMaxLines(2);
                            textView.setOnClickListener(new ActionClickListener3(textView, (byte) 1));
                            layout.addView(textView);
                        }
                    }
                    // The dialog is shown only on the first pass. Later refreshes reuse the dialog
                    // that is already open.
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                // obj is the callback to run after the request. The form fields are read once, at
                // the moment apply2 runs.
                case 1: {
                    AyarlarActivity activity = (AyarlarActivity) first;
                    DialogHandle session = (DialogHandle) second;
                    EditText cutoffInput = (EditText) third;
                    EditText paymentInput = (EditText) fourth;
                    EditText titleInput = (EditText) fifth;
                    EditText taxNumberInput = (EditText) sixth;
                    Callable2 callback = (Callable2) obj;
                    // JSONObject.put returns the same object, so request, withCutoff and body
                    // below all refer to one JSON object being filled in.
                    JSONObject request = new JSONObject().put("tur", session.getValue());
                    Integer cutoff = Errors.parseIntOrNull(cutoffInput);
                    // When Errors.parseIntOrNull gives null for the field, "kesim" falls back to
                    // 30. A field that parses to 45 sends 45.
                    JSONObject withCutoff = request.put("kesim", cutoff != null ? cutoff.intValue() : 30);
                    Integer payment = Errors.parseIntOrNull(paymentInput);
                    // "odeme" falls back to 5 in the same way. Title and tax number are trimmed
                    // before sending, and "taahhut" is sent as true every time.
                    JSONObject body = withCutoff.put("odeme", payment != null ? payment.intValue() : 5).put("unvan", StringUtils2.trim(titleInput.getText().toString()).toString()).put("vkn", StringUtils2.trim(taxNumberInput.getText().toString()).toString()).put("taahhut", true);
                    // The reply goes to a SettingsCallback of kind 0, which wraps the caller's
                    // callback and the activity.
                    activity.postRequest("firma_cari_iste", body, new SettingsCallback(callback, activity, (byte) 0));
                    return ServiceFactory.TYPE_TWO;
                }
                // obj is the type string the user picked. A blank value changes nothing, and the
                // marker is still returned.
                case 2: {
                    JSONObject json = (JSONObject) first;
                    TextView typeLabel = (Button) second;
                    Button sectionButton = (Button) third;
                    ArrayList sectionlessTypes = (ArrayList) fourth;
                    CalisanlarActivity activity = (CalisanlarActivity) fifth;
                    SerializableHolder section = (SerializableHolder) sixth;
                    String type = (String) obj;
                    Object done = ServiceFactory.TYPE_TWO;
                    if (!StringUtils2.isBlank(type)) {
                        // The stored value and the label both use the result of
                        // StringUtils2.take(30, type), so both carry the same limited text.
                        json.put("tur", StringUtils2.take(30, type));
                        typeLabel.setText("Tür: ".concat(StringUtils2.take(30, type)));
                        // The section button is hidden when the type appears in the captured list
                        // of sectionless types. The check uses the full type string, not the
                        // limited one.
                        sectionButton.setVisibility(!sectionlessTypes.contains(type) ? View.VISIBLE : View.GONE);
                        // The section label is read from activity.typeLabels using the section
                        // holder's current value.
                        sectionButton.setText("Bölüm: " + (String) activity.typeLabels.get(section.value));
                    }
                    return done;
                }
                // obj is the callback. The selected couriers come from a LinkedHashSet, so the
                // request lists them in the order they were added.
                case 3: {
                    Set selected = (LinkedHashSet) first;
                    FirmaKuryeActivity activity = (FirmaKuryeActivity) second;
                    CompoundButton openEndedBox = (CheckBox) third;
                    DateHolder until = (DateHolder) fourth;
                    CompoundButton askBox = (CheckBox) fifth;
                    CompoundButton cutBox = (CheckBox) sixth;
                    Callable2 callback = (Callable2) obj;
                    Object done = ServiceFactory.TYPE_TWO;
                    // With no courier selected, only a toast is shown and no request is sent.
                    if (selected.isEmpty()) {
                        activity.showToast("Kurye seçin.");
                    } else {
                        // "h" carries the company id and "teller" carries the selected couriers as
                        // a JSON array.
                        JSONObject request = new JSONObject().put("h", activity.getCompanyId()).put("teller", new JSONArray((Collection) CollectionUtils.toMutableList(selected)));
                        Object end;
                        // An open-ended dispatch sends JSONObject.NULL for "bit_". Otherwise the
                        // end time from the DateHolder is sent as text.
                        if (openEndedBox.isChecked()) {
                            end = JSONObject.NULL;
                        } else {
                            long time = until.millis;
                            // A fixed pattern, the US locale and the UTC zone make the text
                            // independent of the device settings. For example, millis 0 becomes
                            // "1970-01-01T00:00:00.000Z".
                            DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
                            format.setTimeZone(TimeZone.getTimeZone("UTC"));
                            end = format.format(new Date(time));
                        }
                        // "kes" is true only when the dispatch is not open-ended and the cut box
                        // is checked, so an open end always sends false.
                        JSONObject body = request.put("bit_", end).put("sor", askBox.isChecked()).put("kes", !openEndedBox.isChecked() && cutBox.isChecked());
                        // The success text depends on the ask box. The reply goes to DispatchTask
                        // kind 14 with the callback.
                        activity.sendRequest("kurye_gonder", body, askBox.isChecked() ? "Kuryelere soruldu." : "Kurye gönderildi.", new DispatchTask(callback, activity, (byte) 14));
                    }
                    return done;
                }
                // obj is the vehicle list, and the list view is rebuilt from it on each call. The
                // captured dates and selection are passed to each row's request button.
                case 4: {
                    ViewGroup listView = (LinearLayout) first;
                    FirmalarActivity activity = (FirmalarActivity) second;
                    String companyCode = (String) third;
                    DateHolder startDate = (DateHolder) fourth;
                    DateHolder endDate = (DateHolder) fifth;
                    SerializableHolder selection = (SerializableHolder) sixth;
                    listView.removeAllViews();
                    ArrayList vehicles = BaseActivity.toMapList(obj);
                    if (vehicles.isEmpty()) {
                        listView.addView(BaseActivity.createTextView(activity, "Kiralık araç yok.", 13.0f, -7829368, false, 8));
                    }
                    int vehicleCount = vehicles.size();
                    int vehicleIndex = 0;
                    while (vehicleIndex < vehicleCount) {
                        // A fresh two-element array is made for each vehicle, so name parts never
                        // carry over from the previous row.
                        String[] nameParts = new String[2];
                        Object item = vehicles.get(vehicleIndex);
                        vehicleIndex++;
                        Map vehicle = (Map) item;
                        LinearLayout row = new LinearLayout(activity);
                        row.setOrientation(LinearLayout.HORIZONTAL);
                        row.setGravity(Gravity.CENTER_VERTICAL);
                        row.setPadding(0, 8, 0, 8);
                        nameParts[0] = BaseActivity.stringOf(vehicle.get("marka"));
                        nameParts[1] = BaseActivity.stringOf(vehicle.get("model"));
                        // The brand and model are joined with a space after nulls are dropped. A
                        // vehicle with only a brand shows just the brand.
                        String name = CollectionUtils.joinToString(ArrayUtils.filterNotNull(nameParts), " ", null, 62);
                        // When both parts are missing, the name falls back to String.valueOf of
                        // "tur". That gives the text "null" if "tur" is missing too.
                        if (name.length() == 0) {
                            name = String.valueOf(vehicle.get("tur"));
                        }
                        String type = BaseActivity.stringOf(vehicle.get("tur"));
                        Object year = vehicle.get("yil");
                        String yearText = year != null ? String.valueOf((long) BaseActivity.toDouble(year)) : null;
                        String fuel = BaseActivity.stringOf(vehicle.get("yakit"));
                        String daily = BaseActivity.formatMoney(vehicle.get("gunluk")).concat(" / gün");
                        Object offer = vehicle.get("teklif");
                        Map offerMap;
                        // The offer total is shown only when "teklif" is a Map. Any other value,
                        // including null, leaves the total out.
                        if (offer instanceof Map) {
                            offerMap = (Map) offer;
                        } else {
                            offerMap = null;
                        }
                        String total = offerMap != null ? "Toplam ".concat(BaseActivity.formatMoney(offerMap.get("tutar"))) : null;
                        Object deposit = vehicle.get("depozito");
                        String depositText;
                        // The deposit is shown only when it is present and greater than zero, so a
                        // deposit of 0 is not displayed.
                        if (deposit != null && BaseActivity.toDouble(deposit) > 0.0) {
                            depositText = "Depozito ".concat(BaseActivity.formatMoney(deposit));
                        } else {
                            depositText = null;
                        }
                        // Only the non-null parts are joined with " · ". The price per day is
                        // never null, so the line always has at least that part.
                        String details = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{type, yearText, fuel, daily, total, depositText}), " · ", null, 62);
                        LinearLayout info = new LinearLayout(activity);
                        info.setOrientation(LinearLayout.VERTICAL);
                        info.addView(BaseActivity.createTextView(activity, name, 14.0f, 0, true, 4));
                        info.addView(BaseActivity.createTextView(activity, details, 11.0f, -9342598, false, 8));
                        // A zero width with weight 1 lets the info column take all the space left
                        // of the trailing label or button.
                        row.addView(info, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                        // The vehicle counts as full only when "dolu" equals Boolean.TRUE. Any
                        // other value, including a missing one, shows the request button.
                        if (ObjectUtils.areEqual(vehicle.get("dolu"), Boolean.TRUE)) {
                            row.addView(BaseActivity.createTextView(activity, "Dolu", 12.0f, -7829368, false, 8));
                        } else {
                            Integer color = -16484265;
                            SwitchTask requestTask = new SwitchTask(activity, companyCode, vehicle, startDate, endDate, selection);
                            row.addView(activity.createButton("İste", color, requestTask));
                        }
                        listView.addView(row);
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                // obj is a node whose children are payment type names. Nothing is shown if the
                // activity is finishing, because a dialog on a finishing activity cannot be
                // displayed.
                case 5: {
                    Activity activity = (Activity) first;
                    Map order = (Map) fourth;
                    DataNode node = (DataNode) second;
                    String companyCode = (String) third;
                    String orderKey = (String) fifth;
                    Callable2 callback = (Callable2) sixth;
                    DataNode result = (DataNode) obj;
                    Object done = ServiceFactory.TYPE_TWO;
                    if (!activity.isFinishing()) {
                        // The two default payment types come first, and the names read from the
                        // children follow them.
                        Collection defaults = (Collection) CollectionUtilsKt.listOf(new String[]{"Nakit", "Kredi Kartı"});
                        List children = result.getChildren();
                        ArrayList names = new ArrayList<>();
                        int childCount = children.size();
                        int childIndex = 0;
                        while (childIndex < childCount) {
                            Object child = children.get(childIndex);
                            childIndex++;
                            String childName = ((DataNode) child).asString();
                            // Children whose asString is null are skipped.
                            if (childName != null) {
                                names.add(childName);
                            }
                        }
                        // Duplicates are removed with CollectionUtils.distinct after the defaults
                        // and child names are combined.
                        List paymentTypes = CollectionUtils.toMutableList(CollectionUtils.distinct(CollectionUtils.plus(defaults, names)));
                        // If the order's stored "odemeTuru" is not empty and not in the list, it
                        // is put in front. This keeps the stored choice available in the spinner.
                        if (OrderDialogs.getStringField(node, "odemeTuru").length() > 0 && !paymentTypes.contains(OrderDialogs.getStringField(node, "odemeTuru"))) {
                            paymentTypes = CollectionUtils.plus((Collection) CollectionUtilsKt.singletonList(OrderDialogs.getStringField(node, "odemeTuru")), (Iterable) paymentTypes);
                        }
                        DateFormats form = new DateFormats(activity);
                        EditText nameInput = DateFormats.addTextField(form, "Müşteri adı", OrderDialogs.getStringField(node, "musteriAdi"), null, null, 12);
                        EditText phoneInput = DateFormats.addTextField(form, "Telefon", OrderDialogs.getStringField(node, "telefon"), FieldType.TELEFON, null, 8);
                        ArrayList options = new ArrayList<>(CollectionUtils3.sizeOrDefault(paymentTypes));
                        for (String paymentType : (Iterable<String>) paymentTypes) {
                            options.add(new Pair2(paymentType, paymentType));
                        }
                        String currentPayment = OrderDialogs.getStringField(node, "odemeTuru");
                        // The spinner starts on the stored payment type. When that is empty, it
                        // starts on the first list entry, or on null if the list is empty.
                        DialogHandle paymentSpinner = form.addSpinner("Ödeme", currentPayment.length() == 0 ? (String) CollectionUtils.firstOrNull(paymentTypes) : currentPayment, options);
                        EditText addressInput = DateFormats.addTextField(form, "Adres", OrderDialogs.getStringField(node, "adres"), null, null, 12);
                        EditText noteInput = DateFormats.addTextField(form, "Açıklama", OrderDialogs.getStringField(node, "aciklama"), null, null, 12);
                        // The items field is created only when no order map was given. With an
                        // order, products are changed through the button below, and itemsInput
                        // stays null.
                        EditText itemsInput = order == null ? DateFormats.addTextField(form, "Ürünler", OrderDialogs.getStringField(node, "urunler"), null, null, 12) : null;
                        EditText totalInput;
                        // The total field also exists only without an order. RentalSaveAction
                        // therefore receives null for both fields when an order is given.
                        if (order == null) {
                            Object total = node.field("genelToplam").value;
                            Number number;
                            // Only a Number prefills the total. A string or missing "genelToplam"
                            // leaves the field empty.
                            if (total instanceof Number) {
                                number = (Number) total;
                            } else {
                                number = null;
                            }
                            String numberText;
                            String totalText;
                            if (number != null && (numberText = number.toString()) != null) {
                                totalText = numberText;
                            } else {
                                totalText = "";
                            }
                            totalInput = DateFormats.addTextField(form, "Tutar (₺)", totalText, FieldType.ONDALIK, null, 8);
                        } else {
                            totalInput = null;
                        }
                        if (order != null) {
                            Button productsButton = new Button(activity);
                            StringBuilder label = new StringBuilder("Ürünleri değiştir (sipariş #");
                            Object id = order.get("id");
                            Number idNumber;
                            // The order id may arrive as a Number or as text. Text is parsed with
                            // NumberParser, and an unparseable or missing id becomes 0.
                            if (id instanceof Number) {
                                idNumber = (Number) id;
                            } else {
                                idNumber = null;
                            }
                            double idValue;
                            if (idNumber != null) {
                                idValue = idNumber.doubleValue();
                            } else {
                                String idText;
                                Double parsed;
                                if (id != null && (idText = id.toString()) != null) {
                                    parsed = NumberParser.toDoubleOrNull(idText);
                                } else {
                                    parsed = null;
                                }
                                idValue = parsed != null ? parsed.doubleValue() : 0.0;
                            }
                            // The id is cast to long for the label, so "57" or 57.0 both show as
                            // "#57".
                            productsButton.setText(label.append((long) idValue).append(") ›").toString());
                            productsButton.setAllCaps(false);
                            // The button's ClickHandler2 of kind 6 gets the order, the activity
                            // and the company code.
                            productsButton.setOnClickListener(new ClickHandler2(order, activity, companyCode, (byte) 6));
                            form.addView(productsButton);
                        }
                        StringBuilder title = new StringBuilder("Adisyon ");
                        String receiptNo = OrderDialogs.getStringField(node, "adisyonNo");
                        // The title is "Adisyon ", then the receipt number or "yok" when it is
                        // empty, then the edit suffix. The save label depends on whether an order
                        // map was given, and all fields go to RentalSaveAction.
                        DateFormats.showDialog(form, Errors.concat(title, receiptNo.length() == 0 ? "yok" : receiptNo, " · paketi düzenle"), order != null ? "Müşteri bilgisini kaydet" : "Kaydet", null, new RentalSaveAction(nameInput, phoneInput, addressInput, noteInput, paymentSpinner, order, totalInput, activity, itemsInput, companyCode, orderKey, callback), 4);
                    }
                    return done;
                }
                // obj is the callback. Each value is read from the form when the save runs.
                case 6: {
                    DialogHandle licenseInput = (DialogHandle) first;
                    EditText addressInput = (EditText) second;
                    LinkedHashMap fields = (LinkedHashMap) third;
                    Long customerId = (Long) fourth;
                    Object idValue = customerId;
                    BaseActivity activity = (KiralamaActivity) fifth;
                    Transformer onSaved = (Transformer) sixth;
                    Callable2 callback = (Callable2) obj;
                    // "ehliyetTarih" comes from the date control's value and "adres" comes from
                    // the address field through Errors.putText.
                    JSONObject values = Errors.putText(addressInput, new JSONObject().put("ehliyetTarih", licenseInput.getValue()), "adres");
                    // Each extra field is written under its map key with trimmed text, in
                    // insertion order. A key that repeats "adres" or "ehliyetTarih" replaces the
                    // earlier value, because JSONObject.put overwrites.
                    for (Map.Entry entry : (Set<Map.Entry>) fields.entrySet()) {
                        values.put((String) entry.getKey(), StringUtils2.trim(((EditText) entry.getValue()).getText().toString()).toString());
                    }
                    // For an existing customer, the id is also put in the values as text. For
                    // example, 42 is sent as "42" there and as the number 42 at the top level.
                    if (idValue != null) {
                        values.put("id", String.valueOf(customerId.longValue()));
                    }
                    // A null id is sent explicitly as JSONObject.NULL, because JSONObject.put with
                    // a Java null would drop the key.
                    JSONObject request = new JSONObject().put("id", idValue == null ? JSONObject.NULL : idValue).put("v", values);
                    // The reply goes to ResultHandler kind 13, which also holds the onSaved
                    // transformer.
                    activity.postRequest("kiralama_musteri_kaydet", request, new ResultHandler(callback, activity, onSaved, (byte) 13));
                    return ServiceFactory.TYPE_TWO;
                }
                // obj is a map of overrides for the package fields. The package is taken from the
                // pool and assigned to one courier in a single conditional batch.
                case 7: {
                    PaketYonetimActivity activity = (PaketYonetimActivity) first;
                    String sourceCompanyCode = (String) second;
                    PoolOrder packageInfo = (PoolOrder) third;
                    String courierPhone = (String) fourth;
                    String courierName = (String) fifth;
                    String section = (String) sixth;
                    Map overrides = (Map) obj;
                    String orderId = packageInfo.id;
                    // The package counts as ready only when its status equals "hazir".
                    boolean ready = ObjectUtils.areEqual(packageInfo.durum, "hazir");
                    // "atanmaZamani" is stamped with the device clock at the moment apply2 runs.
                    Map packageData = MapFactory.pairsToHashMap(new Pair2[]{new Pair2("adisyonNo", packageInfo.adisyonNo), new Pair2("telefon", packageInfo.telefon), new Pair2("adres", packageInfo.adres), new Pair2("aciklama", packageInfo.aciklama), new Pair2("siparisNo", packageInfo.siparisNo), new Pair2("fisNo", packageInfo.extra), new Pair2("urunler", packageInfo.urunler), new Pair2("genelToplam", packageInfo.genelToplam), new Pair2("platform", packageInfo.platform), new Pair2("atanmaZamani", Long.valueOf(System.currentTimeMillis())), new Pair2("hazir", Boolean.valueOf(ready)), new Pair2("kaynakFirmaKodu", sourceCompanyCode), new Pair2("musteriAdi", packageInfo.musteriAdi)});
                    // putAll runs after the defaults, so any key in the overrides replaces the
                    // value taken from the pool entry.
                    packageData.putAll(overrides);
                    // When the courier name is empty, the phone is shown instead. The reservation
                    // field below still stores the raw name, even when it is empty.
                    String displayName = courierName.length() == 0 ? courierPhone : courierName;
                    // The live delivery record starts from the merged package data and adds the
                    // courier fields. It also resets the two progress flags to false.
                    LinkedHashMap liveDelivery = MapFactory.plus(packageData, MapFactory.linkedMapOf(new Pair2[]{new Pair2("kuryeTel", courierPhone), new Pair2("kuryeAd", displayName), new Pair2("yolaCikti", Boolean.FALSE), new Pair2("teslimAlindi", Boolean.FALSE), new Pair2("hazir", Boolean.valueOf(ObjectUtils.areEqual(packageInfo.durum, "hazir")))}));
                    // the package must still be in the pool and not reserved by another courier
                    List conditions = CollectionUtilsKt.listOf(new Group[]{new Group("firmalar/" + activity.companyCode + "/havuz/" + orderId, "var", null), PacketActivityHelper.buildPacketQuery(activity, sourceCompanyCode, orderId, courierPhone)});
                    // Four paths are written together. The reservation uses the activity's own
                    // company code, while the assignment and live-delivery paths use the source
                    // company code. For example, codes "A1" and order "p7" give
                    // "firmalar/A1/havuz/p7/rezerveKuryeTel".
                    Map updates = MapFactory.linkedMapOf(new Pair2[]{new Pair2("firmalar/" + activity.companyCode + "/havuz/" + orderId + "/rezerveKuryeTel", courierPhone), new Pair2("firmalar/" + activity.companyCode + "/havuz/" + orderId + "/rezerveKuryeAd", courierName), new Pair2(new StringBuilder("firmalar/").append(sourceCompanyCode).append('/').append(section).append('/').append(courierPhone).append("/atananPaketler/").append(orderId).toString(), packageData), new Pair2(JsonUtils2.concat("firmalar/", sourceCompanyCode, "/canliTeslimatlar/", orderId), liveDelivery)});
                    // The given text is what the user sees when the conditions fail. The
                    // SwitchTask of kind 5 carries the package and courier details.
                    PacketActivityHelper.sendPacketBatch(activity, conditions, updates, "Paket artık havuzda değil ya da başka bir kuryeye atanmış; liste yenilendi.", new SwitchTask(packageInfo, sourceCompanyCode, section, courierPhone, activity, courierName, (byte) 5));
                    return ServiceFactory.TYPE_TWO;
                }
                // obj is one courier's group of packages. The method returns the card it builds
                // instead of the marker, so the caller receives the view.
                case 8: {
                    PaketYonetimActivity activity = (PaketYonetimActivity) second;
                    String companyCode = (String) third;
                    List courierNames = (List) fourth;
                    ArrayList selectedIds = (ArrayList) fifth;
                    TextView summaryView = (TextView) sixth;
                    LinearLayout container = (LinearLayout) first;
                    CourierGroup courierGroup = (CourierGroup) obj;
                    String courierPhone = courierGroup.kuryeTel;
                    List packages = courierGroup.paketler;
                    Iterator iterator = ((Iterable) courierNames).iterator();
                    Object match;
                    // This is a linear search for the first pair whose first element equals the
                    // courier phone. It stops at the first match, so an earlier duplicate phone
                    // wins.
                    do {
                        if (!iterator.hasNext()) {
                            match = null;
                            break;
                        }
                        match = iterator.next();
                    } while (!ObjectUtils.areEqual(((Pair2) match).first, courierPhone));
                    Pair2 courier = (Pair2) match;
                    String name;
                    String label;
                    // The header uses the matched name. It falls back to the phone when no pair
                    // matches or the pair's name is null.
                    if (courier != null && (name = (String) courier.second) != null) {
                        label = name;
                    } else {
                        label = courierPhone;
                    }
                    LinearLayout card = new LinearLayout(activity);
                    card.setOrientation(LinearLayout.VERTICAL);
                    card.setPadding(20, 20, 20, 20);
                    card.setBackgroundColor(-3104);
                    ViewGroup.MarginLayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The bottom margin of 16 separates cards stacked in the same container.
                    layoutParams.setMargins(0, 0, 0, 16);
                    card.setLayoutParams(layoutParams);
                    TextView header = new TextView(activity);
                    header.setText(label);
                    header.setTextSize(14.0f);
                    header.setTypeface(null, Typeface.BOLD);
                    card.addView(header);
                    // Each package gets its own set of handlers, all holding the same activity,
                    // courier phone and label. These, with the card, are passed to
                    // PackageActions.createPackageCard.
                    for (CourierOrder courierOrder : (List<CourierOrder>) packages) {
                        PackageActionContext actionContext = new PackageActionContext(activity, courierOrder, courierPhone, companyCode, selectedIds, courierNames, summaryView, container);
                        PackageLoadTask loadTask = new PackageLoadTask(courierOrder, courierPhone, activity, companyCode, selectedIds, courierNames, summaryView, container);
                        PackageRemovalTask removalTask = new PackageRemovalTask(activity, courierOrder, courierPhone, label, (byte) 1);
                        OrderActionRunnable orderAction = new OrderActionRunnable(activity, courierOrder, (byte) 1);
                        ActionTask4 actionTask = new ActionTask4(activity, companyCode, courierPhone, label, courierOrder, (byte) 5);
                        PackageRemovalTask packageTask = new PackageRemovalTask(activity, companyCode, courierPhone, courierOrder);
                        PackageActions.createPackageCard(activity, courierOrder, card, -3104, label, actionContext, true, loadTask, removalTask, orderAction, label, true, true, actionTask, packageTask);
                    }
                    // disabled when every package of the courier is already on the way
                    boolean allOnTheWay;
                    // An empty package list counts as not all on the way, so a courier with no
                    // packages still gets an enabled button.
                    if (((Collection) packages).isEmpty()) {
                        allOnTheWay = false;
                    } else {
                        allOnTheWay = true;
                        Iterator packageIterator = ((Iterable) packages).iterator();
                        while (packageIterator.hasNext()) {
                            // A single package with teslimAlindi false is enough to keep the
                            // button enabled, and the scan stops there.
                            if (!((CourierOrder) packageIterator.next()).teslimAlindi) {
                                allOnTheWay = false;
                                break;
                            }
                        }
                    }
                    Button dispatchButton = new Button(activity);
                    dispatchButton.setText("Dağıtıma Çıkar");
                    dispatchButton.setEnabled(!allOnTheWay);
                    // The lower alpha makes the disabled state visible as well as inactive.
                    dispatchButton.setAlpha(allOnTheWay ? 0.4f : 1.0f);
                    // The dispatch handler receives the package list and the card itself, so it
                    // can act on this courier's view.
                    ClickHandler3 dispatchHandler = new ClickHandler3(activity, companyCode, courierPhone, label, packages, card, (byte) 0);
                    ViewGroup cardGroup = card;
                    dispatchButton.setOnClickListener(dispatchHandler);
                    cardGroup.addView(dispatchButton);
                    return cardGroup;
                }
                // obj is one score. The map, counter and request list are shared by every task of
                // the same batch, so each answer adds to one common tally.
                case 9: {
                    LinkedHashMap scores = (LinkedHashMap) first;
                    String key = (String) second;
                    ChangeCollector counter = (ChangeCollector) third;
                    List requests = (ArrayList) fourth;
                    AssignmentGrouper grouper = (AssignmentGrouper) fifth;
                    DataNode node = (DataNode) sixth;
                    SerializableDouble result = (SerializableDouble) obj;
                    // A repeated key replaces its earlier score but still advances the counter, so
                    // the final map can have fewer entries than there are requests.
                    scores.put(key, result.value);
                    // The pick runs only when the counter equals the number of requests. An
                    // earlier or later answer only records its score.
                    if (++counter.count == requests.size()) {
                        // all answers are in: pick the entry with the smallest value
                        Iterator iterator = scores.entrySet().iterator();
                        Object best;
                        if (!iterator.hasNext()) {
                            best = null;
                        } else {
                            best = iterator.next();
                            if (iterator.hasNext()) {
                                double bestValue = ((Number) ((Map.Entry) best).getValue()).doubleValue();
                                do {
                                    Object candidate = iterator.next();
                                    double candidateValue = ((Number) ((Map.Entry) candidate).getValue()).doubleValue();
                                    // The comparison is strict, so a tie keeps the earlier entry.
                                    // For example, a=3.0, b=1.5, c=1.5 picks b. Double.compare
                                    // also puts NaN above every number, so NaN wins only when
                                    // every value is NaN.
                                    if (Double.compare(bestValue, candidateValue) > 0) {
                                        best = candidate;
                                        bestValue = candidateValue;
                                    }
                                } while (iterator.hasNext());
                            }
                        }
                        Map.Entry entry = (Map.Entry) best;
                        // With no scores the key is null. The node is passed on unchanged to the
                        // grouper.
                        grouper.onResult(entry != null ? (String) entry.getKey() : null, node, null);
                    }
                    return ServiceFactory.TYPE_TWO;
                }
                // This is kind 10, the chat screen. obj is the message list, and the list view is
                // rebuilt from it on each call.
                default: {
                    WhatsAppActivity activity = (WhatsAppActivity) second;
                    ViewGroup messageList = (LinearLayout) first;
                    View scrollView = (ScrollView) third;
                    BooleanRef chat = (BooleanRef) fourth;
                    String chatId = (String) sixth;
                    AlertDialog dialog = (AlertDialog) fifth;
                    ArrayList messages = BaseActivity.toMapList(obj);
                    messageList.removeAllViews();
                    int messageCount = messages.size();
                    int messageIndex = 0;
                    while (messageIndex < messageCount) {
                        Object item = messages.get(messageIndex);
                        messageIndex++;
                        Map message = (Map) item;
                        // A message is incoming only when "yon" equals "gelen". Every other
                        // message is drawn as outgoing.
                        boolean incoming = ObjectUtils.areEqual(message.get("yon"), "gelen");
                        // outgoing AI replies still waiting to be sent
                        boolean pending = ObjectUtils.areEqual(message.get("yon"), "giden") && ObjectUtils.areEqual(message.get("kaynak"), "yz") && ObjectUtils.areEqual(message.get("durum"), "bekliyor");
                        // The fill and border colours are chosen from three states: incoming,
                        // pending and other outgoing.
                        ViewGroup bubble = BaseActivity.card(activity, incoming ? -1 : pending ? -68665 : -3015963, pending ? -278748 : -1710101);
                        TextView textView = BaseActivity.createTextView(activity, String.valueOf(message.get("metin")), 14.0f, 0, false, 12);
                        // The text can be selected so the user can copy it.
                        textView.setTextIsSelectable(true);
                        bubble.addView(textView);
                        // The sender is "Müşteri" for incoming messages, "Siz" when "kaynak" is
                        // "patron", and "Yapay zekâ" otherwise. A pending message adds " ·
                        // bekletiliyor" and a "hata" status adds " · gitmedi".
                        TextView metaView = BaseActivity.createTextView(activity, new StringBuilder().append(incoming ? "Müşteri" : ObjectUtils.areEqual(message.get("kaynak"), "patron") ? "Siz" : "Yapay zekâ").append(" · ").append(BaseActivity.formatDate(message.get("zaman"))).append(pending ? " · bekletiliyor" : ObjectUtils.areEqual(message.get("durum"), "hata") ? " · gitmedi" : "").toString(), 11.0f, -9342598, false, 8);
                        metaView.setGravity(Gravity.END);
                        bubble.addView(metaView);
                        LinearLayout row = new LinearLayout(activity);
                        row.setGravity(incoming ? 8388611 : 8388613);
                        // Padding of toPx(32) goes on the side away from the bubble, so incoming
                        // and outgoing bubbles never span the full width.
                        row.setPadding(incoming ? 0 : activity.toPx(32), 0, incoming ? activity.toPx(32) : 0, 0);
                        row.addView(bubble, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        messageList.addView(row);
                    }
                    int pendingCount;
                    if (messages.isEmpty()) {
                        pendingCount = 0;
                    } else {
                        int size = messages.size();
                        // The messages are counted again using the same pending test as the
                        // drawing loop.
                        pendingCount = 0;
                        int index = 0;
                        while (index < size) {
                            Object item = messages.get(index);
                            index++;
                            Map message = (Map) item;
                            if (ObjectUtils.areEqual(message.get("yon"), "giden") && ObjectUtils.areEqual(message.get("kaynak"), "yz") && ObjectUtils.areEqual(message.get("durum"), "bekliyor") && ++pendingCount < 0) {
                                CollectionUtilsKt.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    // The prompt card appears only when at least one pending message exists, and
                    // it is added after all the messages.
                    if (pendingCount > 0) {
                        ViewGroup card = BaseActivity.createCard(activity, -68665, 2);
                        // Errors.surround places the count between the two text pieces.
                        String prompt = Errors.surround(pendingCount, "Yapay zekânın yarıda kalan ", " mesajı var. Devam edeyim mi?");
                        card.addView(BaseActivity.createTextView(activity, prompt, 14.0f, 0, false, 12));
                        Integer color = -16484265;
                        WhatsAppCancelCallback sendAction = new WhatsAppCancelCallback(chat, activity, chatId, dialog, (byte) 0);
                        // Both buttons use the same cancel-callback type with the shared chat
                        // flag, chat id and dialog. Kind 0 sends and kind 1 cancels.
                        card.addView(activity.addButtonRow(activity.createButton("Devam et, gönder", color, sendAction), activity.createButton("İptal et", null, new WhatsAppCancelCallback(chat, activity, chatId, dialog, (byte) 1))));
                        messageList.addView(card);
                    }
                    // post queues this task on the UI thread's message queue. It therefore runs
                    // after this method has finished adding the message rows.
                    scrollView.post(new TaskDispatcher(scrollView, (byte) 24));
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (Throwable thrown) {
            // The call never returns normally. Writing it as a throw statement satisfies the
            // compiler that this path ends here.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (e.g. JSONException) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site, and the cast is not checked at
        // runtime. The original throwable therefore propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
