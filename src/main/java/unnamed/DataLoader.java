/*
 * Runs one deferred UI action, chosen by the kind byte, on the target and payload stored at
 * construction. call() casts both to the types its branch expects, so pairing a kind with the
 * wrong objects fails with ClassCastException. Every branch returns UnitValue.INSTANCE except kind
 * 6, which returns a regex match result. Any exception raised inside, checked or not, leaves
 * call() unchanged through sneakyThrow.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnolia.yonetici.MutfakActivity;
import com.ixnolia.yonetici.OzetActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;
import com.ixnolia.yonetici.RehberActivity;
import com.ixnolia.yonetici.SiparisKasasiActivity;
import com.ixnolia.yonetici.SiparislerActivity;
import com.ixnolia.yonetici.SiteActivity;
import com.ixnolia.yonetici.StokSatinAlmaActivity;
import com.ixnolia.yonetici.TumPaketGecmisiActivity;
import com.ixnolia.yonetici.UrunlerActivity;
import com.ixnolia.yonetici.WebPencereActivity;
import com.ixnolia.yonetici.WhatsAppActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONObject;
import com.ixnolia.yonetici.BaseActivity;

public final class DataLoader implements Callable2 {
    /**
     * Selects the branch in call(); values 0 to 16 have their own case, and any other value falls
     * to the WhatsAppActivity branch.
     */
    public final byte kind;
    /**
     * Object the action runs on, usually an activity or dialog; its expected type depends on kind.
     */
    public final Object target;
    /**
     * Data for the action; kind 3 reverses the roles, with the groups list in target and the
     * activity here.
     */
    public final Object payload;

    /**
     * Always sets kind 16, so call() writes UrunlerActivity.buildDescription of the draft into the
     * TextView; the activity argument is not kept.
     */
    public DataLoader(TextView textView, UrunlerActivity urunlerActivity, ProductDraft productDraft) {
        this.kind = 16;
        this.target = textView;
        this.payload = productDraft;
    }

    @Override
    public final Object call() {
        try {
            switch (this.kind) {
                // Dismisses the dialog before running the callback held in holder.value; an unset
                // callback goes to StringUtils.throwUninitializedPropertyAccessException instead.
                case 0: {
                    Dialog dialog = (AlertDialog) this.target;
                    SerializableHolder holder = (SerializableHolder) this.payload;
                    dialog.dismiss();
                    Object callback = holder.value;
                    if (callback == null) {
                        StringUtils.throwUninitializedPropertyAccessException("");
                        throw null;
                    }
                    ((Callable2) callback).call();
                    return UnitValue.INSTANCE;
                }
                case 1: {
                    MutfakActivity activity = (MutfakActivity) this.target;
                    ScreenEntry entry = (ScreenEntry) this.payload;
                    String path = entry.path;
                    String baseUrl = activity.baseUrl;
                    if (baseUrl == null) {
                        StringUtils.throwUninitializedPropertyAccessException("");
                        throw null;
                    }
                    String title = entry.title;
                    // Tries MenuNavigator.resolveIntent first; when it gives null, a
                    // WebPencereActivity intent carries the same "/panel/" path and title, so some
                    // screen is always started. An unset baseUrl fails before either is tried.
                    Intent intent = MenuNavigator.resolveIntent(activity, baseUrl, "/panel/".concat(path), title);
                    if (intent == null) {
                        intent = new Intent(activity, WebPencereActivity.class)
                                .putExtra("", "/panel/".concat(path)).putExtra("baslik", title);
                    }
                    activity.startActivity(intent);
                    return UnitValue.INSTANCE;
                }
                case 2: {
                    OzetActivity activity = (OzetActivity) this.target;
                    ExtraCharge item = (ExtraCharge) this.payload;
                    // Removes the item and clears selectedIndex before redrawing, so no selection
                    // index from before the removal survives.
                    activity.cart.remove(item);
                    activity.selectedIndex = null;
                    activity.renderCart();
                    return UnitValue.INSTANCE;
                }
                case 3: {
                    List groups = (List) this.target;
                    OzetActivity activity = (OzetActivity) this.payload;
                    // Prepends "Hepsi" to the groups, so choice 0 is that entry and choice n
                    // matches groups[n - 1]; the listener receives the raw groups list.
                    CharSequence[] choices = (CharSequence[]) ListUtils.plus((Collection) ListUtils.singletonList("Hepsi"), (Iterable) groups)
                            .toArray(new CharSequence[0]);
                    new AlertDialog.Builder(activity).setTitle("Gruplar")
                            .setItems(choices, new DialogActionListener(activity, groups, (byte) 11)).show();
                    return UnitValue.INSTANCE;
                }
                case 4: {
                    PaketYonetimActivity activity = (PaketYonetimActivity) this.target;
                    TextUpdateTask task = (TextUpdateTask) this.payload;
                    // Shows the toast first, then runs the follow-up task.
                    Toast.makeText(activity, "Paket ge\u00e7mi\u015fe kaydedildi", Toast.LENGTH_SHORT).show();
                    task.call();
                    return UnitValue.INSTANCE;
                }
                case 5: {
                    ((ResultListener) this.target).onFailure((ErrorInfo) this.payload);
                    return UnitValue.INSTANCE;
                }
                case 6: {
                    RegexPattern regex = (RegexPattern) this.target;
                    String text = (String) this.payload;
                    Matcher matcher = regex.pattern.matcher(text);
                    // The only branch that returns something other than UnitValue: the
                    // RegexUtil.findMatch result for a search from index 0 of text.
                    return RegexUtil.findMatch(matcher, 0, text);
                }
                case 7: {
                    RehberActivity activity = (RehberActivity) this.target;
                    Map map = (Map) this.payload;
                    JSONObject params = new JSONObject()
                            .put("oneri", (long) BaseActivity.toDouble(map.get("")));
                    activity.callApi("ozellik_onerisini_geri_al", params, new FeedbackCallback(activity, (byte) 1));
                    return UnitValue.INSTANCE;
                }
                case 8: {
                    RehberActivity activity = (RehberActivity) this.target;
                    TypedText typedText = (TypedText) this.payload;
                    activity.showText("", typedText.text);
                    return UnitValue.INSTANCE;
                }
                case 9: {
                    SiparisKasasiActivity activity = (SiparisKasasiActivity) this.target;
                    Map order = (Map) this.payload;
                    long orderId = (long) BaseActivity.toDouble(order.get(""));
                    double total = BaseActivity.toDouble(order.get("toplam"));
                    // The total part is added only when toplam is positive; a zero or missing
                    // total leaves only the fixed suffix.
                    activity.showNotice(new StringBuilder("")
                            .append(total > 0.0
                                    ? "".concat(String.format(new Locale("", ""), "",
                                    Arrays.copyOf(new Object[]{Double.valueOf(total)}, 1)))
                                    : "")
                            .append("; Kasa sekmesinde g\u00f6r\u00fcn\u00fcr.").toString());
                    // A follow-up target is recorded only for orders with no table and a positive
                    // id, e.g. id 42 gives the label "Sipariş #42".
                    if (order.get("masa") == null && orderId > 0L) {
                        activity.pendingTarget = new TargetRef("siparis", orderId, "Sipari\u015f #" + orderId);
                    }
                    // Rebuilds the order lines as LineItem objects, one per map in kalemler, in
                    // the same order.
                    ArrayList rawLines = BaseActivity.toList(order.get("kalemler"));
                    ArrayList lines = new ArrayList<>(CollectionUtils3.sizeOrDefault(rawLines));
                    int size = rawLines.size();
                    for (int i = 0; i < size; i++) {
                        Map line = (Map) rawLines.get(i);
                        Object price = line.get("fiyat");
                        lines.add(new LineItem(String.valueOf(line.get("")),
                                BaseActivity.toDouble(line.get("adet")),
                                price instanceof Number ? Double.valueOf(((Number) price).doubleValue()) : null));
                    }
                    // Copies the lines so the discount row goes only into the receipt list; e.g.
                    // indirim 5 adds a row with quantity 1.0 and price -5.0.
                    ArrayList receiptLines = new ArrayList<>(lines);
                    if (BaseActivity.toDouble(order.get("indirim")) > 0.0) {
                        receiptLines.add(new LineItem("\u0130ndirim", 1.0,
                                Double.valueOf(-BaseActivity.toDouble(order.get("indirim")))));
                    }
                    Object customerValue = order.get("musteri");
                    // A musteri value that is not a Map is treated as absent, which makes all four
                    // customer fields null.
                    Map customer = customerValue instanceof Map ? (Map) customerValue : null;
                    String name = BaseActivity.toText(customer != null ? customer.get("") : null);
                    String phone = BaseActivity.toText(customer != null ? customer.get("telefon") : null);
                    String address = BaseActivity.toText(customer != null ? customer.get("adres") : null);
                    String note = BaseActivity.toText(customer != null ? customer.get("not") : null);
                    // Null fields are dropped and the note gets a "Not: " prefix; the rest are
                    // joined with newlines.
                    String joined = ListUtils.joinToString(ArrayUtils.filterNotNull(
                            new String[]{name, phone, address, note != null ? "Not: ".concat(note) : null}), "\n", null, 62);
                    // An empty join becomes null, so ReceiptData gets null rather than an empty
                    // string.
                    String customerInfo = joined.length() == 0 ? null : joined;
                    Object table = order.get("masa");
                    String tableName;
                    // Compares the table value, truncated to long, with each entry id in
                    // activity.tables; the first match supplies the name, otherwise "Masa " plus
                    // the raw value is used.
                    if (table != null) {
                        TableEntry found = null;
                        Iterator iterator = ((Iterable) activity.tables).iterator();
                        while (iterator.hasNext()) {
                            TableEntry candidate = (TableEntry) iterator.next();
                            if (candidate.id == (long) BaseActivity.toDouble(table)) {
                                found = candidate;
                                break;
                            }
                        }
                        tableName = found != null ? found.name : "Masa " + table;
                    } else {
                        tableName = null;
                    }
                    // The firm name comes from the "patron" preferences under "firmaAdi"; the null
                    // check turns a missing result into an empty string.
                    String storedName = activity.getSharedPreferences("patron", 0).getString("firmaAdi", "");
                    String firmName = storedName == null ? "" : storedName;
                    String orderNo = String.valueOf((long) BaseActivity.toDouble(order.get("")));
                    long time = (long) BaseActivity.toDouble(order.get("zaman"));
                    // A missing or non-positive zaman falls back to the current clock time.
                    long printedAt = time > 0L ? time : System.currentTimeMillis();
                    // Missing or unmapped kaynak values print as "Kasa".
                    String sourceLabel = (String) SiparisKasasiActivity.sourceLabels.get(order.get("kaynak"));
                    String source = sourceLabel == null ? "Kasa" : sourceLabel;
                    double orderTotal = BaseActivity.toDouble(order.get("toplam"));
                    String payment = BaseActivity.toText(order.get("odeme"));
                    double extraFee = BaseActivity.toDouble(order.get("ekUcret"));
                    double deliveryFee = BaseActivity.toDouble(order.get("teslimUcreti"));
                    // The receipt is built only from values read out of the order map, not from
                    // the cart, so clearing the cart afterwards leaves it untouched; "masalarim"
                    // is then requested with an empty JSON body and handled by
                    // SiparisKasasiCallback kind 12.
                    ReceiptPrinter.print(activity, new ReceiptData(firmName, orderNo, printedAt, source, receiptLines,
                            orderTotal, payment, extraFee, tableName, customerInfo, deliveryFee));
                    activity.clearCart();
                    activity.callApi("masalarim", new JSONObject(), new SiparisKasasiCallback(activity, (byte) 12));
                    return UnitValue.INSTANCE;
                }
                case 10: {
                    SiparisKasasiActivity activity = (SiparisKasasiActivity) this.target;
                    List groups = (List) this.payload;
                    // Same layout as kind 3: "Hepsi" first, then the groups, with a
                    // SiparisKasasiClickListener receiving the groups list.
                    new AlertDialog.Builder(activity).setTitle("Gruplar")
                            .setItems((CharSequence[]) ListUtils.plus((Collection) ListUtils.singletonList("Hepsi"), (Iterable) groups)
                                    .toArray(new CharSequence[0]), new SiparisKasasiClickListener(activity, groups, (byte) 0)).show();
                    return UnitValue.INSTANCE;
                }
                case 11: {
                    SiparislerActivity activity = (SiparislerActivity) this.target;
                    // Stores the payload string as the filter, then calls applyFilter.
                    activity.filter = (String) this.payload;
                    activity.applyFilter();
                    return UnitValue.INSTANCE;
                }
                case 12: {
                    Dialog dialog = (AlertDialog) this.target;
                    SiparislerActivity activity = (SiparislerActivity) this.payload;
                    // Dismisses the dialog before notifying the activity.
                    dialog.dismiss();
                    activity.onDialogConfirmed();
                    return UnitValue.INSTANCE;
                }
                case 13: {
                    SiteActivity activity = (SiteActivity) this.target;
                    ArrayList options = (ArrayList) this.payload;
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("");
                    // Labels are the second element of each Pair2, in list order, so dialog item i
                    // matches options.get(i); the listener receives the whole list.
                    ArrayList labels = new ArrayList<>(CollectionUtils3.sizeOrDefault(options));
                    int size = options.size();
                    for (int i = 0; i < size; i++) {
                        labels.add((String) ((Pair2) options.get(i)).second);
                    }
                    builder.setItems((CharSequence[]) labels.toArray(new String[0]),
                            new DialogActionListener(activity, options, (byte) 16)).show();
                    return UnitValue.INSTANCE;
                }
                case 14: {
                    StokSatinAlmaActivity activity = (StokSatinAlmaActivity) this.target;
                    JSONObject settings = (JSONObject) this.payload;
                    // Copies settings from camelCase keys into the snake_case request keys;
                    // onayliIlk is truncated to int, e.g. 1.0 becomes 1.
                    JSONObject request = new JSONObject().put("", settings.optString(""))
                            .put("siparis_tavani", BaseActivity.toDouble(settings.opt("siparisTavani")))
                            .put("gunluk_tavan", BaseActivity.toDouble(settings.opt("gunlukTavan")))
                            .put("onayli_ilk", (int) BaseActivity.toDouble(settings.opt("onayliIlk")));
                    // Posts with action "tedarik_ayari_kaydet" and "Kaydedildi." as the message
                    // handed to postAction.
                    StokSatinAlmaActivity.postAction(activity, "tedarik_ayari_kaydet", "Kaydedildi.", request);
                    return UnitValue.INSTANCE;
                }
                case 15: {
                    TumPaketGecmisiActivity activity = (TumPaketGecmisiActivity) this.target;
                    EditText field = (EditText) this.payload;
                    // Takes the field's text as the query and resets pageIndex to 0 before
                    // fetchPage, so a new search starts from the first page, not the page last
                    // viewed.
                    activity.searchQuery = JsonUtils2.textOf(field);
                    activity.pageIndex = 0;
                    activity.fetchPage();
                    return UnitValue.INSTANCE;
                }
                case 16: {
                    TextView view = (TextView) this.target;
                    String summary = UrunlerActivity.buildDescription((ProductDraft) this.payload);
                    // An empty description is replaced by placeholder text, so the view never
                    // shows an empty string.
                    view.setText(summary.length() == 0 ? "\u0130\u00e7erik ekleyince burada g\u00f6r\u00fcn\u00fcr." : summary);
                    return UnitValue.INSTANCE;
                }
                // Reached for any kind outside 0 to 16; hands pickProduct a SyncTask of kind 1
                // built over the pending data.
                default: {
                    WhatsAppActivity activity = (WhatsAppActivity) this.target;
                    PendingSyncData data = (PendingSyncData) this.payload;
                    activity.pickProduct(new SyncTask(data, activity, (byte) 1), "");
                    return UnitValue.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally, so this throw only lets call() end without a
            // return; the original Throwable, including a checked JSONException from put, reaches
            // the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * General constructor; the caller must pair kind with a target and payload of the types that
     * branch casts to.
     */
    public DataLoader(Object obj, Object obj2, byte kind) {
        this.kind = kind;
        this.target = obj;
        this.payload = obj2;
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the Throwable is thrown as it is, without
        // wrapping.
        throw (T) thrown;
    }
}
