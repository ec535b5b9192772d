package com.ixnolia.yonetici;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ActionClickListener2;
import unnamed.ActionClickListener3;
import unnamed.ActionTask7;
import unnamed.ActivityOptions;
import unnamed.ApiClient2;
import unnamed.ApiClient3;
import unnamed.AsyncActionTask;
import unnamed.AsyncResult;
import unnamed.BooleanRef;
import unnamed.BoundAction;
import unnamed.CacheLoader;
import unnamed.Callable2;
import unnamed.ChangeCollector;
import unnamed.ClickActionListener;
import unnamed.ContractLauncher;
import unnamed.DateFormats;
import unnamed.DateHolder;
import unnamed.DialogHandle;
import unnamed.DispatchTask;
import unnamed.EmptyMap;
import unnamed.FieldType;
import unnamed.KiralamaLoadCallback;
import unnamed.MainExecutor;
import unnamed.OptionItem;
import unnamed.PageFinishedClient;
import unnamed.Pair2;
import unnamed.PendingActionTask;
import unnamed.PostRequest;
import unnamed.RentalCardFactory;
import unnamed.RentalClickListener;
import unnamed.RentalRetryCallback;
import unnamed.RentalSaveAction;
import unnamed.ResultHandler2;
import unnamed.ScreenTask;
import unnamed.ServerSaveTask;
import unnamed.SignatureFailureHandler;
import unnamed.StringUtils2;
import unnamed.ItemLabelFormatter;
import unnamed.TaskResultCallback;
import unnamed.Transformer;
import unnamed.ValuePair;

/** Araç kiralama: kiralamalar, araçlar (fiyatlar) ve müşteriler. */
public class KiralamaActivity extends BaseActivity {
    // Callers read these into unused locals.
    public static int defaultIndex;
    public static int NONE;
    public static int STATE;
    public static int includeInvoice;

    public String mode = "liste";
    public String currentTab = "kiralamalar";
    public ArrayList rentals = new ArrayList();
    public ArrayList rentalsList = new ArrayList();
    public ArrayList customers = new ArrayList();
    public Map detail = EmptyMap.INSTANCE;
    public final List damageAreas = Arrays.asList(new ValuePair("on", "Ön"), new ValuePair("arka", "Arka"),
            new ValuePair("sol", "Sol"), new ValuePair("sag", "Sağ"), new ValuePair("tavan", "Tavan"), new ValuePair("ic", "İç"));
    public final Map statusLabels = new LinkedHashMap();
    public final List priceFields = Arrays.asList(new Pair2("gunluk", "Günlük"), new Pair2("haftalik", "Haftalık (gün başı)"),
            new Pair2("aylik", "Aylık (gün başı)"), new Pair2("depozito", "Depozito"), new Pair2("kmLimit", "Günlük km sınırı"));
    // Fotoğraf seçiminin sonucu bu yükleyiciye gider (ImagePickClickListener kurar).
    public CacheLoader helper;
    public ContractLauncher loader;

    {
        statusLabels.put("rezerve", "Rezerve");
        statusLabels.put("teslim", "Kirada");
        statusLabels.put("iade", "İade alındı");
        statusLabels.put("iptal", "İptal");
    }

    @Override
    public String getScreenTitle() { return "Kiralama"; }

    @Override
    public String getPath() { return "/panel/kiralama"; }

    @Override
    public void loadContent() {
        loader = registerForResult(new TaskResultCallback(this, (byte) 28), new ActivityOptions((byte) 1));
        loadAll();
    }

    public void loadAll() {
        apiCall("kiralama_listesi", new JSONObject(), new RentalCardFactory(this, (byte) 0));
        apiCall("kiralama_araclari", new JSONObject(), new RentalCardFactory(this, (byte) 2));
        apiCall("kiralama_musterileri", new JSONObject(), new RentalCardFactory(this, (byte) 3));
    }

    public void apiCall(String name, JSONObject body, Transformer onResult) {
        request(name, body, onResult);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        new AlertDialog.Builder(this).setMessage(message).setPositiveButton("Tamam", null).show();
    }

    // Çakışma varken kaydetmek yerine fiyat satırındaki uyarı gösterilir.
    public void applySummary(String summary) {
        showMessage(summary);
    }

    public LinearLayout createButtonRow(View... views) {
        return buttonRow(views);
    }

    public String uploadFolder() {
        return firmCode();
    }

    public static String escapeHtml(Object value) {
        return TextUtils.htmlEncode(value == null ? "" : String.valueOf(value));
    }

    public static String formatCount(Object value) {
        return String.format(LOCALE, "%,d", (long) toDouble(value));
    }

    public void renderCustomers() {
        if (currentTab.equals("musteriler")) {
            renderContent();
        }
    }

    public void renderContent() {
        LinearLayout c = getContentLayout();
        c.removeAllViews();
        if (mode.equals("detay")) {
            Button geri = button("← Listeye dön", null, null);
            geri.setOnClickListener(new ActionClickListener3(this, (byte) 7));
            c.addView(geri);
            c.addView(createText(detail.get("plaka") + " · " + detail.get("model"), 17.0f, 0, true));
            for (Object o : toList(detail.get("kiralamalar"))) {
                c.addView((View) new RentalCardFactory(this, (byte) 8).apply2(o));
            }
            return;
        }
        String[][] tabs = {{"kiralamalar", "Kiralamalar"}, {"araclar", "Araçlar"}, {"musteriler", "Müşteriler"}};
        View[] chips = new View[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            DispatchTask select = new DispatchTask(this, tabs[i][0], (byte) 21);
            chips[i] = chip(tabs[i][1], currentTab.equals(tabs[i][0]), () -> select.call());
        }
        c.addView(chipRow(chips));
        if (currentTab.equals("araclar")) {
            for (Object o : rentalsList) {
                Map arac = (Map) o;
                long id = (long) toDouble(arac.get("id"));
                LinearLayout col = createColumn(this, 0, 3);
                col.addView(createText(arac.get("plaka") + " · " + textOrEmpty(arac.get("model")), 15.0f, 0, true));
                Map fiyat = arac.get("fiyat") instanceof Map ? (Map) arac.get("fiyat") : null;
                col.addView(createText(fiyat == null ? "Fiyat yok" : "Günlük " + formatMoney(fiyat.get("gunluk")), 12.0f, -9342598, false));
                Button kirala = button("Kirala", -16484265, null);
                kirala.setOnClickListener(new RentalClickListener(this, arac, System.currentTimeMillis()));
                PendingActionTask fiyatTask = new PendingActionTask(this, arac, fiyat, id, (byte) 1);
                Button fiyatBtn = button("Fiyat", null, () -> fiyatTask.call());
                col.addView(createButtonRow(kirala, fiyatBtn));
                col.setOnClickListener(v -> {
                    mode = "detay";
                    JSONObject body = new JSONObject();
                    try { body.put("id", id); } catch (JSONException e) { throw new RuntimeException(e); }
                    apiCall("kiralama_arac_detay", body, new RentalCardFactory(this, (byte) 5));
                });
                c.addView(col);
            }
        } else if (currentTab.equals("musteriler")) {
            Button yeni = button("Yeni müşteri", -16484265, null);
            yeni.setOnClickListener(new ActionClickListener2(this, null, (byte) 13));
            c.addView(yeni);
            for (Object o : customers) {
                c.addView((View) new RentalCardFactory(this, (byte) 9).apply2(o));
            }
        } else {
            c.addView(button("Yeni kiralama", -16484265, () -> { showRentalForm(null, null, null); return null; }));
            if (rentals.isEmpty()) {
                c.addView(note(-9342598, "Kiralama yok."));
            }
            for (Object o : rentals) {
                c.addView((View) new RentalCardFactory(this, (byte) 8).apply2(o));
            }
        }
    }

    public static ArrayList loadOptions(KiralamaActivity activity) {
        ArrayList options = new ArrayList();
        options.add(new OptionItem("Müşteri seçin", ""));
        for (Object o : activity.customers) {
            Map m = (Map) o;
            String tel = asString(m.get("telefon"));
            options.add(new OptionItem(m.get("ad") + (tel != null ? " · " + tel : ""), String.valueOf((long) toDouble(m.get("id")))));
        }
        return options;
    }

    /** Müşteri ekle / düzenle; kaydedince onSaved yeni id ile çağrılır. */
    public void showCustomerForm(Map customer, Transformer onSaved) {
        Map m = customer == null ? EmptyMap.INSTANCE : customer;
        DateFormats form = new DateFormats(this);
        LinkedHashMap fields = new LinkedHashMap();
        String[][] alanlar = {{"ad", "Ad soyad"}, {"telefon", "Telefon"}, {"tcNo", "TC kimlik no"}, {"ehliyetNo", "Ehliyet no"}, {"ehliyetSinif", "Ehliyet sınıfı"}};
        for (String[] a : alanlar) {
            fields.put(a[0], DateFormats.addField(form, a[1], textOrEmpty(m.get(a[0])), a[0].equals("telefon") ? FieldType.TELEFON : FieldType.YAZI, null, 8));
        }
        DialogHandle licenseInput = form.addSelectionButton("Ehliyet tarihi", textOrEmpty(m.get("ehliyetTarih")), false);
        EditText addressInput = DateFormats.addField(form, "Adres", textOrEmpty(m.get("adres")), FieldType.YAZI, null, 8);
        Long id = customer == null ? null : (long) toDouble(customer.get("id"));
        DateFormats.showDialog(form, customer == null ? "Yeni müşteri" : "Müşteri", "Kaydet", null,
                new ScreenTask(licenseInput, addressInput, fields, id, this, onSaved, (byte) 6), 6);
    }

    /** Yeni kiralama (vehicleId seçili, startMillis başlangıç) veya mevcut kiralamayı düzenleme. */
    public void showRentalForm(Map rental, Long vehicleId, Long startMillis) {
        Map r = rental == null ? EmptyMap.INSTANCE : rental;
        Long id = rental != null ? (Long) (long) toDouble(rental.get("id")) : null;
        DateFormats form = new DateFormats(this);
        ArrayList araclar = new ArrayList();
        for (Object o : rentalsList) {
            Map a = (Map) o;
            araclar.add(new Pair2(String.valueOf((long) toDouble(a.get("id"))), a.get("plaka") + " · " + textOrEmpty(a.get("model"))));
        }
        Object secili = r.get("arac") != null ? r.get("arac") : vehicleId;
        DialogHandle vehicle = form.addSpinner("Araç", secili == null ? null : String.valueOf((long) toDouble(secili)), araclar);
        ArrayList musteriler = new ArrayList();
        for (Object o : loadOptions(this)) {
            OptionItem item = (OptionItem) o;
            musteriler.add(new Pair2(item.value, item.label));
        }
        Object musteri = r.get("musteri");
        DialogHandle customer = form.addSpinner("Müşteri", musteri == null ? null : String.valueOf((long) toDouble(musteri)), musteriler);
        Button yeniMusteri = new Button(this);
        yeniMusteri.setText("+ Yeni müşteri");
        yeniMusteri.setOnClickListener(new ActionClickListener2(this, customer, (byte) 14));
        form.addView(yeniMusteri);
        long simdi = startMillis != null ? startMillis : System.currentTimeMillis();
        DateHolder start = form.addDatePicker(r.get("baslangic") != null ? (long) toMillis(r.get("baslangic")) : simdi, "Başlangıç");
        DateHolder end = form.addDatePicker(r.get("bitis") != null ? (long) toMillis(r.get("bitis")) : simdi + 86400000L, "Bitiş");
        TextView priceView = form.addLabel(-9342598, "");
        BooleanRef conflict = new BooleanRef();
        EditText price = DateFormats.addField(form, "Fiyat (boşsa tarifeden)", rental != null && "elle".equals(r.get("fiyatAciklama")) ? StringUtils2.removeSuffix(String.valueOf(asNumber(r.get("fiyat"))), ".0") : "", FieldType.ONDALIK, null, 8);
        EditText deposit = DateFormats.addField(form, "Depozito", r.get("depozito") == null ? "" : StringUtils2.removeSuffix(String.valueOf(asNumber(r.get("depozito"))), ".0"), FieldType.ONDALIK, null, 8);
        EditText notu = DateFormats.addField(form, "Not", textOrEmpty(r.get("notu")), FieldType.YAZI, null, 8);
        ArrayList extras = new ArrayList();
        LinearLayout extraBox = new LinearLayout(this);
        extraBox.setOrientation(LinearLayout.VERTICAL);
        form.addView(extraBox);
        for (Object o : toList(r.get("ekstralar"))) {
            Map e = (Map) o;
            addExtraRow(this, extras, extraBox, textOrEmpty(e.get("ad")), StringUtils2.removeSuffix(String.valueOf(asNumber(e.get("tutar"))), ".0"));
        }
        Button ekstra = new Button(this);
        ekstra.setText("+ Ekstra");
        AsyncActionTask ekle = new AsyncActionTask("", this, extras, extraBox, (byte) 13);
        ekstra.setOnClickListener(v -> ekle.call());
        form.addView(ekstra);
        // Araç ya da tarih değişince fiyat yeniden sorulur.
        Transformer quote = new BoundAction(vehicle, priceView, conflict, this, start, end, id, (byte) 0);
        vehicle.setOnChange(quote);
        form.currentSection = new ServerSaveTask(vehicle, priceView, conflict, this, start, end, id, (byte) 3);
        quote.apply2("");
        DateFormats.showDialog(form, rental == null ? "Yeni kiralama" : "Kiralamayı düzenle", "Kaydet", null,
                new RentalSaveAction(conflict, this, priceView, extras, vehicle, customer, start, end, price, deposit, notu, id), 6);
    }

    public static void addExtraRow(KiralamaActivity activity, ArrayList rows, LinearLayout box, String name, String amount) {
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        EditText nameField = new EditText(activity);
        nameField.setHint("Ekstra");
        nameField.setText(name);
        EditText amountField = new EditText(activity);
        amountField.setHint("Tutar");
        amountField.setInputType(8194);
        amountField.setText(amount);
        Button remove = new Button(activity);
        remove.setText("✕");
        Pair2 pair = new Pair2(nameField, amountField);
        rows.add(pair);
        remove.setOnClickListener(new ClickActionListener(rows, pair, box, row, (byte) 8));
        row.addView(nameField, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        row.addView(amountField, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0.6f));
        row.addView(remove);
        box.addView(row);
    }

    /** Seçili araç ve tarihler için sunucudan fiyat ve çakışma sorar. */
    public static void requestQuote(DialogHandle vehicle, TextView priceView, BooleanRef conflict, KiralamaActivity activity, DateHolder start, DateHolder end, Long id) {
        String arac = vehicle.getValue();
        if (arac == null || arac.length() == 0) {
            return;
        }
        try {
            JSONObject body = new JSONObject().put("arac", arac).put("baslangic", formatDate(start.millis))
                    .put("bitis", formatDate(end.millis)).put("id", id == null ? JSONObject.NULL : id);
            ApiClient3.call("kiralama_fiyat_hesapla", body).addOnSuccessListener(new PostRequest(activity, conflict, priceView));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Teslim (flag false) veya iade (flag true) tutanağını kaydeder. */
    public static void saveReport(ArrayList damages, ArrayList photos, EditText kmField, ChangeCollector fuel, ArrayList extraRows, EditText noteField,
                                  KiralamaActivity activity, long id, String kind, BooleanRef state, Callable2 onDone, boolean isReturn, String signaturePath) {
        try {
            JSONArray hasar = new JSONArray();
            for (Object o : damages) {
                Pair2 p = (Pair2) o;
                Pair2 row = (Pair2) p.second;
                if (((CheckBox) row.first).isChecked()) {
                    JSONObject h = new JSONObject().put("bolge", ((ValuePair) p.first).first);
                    String not = ((EditText) row.second).getText().toString().trim();
                    hasar.put(not.isEmpty() ? h : h.put("not", not));
                }
            }
            JSONArray farklar = new JSONArray();
            for (Object o : extraRows) {
                Pair2 row = (Pair2) o;
                double tutar = toDouble(((EditText) row.second).getText().toString());
                if (tutar > 0.0) {
                    farklar.put(new JSONObject().put("aciklama", ((EditText) row.first).getText().toString().trim()).put("tutar", tutar));
                }
            }
            JSONObject tutanak = new JSONObject().put("km", toDouble(kmField.getText().toString())).put("yakit", fuel.value)
                    .put("hasar", hasar).put("fotograflar", new JSONArray(photos)).put("not", noteField.getText().toString())
                    .put("imza", signaturePath == null ? JSONObject.NULL : signaturePath);
            JSONObject body = new JSONObject().put("id", id).put("tur", kind).put("tutanak", tutanak).put("farklar", farklar);
            AsyncResult task = ApiClient3.call("kiralama_tutanak", body);
            task.addOnSuccessListener(MainExecutor.MAIN, new ResultHandler2(activity, state, onDone, isReturn));
            task.addOnFailureListener(new SignatureFailureHandler(state, activity, (byte) 1));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Seçilen fotoğrafları sırayla yükler; yüklenen yollar paths listesine eklenir. */
    public static void uploadPhotos(int index, long id, Button button, KiralamaActivity activity, String kind, ArrayList paths, List images) {
        if (index >= images.size()) {
            button.setEnabled(true);
            button.setText("Fotoğraf (" + paths.size() + ")");
            return;
        }
        button.setEnabled(false);
        button.setText("Yükleniyor " + (index + 1) + "/" + images.size());
        String path = activity.uploadFolder() + '/' + id + '-' + kind + '-' + index + '-' + System.currentTimeMillis() + ".jpg";
        AsyncResult task = ApiClient2.send(new ActionTask7((byte) 12, path, images.get(index), "image/jpeg", false));
        task.addOnSuccessListener(MainExecutor.MAIN, result -> {
            paths.add(path);
            uploadPhotos(index + 1, id, button, activity, kind, paths, images);
        });
        task.addOnFailureListener(new KiralamaLoadCallback(index, id, button, activity, kind, paths, images));
    }

    /** Araç ceza / HGS kayıtlarını sırayla kiralamaya yansıtır. */
    public static void syncPenalties(int index, KiralamaActivity activity, ArrayList records) {
        if (index >= records.size()) {
            activity.showToast(records.size() + " kayıt yansıtıldı.");
            activity.loadAll();
            return;
        }
        try {
            Map m = (Map) records.get(index);
            JSONObject body = new JSONObject().put("kayit", (long) toDouble(m.get("id")));
            AsyncResult task = ApiClient3.call("kiralama_ceza_yansit", body);
            RentalRetryCallback callback = new RentalRetryCallback(index, activity, records);
            task.addOnSuccessListener(MainExecutor.MAIN, new TaskResultCallback(callback, (byte) 20));
            task.addOnFailureListener(callback);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /** Kiralama sözleşmesini gösterir; imza (data URI) varsa altına basılır, sonra yazdırılır. */
    public static void showContract(Map rental, KiralamaActivity activity, String signature) {
        StringBuilder html = new StringBuilder("<html><body style='font-family:sans-serif'>")
                .append("<h2>Kiralama sözleşmesi #").append(escapeHtml(rental.get("id"))).append("</h2>")
                .append("<p>Araç: ").append(escapeHtml(rental.get("plaka"))).append("<br>Müşteri: ").append(escapeHtml(rental.get("musteriAd")))
                .append(" · ").append(escapeHtml(rental.get("musteriTel")))
                .append("<br>Süre: ").append(formatDateTime(rental.get("baslangic"))).append(" → ").append(formatDateTime(rental.get("bitis")))
                .append(" (").append((long) toDouble(rental.get("gun"))).append(" gün)")
                .append("<br>Fiyat: ").append(formatMoney(rental.get("fiyat")))
                .append("<br>Depozito: ").append(formatMoney(rental.get("depozito")))
                .append("<br><b>Toplam: ").append(formatMoney(rental.get("toplam"))).append("</b></p>");
        for (Object o : toList(rental.get("ekstralar"))) {
            html.append(new ItemLabelFormatter((byte) 25).apply2(o)).append("<br>");
        }
        for (Object o : toList(rental.get("farklar"))) {
            html.append(new ItemLabelFormatter((byte) 26).apply2(o)).append("<br>");
        }
        if (signature != null) {
            html.append("<p>Müşteri imzası:<br><img style='max-width:300px' src='").append(signature).append("'></p>");
        }
        html.append("</body></html>");
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new PageFinishedClient(activity, rental, (byte) 1));
        webView.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
        showViewDialog(activity, "Sözleşme", webView, 0);
    }
}
