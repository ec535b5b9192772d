/*
 * Routes callbacks for FirmalarActivity through one Transformer, with the type byte choosing the
 * branch. Most branches store a loaded list or map in an activity field and then call
 * refreshContent. Cases 1 and 8 send requests whose replies come back here as new instances of
 * types 2 and 14. Type 2 builds a dialog for assigning a supplier to items, and type 9 builds and
 * returns one company card view. Every other branch returns ServiceFactory.TYPE_TWO, and checked
 * exceptions from any branch leave unchecked through sneakyThrow.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.FirmalarActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public final class FirmalarAction implements Transformer {

    /**
     * Selects the switch branch; any value without its own case, such as the 14 passed on from
     * case 8, goes to the default branch.
     */
    public final byte type;
    /**
     * Screen that every branch reads, updates or calls back into.
     */
    public final FirmalarActivity activity;

    public FirmalarAction(FirmalarActivity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object input) {
        try {
            FirmalarActivity activity = this.activity;
            switch (type) {
                // Unlike the default branch, this one clears the selected code and never calls
                // loadCompanyData.
                case (byte) 0:
                    activity.firmaCode = null;
                    activity.loadCompanies();
                    break;
                // Searches items with the typed text; the reply comes back to a new type 2
                // instance.
                case 1:
                    String query = (String) input;
                    // An empty query is sent as JSON null
                    activity.sendRequest("", new JSONObject().put("", query.length() == 0 ? JSONObject.NULL : query).put("", JSONObject.NULL).put("azalan", false).put("", 0), new FirmalarAction(activity, (byte) 2));
                    break;
                case 2:
                    // A reply that is not a Map is treated as null, so no "kalemler" value is read
                    // from it.
                    Map result = input instanceof Map ? (Map) input : null;
                    List first = CollectionUtils.take(BaseActivity.asList(result != null ? result.get("kalemler") : null), 50);
                    DateFormats dateFormats = new DateFormats(activity);
                    // With no items, a "Bulunamadı." label is added, but the dialog is still built
                    // and shown.
                    if (first.isEmpty()) {
                        dateFormats.addLabel(-9342598, "Bulunamadı.");
                    }
                    ArrayList itemBoxes = new ArrayList(CollectionUtils3.sizeOrDefault(first));
                    for (Object entry : first) {
                        Map item = (Map) entry;
                        // The id is read as a double and truncated to long, so 42.0 and 42.9 both
                        // become 42.
                        Long id = (long) BaseActivity.asDouble(item.get(""));
                        String barkod = BaseActivity.asString(item.get("barkod"));
                        // Each checkbox starts unchecked and is paired with its item id. The label
                        // gets a space and the barcode only when a barcode is present. The pairs
                        // are later handed to the ResultHandler.
                        itemBoxes.add(new Pair2(id, dateFormats.addCheckBox(item.get("") + (barkod != null ? " ".concat(barkod) : ""), false)));
                    }
                    Iterable supplierList = activity.supplierList;
                    ArrayList supplierOptions = new ArrayList(CollectionUtils3.sizeOrDefault(supplierList));
                    // Each supplier becomes an option that pairs its id as a whole-number string
                    // with a display string; an id of 5.0 becomes "5".
                    for (Object entry : supplierList) {
                        Map supplier = (Map) entry;
                        supplierOptions.add(new Pair2(String.valueOf((long) BaseActivity.asDouble(supplier.get(""))), String.valueOf(supplier.get(""))));
                    }
                    DialogHandle supplierSpinner = dateFormats.addSpinner("Tedarikçi", null, supplierOptions);
                    DateFormats.showDialog(dateFormats, "Kalemlere tedarikçi ata", "Bağla", null, new ResultHandler(itemBoxes, activity, supplierSpinner, (byte) 9), 4);
                    break;
                // Cases 3, 4, 5, 10, 11 and 12 share one pattern: store the reply as a list in one
                // activity field, then redraw through refreshContent.
                case 3:
                    activity.companies = BaseActivity.asList(input);
                    activity.refreshContent();
                    break;
                case 4:
                    activity.notices = BaseActivity.asList(input);
                    activity.refreshContent();
                    break;
                case 5:
                    activity.supportJobs = BaseActivity.asList(input);
                    activity.refreshContent();
                    break;
                case 6:
                    Map settings = (Map) input;
                    // The flag is true only when settings exist and hold exactly Boolean.FALSE
                    // under "kurye". Null settings, a missing key or a true value all leave
                    // poolAvailable true.
                    boolean kurye = settings != null && DiffUtils.safeEquals(settings.get("kurye"), Boolean.FALSE);
                    activity.poolAvailable = !kurye;
                    // A search starts only when the pool is unavailable, the filter is not
                    // "tedarik" and no search results are stored yet.
                    if (kurye && !DiffUtils.safeEquals(activity.listFilter, "tedarik") && activity.searchResults == null) {
                        activity.runSearch();
                    }
                    activity.refreshContent();
                    break;
                // Ignores the input and only reloads reminders.
                case 7:
                    activity.loadReminders();
                    break;
                case 8:
                    String raw = (String) input;
                    // An empty number is ignored. Otherwise the company is added, and the reply is
                    // handled by type 14 through the default branch, which sets the selected
                    // company from it.
                    if (raw.length() != 0) {
                        activity.sendRequest("firma_listesine_ekle", Errors.jsonOf("numara", raw), new FirmalarAction(activity, (byte) 14));
                    }
                    break;
                // Builds one company card from map f and returns it; this is the only branch that
                // does not return TYPE_TWO. The map f must be non-null.
                case 9:
                    Map f = (Map) input;
                    Integer highlight = -16484265;
                    Locale tr = BaseActivity.LOCALE;
                    FirmalarActivity host = this.activity;
                    ViewGroup wrap = BaseActivity.createContainer(host, 0, 3);
                    String code = String.valueOf(f.get(""));
                    String name = String.valueOf(f.get(""));
                    Object oYetenek = f.get("yetenek");
                    Map yet = oYetenek instanceof Map ? (Map) oYetenek : null;
                    // A missing or non-map "yetenek" is replaced by EmptyMap.INSTANCE, so the
                    // capability lookups below find nothing instead of failing.
                    if (yet == null) {
                        yet = EmptyMap.INSTANCE;
                    }
                    wrap.addView(BaseActivity.createTextView(host, name, 15.0f, 0, true, 4));
                    Object oPuan = f.get("puan");
                    Map p = oPuan instanceof Map ? (Map) oPuan : null;
                    Object oValue = f.get("");
                    // When the field is absent, the value part is left out rather than shown as
                    // zero.
                    String valueText = oValue != null ? String.format(tr, "", Arrays.copyOf(new Object[]{Double.valueOf(BaseActivity.asDouble(oValue))}, 1)).concat("") : null;
                    String puanText;
                    if (p != null) {
                        StringBuilder puanBuilder = new StringBuilder("");
                        puanBuilder.append(String.format(tr, "", Arrays.copyOf(new Object[]{Double.valueOf(BaseActivity.asDouble(p.get("")))}, 1)));
                        // The score text is the formatted score, then " (", then a count from the
                        // same map truncated to long, then ")". A count of 12.0 appears as 12.
                        puanText = puanBuilder.append((long) Errors.appendAndGetNumber(puanBuilder, " (", p, "")).append(')').toString();
                    } else {
                        puanText = null;
                    }
                    Object oDurum = f.get("durum");
                    // Only "bagli" and "istek" yield a status part; any other or missing status
                    // yields null, which is dropped from the details.
                    String status = DiffUtils.safeEquals(oDurum, "bagli") ? "" : DiffUtils.safeEquals(oDurum, "istek") ? "bağlantı onayı bekliyor" : null;
                    String tedarik = f.get("tedarikci") != null ? "Tedarikçim" : null;
                    Object oArac = yet.get("arac");
                    Boolean yes = Boolean.TRUE;
                    String arac = DiffUtils.safeEquals(oArac, yes) ? "Araç kiralama" : null;
                    String driver = DiffUtils.safeEquals(yet.get("kurye"), yes) ? "Kurye / şoför" : null;
                    String extra = DiffUtils.safeEquals(yet.get(""), yes) ? "" : null;
                    // Null parts are filtered out before joining, so only the facts that are
                    // present appear, always in this fixed order.
                    String details = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{valueText, puanText, status, tedarik, arac, driver, extra}), "", null, 62);
                    wrap.addView(BaseActivity.createTextView(host, details, 12.0f, -9342598, false, 8));
                    long urSayisi = (long) BaseActivity.asDouble(f.get("urunSayisi"));
                    List products = BaseActivity.asList(f.get("urunler"));
                    if (!products.isEmpty()) {
                        // When the total product count is larger than the number of listed
                        // products, the difference is appended; 8 products with 3 listed appends
                        // 5.
                        String textUrunler = CollectionUtils.joinToString(products, "", new ItemLabelFormatter(host, (byte) 12), 30) + (urSayisi > products.size() ? JsonUtils2.appendNumber(new StringBuilder(""), urSayisi - products.size(), "") : "");
                        wrap.addView(BaseActivity.createTextView(host, textUrunler, 12.0f, 0, false, 12));
                    }
                    boolean connected = DiffUtils.safeEquals(f.get("durum"), "bagli");
                    ArrayList actions = new ArrayList();
                    // In-app ordering is offered when the company is connected or has products;
                    // ActionTask receives the connection state and the company code.
                    if (connected || urSayisi > 0) {
                        actions.add(host.button("Uygulamadan sipariş", highlight, new ActionTask(connected, host, code)));
                    }
                    String site = BaseActivity.asString(f.get("site"));
                    if (site != null) {
                        actions.add(host.button("Sitesinden sipariş", null, new FirmalarActionHandler(host, site, (byte) 1)));
                    }
                    String tel = BaseActivity.asString(f.get("telefon"));
                    String whatsapp = BaseActivity.asString(f.get("whatsapp"));
                    // Without a WhatsApp number, a non-landline phone number is used instead
                    String whatsappNumber = whatsapp == null ? (tel != null && !FirmalarActivity.isValidPhone(tel)) ? tel : null : whatsapp;
                    if (whatsappNumber != null) {
                        actions.add(host.button("WhatsApp", highlight, new WhatsAppHandler(host, whatsappNumber, code, name, (byte) 0)));
                    }
                    if (tel != null) {
                        // The call button's label gets " (sabit)" when isValidPhone accepts the
                        // number, which is the same test that keeps such numbers out of the
                        // WhatsApp fallback.
                        actions.add(host.button("".concat(FirmalarActivity.isValidPhone(tel) ? " (sabit)" : ""), null, new WhatsAppHandler(host, code, name, tel, (byte) 1)));
                    }
                    // A connection request is offered only when durum is absent, so a company with
                    // a pending "istek" gets no second request button.
                    if (f.get("durum") == null) {
                        actions.add(host.button("Bağlantı iste", null, new FirmaActionTask(host, code, name, (byte) 0)));
                    }
                    if (urSayisi > 0) {
                        actions.add(host.button("" + urSayisi + ")", null, new FirmaActionTask(host, code, name, (byte) 1)));
                    }
                    // When no button was added, a note takes the place of the action rows.
                    if (actions.isEmpty()) {
                        wrap.addView(BaseActivity.createTextView(host, "İletişim bilgisi yok.", 12.0f, -7829368, false, 8));
                    }
                    // Buttons are laid out two per row in the order they were added; five buttons
                    // give rows of 2, 2 and 1.
                    Iterable rows = CollectionUtils.chunked(actions, 2);
                    for (Object row : rows) {
                        wrap.addView(host.createRow((View[]) ((Collection) row).toArray(new View[0])));
                    }
                    return wrap;
                case 10:
                    activity.suppliers = BaseActivity.asList(input);
                    activity.refreshContent();
                    break;
                case 11:
                    activity.supplierList = BaseActivity.asList(input);
                    activity.refreshContent();
                    break;
                case 12:
                    activity.stockSuggestions = BaseActivity.asList(input);
                    activity.refreshContent();
                    break;
                case 13:
                    FirmalarActivity activity2 = this.activity;
                    // A non-map reply stores null, clearing any earlier auto-order settings.
                    activity2.autoOrderSettings = input instanceof Map ? (Map) input : null;
                    activity2.refreshContent();
                    break;
                // Reached for type 14 and any other unmatched type. It stores the input's text as
                // the selected company code, reloads companies and loads that company's data when
                // a code is present.
                default:
                    FirmalarActivity activity3 = this.activity;
                    activity3.firmaCode = input != null ? input.toString() : null;
                    activity3.loadCompanies();
                    String str = activity3.firmaCode;
                    if (str != null) {
                        activity3.loadCompanyData(str);
                    }
                    break;
            }
            // Every branch except case 9 ends here with the same marker value.
            return ServiceFactory.TYPE_TWO;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
