/*
 * Runs one of about thirty small reactions to asynchronous results, picked by the byte `kind`:
 * showing toasts and dialogs, filling views from server maps, rebuilding a sales cart, or chaining
 * another request. `first` and `second` carry the context a reaction needs, usually an activity
 * plus one value, and `apply2` receives the callback's argument. `apply2` switches on `kind` and
 * casts the two fields and the argument to the types that case expects. So a runner only works
 * when it is built with a `kind` whose expected types match the objects passed in; otherwise the
 * cast fails when the callback fires. Every case except 16 and 28 returns `UnitValue.INSTANCE`.
 * Case 16 returns a `Success`, and case 28 passes the call to `sendOrderMessage`. Any exception
 * thrown along the way leaves `apply2` unchanged through `rethrow`.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.KuryeDetayActivity;
import com.ixnolia.yonetici.MasalarActivity;
import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.MuhasebeActivity;
import com.ixnolia.yonetici.OdemePlatformlariActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.PatronActivity;
import com.ixnolia.yonetici.ProfilActivity;
import com.ixnolia.yonetici.RehberActivity;
import com.ixnolia.yonetici.RezerveBildirimReceiver;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.SiteActivity;
import com.ixnolia.yonetici.StokActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;
import com.ixnolia.yonetici.UrunlerActivity;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import com.ixnolia.yonetici.BaseActivity;

/**
 * Instances are immutable, so one runner can be handed to a callback and fired more than once;
 * each call repeats the same case with the new argument.
 */
public final class ActionRunner implements Transformer {
    /**
     * Context object whose type depends on `kind`: for example a `Button` in case 0, a phone
     * string in case 1, a `MasalarActivity` in case 6, or a `Transformer` in case 20.
     */
    public final Object first;
    /**
     * Second context object, also typed by `kind`: for example the activity in case 0, a name in
     * case 1, a shelf map in case 6, or the inner `Transformer` that case 20 applies first.
     */
    public final Object second;
    /**
     * Selects the branch in `apply2`. Values 0 to 28 have their own cases, and any other value
     * reaches the default branch, which expects an `Extra` and an `Action`.
     */
    public final byte kind;

    /**
     * General constructor; the caller must pair `kind` with objects of the types that case casts
     * to, because nothing checks them here.
     */
    public ActionRunner(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The button argument is not stored. This constructor always builds a case-16 runner, whose
     * argument is an index into `arrayList`; each element must be a `ValuePair` whose `second` is
     * a URI string.
     */
    public ActionRunner(Button button, PatronActivity patronActivity, ArrayList arrayList) {
        this.kind = 16;
        this.first = patronActivity;
        this.second = arrayList;
    }

    /**
     * Reacts to the reply for a purchase order. A reply whose `kanal` is "platform" only sets a
     * status. Any other reply, or a missing reply, either opens a chat link to the supplier's
     * number or copies the order text to the clipboard. Each path stores its status in `supplier`
     * as a `Pair2` with `FALSE` and then calls `fetchAll`.
     */
    private final Object sendOrderMessage(Object obj) throws IOException {
        StokSatinAlmaActivity stokSatinAlmaActivity = (StokSatinAlmaActivity) this.first;
        Map map = (Map) this.second;
        // A reply that is not a `Map` is treated as null. It then falls to the non-platform branch
        // with an empty phone and empty text, so an empty string ends up on the clipboard.
        Map object = obj instanceof Map ? (Map) obj : null;
        Object channel = object != null ? object.get("kanal") : null;
        if (ObjectUtils.areEqual(channel, "platform")) {
            stokSatinAlmaActivity.supplier = new Pair2(StringHelpers.appendValueWithSuffix(map, "cariAd", new StringBuilder(),
                    " sipari\u015fi ald\u0131 (Sipari\u015fler ekran\u0131na d\u00fc\u015ft\u00fc)."), Boolean.FALSE);
        } else {
            Object phone;
            // A missing `telefon` entry, or a null reply, gives an empty phone, which sends the
            // message to the clipboard below.
            if (object == null || (phone = object.get("telefon")) == null) {
                phone = "";
            }
            String phoneText = String.valueOf(phone);
            StringBuilder stringBuilder = new StringBuilder();
            // Keeps only the digits, so formatting is dropped: "0 (532) 111-22-33" becomes
            // "05321112233".
            int length = phoneText.length();
            for (int i = 0; i < length; i++) {
                char ch = phoneText.charAt(i);
                if (Character.isDigit(ch)) {
                    stringBuilder.append(ch);
                }
            }
            // A single leading zero is replaced with "90", so "05321112233" becomes
            // "905321112233". A number that does not start with 0 is left as it is.
            String waNumber = RegexUtils.replaceAll("^0", stringBuilder.toString(), "90");
            // A missing `metin` entry or a null reply gives empty message text; `String.valueOf`
            // then turns whatever object is stored into its string form.
            Object text = "";
            if (object != null) {
                Object metin = object.get("metin");
                if (metin != null) {
                    text = metin;
                }
            }
            String message = String.valueOf(text);
            // Only an empty digit string takes the clipboard path, so any number with at least one
            // digit opens the link even if it is short.
            if (waNumber.length() > 0) {
                try {
                    // The message is URL-encoded so spaces and line breaks survive in the query.
                    // Any failure to start the viewer, such as no app to handle the link, is
                    // swallowed and the status is still set.
                    stokSatinAlmaActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://wa.me/" + waNumber + "?text=" + Uri.encode(message))));
                } catch (Throwable unused) {
                }
                stokSatinAlmaActivity.supplier = new Pair2("WhatsApp a\u00e7\u0131ld\u0131; mesaj\u0131 g\u00f6nderin.", Boolean.FALSE);
            } else {
                // The system service name "clipboard" returns a `ClipboardManager`, which the next
                // line casts to before setting the plain-text clip.
                Object systemService = stokSatinAlmaActivity.getSystemService("clipboard");
                ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Sipari\u015f", message));
                stokSatinAlmaActivity.supplier = new Pair2("Tedarik\u00e7inin telefonu yok; sipari\u015f listesi panoya kopyaland\u0131.", Boolean.FALSE);
            }
        }
        // Runs on every branch after `supplier` is set, so the reload that follows can show the
        // new status.
        stokSatinAlmaActivity.fetchAll();
        return UnitValue.INSTANCE;
    }

    /**
     * Dispatches on `kind`. The whole switch sits in a try so that checked exceptions, such as
     * `JSONException` from `JSONObject.put` or `IOException` from `sendOrderMessage`, can leave
     * this method, which declares none. They go out through `rethrow` as the original exception
     * objects.
     */
    @Override
    public final Object apply2(Object p0) {
        try {
            EmptyList emptyItems = EmptyItems.INSTANCE;
            // Only case 22 uses this value, as the smallest capacity for its id map.
            int i = 16;
            switch (this.kind) {
                // Failure handler for saving a courier. It re-enables the button so the user can
                // retry and shows a long toast with the error appended; the error must be non-null
                // because `concat` rejects null.
                case 0: {
                    View button = (Button) this.first;
                    KuryeDetayActivity kuryeDetayActivity = (KuryeDetayActivity) this.second;
                    String error = (String) p0;
                    button.setEnabled(true);
                    Toast.makeText(kuryeDetayActivity, "Kaydedilemedi: ".concat(error), Toast.LENGTH_LONG).show();
                    return UnitValue.INSTANCE;
                }
                // Asks the server for a courier image by phone and name. A `LoginCallback` of kind
                // 2 handles success on the main executor, and a `LoginCallback` of kind 3 handles
                // failure. Both wrap the `Transformer` passed in, and no executor is given for the
                // failure listener.
                case 1: {
                    String phone = (String) this.first;
                    String name = (String) this.second;
                    Transformer callback = (Transformer) p0;
                    JSONObject request = new JSONObject().put("tel", phone).put("ad", name);
                    Task call = ApiClient.call("kurye_gorseli", request);
                    LoginCallback onSuccess = new LoginCallback(callback, (byte) 2);
                    call.addOnSuccess(MainExecutor.MAIN, onSuccess);
                    call.addOnFailure(new LoginCallback(callback, (byte) 3));
                    return UnitValue.INSTANCE;
                }
                // Moves error handling to the UI thread: a `DispatchTask2` of kind 7 gets the
                // activity, the `close` transformer and the error text, because the callback may
                // arrive on another thread.
                case 2: {
                    Activity activity = (Activity) this.first;
                    Transformer close = (Transformer) this.second;
                    String errorText = (String) p0;
                    activity.runOnUiThread(new DispatchTask2(activity, close, errorText, (byte) 7));
                    return UnitValue.INSTANCE;
                }
                // Shows an image dialog titled with `second`. A null string, or one
                // `decodeBase64Bitmap` cannot turn into a bitmap, shows nothing, and the method
                // still returns normally.
                case 3: {
                    Activity activity = (Activity) this.first;
                    String title = (String) this.second;
                    String imageBase64 = (String) p0;
                    UnitValue done = UnitValue.INSTANCE;
                    if (imageBase64 != null) {
                        Bitmap bitmap = CourierProfiles.decodeBase64Bitmap(imageBase64);
                        if (bitmap != null) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title);
                            ScrollView scrollView = new ScrollView(activity);
                            ImageView imageView = new ImageView(activity);
                            // `setAdjustViewBounds` keeps the image's aspect ratio, and the
                            // surrounding `ScrollView` lets a tall image scroll inside the dialog.
                            imageView.setAdjustViewBounds(true);
                            imageView.setImageBitmap(bitmap);
                            scrollView.addView(imageView);
                            builder.setView(scrollView).setPositiveButton("Kapat", null).show();
                        }
                    }
                    return done;
                }
                // Keeps only the `Map` elements of the argument: a list [map, "x", null, map]
                // yields two records, and a non-list yields none. It then starts
                // `saveMachineRecords` at index 0 with a seed object that has empty `makineler`
                // and `kayitlar` arrays and a `sayac` of 0, passing the `then` callback along.
                case 4: {
                    MachineStore machineStore = (MachineStore) this.first;
                    SyncModeCallback then = (SyncModeCallback) this.second;
                    List list = p0 instanceof List ? (List) p0 : null;
                    Iterable records = (Iterable) (list == null ? emptyItems : list);
                    ArrayList result = new ArrayList<>();
                    for (Object record : records) {
                        Map next = record instanceof Map ? (Map) record : null;
                        if (next != null) {
                            result.add(next);
                        }
                    }
                    MachineStore.saveMachineRecords(result, machineStore,
                            new JSONObject().put("makineler", new JSONArray()).put("kayitlar", new JSONArray())
                            .put("sayac", 0), then, 0);
                    return UnitValue.INSTANCE;
                }
                // Adds the looked-up id to the request body before running the task. A numeric
                // argument is written as `muhasebeId` through `longValue`, so 12.9 becomes 12. A
                // null or non-numeric argument leaves the body unchanged, and the task still runs.
                case 5: {
                    AsyncActionTask tableActionTask = (AsyncActionTask) this.first;
                    JSONObject rawPerformBody = (JSONObject) this.second;
                    Number tableOrderId = p0 instanceof Number ? (Number) p0 : null;
                    if (tableOrderId != null) {
                        rawPerformBody.put("muhasebeId", tableOrderId.longValue());
                    }
                    tableActionTask.call();
                    return UnitValue.INSTANCE;
                }
                // Builds the shelf contents dialog from the reply map's `kalemler` list. `asList`
                // is relied on to give a list even when the reply is not a map, so the empty-shelf
                // hint is shown in that case.
                case 6: {
                    MasalarActivity masalarActivity = (MasalarActivity) this.first;
                    Map shelf = (Map) this.second;
                    Map object = p0 instanceof Map ? (Map) p0 : null;
                    ArrayList items = BaseActivity.asList(object != null ? object.get("kalemler") : null);
                    LinearLayout linearLayout = new LinearLayout(masalarActivity);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    linearLayout.setPadding(48, 16, 48, 16);
                    // An empty shelf gets a single hint label instead of the count summary; the
                    // item loop below then adds nothing.
                    if (items.isEmpty()) {
                        linearLayout.addView(BaseActivity.label(masalarActivity,
                                "Bu rafta \u00fcr\u00fcn yok. Stok sayfas\u0131ndan ya da depo terminaliyle (Rafa yerle\u015ftir) \u00fcr\u00fcn ekleyin.",
                                0.0f, -7829368, false, 10));
                    } else {
                        StringBuilder summary = new StringBuilder().append(items.size()).append(" \u00fcr\u00fcn");
                        int lowCount;
                        if (items.isEmpty()) {
                            lowCount = 0;
                        } else {
                            int size = items.size();
                            lowCount = 0;
                            int index = 0;
                            while (index < size) {
                                Object item = items.get(index);
                                index++;
                                // Counts the items whose `azaldi` is exactly `Boolean.TRUE`. The
                                // `++lowCount < 0` test only trips if the counter overflows. Every
                                // element must be a `Map` or the cast throws. For example, five
                                // items with two flagged make `lowCount` 2, so the summary gets
                                // its suffix; with none flagged, nothing is appended after the
                                // count.
                                if (ObjectUtils.areEqual(((Map) item).get("azaldi"), Boolean.TRUE) && ++lowCount < 0) {
                                    ListUtils.throwCountOverflow();
                                    throw null;
                                }
                            }
                        }
                        linearLayout.addView(BaseActivity.label(masalarActivity,
                                summary.append(lowCount > 0 ? Errors.surround(lowCount, " \u00b7 ", " azalan") : "").toString(),
                                13.0f, -9342598, false, 8));
                    }
                    int size = items.size();
                    int index = 0;
                    while (index < size) {
                        Object item = items.get(index);
                        index++;
                        Map shelfItem = (Map) item;
                        StringBuilder nameBuilder = new StringBuilder().append(shelfItem.get("ad")).append(" \u2014 ");
                        // Whole amounts are printed without a fraction and others as they are: 3.0
                        // shows as "3", and 2.5 stays "2.5". Each line reads name, dash, amount,
                        // space, then the unit, or an empty string when `birim` is missing.
                        double amount = BaseActivity.asDouble(shelfItem.get("miktar"));
                        StringBuilder amountBuilder = nameBuilder.append(amount % 1.0 == 0.0 ? String.valueOf((long) amount)
                                : String.valueOf(amount)).append(' ');
                        Object unit = shelfItem.get("birim");
                        if (unit == null) {
                            unit = "";
                        }
                        // Items flagged `azaldi` get a different text colour from the rest,
                        // marking the same items the summary counted.
                        TextView line = BaseActivity.label(masalarActivity, amountBuilder.append(unit).toString(), 0.0f,
                                ObjectUtils.areEqual(shelfItem.get("azaldi"), Boolean.TRUE) ? -4645860 : -15198181, false, 10);
                        line.setPadding(0, 6, 0, 6);
                        linearLayout.addView(line);
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(masalarActivity);
                    // The title is the shelf's `ad`. The `alan` value is added after a separator
                    // only when `asStringOrNull` returns non-null.
                    StringBuilder titleBuilder = new StringBuilder("Raf ").append(shelf.get("ad"));
                    String area = BaseActivity.asStringOrNull(shelf.get("alan"));
                    AlertDialog.Builder titled = builder.setTitle(titleBuilder.append(area != null ? " \u00b7 ".concat(area)
                            : "").toString());
                    ScrollView scrollView = new ScrollView(masalarActivity);
                    scrollView.addView(linearLayout);
                    // "Kapat" just dismisses the dialog. The neutral button opens `StokActivity`
                    // with this activity's firm code and a fixed title in the extras.
                    titled.setView(scrollView).setPositiveButton("Kapat", null)
                            .setNeutralButton("Stok", (d, w) -> masalarActivity.startActivity(new android.content.Intent(masalarActivity, StokActivity.class)
                                    .putExtra("firmaKodu", masalarActivity.getFirmCode()).putExtra("baslik", "Stok"))).show();
                    return UnitValue.INSTANCE;
                }
                // Renames the shift with the trimmed input and redraws. Blank or whitespace-only
                // input changes nothing and skips the redraw.
                case 7: {
                    ShiftDefinition shift = (ShiftDefinition) this.first;
                    MesaiPlaniActivity mesaiPlaniActivity = (MesaiPlaniActivity) this.second;
                    String newName = (String) p0;
                    if (!StringUtils2.isBlank(newName)) {
                        String trimmed = StringUtils2.trim(newName).toString();
                        shift.name = trimmed;
                        mesaiPlaniActivity.refreshView();
                    }
                    return UnitValue.INSTANCE;
                }
                // Runs the completion action first, so the caller's cleanup happens before the
                // long confirmation toast appears.
                case 8: {
                    Action done = (Action) this.first;
                    MesaiPlaniActivity mesaiPlaniActivity = (MesaiPlaniActivity) this.second;
                    done.run();
                    Toast.makeText(mesaiPlaniActivity, "Kurye talebi kurye y\u00f6netim firmas\u0131na g\u00f6nderildi.", Toast.LENGTH_LONG).show();
                    return UnitValue.INSTANCE;
                }
                // After a save it runs the action, shows the message, and rebuilds `activeStaff`
                // from the reply's `calisanlar` list, keeping only entries whose `ayrilma` is null
                // or missing. A reply that is not a map produces an empty list. The view is then
                // refreshed.
                case 9: {
                    Action done = (Action) this.first;
                    MuhasebeActivity muhasebeActivity = (MuhasebeActivity) this.second;
                    done.run();
                    muhasebeActivity.showMessage("Kaydedildi.");
                    Map response = p0 instanceof Map ? (Map) p0 : null;
                    ArrayList staff = BaseActivity.asList(response != null ? response.get("calisanlar") : null);
                    ArrayList currentStaff = new ArrayList<>();
                    int size = staff.size();
                    int index = 0;
                    while (index < size) {
                        Object member = staff.get(index);
                        index++;
                        if (((Map) member).get("ayrilma") == null) {
                            currentStaff.add(member);
                        }
                    }
                    muhasebeActivity.activeStaff = currentStaff;
                    muhasebeActivity.refreshView();
                    return UnitValue.INSTANCE;
                }
                // Builds a staff report dialog for the section named in `second`, covering
                // `startDate` to `endDate`. It shows a summary line of totals, then one tappable
                // row per person with a hidden list of that person's shifts.
                case 10: {
                    MuhasebeActivity activity = (MuhasebeActivity) this.first;
                    String section = (String) this.second;
                    ArrayList staff = BaseActivity.asList(p0);
                    DateTimeFormatter formatter = activity.dateFormatter;
                    LinearLayout linearLayout2 = new LinearLayout(activity);
                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                    // The summary is made in three passes over the same list: shift counts,
                    // minutes and earnings. Each person's `mesai` is truncated to int before it is
                    // added, so values 3.7 and 2 give 5. Minutes and earnings are summed as
                    // doubles.
                    StringBuilder summary = new StringBuilder().append(staff.size())
                            .append(" \u00e7al\u0131\u015fan \u00b7 ");
                    int size = staff.size();
                    int shiftCount = 0;
                    int index = 0;
                    while (index < size) {
                        Object member = staff.get(index);
                        index++;
                        shiftCount += (int) BaseActivity.asDouble(((Map) member).get("mesai"));
                    }
                    StringBuilder withShifts = summary.append(shiftCount).append(" mesai \u00b7 ");
                    int size1 = staff.size();
                    int index1 = 0;
                    double minutes = 0.0;
                    while (index1 < size1) {
                        Object member = staff.get(index1);
                        index1++;
                        minutes += BaseActivity.asDouble(((Map) member).get("dk"));
                    }
                    StringBuilder withMinutes = withShifts.append(MuhasebeActivity.formatMinutes(minutes))
                            .append(" \u00b7 Hakedi\u015f toplam\u0131 ");
                    int size2 = staff.size();
                    int index2 = 0;
                    double earnings = 0.0;
                    while (index2 < size2) {
                        Object member = staff.get(index2);
                        index2++;
                        earnings += BaseActivity.asDouble(((Map) member).get("hakedis"));
                    }
                    linearLayout2.addView(BaseActivity.label(activity,
                            withMinutes.append(BaseActivity.formatMoney(Double.valueOf(earnings))).toString(), 14.0f,
                            0, true, 4));
                    // The totals line is still added for an empty range; the empty-range note just
                    // follows it.
                    if (staff.isEmpty()) {
                        linearLayout2.addView(activity.coloredText(-7829368, "Bu aral\u0131kta kay\u0131t yok."));
                    }
                    int size3 = staff.size();
                    int index3 = 0;
                    while (index3 < size3) {
                        Object member = staff.get(index3);
                        index3++;
                        Map person = (Map) member;
                        // Collapsed list of shifts, toggled by tapping the person's row
                        LinearLayout details = new LinearLayout(activity);
                        details.setOrientation(LinearLayout.VERTICAL);
                        // Each detail block starts hidden; the `VisibilityToggle` attached to its
                        // row further down shows and hides it.
                        details.setVisibility(View.GONE);
                        details.setPadding(16, 0, 0, 8);
                        ArrayList shifts = BaseActivity.asList(person.get("mesailer"));
                        int size4 = shifts.size();
                        int index4 = 0;
                        while (index4 < size4) {
                            Object shiftItem = shifts.get(index4);
                            index4++;
                            Map shift = (Map) shiftItem;
                            // Each shift line is the start time, a dash, then the end time. If
                            // `bitis` is missing, a fixed string is shown instead of an end time.
                            // The minutes follow after a separator.
                            StringBuilder shiftLine = new StringBuilder(BaseActivity.formatDateTime(shift.get("baslangic")));
                            shiftLine.append(" \u2013 ");
                            Object end = shift.get("bitis");
                            shiftLine.append(end != null ? BaseActivity.formatTime(end) : "s\u00fcr\u00fcyor");
                            shiftLine.append(" \u00b7 ");
                            shiftLine.append(MuhasebeActivity.formatMinutes(BaseActivity.asDouble(shift.get("dk"))));
                            // The late-minutes part is built only when `gecDk` is above zero. The
                            // extra-minutes suffix is chosen by comparing zero with the number
                            // `appendAndReadNumber` returns when given the line, the late part,
                            // the shift map and the key "ekDk". Minute counts are truncated to int
                            // for display.
                            details.addView(BaseActivity.label(activity,
                                    shiftLine.append(StringHelpers.appendAndReadNumber(shiftLine,
                                    BaseActivity.asDouble(shift.get("gecDk")) > 0.0
                                    ? StringHelpers.appendIntWithSuffix(new StringBuilder(" \u00b7 "),
                                    (int) BaseActivity.asDouble(shift.get("gecDk")), " dk ge\u00e7") : "",
                                    shift, "ekDk") > 0.0
                                    ? StringHelpers.appendIntWithSuffix(new StringBuilder(" \u00b7 ek "),
                                    (int) BaseActivity.asDouble(shift.get("ekDk")), " dk") : "").toString(),
                                    12.0f, -9342598, false, 8));
                        }
                        // Re-reads `mesailer` to decide the placeholder, so a person with no
                        // shifts still gets a non-empty, toggleable details block.
                        if (BaseActivity.asList(person.get("mesailer")).isEmpty()) {
                            details.addView(BaseActivity.label(activity, "Mesai yok.", 12.0f, -9342598, false, 8));
                        }
                        LinearLayout linearLayout3 = new LinearLayout(activity);
                        linearLayout3.setOrientation(LinearLayout.VERTICAL);
                        linearLayout3.setPadding(0, 10, 0, 10);
                        // The header concatenates the raw map values, so missing `adSoyad`, `no`
                        // or `tur` entries print as "null".
                        linearLayout3.addView(BaseActivity.label(activity,
                                person.get("adSoyad") + " (No " + person.get("no") + ") \u00b7 " + person.get("tur"), 14.0f,
                                0, true, 4));
                        StringBuilder stats = new StringBuilder();
                        stats.append((int) BaseActivity.asDouble(person.get("mesai")));
                        stats.append(" mesai \u00b7 ");
                        stats.append(MuhasebeActivity.formatMinutes(BaseActivity.asDouble(person.get("dk"))));
                        // The person's stats follow the same pattern as the shift lines, shift
                        // count truncated to int. A late part with the count and minutes appears
                        // only when `gec` is above zero. The extra-minutes suffix depends on the
                        // number `appendAndReadNumber` returns for "ekDk". Earnings and the
                        // opening of the wage note come last.
                        StringBuilder withPay = stats.append(StringHelpers.appendAndReadNumber(stats,
                                BaseActivity.asDouble(person.get("gec")) > 0.0
                                ? StringHelpers.appendIntWithSuffix(new StringBuilder(" \u00b7 ")
                                .append((int) BaseActivity.asDouble(person.get("gec")))
                                .append(" kez ge\u00e7 ("), (int) BaseActivity.asDouble(person.get("gecDk")),
                                " dk)") : "", person, "ekDk") > 0.0
                                ? StringHelpers.appendIntWithSuffix(new StringBuilder(" \u00b7 ek "),
                                (int) BaseActivity.asDouble(person.get("ekDk")), " dk") : "")
                                .append(" \u00b7 ").append(BaseActivity.formatMoney(person.get("hakedis")))
                                .append(" (");
                        // Only the exact string "saatlik" keeps the hourly label; any other
                        // `ucretTuru`, including null, uses the second label.
                        Object wageType = person.get("ucretTuru");
                        String wageLabel = "saatlik";
                        if (!ObjectUtils.areEqual(wageType, "saatlik")) {
                            wageLabel = "ayl\u0131k";
                        }
                        linearLayout3.addView(BaseActivity.label(activity,
                                withPay.append(wageLabel).append(' ')
                                .append(BaseActivity.formatMoney(person.get("ucret"))).append(')').toString(),
                                13.0f, 0, false, 12));
                        linearLayout3.addView(details);
                        // Tapping anywhere on the person's row flips the visibility of that
                        // person's shift block.
                        linearLayout3.setOnClickListener(new VisibilityToggle(details, (byte) 4));
                        linearLayout2.addView(linearLayout3);
                    }
                    // The title uses one section name when `second` equals "mutfak" and the other
                    // for any other value, followed by the formatted date range.
                    StringBuilder titleBuilder = new StringBuilder(ObjectUtils.areEqual(section, "mutfak") ? "Mutfak" : "Salon")
                            .append(" \u00b7 ");
                    // Both dates are formatted with the activity's `dateFormatter` and passed
                    // through `formatDateLabel`. Null dates would throw here, so the range must be
                    // set before this runs.
                    LocalDate startDate = activity.startDate;
                    StringBuilder withStart = titleBuilder.append(activity.formatDateLabel(startDate.format(formatter))).append(" \u2013 ");
                    LocalDate endDate = activity.endDate;
                    BaseActivity.showViewDialog(activity,
                            withStart.append(activity.formatDateLabel(endDate.format(formatter))).toString(), linearLayout2, 28);
                    return UnitValue.INSTANCE;
                }
                // Success handler for adding a payment platform; the `Void` argument carries
                // nothing. It shows a short toast with the platform name and reloads the list.
                case 11: {
                    OdemePlatformlariActivity odemePlatformlariActivity = (OdemePlatformlariActivity) this.first;
                    String platformName = (String) this.second;
                    Void void_ = (Void) p0;
                    Toast.makeText(odemePlatformlariActivity, platformName.concat(" eklendi"), Toast.LENGTH_SHORT).show();
                    odemePlatformlariActivity.reload();
                    return UnitValue.INSTANCE;
                }
                // Edits an extra charge's quantity from user text, with a comma accepted as the
                // decimal mark: "2,5" sets 2.5. Zero or a negative value removes the charge from
                // `cart`. Text that does not parse, such as "abc", changes nothing and skips the
                // re-render.
                case 12: {
                    ExtraCharge charge = (ExtraCharge) this.first;
                    OzetActivity ozetActivity = (OzetActivity) this.second;
                    String amountText = (String) p0;
                    Number parsed = NumberParser.toDoubleOrNull(StringUtils.replace(amountText, ",", "."));
                    if (parsed != null) {
                        double amount = parsed.doubleValue();
                        if (amount > 0.0) {
                            charge.quantity = amount;
                        } else {
                            ozetActivity.cart.remove(charge);
                        }
                        ozetActivity.renderCart();
                    }
                    return UnitValue.INSTANCE;
                }
                // Asks for confirmation before putting a package that is already on the road back
                // into the pool. Nothing is shown while `companyCode` is null. The "yes" button
                // hands the activity, code, package and label to a `DialogClickListener2` of kind
                // 5, which performs the move.
                case 13: {
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) this.first;
                    TextView textView = (TextView) this.second;
                    DeliveryPackage data = (DeliveryPackage) p0;
                    String companyCode = paketYonetimActivity.companyCode;
                    if (companyCode != null) {
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(paketYonetimActivity);
                        AlertParams dialogParams = dialogBuilder.params;
                        dialogParams.title = "Havuza Geri Al";
                        StringBuilder messageBuilder = new StringBuilder(data.courierName)
                                .append(" yola \u00e7\u0131km\u0131\u015f - Adisyon ");
                        // An empty receipt number shows a placeholder word in the message instead
                        // of leaving a gap; `checkNo` must not be null, because `length()` is
                        // called on it.
                        String receiptNo = data.checkNo;
                        dialogParams.message = StringHelpers.appendAndJoin(messageBuilder, receiptNo.length() == 0 ? "yok" : receiptNo,
                                " paketini havuza geri almak istedi\u011finize emin misiniz?");
                        dialogBuilder.setPositiveButton("Evet, Geri Al", new DialogClickListener2(paketYonetimActivity, companyCode, data, textView, (byte) 5));
                        dialogBuilder.setNegativeButton("Vazge\u00e7", null);
                        dialogBuilder.show();
                    }
                    return UnitValue.INSTANCE;
                }
                // Handles a package found to be already delivered: it shows a long toast, drops
                // the id from both `distributionMap` and `readyMap`, then refreshes the dispatch
                // view and reloads the ready list. Doing it in that order keeps the stale entry
                // out of both screens.
                case 14: {
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) this.first;
                    String packageId = (String) this.second;
                    Void void_ = (Void) p0;
                    Toast.makeText(paketYonetimActivity, "Paket zaten teslim edilmi\u015fti, ge\u00e7mi\u015fte b\u0131rak\u0131ld\u0131.", Toast.LENGTH_LONG).show();
                    paketYonetimActivity.distributionMap.remove(packageId);
                    paketYonetimActivity.readyMap.remove(packageId);
                    CourierNotifier.refreshDispatch(paketYonetimActivity);
                    PaketYonetimHelpersKt.reloadReady(paketYonetimActivity);
                    return UnitValue.INSTANCE;
                }
                // After a platform rejection, cancels any alarms scheduled for the order's id and
                // shows a short toast. `pending` is read but not used.
                case 15: {
                    PaketYonetimActivity paketYonetimActivity = (PaketYonetimActivity) this.first;
                    PoolOrder order = (PoolOrder) this.second;
                    List pending = RezerveBildirimReceiver.reminderMinutes;
                    PlatformRejector.cancelAlarms(paketYonetimActivity, order.id);
                    Toast.makeText(paketYonetimActivity, "Sipari\u015f platformda reddedildi.", Toast.LENGTH_SHORT).show();
                    return UnitValue.INSTANCE;
                }
                // Opens the camera address at the given index. Any throw, such as an index out of
                // range, a wrong element type or no app for the URI, is captured as a `Failure`
                // and triggers a long toast. The result is wrapped in `Success` either way, so
                // callers get the outcome as a value and not as an exception.
                case 16: {
                    Context patronActivity = (PatronActivity) this.first;
                    ArrayList cameras = (ArrayList) this.second;
                    int index = (Integer) p0;
                    Object outcome;
                    try {
                        patronActivity.startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse((String) ((ValuePair) cameras.get(index)).second)));
                        outcome = UnitValue.INSTANCE;
                    } catch (Throwable error) {
                        outcome = new Failure(error);
                    }
                    if (Success.exceptionOrNull(outcome) != null) {
                        Toast.makeText(patronActivity, "Kamera adresi a\u00e7\u0131lamad\u0131", Toast.LENGTH_LONG).show();
                    }
                    return new Success(outcome);
                }
                // Stores the chosen id set on the activity's `selection`, then posts a
                // `PatronNotifyTask` of kind 2 with the auth token to the UI thread. The ids must
                // be stored first because that task runs later.
                case 17: {
                    PatronActivity patronActivity = (PatronActivity) this.first;
                    String authToken = (String) this.second;
                    Set set = (Set) p0;
                    patronActivity.selection.ids = set;
                    patronActivity.runOnUiThread(new PatronNotifyTask((byte) 2, patronActivity, authToken));
                    return UnitValue.INSTANCE;
                }
                // Error path for loading a profile. Only when the activity is still alive and no
                // profile arrived does it replace the container's content with a single error
                // message. The exception argument is not used. An uninitialized `container` throws
                // through `throwUninitialized`.
                case 18: {
                    ProfilActivity profilActivity = (ProfilActivity) this.first;
                    JSONObject profile = (JSONObject) this.second;
                    Exception error = (Exception) p0;
                    if (!profilActivity.isFinishing() && profile == null) {
                        ViewGroup container = profilActivity.container;
                        if (container == null) {
                            Errors.throwUninitialized("kutu");
                            throw null;
                        }
                        container.removeAllViews();
                        ViewGroup container2 = profilActivity.container;
                        if (container2 == null) {
                            Errors.throwUninitialized("kutu");
                            throw null;
                        }
                        TextView message = new TextView(profilActivity);
                        message.setText("Profil al\u0131namad\u0131. \u0130nternet ba\u011flant\u0131s\u0131n\u0131 kontrol edin.");
                        message.setTextSize(12.0f);
                        message.setTextColor(-9735552);
                        message.setPadding(0, 8, 0, 8);
                        container2.addView(message);
                    }
                    return UnitValue.INSTANCE;
                }
                // Puts a Base64 profile image into the given view. A null string does nothing, and
                // the view is not touched once the activity is finishing.
                case 19: {
                    Activity profilActivity = (ProfilActivity) this.first;
                    ImageView imageView = (ImageView) this.second;
                    String imageBase64 = (String) p0;
                    UnitValue done = UnitValue.INSTANCE;
                    if (imageBase64 != null) {
                        Object decoded;
                        try {
                            // Bad Base64 yields no bytes, so the image is left unchanged.
                            decoded = Base64.decode(imageBase64, Base64.DEFAULT);
                        } catch (Throwable error) {
                            decoded = new Failure(error);
                        }
                        byte[] bytes = (byte[]) (decoded instanceof Failure ? null : decoded);
                        if (bytes != null && !profilActivity.isFinishing()) {
                            // `decodeByteArray` returns null for bytes that are not a decodable
                            // image, so the view gets a null bitmap in that case.
                            imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                        }
                    }
                    return done;
                }
                // Composes two transformers: `second` is applied to the argument first and its
                // result is passed to `first`. Whatever `first` returns is discarded.
                case 20:
                    ((Transformer) this.first).apply2(((Transformer) this.second).apply2(p0));
                    return UnitValue.INSTANCE;
                // Runs after a suggestion is sent. The argument is not used. The input field is
                // cleared only when `first` is null; otherwise nothing is changed. Either way it
                // thanks the user and requests "ozellik_onerilerim" again, with a
                // `FeedbackCallback` of kind 2 to refresh the list.
                case 21: {
                    String suggestion = (String) this.first;
                    RehberActivity rehberActivity = (RehberActivity) this.second;
                    if (suggestion == null) {
                        TextView field = rehberActivity.suggestionField;
                        if (field != null) {
                            field.setText("");
                        }
                    } else {
                        int i25 = RehberActivity.ZERO;
                    }
                    Toast.makeText(rehberActivity, "\u00d6neriniz bize ula\u015ft\u0131, te\u015fekk\u00fcrler.", Toast.LENGTH_SHORT).show();
                    rehberActivity.request("ozellik_onerilerim", new JSONObject(), new FeedbackCallback(rehberActivity, (byte) 2));
                    return UnitValue.INSTANCE;
                }
                // Rebuilds the sales screen's product list from the category tree in `second`,
                // merging in per-product sales data from the argument. It then restores cart
                // lines, first from `pendingLines`, and then, for a fresh empty order, from the
                // cart saved in preferences. Finally it renders.
                case 22: {
                    SiparisKasasiActivity activity = (SiparisKasasiActivity) this.first;
                    ArrayList categories = (ArrayList) this.second;
                    ArrayList sales = BaseActivity.asList(p0);
                    ArrayList cartLines = activity.cartLines;
                    // The id map's capacity comes from the sales count but is never below 16, the
                    // value held in `i`.
                    int capacity = CapacityCalculator.mapCapacity(CollectionUtils3.sizeOrDefault(sales));
                    int mapCapacity = capacity >= 16 ? capacity : i;
                    LinkedHashMap salesById = new LinkedHashMap<>(mapCapacity);
                    int size = sales.size();
                    int index = 0;
                    while (index < size) {
                        Object sale = sales.get(index);
                        index++;
                        // Sales are keyed by their `id` truncated to long, so 12.0 and 12.7
                        // collide. When ids repeat, the later entry replaces the earlier one.
                        salesById.put((long) BaseActivity.asDouble(((Map) sale).get("id")), sale);
                    }
                    ArrayList products = new ArrayList<>();
                    int size1 = categories.size();
                    int index1 = 0;
                    while (index1 < size1) {
                        Object categoryItem = categories.get(index1);
                        index1++;
                        Map category = (Map) categoryItem;
                        // A category without a string `kategori` is filed under a fixed fallback
                        // name.
                        String categoryName = BaseActivity.asStringOrNull(category.get("kategori"));
                        if (categoryName == null) {
                            categoryName = "Di\u011fer";
                        }
                        ArrayList allProducts = BaseActivity.asList(category.get("urunler"));
                        ArrayList activeProducts = new ArrayList<>();
                        int size2 = allProducts.size();
                        int index2 = 0;
                        while (index2 < size2) {
                            Object productItem = allProducts.get(index2);
                            index2++;
                            // Only products whose `aktif` is exactly `Boolean.FALSE` are dropped;
                            // a missing or null `aktif` counts as active.
                            if (!ObjectUtils.areEqual(((Map) productItem).get("aktif"), Boolean.FALSE)) {
                                activeProducts.add(productItem);
                            }
                        }
                        ArrayList categoryProducts = new ArrayList<>(CollectionUtils3.sizeOrDefault(activeProducts));
                        int size3 = activeProducts.size();
                        int index3 = 0;
                        while (index3 < size3) {
                            Object productItem = activeProducts.get(index3);
                            index3++;
                            Map product = (Map) productItem;
                            long id = (long) BaseActivity.asDouble(product.get("id"));
                            String name = String.valueOf(product.get("ad"));
                            Object priceValue = product.get("fiyat");
                            // A non-numeric `fiyat` leaves the price null, not zero, so the
                            // product's price stays unknown.
                            Number number = priceValue instanceof Number ? (Number) priceValue : null;
                            Double price = number != null ? Double.valueOf(number.doubleValue()) : null;
                            ArrayList contents = BaseActivity.asList(product.get("icerikler"));
                            ArrayList contentOptions = new ArrayList<>(CollectionUtils3.sizeOrDefault(contents));
                            int size4 = contents.size();
                            int index4 = 0;
                            while (index4 < size4) {
                                Object contentItem = contents.get(index4);
                                index4++;
                                Map content = (Map) contentItem;
                                String contentName = String.valueOf(content.get("ad"));
                                String amount = BaseActivity.asStringOrNull(content.get("miktar"));
                                String type = BaseActivity.asStringOrNull(content.get("tur"));
                                ArrayList choices = BaseActivity.asList(content.get("secenekler"));
                                ArrayList choiceList = new ArrayList<>(CollectionUtils3.sizeOrDefault(choices));
                                int size5 = choices.size();
                                int index5 = 0;
                                while (index5 < size5) {
                                    Object choiceItem = choices.get(index5);
                                    index5++;
                                    Map choice = (Map) choiceItem;
                                    choiceList.add(new OptionChoice(String.valueOf(choice.get("ad")),
                                            BaseActivity.asDouble(choice.get("fiyat"))));
                                }
                                contentOptions.add(new OrderItemOption(contentName, amount, type, choiceList));
                            }
                            ArrayList extras = BaseActivity.asList(product.get("ekstralar"));
                            ArrayList extraList = new ArrayList<>(CollectionUtils3.sizeOrDefault(extras));
                            int size5 = extras.size();
                            int index5 = 0;
                            while (index5 < size5) {
                                Object extraItem = extras.get(index5);
                                index5++;
                                Map extra = (Map) extraItem;
                                extraList.add(new OptionChoice(String.valueOf(extra.get("ad")),
                                        BaseActivity.asDouble(extra.get("fiyat"))));
                            }
                            // The product's own `gorsel` wins. Only when it is missing is the
                            // image taken from the matching sales entry, if one exists.
                            String image = BaseActivity.asStringOrNull(product.get("gorsel"));
                            if (image == null) {
                                Map sale = (Map) salesById.get(id);
                                image = BaseActivity.asStringOrNull(sale != null ? sale.get("gorsel") : null);
                            }
                            Map sale = (Map) salesById.get(id);
                            double soldCount = BaseActivity.asDouble(sale != null ? sale.get("satis") : null);
                            categoryProducts.add(new MenuProduct(id, name, price, categoryName, contentOptions, extraList, image, soldCount));
                        }
                        // Products are appended category by category, so the list keeps the
                        // server's category order followed by product order within each category.
                        ListAppender.addAllTo(products, categoryProducts);
                    }
                    activity.products = products;
                    List pendingLines = activity.pendingLines;
                    if (pendingLines != null) {
                        // `pendingLines` is cleared before the lines are added, so the same lines
                        // are only added once even if this callback runs again.
                        activity.pendingLines = null;
                        for (Map pending : (List<Map>) pendingLines) {
                            Object productSource = activity.products;
                            if (productSource == null) {
                                productSource = emptyItems;
                            }
                            Iterator iterator = ((Iterable) productSource).iterator();
                            Object found;
                            // Linear search for the first product whose id equals the pending
                            // `urunId`; both sides are longs from truncated doubles. A line whose
                            // product is gone, or has been filtered out as inactive, is skipped
                            // silently.
                            do {
                                if (!iterator.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = iterator.next();
                            } while (((MenuProduct) found).id != (long) BaseActivity.asDouble(pending.get("urunId")));
                            MenuProduct product = (MenuProduct) found;
                            if (product != null) {
                                // `lastLineId` is incremented before use, so each restored line
                                // gets a new id. The quantity is clamped to 1–99: 0 becomes 1 and
                                // 150 becomes 99.
                                CartLine line = new CartLine(++activity.lastLineId, product,
                                        MathUtil.clamp((int) BaseActivity.asDouble(pending.get("adet")), 1, 99));
                                Object selectionValue = pending.get("secim");
                                Map selection = selectionValue instanceof Map ? (Map) selectionValue : null;
                                if (selection != null) {
                                    for (Map.Entry entry : (Set<Map.Entry>) selection.entrySet()) {
                                        Object key = entry.getKey();
                                        Object value = entry.getValue();
                                        // Selection entries with a null key or value are skipped,
                                        // and the rest are stored as strings.
                                        if (key != null && value != null) {
                                            String keyText = String.valueOf(key);
                                            String valueText = String.valueOf(value);
                                            line.selections.put(keyText, valueText);
                                        }
                                    }
                                }
                                Object extraValue = pending.get("ekstra");
                                List extraList = extraValue instanceof List ? (List) extraValue : null;
                                if (extraList != null) {
                                    for (Object extra : extraList) {
                                        if (extra != null) {
                                            line.extras.add(String.valueOf(extra));
                                        }
                                    }
                                }
                                cartLines.add(line);
                            }
                        }
                        // Redraws only when pending lines were processed; the saved-cart branch
                        // below does its own refresh.
                        activity.refreshCart();
                    }
                    // Restore the saved cart when opening a fresh, table-less order
                    if (activity.editingOrder == null && activity.getIntent().getLongExtra("masaId", 0L) == 0L
                            && cartLines.isEmpty()) {
                        Object parsed;
                        try {
                            // Reads preference file "kasa", key "sepet_" plus the account key.
                            // With no saved value, an empty string is parsed, which throws and
                            // becomes a `Failure`, so nothing is restored.
                            String saved = activity.getSharedPreferences("kasa", 0)
                                    .getString("sepet_".concat(activity.accountKey()), null);
                            parsed = new JSONObject(saved == null ? "" : saved);
                        } catch (Throwable error) {
                            parsed = new Failure(error);
                        }
                        JSONObject savedCart = (JSONObject) (parsed instanceof Failure ? null : parsed);
                        if (savedCart != null) {
                            JSONArray array = savedCart.optJSONArray("kalemler");
                            if (array == null) {
                                array = new JSONArray();
                            }
                            int length = array.length();
                            // Only the parse is inside the try; an element of `kalemler` that is
                            // not a JSON object makes `getJSONObject` throw, and that leaves
                            // `apply2` through `rethrow`.
                            for (int i4 = 0; i4 < length; i4++) {
                                JSONObject jsonObject = array.getJSONObject(i4);
                                Object productSource = activity.products;
                                if (productSource == null) {
                                    productSource = emptyItems;
                                }
                                Iterator iterator = ((Iterable) productSource).iterator();
                                Object found;
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while (((MenuProduct) found).id != jsonObject.optLong("urunId"));
                                MenuProduct product = (MenuProduct) found;
                                if (product != null) {
                                    // `optInt` defaults a missing `adet` to 1, and the clamp keeps
                                    // it within 1–99 as with pending lines.
                                    CartLine line = new CartLine(++activity.lastLineId, product, MathUtil.clamp(jsonObject.optInt("adet", 1), 1, 99));
                                    JSONObject selection = jsonObject.optJSONObject("secim");
                                    if (selection != null) {
                                        Iterator<String> keys = selection.keys();
                                        while (keys.hasNext()) {
                                            String key = keys.next();
                                            // `getString` converts non-string values to their
                                            // string form, so every selection is stored as text.
                                            line.selections.put(key, selection.getString(key));
                                        }
                                    }
                                    JSONArray extras = jsonObject.optJSONArray("ekstra");
                                    if (extras != null) {
                                        int length1 = extras.length();
                                        for (int i5 = 0; i5 < length1; i5++) {
                                            line.extras.add(extras.getString(i5));
                                        }
                                    }
                                    cartLines.add(line);
                                }
                            }
                            // `optDouble` gives 0.0 when `ekUcret` is missing, so a restore always
                            // resets the extra fee.
                            activity.extraFee = savedCart.optDouble("ekUcret", 0.0);
                            activity.refreshCart();
                        }
                    }
                    // Renders on every path, even when nothing was restored, so the new product
                    // list is shown.
                    activity.render();
                    return UnitValue.INSTANCE;
                }
                // Sets or clears the chosen value for one option on a cart line, keyed by the
                // option's name. A null choice removes the key, so the line has no choice for that
                // option.
                case 23: {
                    String choice = (String) this.first;
                    OrderItemOption option = (OrderItemOption) this.second;
                    CartLine line = (CartLine) p0;
                    Map selections = line.selections;
                    String key = option.name;
                    if (choice == null) {
                        selections.remove(key);
                    } else {
                        selections.put(key, choice);
                    }
                    return UnitValue.INSTANCE;
                }
                // Clears the search text and rebuilds the lists so they are no longer filtered.
                case 24: {
                    TextView searchField = (EditText) this.first;
                    SiparislerActivity siparislerActivity = (SiparislerActivity) this.second;
                    searchField.setText("");
                    siparislerActivity.refreshLists();
                    return UnitValue.INSTANCE;
                }
                // Saves the base preparation time in minutes. Text that does not parse as an int,
                // including an empty string, falls back to the current `tabanDk`: with "abc" and
                // `tabanDk` 15.0, 15 is sent. The request is "hazirlik_tabani_yaz", and an
                // `OrderCallback2` of kind 9 handles the reply.
                case 25: {
                    SiparislerActivity siparislerActivity = (SiparislerActivity) this.first;
                    Map settings = (Map) this.second;
                    String input = (String) p0;
                    Integer parsed = NumberParser2.toIntOrNull(input);
                    int minutes = parsed != null ? parsed.intValue()
                            : (int) BaseActivity.asDouble(settings.get("tabanDk"));
                    JSONObject request = new JSONObject().put("dk", minutes);
                    siparislerActivity.request("hazirlik_tabani_yaz", request, new OrderCallback2(siparislerActivity, (byte) 9));
                    return UnitValue.INSTANCE;
                }
                // Confirms a comparison-price change: a null value gets the "removed" message and
                // any other value the "saved" one. The price field is then emptied through its
                // `getValue` holder.
                case 26: {
                    SiteActivity siteActivity = (SiteActivity) this.first;
                    Double valueToApply = (Double) this.second;
                    siteActivity.showToast(valueToApply == null ? "Kar\u015f\u0131la\u015ft\u0131rma fiyat\u0131 silindi."
                            : "Kar\u015f\u0131la\u015ft\u0131rma fiyat\u0131 kaydedildi; \u00fcr\u00fcne t\u0131klayan m\u00fc\u015fteri g\u00f6r\u00fcr.");
                    ((EditText) siteActivity.priceField.getValue()).setText("");
                    return UnitValue.INSTANCE;
                }
                // Stores the stock list, then starts the "stok_hareketleri_yeni" request with
                // `sonra` 0. The screen is rendered right away, without waiting for that reply,
                // and `done` runs last.
                case 27: {
                    StokActivity stokActivity = (StokActivity) this.first;
                    Callable2 done = (Callable2) this.second;
                    stokActivity.stockItems = BaseActivity.asList(p0);
                    JSONObject request = new JSONObject().put("sonra", 0);
                    stokActivity.request("stok_hareketleri_yeni", request, new StokResultCallback(stokActivity, (byte) 8));
                    stokActivity.renderContent();
                    done.call();
                    return UnitValue.INSTANCE;
                }
                // Delegates to `sendOrderMessage`, which needs a `StokSatinAlmaActivity` in
                // `first` and a map with `cariAd` in `second`.
                case 28:
                    return sendOrderMessage(p0);
                // Any `kind` outside 0–28 lands here: it stores the text as the extra's name, then
                // runs the action.
                default: {
                    Extra extra = (Extra) this.first;
                    Action done = (Action) this.second;
                    String text = (String) p0;
                    extra.name = text;
                    done.run();
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // `rethrow` never returns normally; the `throw` only tells the compiler that this path
            // ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to `T` is erased, so the original `Throwable` is thrown unchanged,
        // with its type and stack trace. Declaring a `RuntimeException` return lets callers write
        // `throw rethrow(...)`.
        throw (T) thrown;
    }
}
