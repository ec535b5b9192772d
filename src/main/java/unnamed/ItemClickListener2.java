/*
 * Runs one of several accounting-screen actions against the owning MuhasebeActivity and the params
 * map, picked by the action byte. Some branches open UI: delete confirmations, an add-expense form
 * and a VAT rate dialog. Others send data (a message, a JSON post, invoice settings), one builds a
 * JSON object, and one assembles an end-of-day report as CSV rows. Confirmation branches 0 and 8
 * create another listener over the same params with action 7 or 10, so the request itself runs
 * only through that second call. Every branch except 3 returns ServiceFactory.TYPE_TWO; branch 3
 * returns the JSONObject it builds.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MuhasebeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ItemClickListener2 implements Callable2 {
    /**
     * Selects the branch in call(); the values 7 and 10 are also created by branches 0 and 8.
     */
    public final byte action;
    public final MuhasebeActivity activity;
    /**
     * Source of every key the branches read; an absent key gives null, which String.valueOf turns
     * into the text 'null'.
     */
    public final Map params;

    public ItemClickListener2(MuhasebeActivity activity, Map params, byte action) {
        this.action = action;
        this.activity = activity;
        this.params = params;
    }

    @Override // unnamed.Callable2
    public final Object call() {
        try {
            switch (this.action) {
                case 0: {
                    MuhasebeActivity owner = this.activity;
                    // Deleting a payment record ('Ödeme kaydı silinsin mi?') is only confirmed
                    // here; the follow-up listener with action 7 posts the id.
                    owner.showConfirm("Ödeme kaydı silinsin mi?", "", new ItemClickListener2(owner, this.params, (byte) 7));
                    return ServiceFactory.TYPE_TWO;
                }
                case 1: {
                    final MuhasebeActivity owner = this.activity;
                    final DateFormats form = new DateFormats(owner);
                    // Expense type field labelled 'Gider türü', with 'Kira' (rent) as its second
                    // text; the quick-pick options below are tied to it.
                    final EditText typeField = DateFormats.createField(form, "Gider türü", "Kira", null, null, 12);
                    Iterable iterable = (Iterable) owner.selectedIds;
                    ArrayList options = new ArrayList(CollectionUtils3.sizeOrDefault(iterable));
                    // One option view per entry of owner.selectedIds, each with a DispatchTask
                    // that holds typeField and that type string.
                    for (String type : (Iterable<String>) iterable) {
                        options.add(owner.makeOption(type, false, new DispatchTask(typeField, type, (byte) 29)));
                    }
                    // The options are copied into an array because wrapRows takes varargs of
                    // TextView.
                    TextView[] views = (TextView[]) options.toArray(new TextView[0]);
                    form.addView(owner.wrapRows(Arrays.copyOf(views, views.length)));
                    final EditText amountField = DateFormats.createField(form, "Tutar (TL)", "", FieldType.ONDALIK, null, 8);
                    final DialogHandle dateField = form.addSelectionButton("Tarih", DateUtils.today(), false);
                    // A single empty pair goes first in the firm list, so the optional firm can be
                    // left unset.
                    Collection emptyChoice = (Collection) CollectionUtilsKt.singletonList(new Pair2("", ""));
                    ArrayList accounts = BaseActivity.asList(this.params.get("cariler"));
                    ArrayList accountChoices = new ArrayList(CollectionUtils3.sizeOrDefault(accounts));
                    for (Object entry : accounts) {
                        Map map = (Map) entry;
                        // Each account map becomes an id/label pair; the id is read as a double
                        // and truncated, so 42.0 becomes '42'.
                        accountChoices.add(new Pair2(String.valueOf((long) BaseActivity.asDouble(map.get(""))), String.valueOf(map.get(""))));
                    }
                    final DialogHandle firmSpinner = form.addSpinner("Firma (isteğe bağlı; borcuna yazılır)", "", CollectionUtils.plus(emptyChoice, accountChoices));
                    final EditText invoiceField = DateFormats.createField(form, "Fatura / fiş no", "", null, null, 12);
                    final EditText extraField = DateFormats.createField(form, "", "", FieldType.ONDALIK, null, 8);
                    final EditText noteField = DateFormats.createField(form, "Not (isteğe bağlı)", "", null, null, 12);
                    // FormActionTask receives the owner and every field built above, and the show
                    // call passes it as the form's action.
                    DateFormats.show(form, "Gider ekle", "Gider ekle", null, new FormActionTask(amountField, owner, typeField, dateField, noteField, firmSpinner, invoiceField, extraField), 4);
                    return ServiceFactory.TYPE_TWO;
                }
                case 2: {
                    // The current rate from 'oran' is formatted with PRICE_FORMAT before the
                    // dialog shows it, next to the text '20'.
                    String format = String.format(BaseActivity.PRICE_FORMAT, "", Arrays.copyOf(new Object[]{Double.valueOf(BaseActivity.asDouble(this.params.get("oran")))}, 1));
                    MuhasebeActivity owner = this.activity;
                    // A MuhasebeCallback with code 13 is handed to the dialog, whose button reads
                    // 'Kaydet' (save).
                    owner.showInputDialog("Satış KDV oranı (%)", "20", format, true, "Kaydet", new MuhasebeCallback(owner, (byte) 13));
                    return ServiceFactory.TYPE_TWO;
                }
                case 3: {
                    // The only branch that returns data instead of TYPE_TWO: a JSON object with
                    // the firm code under 'sahip' plus the 'kisi' value.
                    return new JSONObject().put("sahip", this.activity.getFirmCode()).put("", this.params.get("")).put("kisi", this.params.get("kisi"));
                }
                case 4: {
                    // Label tables for the report: channel keys and cancellation kinds map to
                    // display text, and lookups below fall back to the raw key.
                    Map channelLabels = MapFactory.linkedMapOf(new Pair2[]{new Pair2("kasa", "Kasa"), new Pair2("masa", "Masa"), new Pair2("paket", "Paket (telefon / elle)"), new Pair2("site", "Site"), new Pair2("whatsapp", "WhatsApp"), new Pair2("platform", "Platformlar")});
                    Map cancelLabels = MapFactory.linkedMapOf(new Pair2("paket", "İptal edilen paket"), new Pair2("siparis", "İptal / reddedilen sipariş"), new Pair2("kasa", "İptal edilen kasa satışı"));
                    Object refundValue = this.params.get("iade");
                    // Each nested section is used only if it is a Map; otherwise EmptyMap is used,
                    // so later get calls yield null instead of throwing.
                    Map refunds = refundValue instanceof Map ? (Map) refundValue : null;
                    Map emptyMap = EmptyMap.EMPTY;
                    if (refunds == null) {
                        refunds = emptyMap;
                    }
                    Object discountValue = this.params.get("indirim");
                    Map discounts = discountValue instanceof Map ? (Map) discountValue : null;
                    if (discounts == null) {
                        discounts = emptyMap;
                    }
                    Object taxValue = this.params.get("");
                    Map tax = taxValue instanceof Map ? (Map) taxValue : null;
                    if (tax == null) {
                        tax = emptyMap;
                    }
                    Object cashValue = this.params.get("nakit");
                    Map cash = cashValue instanceof Map ? (Map) cashValue : null;
                    if (cash == null) {
                        cash = emptyMap;
                    }
                    Object branchValue = this.params.get("subeler");
                    List branches = branchValue instanceof List ? (List) branchValue : null;
                    // An empty row separates the sections of the report.
                    List blank = EmptyList.EMPTY;
                    // The branch count drives both title and file name. With 3 branches the title
                    // reads 'Gün sonu (bütün şubeler: 3)' and the name gets '-subeler'; with 0 or
                    // 1 neither changes.
                    int size = (branches == null ? blank : branches).size();
                    String suffix = size > 1 ? " (bütün şubeler: " + size + ')' : "";
                    String[] title = new String[2];
                    title[0] = "Gün sonu".concat(suffix);
                    title[1] = String.valueOf(this.params.get(""));
                    // Each inner list is one CSV row, and the shared blank list is the separator
                    // row. The fixed head holds the title, gross, refunds with count, net, sale
                    // count, average basket and discounts, followed by the payment table header.
                    ArrayList rows = CollectionUtilsKt.arrayListOf(new List[]{
                            CollectionUtilsKt.listOf(title),
                            blank,
                            CollectionUtilsKt.singletonList(""),
                            CollectionUtilsKt.listOf(new String[]{"", MuhasebeActivity.formatNumberString(this.params.get("brut"))}),
                            CollectionUtilsKt.listOf(new String[]{"", MuhasebeActivity.formatNumberString(refunds.get("tutar")), MuhasebeActivity.formatNumberString(refunds.get("adet")) + " adet"}),
                            CollectionUtilsKt.listOf(new String[]{"Net ciro", MuhasebeActivity.formatNumberString(this.params.get("net"))}),
                            CollectionUtilsKt.listOf(new String[]{"Satış adedi", MuhasebeActivity.formatNumberString(this.params.get("adet"))}),
                            CollectionUtilsKt.listOf(new String[]{"Ortalama sepet", MuhasebeActivity.formatNumberString(this.params.get("ortalamaSepet"))}),
                            CollectionUtilsKt.listOf(new String[]{"İndirim (kupon / puan / hediye)", MuhasebeActivity.formatNumberString(discounts.get("tutar")), MuhasebeActivity.formatNumberString(discounts.get("adet")) + " adet"}),
                            blank,
                            CollectionUtilsKt.listOf(new String[]{"", "Tutar", "Adet"})});
                    // Payment rows follow in the order that 'odemeler' gives them.
                    for (Object entry : BaseActivity.asList(this.params.get("odemeler"))) {
                        Map row = (Map) entry;
                        rows.add(CollectionUtilsKt.listOf(new String[]{String.valueOf(row.get("")), MuhasebeActivity.formatNumberString(row.get("tutar")), MuhasebeActivity.formatNumberString(row.get("adet"))}));
                    }
                    rows.add(blank);
                    rows.add(CollectionUtilsKt.listOf(new String[]{"KANAL", "Adet", "Tutar"}));
                    for (Object entry : BaseActivity.asList(this.params.get("kanallar"))) {
                        Map row = (Map) entry;
                        // Unknown channel keys print as they are: 'masa' becomes 'Masa', 'xyz'
                        // stays 'xyz', and a missing key prints 'null'.
                        String label = (String) channelLabels.get(row.get("kanal"));
                        if (label == null) {
                            label = String.valueOf(row.get("kanal"));
                        }
                        rows.add(CollectionUtilsKt.listOf(new String[]{label, MuhasebeActivity.formatNumberString(row.get("adet")), MuhasebeActivity.formatNumberString(row.get("tutar"))}));
                    }
                    // Platform rows go under the channel section, with each name cell started from
                    // a builder holding two spaces.
                    for (Object entry : BaseActivity.asList(this.params.get("platformlar"))) {
                        Map row = (Map) entry;
                        rows.add(CollectionUtilsKt.listOf(new String[]{Errors.appendValue(row, "", new StringBuilder("  ")), MuhasebeActivity.formatNumberString(row.get("adet")), MuhasebeActivity.formatNumberString(row.get("tutar"))}));
                    }
                    rows.add(blank);
                    rows.add(CollectionUtilsKt.listOf(new String[]{"İPTAL", "Adet", "Tutar"}));
                    for (Object entry : BaseActivity.asList(this.params.get("iptaller"))) {
                        Map row = (Map) entry;
                        // Cancellation kinds use the same fallback as channels: a table lookup
                        // first, then the raw value.
                        String label = (String) cancelLabels.get(row.get(""));
                        if (label == null) {
                            label = String.valueOf(row.get(""));
                        }
                        rows.add(CollectionUtilsKt.listOf(new String[]{label, MuhasebeActivity.formatNumberString(row.get("adet")), MuhasebeActivity.formatNumberString(row.get("tutar"))}));
                    }
                    rows.add(blank);
                    // The tax rate is shown with a leading '%' sign.
                    rows.add(CollectionUtilsKt.listOf(new String[]{"", "%" + MuhasebeActivity.formatNumberString(tax.get("oran"))}));
                    rows.add(CollectionUtilsKt.listOf(new String[]{"Matrah", MuhasebeActivity.formatNumberString(tax.get("matrah"))}));
                    rows.add(CollectionUtilsKt.listOf(new String[]{"", MuhasebeActivity.formatNumberString(tax.get(""))}));
                    rows.add(blank);
                    rows.add(CollectionUtilsKt.listOf(new String[]{"EN ÇOK SATAN", "Adet", "Tutar"}));
                    for (Object entry : BaseActivity.asList(this.params.get("urunler"))) {
                        Map row = (Map) entry;
                        rows.add(CollectionUtilsKt.listOf(new String[]{String.valueOf(row.get("")), MuhasebeActivity.formatNumberString(row.get("adet")), MuhasebeActivity.formatNumberString(row.get("tutar"))}));
                    }
                    rows.add(blank);
                    rows.add(CollectionUtilsKt.listOf(new String[]{"KURYE", "Telefon", "Paket", "Tutar", "Nakit"}));
                    for (Object entry : BaseActivity.asList(this.params.get("kuryeler"))) {
                        Map row = (Map) entry;
                        Object nameValue = row.get("");
                        // Unlike the other cells, a missing courier name becomes an empty cell
                        // rather than 'null'.
                        String name = nameValue != null ? nameValue.toString() : null;
                        if (name == null) {
                            name = "";
                        }
                        rows.add(CollectionUtilsKt.listOf(new String[]{name, String.valueOf(row.get("")), MuhasebeActivity.formatNumberString(row.get("adet")), MuhasebeActivity.formatNumberString(row.get("tutar")), MuhasebeActivity.formatNumberString(row.get("nakit"))}));
                    }
                    rows.add(blank);
                    rows.add(CollectionUtilsKt.listOf(new String[]{"", "Tutar"}));
                    // Cash summary rows, each read from the 'nakit' map: register and table cash
                    // after refunds, cash still due from couriers, and the amount expected in the
                    // register.
                    String[] registerCash = new String[2];
                    registerCash[0] = "Kasa ve masa nakit (iade düşülmüş)";
                    registerCash[1] = MuhasebeActivity.formatNumberString(cash.get("kasa"));
                    rows.add(CollectionUtilsKt.listOf(registerCash));
                    String[] courierCash = new String[2];
                    courierCash[0] = "Kuryelerden gelecek nakit";
                    courierCash[1] = MuhasebeActivity.formatNumberString(cash.get("kurye"));
                    rows.add(CollectionUtilsKt.listOf(courierCash));
                    String[] expectedCash = new String[2];
                    expectedCash[0] = "Kasada beklenen";
                    expectedCash[1] = MuhasebeActivity.formatNumberString(cash.get("beklenen"));
                    rows.add(CollectionUtilsKt.listOf(expectedCash));
                    ArrayList branchRows = BaseActivity.asList(this.params.get("subeDokumu"));
                    // An empty branch breakdown is turned into null, so its heading and blank row
                    // are skipped as well.
                    if (branchRows.isEmpty()) {
                        branchRows = null;
                    }
                    if (branchRows != null) {
                        rows.add(blank);
                        rows.add(CollectionUtilsKt.listOf(new String[]{"", "Net ciro", "Satış adedi"}));
                        for (Object entry : branchRows) {
                            Map row = (Map) entry;
                            rows.add(CollectionUtilsKt.listOf(new String[]{String.valueOf(row.get("")), MuhasebeActivity.formatNumberString(row.get("net")), MuhasebeActivity.formatNumberString(row.get("adet"))}));
                        }
                    }
                    // The file name is the params value plus '-subeler' when there are several
                    // branches, then '.csv'; the rows go to exportCsv.
                    this.activity.exportCsv("" + this.params.get("") + (size > 1 ? "-subeler" : "") + ".csv", rows);
                    return ServiceFactory.TYPE_TWO;
                }
                case 5: {
                    // Invoice settings for the firm and the 'kaynak'/'kaynakId' source, with an
                    // AccountingAction of code 19 passed along.
                    OrderDialogs.saveInvoiceSettings(this.activity, this.activity.getFirmCode(), String.valueOf(this.params.get("kaynak")), String.valueOf(this.params.get("kaynakId")), new AccountingAction(this.activity, (byte) 19));
                    return ServiceFactory.TYPE_TWO;
                }
                case 6: {
                    this.activity.sendMessage(String.valueOf(this.params.get("")), String.valueOf(this.params.get("kisi")), String.valueOf(this.params.get("")));
                    return ServiceFactory.TYPE_TWO;
                }
                case 7: {
                    // The id is read as a double and cast to long, so 17.0 is sent as 17; this is
                    // the branch that branch 0 chains to.
                    JSONObject body = new JSONObject().put("", (long) BaseActivity.asDouble(this.params.get("")));
                    body.getClass();
                    MuhasebeActivity.fetchWithJson(this.activity, "", body);
                    return ServiceFactory.TYPE_TWO;
                }
                case 8: {
                    MuhasebeActivity owner = this.activity;
                    // Deleting an expense ('Gider silinsin mi?') chains to action 10, which the
                    // default branch handles.
                    owner.showConfirm("Gider silinsin mi?", "", new ItemClickListener2(owner, this.params, (byte) 10));
                    return ServiceFactory.TYPE_TWO;
                }
                case 9: {
                    // Same message send as branch 6.
                    this.activity.sendMessage(String.valueOf(this.params.get("")), String.valueOf(this.params.get("kisi")), String.valueOf(this.params.get("")));
                    return ServiceFactory.TYPE_TWO;
                }
                default: {
                    // Handles action 10 and any value not listed above with the same long-id post
                    // as branch 7.
                    JSONObject body = new JSONObject().put("", (long) BaseActivity.asDouble(this.params.get("")));
                    body.getClass();
                    MuhasebeActivity.fetchWithJson(this.activity, "", body);
                    return ServiceFactory.TYPE_TWO;
                }
            }
        } catch (Throwable t) {
            // A JSONException from put, or any other throwable, leaves call() unchanged and
            // undeclared.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
