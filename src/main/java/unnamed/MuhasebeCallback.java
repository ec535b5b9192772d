/*
 * Turns results from the accounting screen's loads and actions into activity state or views, with
 * the branch chosen by the kind byte fixed when the callback is built. Most kinds store the result
 * in a MuhasebeActivity field and then call render or renderRecords. Kinds 5 and 7 build and
 * return a card view from a map. Kind 13 saves a parsed setting, and the default kind builds an
 * attachment upload request. Kind 0 chains another load: when the module set contains "stok" it
 * requests "urun_maliyetleri" with a kind-2 callback, which sorts those costs and renders.
 */
package unnamed;

import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.MuhasebeActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MuhasebeCallback implements Transformer {
    /**
     * Selects the branch of apply2, so each instance handles exactly one kind of result.
     */
    public final byte kind;
    /**
     * Receives the stored results and supplies the helpers that build cards, texts and buttons.
     */
    public final MuhasebeActivity activity;

    public MuhasebeCallback(MuhasebeActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object o) {
        try {
            MuhasebeActivity activity = this.activity;
            byte b = this.kind;
            // Every branch returns this value except kinds 5 and 7, which return the card they
            // build.
            ServiceFactory f = ServiceFactory.TYPE_TWO;
            Map selected = null;
            switch (b) {
                case 0:
                    Set set = (Set) o;
                    int defaultMode = MuhasebeActivity.DEFAULT_MODE;
                    // getClass acts as a null check, so a null set fails here before it replaces
                    // modules.
                    set.getClass();
                    activity.modules = set;
                    if (set.contains("stok")) {
                        activity.loadData("urun_maliyetleri", new JSONObject(), new MuhasebeCallback(activity, (byte) 2));
                    }
                    return f;
                case 1:
                    int defaultMode2 = MuhasebeActivity.DEFAULT_MODE;
                    Map map = o instanceof Map ? (Map) o : null;
                    if (map != null) {
                        String title = String.valueOf(map.get("ad"));
                        String media = String.valueOf(map.get("medya"));
                        // "veri" is decoded as Base64 with default flags. Text that is not valid
                        // Base64 makes decode throw IllegalArgumentException before openFile is
                        // reached.
                        byte[] content = Base64.decode(String.valueOf(map.get("veri")), 0);
                        content.getClass();
                        activity.openFile(title, media, content);
                    }
                    return f;
                case 2:
                    int defaultMode3 = MuhasebeActivity.DEFAULT_MODE;
                    // The costs are sorted with the activity's kind-21 comparator on each load, so
                    // render always sees them in that order.
                    activity.productCosts = CollectionUtils.sortedWith(BaseActivity.toList(o), new ActivityHandler(activity, (byte) 21));
                    activity.render();
                    return f;
                case 3:
                    int defaultMode4 = MuhasebeActivity.DEFAULT_MODE;
                    // A result that is not a map clears summary to null rather than keeping the
                    // previous value.
                    activity.summary = o instanceof Map ? (Map) o : null;
                    activity.render();
                    return f;
                case 4:
                    int defaultMode5 = MuhasebeActivity.DEFAULT_MODE;
                    activity.records = BaseActivity.toList(o);
                    // Unlike kind 6, which also fills records but calls render, this kind
                    // refreshes through renderRecords.
                    activity.renderRecords();
                    return f;
                case 5:
                    Map map2 = (Map) o;
                    int defaultMode6 = MuhasebeActivity.DEFAULT_MODE;
                    map2.getClass();
                    MuhasebeActivity これ = activity;
                    ViewGroup card = BaseActivity.createCard(これ, 0, 3);
                    // i is 1 only when "hakedis" is present and non-null. It gates the balance,
                    // the earnings line, the invoice line and the payment button.
                    int i = (map2.containsKey("hakedis") && map2.get("hakedis") != null) ? 1 : 0;
                    // The balance is hakedis minus odenen minus eldeNakit. For example, 1000 − 600
                    // − 150 gives 250.
                    Double balance = i != 0 ? Double.valueOf((BaseActivity.toDouble(map2.get("hakedis")) - BaseActivity.toDouble(map2.get("odenen"))) - BaseActivity.toDouble(map2.get("eldeNakit"))) : null;
                    // The card counts as a tradesman only when "esnaf" matches Boolean.TRUE, which
                    // adds the "  [E]" tag and the invoice features.
                    boolean isTradesman = DiffUtils.safeEquals(map2.get("esnaf"), Boolean.TRUE);
                    LinearLayout linearLayout = new LinearLayout(これ);
                    linearLayout.setOrientation(0);
                    Object name = map2.get("ad");
                    StringBuilder sb = new StringBuilder();
                    sb.append(name);
                    Object cashText = "";
                    Object tradesmanMark = isTradesman ? "  [E]" : "";
                    sb.append(tradesmanMark);
                    Errors.addWeighted(0, -2, 1.0f, linearLayout, BaseActivity.createText(これ, sb.toString(), 15.0f, 0, true, 4));
                    if (balance != null) {
                        double amount = balance.doubleValue();
                        // The amount's colour argument depends on the sign: a balance of 250 takes
                        // the first constant, and 0 or −40 takes the second.
                        linearLayout.addView(activity.createAmountText(BaseActivity.formatMoney(Double.valueOf(amount)), 15.0f, amount > 0.0d ? -4959479 : -15198181, true));
                    }
                    card.addView(linearLayout);
                    {
                        String roleLine;
                        // For "kurye", the label comes from workTypeLabels keyed by "calisma".
                        // When that gives nothing, it falls back to "Kurye", plus " (aracı)" when
                        // "sifat" is "yan". Any other type shows "meslek" and a section name
                        // instead.
                        if (DiffUtils.safeEquals(map2.get("tur"), "kurye")) {
                            StringBuilder sb2 = new StringBuilder();
                            Object workType = map2.get("calisma");
                            String str = workType instanceof String ? (String) workType : null;
                            String label = str != null ? (String) activity.workTypeLabels.get(str) : null;
                            if (label == null) {
                                label = "Kurye".concat(DiffUtils.safeEquals(map2.get("sifat"), "yan") ? " (aracı)" : "");
                            }
                            String source = ViewHelpers.appendAndGetString(sb2, label, map2, "kaynakAd");
                            // A non-null source is appended after a " · " separator; when it is
                            // null nothing is added.
                            roleLine = sb2.append(source != null ? " · ".concat(source) : "").toString();
                        } else {
                            StringBuilder sb3 = new StringBuilder();
                            Object job = map2.get("meslek");
                            if (job == null) {
                                job = "";
                            }
                            sb3.append(job);
                            sb3.append(" · ");
                            // Any "bolum" other than "mutfak", including a missing one, shows
                            // "Salon".
                            sb3.append(DiffUtils.safeEquals(map2.get("bolum"), "mutfak") ? "Mutfak" : "Salon");
                            roleLine = sb3.toString();
                        }
                        card.addView(BaseActivity.createText(これ, roleLine, 12.0f, -9342598, false, 8));
                    }
                    StringBuilder sb4 = new StringBuilder("Mesai ");
                    sb4.append(MuhasebeActivity.formatDuration(map2.get("mesaiDk")));
                    sb4.append(" · ek ");
                    Object extraMinutes = map2.get("ekDk");
                    Object extraText = "—";
                    if (extraMinutes != null) {
                        // Extra minutes are shown only when positive. A value of 0 or a negative
                        // value becomes null, so the line shows "—" just as it does for a missing
                        // one.
                        if (!(BaseActivity.toDouble(extraMinutes) > 0.0d)) extraMinutes = null;
                        extraText = extraMinutes != null ? MuhasebeActivity.formatDuration(extraMinutes) : "—";
                    }
                    sb4.append(extraText);
                    sb4.append(" · paket ");
                    Object packages = map2.get("paket");
                    String packageCount = null;
                    if (packages != null) {
                        // The package count is truncated by the long cast, so 3.7 prints as "3".
                        packageCount = String.valueOf((long) BaseActivity.toDouble(packages));
                    }
                    sb4.append(packageCount != null ? packageCount : "—");
                    card.addView(BaseActivity.createText(これ, sb4.toString(), 12.0f, 0, false, 12));
                    String paymentLine;
                    // With earnings the line lists earned and paid amounts. Without them it names
                    // "kaynakAd", or "aracı" when that is null, followed by " öder".
                    if (i != 0) {
                        StringBuilder sb5 = new StringBuilder("Hakediş ");
                        sb5.append(BaseActivity.formatMoney(map2.get("hakedis")));
                        sb5.append(" · ödenen ");
                        sb5.append(BaseActivity.formatMoney(map2.get("odenen")));
                        Object cash = map2.get("eldeNakit");
                        if (cash != null) {
                            // Cash in hand is appended only when it is above zero.
                            if (!(BaseActivity.toDouble(cash) > 0.0d)) cash = null;
                            if (cash != null) cashText = " · elde nakit ".concat(BaseActivity.formatMoney(cash));
                        }
                        sb5.append(cashText);
                        paymentLine = sb5.toString();
                    } else {
                        paymentLine = BaseActivity.stringOrNull(map2.get("kaynakAd"));
                        if (paymentLine == null) paymentLine = "aracı";
                        paymentLine = paymentLine.concat(" öder");
                    }
                    card.addView(BaseActivity.createText(これ, paymentLine, 12.0f, 0, false, 12));
                    if (isTradesman && i != 0) {
                        StringBuilder sb6 = new StringBuilder("faturalanan ");
                        sb6.append(BaseActivity.formatMoney(map2.get("faturalanan")));
                        // The line shows a check mark when faturalanan is at least hakedis.
                        // Otherwise it shows the shortfall: hakedis 1000 and faturalanan 700 give
                        // "fatura bekleniyor" followed by 300 formatted.
                        sb6.append(BaseActivity.toDouble(map2.get("faturalanan")) >= BaseActivity.toDouble(map2.get("hakedis")) ? " ✓" : " · fatura bekleniyor " + BaseActivity.formatMoney(Double.valueOf(BaseActivity.toDouble(map2.get("hakedis")) - BaseActivity.toDouble(map2.get("faturalanan")))));
                        // The colour argument uses the same comparison as the text above, so the
                        // two always agree.
                        card.addView(BaseActivity.createText(これ, sb6.toString(), 12.0f, BaseActivity.toDouble(map2.get("faturalanan")) >= BaseActivity.toDouble(map2.get("hakedis")) ? -16484265 : -4959479, false, 8));
                    }
                    ArrayList buttons = new ArrayList();
                    // The payment button needs earnings. It passes the computed balance, which is
                    // never null here because i is set, and its label changes for tradesmen.
                    if (i != 0) buttons.add(activity.createButton(isTradesman ? "Ödeme / fatura" : "Ödeme / avans", Integer.valueOf(-16484265), new ActionTask7(activity, map2, balance, (byte) 24)));
                    long documentCount = (long) BaseActivity.toDouble(map2.get("evrak"));
                    // Tradesmen always get the invoices button. Others get it only when "evrak" is
                    // above zero, and a count of 0 also drops the "(n)" suffix.
                    if (isTradesman || documentCount > 0) {
                        StringBuilder sb7 = new StringBuilder();
                        sb7.append("Faturalar");
                        sb7.append(documentCount > 0 ? " (" + documentCount + ")" : "");
                        buttons.add(activity.createButton(sb7.toString(), Integer.valueOf(-9623335), new ReportActionHandler(activity, map2, (byte) 6)));
                    }
                    // The button row is added only when at least one button exists, so the card
                    // has no empty row.
                    if (!buttons.isEmpty()) {
                        card.addView(activity.createButtonRow((View[]) buttons.toArray(new View[0])));
                    }
                    return card;
                case 6:
                    int defaultMode7 = MuhasebeActivity.DEFAULT_MODE;
                    activity.records = BaseActivity.toList(o);
                    activity.render();
                    return f;
                case 7:
                    Map map3 = (Map) o;
                    int defaultMode8 = MuhasebeActivity.DEFAULT_MODE;
                    map3.getClass();
                    MuhasebeActivity これ2 = activity;
                    ViewGroup card2 = BaseActivity.createCard(これ2, 0, 3);
                    LinearLayout linearLayout2 = new LinearLayout(これ2);
                    linearLayout2.setOrientation(0);
                    StringBuilder sb8 = new StringBuilder(activity.formatDate(map3.get("tarih")));
                    // The category follows the formatted date. When it is null the card shows "—".
                    String category = ViewHelpers.appendAndGetString(sb8, " · ", map3, "kategori");
                    sb8.append(category != null ? category : "—");
                    Errors.addWeighted(0, -2, 1.0f, linearLayout2, BaseActivity.createText(これ2, sb8.toString(), 14.0f, 0, true, 4));
                    linearLayout2.addView(BaseActivity.createText(これ2, BaseActivity.formatMoney(map3.get("tutar")), 14.0f, 0, true, 4));
                    card2.addView(linearLayout2);
                    {
                        String party = BaseActivity.stringOrNull(map3.get("cari"));
                        String documentNo = BaseActivity.stringOrNull(map3.get("belgeNo"));
                        String documentText = documentNo != null ? "No ".concat(documentNo) : null;
                        Object vat = map3.get("kdv");
                        String vatText = null;
                        if (vat != null) {
                            if (!(BaseActivity.toDouble(vat) > 0.0d)) vat = null;
                            // VAT appears only when above zero, so a "kdv" of 0 is left out like a
                            // missing one.
                            vatText = vat != null ? "KDV ".concat(BaseActivity.formatMoney(vat)) : null;
                        }
                        // Null parts are dropped before joining with " · ". If all four are null
                        // the string is empty, and the detail line is skipped below.
                        String detailLine = CollectionUtils.joinToString(ArrayUtils.filterNotNull(new String[]{party, documentText, vatText, BaseActivity.stringOrNull(map3.get("notu"))}), " · ", null, 62);
                        if (detailLine.length() > 0) {
                            card2.addView(BaseActivity.createText(これ2, detailLine, 12.0f, -9342598, false, 8));
                        }
                    }
                    // Each expense card ends with a delete button handled by a kind-8
                    // ReportActionHandler for this map.
                    card2.addView(activity.createButton("Sil", Integer.valueOf(-4645860), new ReportActionHandler(activity, map3, (byte) 8)));
                    return card2;
                case 8:
                    int defaultMode9 = MuhasebeActivity.DEFAULT_MODE;
                    Map map4 = o instanceof Map ? (Map) o : null;
                    // A non-map result or a missing "calisanlar" key passes null to toList.
                    ArrayList<Object> employees = BaseActivity.toList(map4 != null ? map4.get("calisanlar") : null);
                    ArrayList activeList = new ArrayList();
                    // Keep only employees without a leaving date
                    for (Object employee : employees) {
                        // Each employee is cast to Map, so a non-map entry throws
                        // ClassCastException.
                        if (((Map) employee).get("ayrilma") == null) {
                            activeList.add(employee);
                        }
                    }
                    activity.activeEmployees = activeList;
                    activity.render();
                    return f;
                case 9:
                    int defaultMode10 = MuhasebeActivity.DEFAULT_MODE;
                    if (o instanceof Map) selected = (Map) o;
                    // A result that is not a map sets details to null.
                    activity.details = selected;
                    activity.render();
                    return f;
                case 10:
                    int defaultMode11 = MuhasebeActivity.DEFAULT_MODE;
                    if (o instanceof Map) selected = (Map) o;
                    // settings is never null: a result that is not a map falls back to
                    // EmptyMap.INSTANCE, unlike details and totals.
                    activity.settings = selected != null ? selected : EmptyMap.INSTANCE;
                    activity.render();
                    return f;
                case 11:
                    int defaultMode12 = MuhasebeActivity.DEFAULT_MODE;
                    activity.entries = BaseActivity.toList(o);
                    activity.render();
                    return f;
                case 12:
                    int defaultMode13 = MuhasebeActivity.DEFAULT_MODE;
                    if (o instanceof Map) selected = (Map) o;
                    activity.totals = selected;
                    activity.render();
                    return f;
                case 13:
                    int defaultMode14 = MuhasebeActivity.DEFAULT_MODE;
                    ((String) o).getClass();
                    SimpleDateFormat dateFormat = DateUtils.DATE_FORMAT;
                    // Input that does not parse gives null, and then nothing is saved and no
                    // message is shown.
                    Double vatRate = NumberParser.toDoubleOrNull((String) o);
                    if (vatRate != null) {
                        JSONObject settingObject = new JSONObject().put("satis_kdv", vatRate.doubleValue());
                        settingObject.getClass();
                        // The parsed rate is saved as "satis_kdv" under the "muhasebe_ayari"
                        // setting. Success shows "Kaydedildi." and continues with a kind-2
                        // AccountingAction.
                        activity.saveSetting("muhasebe_ayari", settingObject, "Kaydedildi.", new AccountingAction(activity, (byte) 2));
                    }
                    return f;
                default:
                    // Any kind above 13 treats o as a list of Attachment triples: file name, MIME
                    // type and bytes.
                    List list = (List) o;
                    int defaultMode15 = MuhasebeActivity.DEFAULT_MODE;
                    list.getClass();
                    // The progress message is shown before the request is built, and the attached
                    // callbacks handle what follows.
                    activity.showProgress("Fiş okunuyor…");
                    JSONArray jsonArray = new JSONArray();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Attachment attachment = (Attachment) it.next();
                        String fileName = (String) attachment.first;
                        String mimeType = (String) attachment.second;
                        byte[] bytes = (byte[]) attachment.third;
                        Object converted = bytes;
                        // PDFs keep their bytes and MIME type and are tagged "pdf". Every other
                        // file is tagged "resim" and labelled "image/jpeg".
                        boolean isPdf = DiffUtils.safeEquals(mimeType, "application/pdf");
                        if (!isPdf) {
                            // Images are converted to JPEG; on failure the original bytes are sent
                            try {
                                converted = ApiClient2.toJpeg(bytes);
                            } catch (Throwable th) {
                                converted = new Failure(th);
                            }
                            if (converted instanceof Failure) converted = bytes;
                        }
                        bytes = (byte[]) converted;
                        // Base64 flag 2 is NO_WRAP, so each encoded file stays on a single line
                        // inside the JSON.
                        jsonArray.put(new JSONObject().put("tur", isPdf ? "pdf" : "resim").put("ad", fileName).put("medya", isPdf ? mimeType : "image/jpeg").put("veri", Base64.encodeToString(bytes, 2)));
                    }
                    // The request holds the firm id, one "kullanici" message asking to add the
                    // attached receipts as expenses, and the attachment array.
                    JSONObject request = new JSONObject().put("firma", activity.firmId()).put("mesajlar", new JSONArray().put(new JSONObject().put("rol", "kullanici").put("metin", "Ekteki fiş / faturaları gidere ekle."))).put("ekler", jsonArray);
                    request.getClass();
                    ResultTask task = ApiClient2.call(new DispatchTask("yz-asistan", request, (byte) 9));
                    TaskCallback failCallback = new TaskCallback(activity, (byte) 9);
                    // The kind-9 callback is registered on the main executor. The kind-10 callback
                    // runs on completion, whatever the outcome.
                    task.addListener(MainExecutor.DEFAULT, failCallback);
                    task.addCompleteListener(new TaskCallback(activity, (byte) 10));
                    return f;
            }
        } catch (JSONException e) {
            // A JSONException from building JSON is rethrown unchecked, so apply2 keeps the
            // Transformer signature.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object propagates
        // unchanged. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
