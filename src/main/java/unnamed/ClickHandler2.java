/*
 * Runs one of many screen actions when a view is clicked, choosing the action by the byte kind
 * given at construction. Each constructor stores three untyped references, and each switch branch
 * casts them back to the types that its own action expects. Actions include opening date, time and
 * list pickers, showing confirmation dialogs, toggling keys in shared sets and re-rendering,
 * starting other activities with extras, and writing payment records in one database update. Any
 * kind without its own case falls to the default branch, which shows a yes/no confirmation.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.CalisanlarActivity;
import com.ixnolia.yonetici.FirmaKuryeActivity;
import com.ixnolia.yonetici.KiralamaActivity;
import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.KuryeFiltreActivity;
import com.ixnolia.yonetici.KuryeGecmisHakedisActivity;
import com.ixnolia.yonetici.KuryelerActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.OdemePlatformlariActivity;
import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;
import com.ixnolia.yonetici.UrunlerActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import com.ixnolia.yonetici.BaseActivity;

/**
 * Click listener shared by several screens; {@code kind} selects the action to run.
 */
public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; callers pass the constants 0 through 28, and any other
     * value reaches the default branch.
     */
    public final byte kind;
    /**
     * Meaning depends on kind; often the button or dialog that the action updates.
     */
    public final Object payload;
    public final Object context;
    public final Object extra;

    /**
     * Stores the button as payload and the activity as context, so only branches that read payload
     * as a Button and context as the activity match this constructor.
     */
    public ClickHandler2(Button button, BaseActivity activity, Object extra, byte kind) {
        this.kind = kind;
        this.payload = button;
        this.context = activity;
        this.extra = extra;
    }

    /**
     * Fixes kind to 19, whose branch reads context as the activity, extra as a string key and
     * payload as the note map; the first string argument is not stored.
     */
    public ClickHandler2(PatronActivity a, String s, String s2, Map map) {
        kind = 19;
        this.context = a;
        this.extra = s2;
        this.payload = map;
    }

    /**
     * Fixes kind to 4: the holder goes to extra, the quantity string to context and the re-render
     * callback to payload, which is where case 4 reads them.
     */
    public ClickHandler2(SerializableHolder serializableHolder, String str, Callable2 rerender) {
        kind = 4;
        this.extra = serializableHolder;
        this.context = str;
        this.payload = rerender;
    }

    public ClickHandler2(Object context, Object extra, Object payload, byte kind) {
        this.kind = kind;
        this.context = context;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Unlike the general Object constructor, this one stores the second argument in payload and
     * the third in extra.
     */
    public ClickHandler2(Serializable obj1, Object obj2, Object obj3, byte kind) {
        this.kind = kind;
        this.context = obj1;
        this.payload = obj2;
        this.extra = obj3;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        // Shared by cases 6 and 8 as the fallback item list and as the empty prefix for path
        // segments.
        List emptyList = EmptyList.INSTANCE;
        // Used only by case 27's button label.
        String yes = "Evet";
        Object payload = this.payload;
        Object extra = this.extra;
        Object context = this.context;
        switch (kind) {
            default:
                Pair2 key = (Pair2) extra;
                AlertDialog alertDialog = (AlertDialog) payload;
                DateFormats dateFormats = (DateFormats) context;
                // The dialog's message is the first element of the key pair followed by a question
                // mark; the positive listener gets the pair and the dialog.
                new AlertDialog.Builder(dateFormats.owner).setMessage(((String) key.first) + "?").setPositiveButton("Evet", new DialogActionListener(alertDialog, key, (byte) 19)).setNegativeButton("Vazge\u00e7", null).show();
                return;
            case 28:
                final DateHolder dateHolder = (DateHolder) extra;
                Button button = (Button) payload;
                DateFormats dateFormats2 = (DateFormats) context;
                // Calendar.getInstance is called only to get a calendar, whose time is then
                // replaced by the held value.
                Calendar pickerDate = Calendar.getInstance();
                // The picker opens at the date already held, not at today.
                pickerDate.setTimeInMillis(dateHolder.millis);
                new DatePickerDialog(dateFormats2.owner, new DatePickerListener(dateFormats2, pickerDate, dateHolder, button), pickerDate.get(Calendar.YEAR), pickerDate.get(Calendar.MONTH), pickerDate.get(Calendar.DAY_OF_MONTH)).show();
                return;
            case 27:
                BooleanRef pickup = (BooleanRef) context;
                Button pickupButton = (Button) payload;
                EditText addressInput = (EditText) extra;
                boolean wasEnabled = pickup.value;
                pickup.value = !wasEnabled;
                // The label shows the new state. If it was enabled the label now reads "Hayır";
                // otherwise it reads the "Evet" held in yes.
                pickupButton.setText("\uD83E\uDD61 Gel-Al: ".concat(wasEnabled ? "Hay\u0131r" : yes));
                // The edit field is hidden while the flag is on and shown while it is off.
                addressInput.setVisibility(pickup.value ? View.GONE : View.VISIBLE);
                return;
            case 26:
                WhatsAppActivity whatsAppActivity = (WhatsAppActivity) context;
                SerializableHolder serializableHolder = (SerializableHolder) extra;
                Button button3 = (Button) payload;
                // The payment methods load first, and the popup is built in the callback once they
                // are available.
                whatsAppActivity.loadPaymentMethods(new PopupAction(whatsAppActivity, serializableHolder, button3));
                return;
            case 25:
                Activity activity = (Activity) context;
                LocalizedOption localizedOption = (LocalizedOption) extra;
                Button button4 = (Button) payload;
                AlertDialog.Builder toneBuilder = new AlertDialog.Builder(activity).setTitle(localizedOption.label);
                // Only the second element of each tone pair becomes a visible label; the listener
                // receives the list position and resolves the tone from it.
                Iterable toneOptions = (Iterable) SoundSettings.toneOptions;
                ArrayList toneLabels = new ArrayList<>(CollectionUtils3.sizeOrDefault(toneOptions));
                for (Pair2 tone : (Iterable<Pair2>) toneOptions) {
                    toneLabels.add((String) tone.second);
                }
                toneBuilder.setItems((CharSequence[]) toneLabels.toArray(new String[0]), new ActionClickListener4(activity, localizedOption, button4, (byte) 22)).show();
                return;
            case 24:
                ProductDraft productDraft = (ProductDraft) context;
                UrunlerActivity urunlerActivity = (UrunlerActivity) extra;
                AlertDialog alertDialog2 = (AlertDialog) payload;
                // A blank name shows a toast and returns, so the dialog stays open and nothing is
                // saved.
                if (StringUtils2.isBlank(productDraft.name)) {
                    Toast.makeText(urunlerActivity, "\u00DCr\u00FCn ad\u0131 yaz\u0131n.", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The listener is given the dialog so the save callback can act on it after
                    // the save finishes.
                    urunlerActivity.saveProduct(productDraft, new DialogListener(alertDialog2, (byte) 8));
                    return;
                }
            case 23:
                Set set = (Set) context;
                String key2 = (String) extra;
                TumPaketGecmisiActivity tumPaketGecmisiActivity = (TumPaketGecmisiActivity) payload;
                // Tapping a filter key toggles it: a present key is removed and an absent one
                // added.
                if (set.contains(key2)) {
                    set.remove(key2);
                } else {
                    set.add(key2);
                }
                // The page index is reset before fetching, so a filter change always reloads from
                // the first page.
                tumPaketGecmisiActivity.renderAllFilters();
                tumPaketGecmisiActivity.pageIndex = 0;
                tumPaketGecmisiActivity.fetchPage();
                return;
            case 22:
                TumPaketGecmisiActivity tumPaketGecmisiActivity2 = (TumPaketGecmisiActivity) context;
                String key3 = (String) extra;
                List packages = (List) payload;
                // The shared expanded set belongs to the activity, so the state survives
                // re-rendering the same package list.
                Set expanded = tumPaketGecmisiActivity2.expandedKeys;
                if (expanded.contains(key3)) {
                    expanded.remove(key3);
                } else {
                    expanded.add(key3);
                }
                tumPaketGecmisiActivity2.renderPackageList(packages);
                return;
            case 21:
                StokActivity stokActivity = (StokActivity) context;
                LinkedHashMap linkedHashMap = (LinkedHashMap) extra;
                Button button5 = (Button) payload;
                // The listener receives this same list, so the chosen position maps back to a unit
                // string in this order.
                List listOf = ListUtils.listOf(new String[]{"adet", "paket", "kg", "gr", "lt", "ml", "kasa"});
                new AlertDialog.Builder(stokActivity).setItems((CharSequence[]) ((Collection) listOf).toArray(new String[0]), new ActionClickListener4(linkedHashMap, listOf, button5, (byte) 18)).show();
                return;
            case 20:
                SerializableHolder chosenDate = (SerializableHolder) extra;
                Button button6 = (Button) payload;
                PatronActivity patronActivity = (PatronActivity) context;
                // Unlike case 28, this picker always opens at the current date, not at a
                // previously chosen one.
                final Calendar today = Calendar.getInstance();
                new DatePickerDialog(patronActivity, new DateSetListener2(chosenDate, button6, (byte) 2), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
                return;
            case 19:
                PatronActivity patronActivity2 = (PatronActivity) context;
                String key4 = (String) extra;
                Map note = (Map) payload;
                // The menu opens only when id is a Number; any other or missing id makes the click
                // do nothing.
                Object rawId = note.get("id");
                Number number = rawId instanceof Number ? (Number) rawId : null;
                if (number != null) {
                    long longValue = number.longValue();
                    new AlertDialog.Builder(patronActivity2).setTitle(String.valueOf(note.get("metin"))).setItems((CharSequence[]) new String[]{"Yap\u0131ld\u0131", "D\u00fczenle", "Sil"}, new PatronMenuListener(patronActivity2, key4, longValue, note)).setNegativeButton("Kapat", null).show();
                    return;
                }
                return;
            case 18:
                final ArrayList cameras = (ArrayList) context;
                PatronActivity patronActivity3 = (PatronActivity) extra;
                Button button7 = (Button) payload;
                final ActionRunner actionRunner = new ActionRunner(button7, patronActivity3, cameras);
                // With exactly one camera the action runs at index 0 without any chooser; with
                // zero or several, a list dialog is shown, which is empty for zero.
                if (cameras.size() == 1) {
                    actionRunner.apply2(0);
                    return;
                }
                AlertDialog.Builder cameraBuilder = new AlertDialog.Builder(patronActivity3).setTitle("Kameralar");
                ArrayList cameraNames = new ArrayList<>(CollectionUtils3.sizeOrDefault(cameras));
                // Each camera is a pair whose first element is the name shown in the list.
                for (Object camera : cameras) {
                    cameraNames.add((String) ((Pair2) camera).first);
                }
                cameraBuilder.setItems((CharSequence[]) cameraNames.toArray(new String[0]), new DialogCloseListener(actionRunner, (byte) 6)).setNegativeButton("Kapat", null).show();
                return;
            case 17:
                OdemePlatformlariActivity odemePlatformlariActivity = (OdemePlatformlariActivity) context;
                String key5 = (String) extra;
                String id = (String) payload;
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(odemePlatformlariActivity);
                AlertParams dialogParams = alertDialogBuilder.params;
                dialogParams.title = "Sil";
                dialogParams.message = "\"" + key5 + "\" kayd\u0131n\u0131 silmek istedi\u011finize emin misiniz?";
                // The listener holds the record id and its display name; nothing is deleted until
                // the positive button is pressed.
                alertDialogBuilder.setPositiveButton("Evet, Sil", new ActionClickListener4(id, odemePlatformlariActivity, key5, (byte) 12));
                alertDialogBuilder.setNegativeButton("Vazge\u00e7", null);
                alertDialogBuilder.show();
                return;
            case 16:
                MasalarActivity masalarActivity = (MasalarActivity) context;
                ChangeCollector changeCollector = (ChangeCollector) extra;
                Button button8 = (Button) payload;
                // Durations are in minutes; the label for 90 becomes "90 dk", and the listener
                // gets the same list to map the chosen position back to minutes.
                List dakikaler = ListUtils.listOf(new Integer[]{60, 90, 120, 180, 240});
                AlertDialog.Builder durationBuilder = new AlertDialog.Builder(masalarActivity);
                ArrayList durationLabels = new ArrayList<>(CollectionUtils3.sizeOrDefault(dakikaler));
                Iterator durationIterator = dakikaler.iterator();
                while (durationIterator.hasNext()) {
                    durationLabels.add(((Number) durationIterator.next()).intValue() + " dk");
                }
                durationBuilder.setItems((CharSequence[]) durationLabels.toArray(new String[0]), new DurationClickListener(changeCollector, dakikaler, button8, (byte) 1)).show();
                return;
            case 15:
                MasalarActivity masalarActivity2 = (MasalarActivity) context;
                Map table = (Map) extra;
                Map map3 = (Map) payload;
                long tableId = (long) com.ixnolia.yonetici.BaseActivity.parseNumber(table.get("id"));
                // The dialog opens on "rezervasyon" only when the payload map is null and the
                // table has at least one reservation; in every other case it opens on "hesap".
                String dialogTab = map3 == null && !com.ixnolia.yonetici.BaseActivity.asList(table.get("rezervasyonlar")).isEmpty() ? "rezervasyon" : "hesap";
                // The tab name is kept in a mutable holder so the dialog content can switch tabs
                // and redraw later.
                SerializableHolder tabHolder = new SerializableHolder();
                tabHolder.value = dialogTab;
                LinearLayout tableContent = new LinearLayout(masalarActivity2);
                tableContent.setOrientation(LinearLayout.VERTICAL);
                tableContent.setPadding(48, 16, 48, 16);
                AlertDialog.Builder builder = new AlertDialog.Builder(masalarActivity2);
                ScrollView scrollView = new ScrollView(masalarActivity2);
                scrollView.addView(tableContent);
                // The dialog is created but not shown before filling, so the fill step already has
                // the dialog reference; it is shown only after the content is built.
                AlertDialog tableDialog = builder.setView(scrollView).setNegativeButton("Kapat", null).create();
                MasalarActivity.fillTableDialog(masalarActivity2, tableDialog, tableContent, tabHolder, tableId);
                tableDialog.show();
                return;
            case 14:
                KuryelerActivity kuryelerActivity = (KuryelerActivity) context;
                String firmaKodu = (String) extra;
                String tel = (String) payload;
                kuryelerActivity.deleteCourier(firmaKodu, tel);
                return;
            case 13:
                KuryelerActivity kuryelerActivity2 = (KuryelerActivity) context;
                String detailFirmaKodu = (String) extra;
                Courier courier = (Courier) payload;
                Intent intent = new Intent(kuryelerActivity2, KuryeDetayActivity.class);
                intent.putExtra("firmaKodu", detailFirmaKodu);
                intent.putExtra("kuryeTel", courier.phone);
                intent.putExtra("kuryeAd", courier.name);
                // Passes the courier's main flag along with its phone and name so the detail
                // screen can use it.
                intent.putExtra("anaMi", courier.mainCourier);
                kuryelerActivity2.startActivity(intent);
                return;
            case 12:
                EditText weekInput = (EditText) context;
                KuryeGecmisHakedisActivity kuryeGecmisHakedisActivity = (KuryeGecmisHakedisActivity) extra;
                LinearLayout weekList = (LinearLayout) payload;
                Integer weekNumber = StringHelpers.toIntOrNull(weekInput);
                // Input that does not parse as an integer, or lies outside the 1 to 53 range,
                // falls through to the toast below and leaves the list unchanged.
                if (weekNumber != null && new IntRange(1, 53, 1).contains(weekNumber)) {
                    weekList.removeAllViews();
                    int year = Calendar.getInstance().get(Calendar.YEAR);
                    // Monday of the chosen ISO week in the current year
                    Calendar calendar = Calendar.getInstance();
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    calendar.setMinimalDaysInFirstWeek(4);
                    // clear() drops the current time of day and other fields, so the resulting
                    // Monday starts at midnight and no stale field affects the week calculation.
                    calendar.clear();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.WEEK_OF_YEAR, weekNumber.intValue());
                    calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                    TextView textView = new TextView(kuryeGecmisHakedisActivity);
                    DateFormat simpleDateFormat = new SimpleDateFormat("dd.MM", new Locale("tr"));
                    // 518400000 ms is 6 × 24 × 3600 × 1000, six days, so the header runs from the
                    // Monday to the Sunday; week 10 prints as "10. hafta (dd.MM - dd.MM)".
                    textView.setText(weekNumber + ". hafta (" + simpleDateFormat.format(calendar.getTime()) + " - " + simpleDateFormat.format(new Date(calendar.getTimeInMillis() + 518400000L)) + ")");
                    textView.setTextSize(16.0f);
                    textView.setTypeface(null, Typeface.BOLD);
                    weekList.addView(textView);
                    int dayOffset = 0;
                    while (dayOffset < 7) {
                        // Each day is a clone, so adding the offset never moves the base Monday
                        // used for the next iteration.
                        Calendar day = (Calendar) calendar.clone();
                        day.add(Calendar.DAY_OF_YEAR, dayOffset);
                        kuryeGecmisHakedisActivity.renderDay(weekList, day);
                        dayOffset++;
                    }
                    return;
                }
                Toast.makeText(kuryeGecmisHakedisActivity, "1-53 aras\u0131 bir hafta numaras\u0131 girin", Toast.LENGTH_SHORT).show();
                return;
            case 11:
                KuryeFiltreActivity kuryeFiltreActivity = (KuryeFiltreActivity) context;
                String courierKey = (String) extra;
                Button button9 = (Button) payload;
                // Choosing a single courier always switches off the select-all state first, before
                // toggling this courier.
                kuryeFiltreActivity.allSelected = false;
                kuryeFiltreActivity.updateAllButtonColor();
                Set selected = kuryeFiltreActivity.selectedCouriers;
                // A selected courier is removed and its button gets the unselected colors;
                // otherwise it is added and gets the selected colors.
                if (selected.contains(courierKey)) {
                    selected.remove(courierKey);
                    button9.setBackgroundColor(-2039584);
                    button9.setTextColor(-15198181);
                    return;
                } else {
                    selected.add(courierKey);
                    button9.setBackgroundColor(-16484265);
                    button9.setTextColor(-1);
                    return;
                }
            case 10:
                KuryeDetayActivity kuryeDetayActivity = (KuryeDetayActivity) context;
                PaymentItem paymentItem = (PaymentItem) extra;
                String selectedStatus = (String) payload;
                // The status is stored under the item's key, replacing any earlier choice for it,
                // and the list is redrawn to show it.
                kuryeDetayActivity.paymentStatuses.put(paymentItem.key, selectedStatus);
                kuryeDetayActivity.renderPayments();
                return;
            case 9:
                KuryeDetayActivity kuryeDetayActivity2 = (KuryeDetayActivity) context;
                String durum = (String) extra;
                String anahtar = (String) payload;
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(kuryeDetayActivity2);
                alertDialogBuilder2.params.title = durum + " yap\u0131ls\u0131n m\u0131?";
                // Only the key goes to the listener; the status text appears in the title alone.
                alertDialogBuilder2.setPositiveButton("Onayla", new DialogActionListener(kuryeDetayActivity2, anahtar, (byte) 8));
                alertDialogBuilder2.setNegativeButton("Vazge\u00e7", null);
                alertDialogBuilder2.show();
                return;
            case 8:
                Button button10 = (Button) payload;
                KuryeDetayActivity kuryeDetayActivity3 = (KuryeDetayActivity) context;
                ArrayList unpaidItems = (ArrayList) extra;
                // The button is disabled before any work, and the failure runner keeps a reference
                // to the same button.
                button10.setEnabled(false);
                String companyCode = kuryeDetayActivity3.companyCode;
                // A missing company code throws, so no record is built with a null company in its
                // path.
                if (companyCode == null) {
                    StringUtils.throwUninitializedPropertyAccessException("firmaKodu");
                    throw null;
                }
                int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(unpaidItems));
                // Pre-sizes the map from the item count with a floor of 16; the keys are the
                // payment items themselves, in list order.
                LinkedHashMap statuses = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Object unpaidItem : unpaidItems) {
                    PaymentItem item = (PaymentItem) unpaidItem;
                    // An item with no chosen status gets a null value here, which is carried into
                    // its record.
                    statuses.put(unpaidItem, (String) kuryeDetayActivity3.paymentStatuses.get(item.key));
                }
                final UiAction uiAction = new UiAction(kuryeDetayActivity3, (byte) 9);
                final ActionRunner failureRunner = new ActionRunner(button10, kuryeDetayActivity3, (byte) 0);
                // With no unpaid items the completion action runs at once and nothing is written.
                if (statuses.isEmpty()) {
                    uiAction.call();
                    return;
                }
                // The time is read once, so every record in this batch carries the same timestamp.
                final long currentTimeMillis = System.currentTimeMillis();
                UserIdentity credentials = SessionManager2.INSTANCE.getCredentials();
                // Without stored credentials the recorder name is an empty string.
                String username = credentials != null ? credentials.username : "";
                // One collection record per item, written together as a single update
                final HashMap records = new HashMap();
                for (Map.Entry entry : (Set<Map.Entry>) statuses.entrySet()) {
                    PaymentItem paidItem = (PaymentItem) entry.getKey();
                    String status = (String) entry.getValue();
                    // Builds a path of the form firmalar/<company code>/tahsilatKayitlari/<item
                    // key>.
                    String path = Errors.builderOf("firmalar/", companyCode, "/tahsilatKayitlari/").append(paidItem.key).toString();
                    records.put(path, MapFactory.linkedMapOf(new Pair2[]{new Pair2("kuryeTel", paidItem.courierPhone), new Pair2("durum", status), new Pair2("zaman", Long.valueOf(currentTimeMillis)), new Pair2("kaydeden", username)}));
                }
                SupabaseClient databaseClient = DatabaseClient.INSTANCE;
                Map pathUpdates = new LinkedHashMap<>(CapacityCalculator.mapCapacity(records.size()));
                for (Map.Entry update : (Set<Map.Entry>) records.entrySet()) {
                    // Each path is split into segments and joined back with "/", so every key in
                    // the update is a normalised slash path.
                    pathUpdates.put(CollectionUtils.joinToString(CollectionUtils.plus(emptyList, PathSegments.split((String) update.getKey())), "/", null, 62), update.getValue());
                }
                // All records go into one enqueued update, so completion handling runs once for
                // the whole batch.
                PendingTask task = databaseClient.enqueue(pathUpdates);
                CallbackDispatcher dispatcher = new CallbackDispatcher(uiAction, (byte) 11);
                // Success is delivered on the main executor so the UI action can touch views; the
                // failure listener gets the runner that holds the disabled button.
                task.addOnSuccessListener(MainExecutor.MAIN, new TaskResultCallback(dispatcher, (byte) 28));
                task.addOnFailureListener(new TaskResultCallback(failureRunner, (byte) 29));
                return;
            case 7:
                KiralamaActivity kiralamaActivity = (KiralamaActivity) context;
                ArrayList damages = (ArrayList) extra;
                LinearLayout damageList = (LinearLayout) payload;
                LinearLayout damageRow = new LinearLayout(kiralamaActivity);
                damageRow.setOrientation(LinearLayout.HORIZONTAL);
                EditText descriptionInput = new EditText(kiralamaActivity);
                descriptionInput.setHint("\u00F6r. ayna k\u0131r\u0131k");
                descriptionInput.setSingleLine();
                EditText priceInput = new EditText(kiralamaActivity);
                priceInput.setHint("TL");
                // 8194 is the number input class (2) combined with the decimal flag (8192),
                // allowing decimal prices.
                priceInput.setInputType(8194);
                // Weights 2 and 1 with zero width give the description two thirds of the row and
                // the price one third.
                damageRow.addView(descriptionInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0f));
                damageRow.addView(priceInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                // The two fields are kept as a pair in the shared list so the damages can be read
                // back from them later.
                damages.add(new Pair2(descriptionInput, priceInput));
                damageList.addView(damageRow);
                return;
            case 6:
                java.util.Map order = (java.util.Map) context;
                Activity activity2 = (Activity) extra;
                String kasaFirmaKodu = (String) payload;
                // A missing or non-list kalemler value is treated as an empty item list.
                Object rawItems = order.get("kalemler");
                if (!(rawItems instanceof List)) {
                    rawItems = null;
                }
                List<Object> items = (List) rawItems;
                if (items == null) {
                    items = emptyList;
                }
                ArrayList itemJsons = new ArrayList();
                for (Object rawItem : items) {
                    // Entries that are not maps are skipped instead of failing the whole
                    // conversion.
                    java.util.Map itemMap = rawItem instanceof java.util.Map ? (java.util.Map) rawItem : null;
                    JSONObject itemJson;
                    if (itemMap != null) {
                        itemJson = new JSONObject(itemMap);
                    } else {
                        itemJson = null;
                    }
                    if (itemJson != null) {
                        itemJsons.add(itemJson);
                    }
                }
                JSONArray itemsJson = new JSONArray(itemJsons);
                Intent editIntent = JsonUtils2.intentFor(activity2, SiparisKasasiActivity.class, "firmaKodu", kasaFirmaKodu).putExtra("baslik", "\u00DCr\u00FCnleri d\u00FCzenle");
                Object rawEditId = order.get("id");
                // A Number id is used directly, any other value is parsed from its text, and an
                // unparsable or missing id becomes 0; "42" gives 42.0 and is sent as 42L.
                Double editId;
                if (rawEditId instanceof Number) {
                    editId = Double.valueOf(((Number) rawEditId).doubleValue());
                } else {
                    editId = rawEditId != null ? NumberParser.toDoubleOrNull(rawEditId.toString()) : null;
                    if (editId == null) {
                        editId = Double.valueOf(0.0d);
                    }
                }
                activity2.startActivity(editIntent.putExtra("duzenle", (long) editId.doubleValue()).putExtra("kalemler", itemsJson.toString()));
                return;
            case 5:
                SerializableHolder redrawHolder = (SerializableHolder) extra;
                ArrayList cartItems = (ArrayList) context;
                CartItem cartItem = (CartItem) payload;
                // The cart item is removed before the redraw so the redraw shows the shorter list.
                cartItems.remove(cartItem);
                // The redraw callback is read from the holder at click time; if it is still null
                // the click throws, naming "ciz".
                Callable2 callable = (Callable2) redrawHolder.value;
                if (callable != null) {
                    callable.call();
                    return;
                } else {
                    StringUtils.throwUninitializedPropertyAccessException("ciz");
                    throw null;
                }
            case 4:
                final SerializableHolder quantityHolder = (SerializableHolder) extra;
                String quantity = (String) context;
                final Callable2 rerender = (Callable2) payload;
                // The new quantity is stored before re-rendering so the redraw shows it.
                quantityHolder.value = quantity;
                rerender.call();
                return;
            case 3:
                ResultHandler3 resultHandler3 = (ResultHandler3) context;
                String action = (String) extra;
                AlertDialog2 alertDialog3 = (AlertDialog2) payload;
                // The action is handed over first and the dialog is dismissed afterwards.
                resultHandler3.apply2(action);
                alertDialog3.dismiss();
                return;
            case 2:
                Button timeButton = (Button) payload;
                FirmaKuryeActivity firmaKuryeActivity = (FirmaKuryeActivity) context;
                Transformer transformer = (Transformer) extra;
                // Reads the button's "HH:MM" text; "14:30" gives [14, 30], and a part that does
                // not parse counts as 0.
                Iterable parts = (Iterable) StringUtils2.split(timeButton.getText().toString(), new String[]{":"});
                ArrayList timeParts = new ArrayList<>(CollectionUtils3.sizeOrDefault(parts));
                for (String part : (Iterable<String>) parts) {
                    Integer intOrNull = NumberParser2.toIntOrNull(part);
                    timeParts.add(Integer.valueOf(intOrNull != null ? intOrNull.intValue() : 0));
                }
                // A missing hour defaults to 9 and a missing minute to 0; the picker uses 24-hour
                // mode.
                Object hour = timeParts.size() > 0 ? timeParts.get(0) : Integer.valueOf(9);
                Object minute = 1 < timeParts.size() ? timeParts.get(1) : Integer.valueOf(0);
                new TimePickerDialog(firmaKuryeActivity, new TimeSetListener(timeButton, transformer), ((Number) hour).intValue(), ((Number) minute).intValue(), true).show();
                return;
            case 1:
                CalisanlarActivity calisanlarActivity = (CalisanlarActivity) context;
                JSONObject employee = (JSONObject) extra;
                Button button12 = (Button) payload;
                // The picker is seeded with the employee's iseBaslama text, which optString
                // returns as an empty string when the key is absent.
                calisanlarActivity.showDatePicker(new Executor2(employee, button12, (byte) 14), employee.optString("iseBaslama"));
                return;
            case 0:
                CalisanlarActivity calisanlarActivity2 = (CalisanlarActivity) context;
                SerializableHolder typeHolder = (SerializableHolder) extra;
                Button button13 = (Button) payload;
                // The dialog shows labels looked up from the activity's map for these keys; the
                // listener gets the keys in the same order to map the chosen position back.
                List types = ListUtils.listOf(new String[]{"salon", "mutfak"});
                AlertDialog.Builder typeBuilder = new AlertDialog.Builder(calisanlarActivity2);
                ArrayList labels = new ArrayList<>(CollectionUtils3.sizeOrDefault(types));
                for (String type : (Iterable<String>) types) {
                    labels.add((String) calisanlarActivity2.typeLabels.get(type));
                }
                typeBuilder.setItems((CharSequence[]) labels.toArray(new String[0]), new DialogClickListener2(typeHolder, types, button13, calisanlarActivity2, (byte) 2)).show();
                return;
        }
    }
}
