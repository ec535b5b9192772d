/*
 * One Transformer that serves several callbacks of the rental screen, chosen by kind. Kinds 0, 2,
 * 3 and 5 store a loaded list or detail map on KiralamaActivity and redraw it. Kinds 1 and 7 build
 * label strings used by joinToString. Kind 4 opens a rental's contract, first downloading the
 * document named by "imza" when one is set, and kind 6 reacts to a cancelled reservation. Kind 8
 * builds the card for one rental, and the default branch builds a customer card. Every branch
 * except 1, 7, 8 and the default returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.KiralamaActivity;

import java.util.ArrayList;
import java.util.Map;

public final class RentalCardFactory implements Transformer {

    // Selects which of the rental screen callbacks this instance performs.
    public final byte kind;

    public final KiralamaActivity activity;

    public RentalCardFactory(KiralamaActivity kiralamaActivity, byte b) {
        this.kind = b;
        this.activity = kiralamaActivity;
    }

    @Override
    public final Object apply2(Object p0) {
        switch (kind) {
            case 0: {
                int i = KiralamaActivity.defaultIndex;
                // Kind 0 replaces rentals with the response turned into a list and redraws the
                // screen. Kinds 2 and 3 below do the same for rentalsList and customers.
                this.activity.rentals = BaseActivity.asList(p0);
                this.activity.renderContent();
                return ServiceFactory.TYPE_TWO;
            }
            case 1: {
                Map m = (Map) p0;
                int i2 = KiralamaActivity.defaultIndex;
                // Kind 1 labels one damage entry. Its "bolge" value is looked up in damageAreas
                // and the second value of the first pair whose first value is equal is returned.
                // When no pair matches, or the label is null, the raw value is used, so "on" gives
                // "on" and a missing bolge gives "null".
                Object area = m.get("bolge");
                ValuePair match = null;
                for (Object element : (Iterable) this.activity.damageAreas) {
                    if (DiffUtils.safeEquals(((ValuePair) element).first, area)) {
                        match = (ValuePair) element;
                        break;
                    }
                }
                if (match != null) {
                    String label = (String) match.second;
                    if (label != null) {
                        return label;
                    }
                }
                return String.valueOf(area);
            }
            case 2: {
                int i3 = KiralamaActivity.defaultIndex;
                this.activity.rentalsList = BaseActivity.asList(p0);
                this.activity.renderContent();
                return ServiceFactory.TYPE_TWO;
            }
            case 3: {
                int i4 = KiralamaActivity.defaultIndex;
                this.activity.customers = BaseActivity.asList(p0);
                this.activity.renderContent();
                return ServiceFactory.TYPE_TWO;
            }
            case 4: {
                int i5 = KiralamaActivity.defaultIndex;
                Object result = ServiceFactory.TYPE_TWO;
                // Kind 4 shows a toast when the response is not a map, and returns TYPE_TWO in
                // every case without waiting for any download.
                Map m2 = p0 instanceof Map ? (Map) p0 : null;
                if (m2 == null) {
                    this.activity.showToast("Kiralama bulunamadı.");
                } else {
                    String signature = BaseActivity.asString(m2.get("imza"));
                    // Without "imza" the contract is shown straight away with null as its third
                    // argument.
                    if (signature == null) {
                        KiralamaActivity.showContract(m2, this.activity, null);
                    } else {
                        // With "imza", the document is requested from "kiralama-belgeleri". Its
                        // success runs on the main executor through Executor2 kind 29, wrapped in
                        // TaskResultCallback kind 19, and CallbackHandler kind 14 is attached
                        // through addListener.
                        PendingTask downloadBinary = ApiClient2.execute(new DocumentRequest(900, "kiralama-belgeleri", signature));
                        Executor2 callback = new Executor2(this.activity, m2, (byte) 29);
                        TaskResultCallback listener = new TaskResultCallback(callback, (byte) 19);
                        downloadBinary.addOnSuccessListener(MainExecutor.MAIN, listener);
                        downloadBinary.addListener(new CallbackHandler(this.activity, m2, (byte) 14));
                    }
                }
                return result;
            }
            case 5: {
                int i6 = KiralamaActivity.defaultIndex;
                Map data = p0 instanceof Map ? (Map) p0 : null;
                // A missing or non-map detail becomes EmptyMap, so renderContent never sees a null
                // detail.
                this.activity.detail = data == null ? EmptyMap.INSTANCE : data;
                this.activity.renderContent();
                return ServiceFactory.TYPE_TWO;
            }
            case 6: {
                int i7 = KiralamaActivity.defaultIndex;
                // Kind 6 reports the cancellation and then reloads every list through loadAll.
                this.activity.showToast("Rezervasyon iptal edildi.");
                this.activity.loadAll();
                return ServiceFactory.TYPE_TWO;
            }
            case 7: {
                Map m3 = (Map) p0;
                int i8 = KiralamaActivity.defaultIndex;
                // Kind 7 labels an extra as its "aciklama", a space and the money text of "tutar",
                // for example "Koltuk " followed by money(100).
                StringBuilder sb = new StringBuilder().append(m3.get("aciklama")).append(' ');
                return sb.append(BaseActivity.money(m3.get("tutar"))).toString();
            }
            case 8: {
                Map m5 = (Map) p0;
                int i9 = KiralamaActivity.defaultIndex;
                Integer green = -16484265;
                KiralamaActivity activity = this.activity;
                LinearLayout col = BaseActivity.createColumn(activity, 0, 3);
                Object durumValue = m5.get("durum");
                // A missing or non-string "durum" becomes "". That matches none of the status
                // checks below, so the only button added is "Sözleşme yazdır".
                String durumText = durumValue instanceof String ? (String) durumValue : null;
                String durum = durumText == null ? "" : durumText;
                LinearLayout headerRow = new LinearLayout(activity);
                headerRow.setOrientation(0);
                // The header reads "plaka · musteriAd", with " · phone" added only when musteriTel
                // is present. The total "toplam" sits in the same horizontal row.
                StringBuilder title = new StringBuilder().append(m5.get("plaka")).append(" · ").append(m5.get("musteriAd"));
                String phone = BaseActivity.asString(m5.get("musteriTel"));
                Errors.addWeighted(0, -2, 1.0f, headerRow, BaseActivity.createText(activity, title.append(phone != null ? " · ".concat(phone) : "").toString(), 15.0f, 0, true, 4));
                headerRow.addView(BaseActivity.createText(activity, BaseActivity.money(m5.get("toplam")), 15.0f, 0, true, 4));
                col.addView(headerRow);
                // The status text comes from statusLabels, and the raw durum is used when there is
                // no label.
                String label = (String) activity.statusLabels.get(durum);
                String statusText = label == null ? durum : label;
                // The status line colour is chosen in order: a late return (gecikti is TRUE) wins
                // over any durum and also adds " · Dönüş gecikti". After that come teslim, iade
                // and rezerve, and any other value gets the default colour. The value returned
                // here is kept as priceNote.
                String priceNote = Errors.addAndGetString(col,
                        activity.createTextView(statusText.concat(DiffUtils.safeEquals(m5.get("gecikti"), Boolean.TRUE) ? " · Dönüş gecikti" : ""), 12.0f,
                                DiffUtils.safeEquals(m5.get("gecikti"), Boolean.TRUE) ? -4645860
                                : durum.equals("teslim") ? -4959479
                                : durum.equals("iade") ? -16484265 : durum.equals("rezerve") ? -14856488 : -9342598, true),
                        m5, "fiyatAciklama");
                // A manually set price ("elle") gets no note.
                String priceSuffix = "";
                if (priceNote != null && !priceNote.equals("elle")) {
                    priceSuffix = Errors.wrap(" (", priceNote, ')');
                }
                // The period line reads start → end · days gün · price. The day count is cut to a
                // whole number, so gun 3.0 prints "3 gün".
                StringBuilder period = new StringBuilder(KiralamaActivity.formatDateTime(m5.get("baslangic")))
                        .append(" → ").append(KiralamaActivity.formatDateTime(m5.get("bitis"))).append(" · ")
                        .append((long) BaseActivity.asDouble(m5.get("gun"))).append(" gün · ")
                        .append(BaseActivity.money(m5.get("fiyat"))).append(priceSuffix);
                Object deposit = m5.get("depozito");
                String depositText = "";
                // A deposit appears only when it is greater than zero; a missing or zero deposit
                // adds nothing.
                if (deposit != null && BaseActivity.asDouble(deposit) > 0.0) {
                    depositText = " · depozito ".concat(BaseActivity.money(deposit));
                }
                ArrayList extras = Errors.addAndGetList(col,
                        BaseActivity.createText(activity, period.append(depositText).toString(), 13.0f, -9342598, false, 8),
                        m5, "ekstralar");
                // The extras line is added only when there is at least one extra, with each item
                // labelled through ItemLabelFormatter kind 22.
                if (!extras.isEmpty()) {
                    col.addView(BaseActivity.createText(activity,
                            "Ekstralar: ".concat(ListUtils.joinToString(extras, ", ", new ItemLabelFormatter(activity, (byte) 22), 30)),
                            12.0f, -9342598, false, 8));
                }
                Object cikisValue = m5.get("cikis");
                Map cikis = cikisValue instanceof Map ? (Map) cikisValue : null;
                Object donusValue = m5.get("donus");
                Map donus = donusValue instanceof Map ? (Map) donusValue : null;
                // The exit line shows km and fuel out of 8. Damage entries are joined with a new
                // instance of kind 1 above, so each one shows its area label.
                if (cikis != null) {
                    StringBuilder exitText = new StringBuilder("Çıkış: ").append(KiralamaActivity.formatCount(cikis.get("km")))
                            .append(" km · yakıt ").append(cikis.get("yakit")).append("/8");
                    ArrayList damages = BaseActivity.asList(cikis.get("hasar"));
                    String damageText = null;
                    if (!damages.isEmpty()) {
                        damageText = " · hasar: ".concat(ListUtils.joinToString(damages, ", ", new RentalCardFactory(activity, (byte) 1), 30));
                    }
                    col.addView(BaseActivity.createText(activity, exitText.append(damageText == null ? "" : damageText).toString(), 12.0f, -9342598, false, 8));
                }
                if (donus != null) {
                    // The distance driven is donus km minus cikis km, cut to a whole number, so
                    // 12500 and 12000 give "500 km yapıldı". When cikis is missing, asDouble(null)
                    // is subtracted.
                    col.addView(BaseActivity.createText(activity,
                            new StringBuilder("Dönüş: ").append(KiralamaActivity.formatCount(donus.get("km")))
                                    .append(" km (")
                                    .append((long) (BaseActivity.asDouble(donus.get("km"))
                                            - BaseActivity.asDouble(cikis != null ? cikis.get("km") : null)))
                                    .append(" km yapıldı) · yakıt ").append(donus.get("yakit"))
                                    .append("/8").toString(), 12.0f, -9342598, false, 8));
                }
                ArrayList farklar = BaseActivity.asList(m5.get("farklar"));
                // Every "farklar" entry is cast to Map and shown as "+ aciklama: money".
                for (Object item : farklar) {
                    Map fark = (Map) item;
                    col.addView(BaseActivity.createText(activity, "+ " + fark.get("aciklama") + ": " + BaseActivity.money(fark.get("tutar")), 12.0f, -4959479, false, 8));
                }
                // The id is cut to a long and passed to the cancel and print actions.
                long id = (long) BaseActivity.asDouble(m5.get("id"));
                ArrayList btns2 = new ArrayList<>();
                // Buttons depend on durum: rezerve adds deliver, edit and cancel; teslim adds
                // return; teslim or iade adds the fine or toll charge; anything but iptal adds
                // contract printing.
                if (durum.equals("rezerve")) {
                    btns2.add(activity.createButton("Teslim et", green, new RentalCommandCallback(activity, m5, (byte) 0)));
                    btns2.add(activity.createButton("Düzenle", null, new RentalCommandCallback(activity, m5, (byte) 1)));
                    btns2.add(activity.createButton("İptal", Integer.valueOf(-4645860), new KiralamaActionTask(activity, id, (byte) 0)));
                }
                if (durum.equals("teslim")) {
                    btns2.add(activity.createButton("İade al", green, new RentalCommandCallback(activity, m5, (byte) 2)));
                }
                if (durum.equals("teslim") || durum.equals("iade")) {
                    btns2.add(activity.createButton("Ceza / HGS yansıt", null, new RentalCommandCallback(activity, m5, (byte) 3)));
                }
                if (!durum.equals("iptal")) {
                    btns2.add(activity.createButton("Sözleşme yazdır", null, new KiralamaActionTask(activity, id, (byte) 1)));
                }
                // A cancelled rental gets no buttons, so no button row is added for it.
                if (!btns2.isEmpty()) {
                    View[] views = (View[]) btns2.toArray(new View[0]);
                    col.addView(activity.createButtonRow(views));
                }
                return col;
            }
            default: {
                Map m6 = (Map) p0;
                int i24 = KiralamaActivity.defaultIndex;
                KiralamaActivity activity = this.activity;
                // The default branch builds a customer card. It shows the name, with " · phone"
                // when present, then "Ehliyet <class>" or "ehliyet yok" followed by the rental
                // count, and a tap goes to ActionClickListener2 kind 13.
                LinearLayout col2 = BaseActivity.createColumn(activity, 0, 3);
                StringBuilder name = new StringBuilder().append(m6.get("ad"));
                String phone = BaseActivity.asString(m6.get("telefon"));
                col2.addView(BaseActivity.createText(activity, name.append(phone != null ? " · ".concat(phone) : "").toString(), 15.0f, 0, true, 4));
                String licenseClass = BaseActivity.asString(m6.get("ehliyetSinif"));
                StringBuilder licenseText = new StringBuilder(licenseClass != null ? "Ehliyet ".concat(licenseClass) : "ehliyet yok");
                col2.addView(BaseActivity.createText(activity,
                        JsonUtils2.appendNumber(licenseText, (long) Errors.appendAndGetNumber(licenseText, " · ", m6, "kiralamaSayisi"), " kiralama"),
                        12.0f, -9342598, false, 8));
                col2.setOnClickListener(new ActionClickListener2(activity, m6, (byte) 13));
                return col2;
            }
        }
    }
}
