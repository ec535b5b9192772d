package com.ixnolia.yonetici;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import unnamed.ApiClient3;
import unnamed.Callable2;
import unnamed.DatabaseReference;
import unnamed.EmptyList;
import unnamed.HostActivity;
import unnamed.ResponseHandler;
import unnamed.Transformer;

/** Ekranların ortak tabanı: görünüm kurucuları ve sunucu verisini okuyan küçük yardımcılar. */
public abstract class BaseActivity extends HostActivity {

    public static final Locale LOCALE = new Locale("tr", "TR");
    public static final Locale locale = LOCALE;
    public static final Locale DEFAULT_LOCALE = LOCALE;
    public static final Locale APP_LOCALE = LOCALE;
    public static final Locale TIME_FORMAT = LOCALE;
    public static final Locale PRICE_FORMAT = LOCALE;

    // Ödeme adlarının başı: sunucudaki adlar bunlardan sonra gelir
    public static final List DEFAULT_ITEMS = Arrays.asList("Nakit", "Kredi Kartı");
    public static final List EMPTY_ITEMS = Collections.emptyList();
    public static final List DEFAULT_PAYMENT_TYPES = Arrays.asList("Multinet", "Pluxee", "Setcart", "Token", "Metropol", "Edenred", "Nakit", "Kredi Kartı", "Online Ödeme");
    public static final String DEFAULT_PAYMENT = "Nakit";
    // Raflı (dükkân) profiller: masa yerine raf planı, kasa özeti
    public static final Set SHELF_PROFILES = new LinkedHashSet(Arrays.asList("market", "toptanci", "uretici", "hirdavat", "eczane"));
    public static final Set CASHIER_PROFILES = SHELF_PROFILES;
    public static final Set PROFILES = SHELF_PROFILES;

    // ---- sayılar ----

    /** Sayı ya da sayı yazısı; başka her şey 0. */
    public static double toDouble(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.parseDouble(((String) value).trim().replace(',', '.'));
            } catch (NumberFormatException e) {
                return 0.0;
            }
        }
        return 0.0;
    }

    public static double asDouble(Object value) { return toDouble(value); }
    public static double toNumber(Object value) { return toDouble(value); }
    public static double number(Object value) { return toDouble(value); }
    public static double asNumber(Object value) { return toDouble(value); }
    public static double parseNumber(Object value) { return toDouble(value); }
    public static double numberValue(Object value) { return toDouble(value); }
    public static double numberOf(Object value) { return toDouble(value); }
    public static double parseAmount(Object value) { return toDouble(value); }
    public static double toInt(Object value) { return toDouble(value); }
    public static double asLong(Object value) { return toDouble(value); }
    public static double toLong(Object value) { return toDouble(value); }
    public static double parseLong(Object value) { return toDouble(value); }
    public static double parseInt(Object value) { return toDouble(value); }
    public static double parseId(Object value) { return toDouble(value); }
    public static double toId(Object value) { return toDouble(value); }
    public static double toMillis(Object value) { return toDouble(value); }

    // ---- yazılar ----

    /** Yazıysa kendisi, değilse null. */
    public static String stringOrNull(Object value) {
        return value instanceof String ? (String) value : null;
    }

    public static String asString(Object value) { return stringOrNull(value); }
    public static String toStringOrNull(Object value) { return stringOrNull(value); }
    public static String textOrNull(Object value) { return stringOrNull(value); }
    public static String asStringOrNull(Object value) { return stringOrNull(value); }
    public static String toStr(Object value) { return stringOrNull(value); }
    public static String stringOf(Object value) { return stringOrNull(value); }
    public static String toText(Object value) { return stringOrNull(value); }
    public static String asText(Object value) { return stringOrNull(value); }
    public static String toStringValue(Object value) { return stringOrNull(value); }
    public static String stringValue(Object value) { return stringOrNull(value); }
    public static String extractError(Object value) { return stringOrNull(value); }

    /** Miktar yazısı: tam sayı ".0"sız; yazıysa kendisi; yoksa null. */
    public static String quantityText(Object value) {
        if (value instanceof Number) {
            double d = ((Number) value).doubleValue();
            return d == Math.floor(d) ? String.valueOf((long) d) : String.valueOf(d);
        }
        return stringOrNull(value);
    }

    public static String textOrEmpty(Object value) {
        String s = stringOrNull(value);
        return s != null ? s : "";
    }

    // ---- listeler ----

    /** Listedeki Map öğeleri; liste değilse boş liste. */
    public static ArrayList toMapList(Object value) {
        ArrayList out = new ArrayList();
        if (value instanceof List) {
            for (Object o : (List) value) {
                if (o instanceof Map) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    public static ArrayList asList(Object value) { return toMapList(value); }
    public static ArrayList toList(Object value) { return toMapList(value); }
    public static ArrayList asMapList(Object value) { return toMapList(value); }
    public static ArrayList asArrayList(Object value) { return toMapList(value); }
    public static ArrayList toArrayList(Object value) { return toMapList(value); }
    public static ArrayList parseList(Object value) { return toMapList(value); }
    public static ArrayList parseRows(Object value) { return toMapList(value); }
    public static ArrayList toJsonList(Object value) { return toMapList(value); }
    public static ArrayList parseProducts(Object value) { return toMapList(value); }
    public static ArrayList parseResult(Object value) { return toMapList(value); }

    /** Liste sonucu; başka bir şeyse null. */
    public static List unwrap(Object value) {
        return value instanceof List ? (List) value : null;
    }

    // ---- biçimler ----

    /** Tutar: iki haneli, Türkçe ayraçlarla, ₺ ile. */
    public static String formatMoney(Object value) {
        return String.format(LOCALE, "%,.2f ₺", toDouble(value));
    }

    public static String money(Object value) { return formatMoney(value); }
    public static String formatAmount(Object value) { return formatMoney(value); }
    public static String formatPrice(Object value) { return formatMoney(value); }

    /** Epoch milisaniyesini biçimler; sayı değilse "". */
    static String formatMillis(String pattern, Object value) {
        if (!(value instanceof Number)) {
            return "";
        }
        return new SimpleDateFormat(pattern, LOCALE).format(new Date(((Number) value).longValue()));
    }

    /** Metindeki ilk saat ("9:30", "10:00"). */
    private static final java.util.regex.Pattern SAAT = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})");

    /**
     * Saat "HH:mm": sayı epoch milisaniyesidir; metin saklı bir saattir ("9:30", "10:00", "06.05.2024 10:00")
     * ya da bölgeli ISO zamandır (yerel saate çevrilir); saat yoksa null (çağıran kendi varsayılanını koyar).
     */
    public static String formatTime(Object value) {
        if (value == null) return null;
        if (value instanceof Number) return formatMillis("HH:mm", value);
        try {
            return formatMillis("HH:mm", java.time.OffsetDateTime.parse(value.toString().trim()).toInstant().toEpochMilli());
        } catch (RuntimeException notIso) {
            java.util.regex.Matcher m = SAAT.matcher(value.toString());
            return m.find() ? (m.group(1).length() == 1 ? "0" : "") + m.group() : null;
        }
    }
    public static String formatTimestamp(Object value) { return formatTime(value); }
    public static String str(Object value) { return formatTime(value); }
    public static String formatDate(Object value) { return formatMillis("dd.MM.yyyy", value); }
    public static String formatDateTime(Object value) { return formatMillis("dd.MM HH:mm", value); }
    public static String time(Object value) { return formatTime(value); }
    public static String optString(Object value) { return stringOrNull(value); }

    // ---- görünümler ----

    /** defaults bitleri: 2 boyutu (14), 4 rengi varsayılana çeker, 8 kalınlığı kapatır. */
    public static TextView createText(Context context, String text, float size, int color, boolean bold, int defaults) {
        if ((defaults & 2) != 0) {
            size = 14.0f;
        }
        if ((defaults & 4) != 0) {
            color = -15198181;
        }
        if ((defaults & 8) != 0) {
            bold = false;
        }
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(size);
        view.setTextColor(color);
        if (bold) {
            view.setTypeface(view.getTypeface(), Typeface.BOLD);
        }
        return view;
    }

    public static TextView createLabel(Context c, String t, float s, int col, boolean b, int d) { return createText(c, t, s, col, b, d); }
    public static TextView createTextView(Context c, String t, float s, int col, boolean b, int d) { return createText(c, t, s, col, b, d); }
    public static TextView textView(Context c, String t, float s, int col, boolean b, int d) { return createText(c, t, s, col, b, d); }
    public static TextView makeLabel(Context c, String t, float s, int col, boolean b, int d) { return createText(c, t, s, col, b, d); }
    public static TextView label(Context c, String t, float s, int col, boolean b, int d) { return createText(c, t, s, col, b, d); }
    public static TextView makeText(Context c, String t, float s, int col, boolean b, int d) { return createText(c, t, s, col, b, d); }
    public static TextView text(Context c, String t, float s, int col, boolean b, int d) { return createText(c, t, s, col, b, d); }
    public static TextView createTextDefault(Context c, String t, float s, int col, boolean b, int d) { return createText(c, t, s, col, b, d); }
    public static TextView makeTextDefault(Context c, String t, float s, int col, boolean b, int d) { return createText(c, t, s, col, b, d); }
    public static TextView createLabelWithDefaults(Context c, String t, float s, int col, boolean b, int d) { return createText(c, t, s, col, b, d); }
    public static TextView makeTextView(Context c, String t, float s, int col, boolean b, int d) { return createText(c, t, s, col, b, d); }

    /** Altı çizili, tıklanır bağlantı yazısı. */
    public static TextView createLink(Context context, String text) {
        TextView view = createText(context, text, 14.0f, -16553567, false, 0);
        view.setPaintFlags(view.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        view.setPadding(0, 12, 0, 12);
        return view;
    }

    /** Dikey kart: yuvarlak köşeli zemin ve ince çerçeve. */
    public static LinearLayout card(Context context, int color, int stroke) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(24, 20, 24, 20);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(24.0f);
        background.setColor(color);
        background.setStroke(2, stroke);
        card.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 16;
        card.setLayoutParams(params);
        return card;
    }

    /** defaults bitleri: 1 zemini beyaza çeker; 2 çerçeve rengini varsayılanda bırakır. */
    public static LinearLayout createCard(Context context, int color, int defaults) {
        return card(context, (defaults & 1) != 0 ? -1 : color, -2039584);
    }

    public static LinearLayout panel(Context c, int color, int d) { return createCard(c, color, d); }
    public static LinearLayout createColumn(Context c, int color, int d) { return createCard(c, color, d); }
    public static LinearLayout makeCard(Context c, int color, int d) { return createCard(c, color, d); }
    public static LinearLayout createSection(Context c, int color, int d) { return createCard(c, color, d); }
    public static LinearLayout createRow(Context c, int color, int d) { return createCard(c, color, d); }
    public static LinearLayout createLayout(Context c, int color, int d) { return createCard(c, color, d); }
    public static LinearLayout createBox(Context c, int color, int d) { return createCard(c, color, d); }
    public static LinearLayout cardLayout(Context c, int color, int d) { return createCard(c, color, d); }
    public static LinearLayout makeLayoutDefault(Context c, int color, int d) { return createCard(c, color, d); }
    public static LinearLayout makeColumn(Context c, int color, int d) { return createCard(c, color, d); }
    public static LinearLayout createContainer(Context c, int color, int d) { return createCard(c, color, d); }
    public static LinearLayout createColumnDefault(Context c, int color, int d) { return createCard(c, color, d); }
    public static LinearLayout column(Context c, int color, int d) { return createCard(c, color, d); }


    // ---- ekran çatısı ----

    public LinearLayout kok;
    public LinearLayout icerik;

    /** Ekranın başlığı; null ise değişmez. */
    public String getScreenTitle() { return null; }

    /** Bu ekranın web paneldeki yolu; null ise "Web'de aç" gösterilmez. */
    public String getPath() { return null; }

    /** Çatı kurulunca veriyi yükler. */
    public void loadContent() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getScreenTitle();
        if (title != null) {
            setTitle(title);
        }
        kok = new LinearLayout(this);
        kok.setOrientation(LinearLayout.VERTICAL);
        ScrollView scroll = new ScrollView(this);
        icerik = new LinearLayout(this);
        icerik.setOrientation(LinearLayout.VERTICAL);
        icerik.setPadding(dp(16), dp(12), dp(16), dp(24));
        scroll.addView(icerik);
        kok.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f));
        setContentView(kok);
        loadContent();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (getPath() != null) {
            menu.add(0, 1, 0, "Web'de aç");
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1 && getPath() != null) {
            startActivity(new Intent().setClassName(this, "com.ixnolia.yonetici.WebPencereActivity").putExtra("yol", getPath()).putExtra("baslik", getTitle()));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public LinearLayout getContainer() { return icerik; }
    public LinearLayout getContentLayout() { return icerik; }
    public LinearLayout container() { return icerik; }
    public LinearLayout content() { return icerik; }
    public LinearLayout contentRoot() { return icerik; }
    public LinearLayout getMainContainer() { return icerik; }
    public LinearLayout contentView() { return icerik; }
    public LinearLayout listContainer() { return icerik; }
    public LinearLayout contentContainer() { return icerik; }
    public LinearLayout getContentView() { return icerik; }
    public LinearLayout getRootContainer() { return kok; }

    public int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public int dpToPx(int value) { return dp(value); }
    public int toPx(int value) { return dp(value); }

    /** Ekrana verilen firma kodu; verilmemişse oturumdaki firmanınki. */
    public String firmCode() {
        String kod = getIntent().getStringExtra("firmaKodu");
        return kod != null ? kod : getSharedPreferences("patron", Context.MODE_PRIVATE).getString("firmaKodu", null);
    }

    public String getFirmCode() { return firmCode(); }
    public String firmId() { return firmCode(); }
    public String companyCode() { return firmCode(); }
    public String getCompanyCode() { return firmCode(); }
    public String getFirmaKodu() { return firmCode(); }
    public String getFirmaKey() { return firmCode(); }
    public String getSessionId() { return firmCode(); }
    public String getAuthParams() { return firmCode(); }
    public String ownerId() { return firmCode(); }
    public String sessionId() { return firmCode(); }
    public String getFirmId() { return firmCode(); }

    // ---- sunucu ----

    /** Sunucu işlevini çağırır; sonuç ana iş parçacığında onResult'a gider, hata kısa bildirimle gösterilir. */
    public void request(String name, JSONObject body, Transformer onResult) {
        ApiClient3.call(name, body)
                .addOnSuccess(result -> {
                    if (!isFinishing()) {
                        onResult.apply2(result);
                    }
                })
                .addOnFailure(e -> {
                    if (!isFinishing()) {
                        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                });
    }

    public void callApi(String n, JSONObject b, Transformer cb) { request(n, b, cb); }
    public void submitRpc(String n, JSONObject b, Transformer cb) { request(n, b, cb); }
    public void invokeAction(String n, JSONObject b, Transformer cb) { request(n, b, cb); }
    public void send(String n, JSONObject b, Transformer cb) { request(n, b, cb); }
    public void saveJson(String n, JSONObject b, Transformer cb) { request(n, b, cb); }
    public void sendCommand(String n, JSONObject b, Transformer cb) { request(n, b, cb); }
    public void sendCommand(String n, JSONObject b) { request(n, b, result -> null); }
    public void sendRequest(String n, JSONObject b, Transformer cb) { request(n, b, cb); }
    public void call(String n, JSONObject b, Transformer cb) { request(n, b, cb); }
    public void callFunction(String n, JSONObject b, Transformer cb) { request(n, b, cb); }
    public void callRpc(String n, JSONObject b, Transformer cb) { request(n, b, cb); }
    public void postRequest(String n, JSONObject b, Transformer cb) { request(n, b, cb); }
    public void postJson(String n, JSONObject b, Transformer cb) { request(n, b, cb); }

    /** İşletme profilini (profil, modüller...) okur. */
    public void runTask(Transformer onProfile) {
        request("isletme_profilim", new JSONObject(), onProfile);
    }

    public void whenReady(Transformer onProfile) { runTask(onProfile); }
    public void loadData(Transformer onProfile) { runTask(onProfile); }
    public void setOnRefresh(Transformer onProfile) { runTask(onProfile); }

    /** Firmanın ödeme yöntemi adları (Nakit, Kredi Kartı başta); ağaçta yoksa loadFallback'e düşer. */
    public void loadPaymentMethods(Transformer onNames) {
        new DatabaseReference(EmptyList.INSTANCE, null).child("firmalar").child(firmCode()).child("odemeSekilleri")
                .readOnce(new ResponseHandler(this, onNames, (byte) 7));
    }

    /** Ödeme adlarını işletme profilinin "odemeler" listesinden alır. */
    public void loadFallback(Transformer onProfile) { runTask(onProfile); }

    // ---- ekran parçaları ----

    public TextView createText(String text, float size, int color, boolean bold) { return createText(this, text, size, color, bold, 0); }
    public TextView createLabel(String t, float s, int c, boolean b) { return createText(t, s, c, b); }
    public TextView createTextView(String t, float s, int c, boolean b) { return createText(t, s, c, b); }
    public TextView label(String t, float s, int c, boolean b) { return createText(t, s, c, b); }
    public TextView makeLabel(String t, float s, int c, boolean b) { return createText(t, s, c, b); }
    public TextView makeNote(String t, float s, int c, boolean b) { return createText(t, s, c, b); }
    public TextView makeTitle(String t, float s, int c, boolean b) { return createText(t, s, c, b); }
    public TextView heading(String t, float s, int c, boolean b) { return createText(t, s, c, b); }
    public TextView sectionHeader(String t, float s, int c, boolean b) { return createText(t, s, c, b); }
    public TextView createSubtitle(String t, float s, int c, boolean b) { return createText(t, s, c, b); }
    public TextView createValueText(String t, float s, int c, boolean b) { return createText(t, s, c, b); }
    public TextView makeText(String t, float s, int c, boolean b) { return createText(t, s, c, b); }

    /** Küçük açıklama yazısı. */
    public TextView note(int color, String text) {
        TextView view = createText(this, text, 13.0f, color, false, 0);
        view.setPadding(0, dp(2), 0, dp(8));
        return view;
    }

    public TextView makeNote(int c, String t) { return note(c, t); }
    public TextView createNote(int c, String t) { return note(c, t); }
    public TextView createHint(int c, String t) { return note(c, t); }

    public LinearLayout card(int color, int stroke) { return card(this, color, stroke); }
    public LinearLayout createCard(int c, int s) { return card(c, s); }
    public LinearLayout createBox(int c, int s) { return card(c, s); }
    public LinearLayout createRow(int c, int s) { return card(c, s); }
    public LinearLayout makeCard(int c, int s) { return card(c, s); }
    public LinearLayout makeBanner(int c, int s) { return card(c, s); }

    /** Düğme; renk verilirse zemini o renk, yazısı beyaz olur. */
    public Button button(String text, Integer color, Callable2 onClick) {
        Button button = new Button(this);
        button.setText(text);
        button.setAllCaps(false);
        if (color != null) {
            button.setBackgroundColor(color);
            button.setTextColor(Color.WHITE);
        }
        button.setOnClickListener(v -> onClick.call());
        return button;
    }

    public Button makeButton(String t, Integer c, Callable2 cb) { return button(t, c, cb); }
    public Button createButton(String t, Integer c, Callable2 cb) { return button(t, c, cb); }
    public Button createField(String t, Integer c, Callable2 cb) { return button(t, c, cb); }

    /** Renkli, yuvarlak köşeli yazı düğmesi. */
    public TextView createColoredButton(String text, int background, int textColor, float size, Callable2 onClick) {
        TextView view = createText(this, text, size, textColor, true, 0);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(14), dp(8), dp(14), dp(8));
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(dp(10));
        shape.setColor(background);
        view.setBackground(shape);
        view.setOnClickListener(v -> onClick.call());
        return view;
    }

    public TextView createButton(String t, int bg, int fg, float s, Callable2 cb) { return createColoredButton(t, bg, fg, s, cb); }

    /** Seçilebilir yuvarlak etiket (sekme, süzgeç). */
    public TextView chip(String text, boolean selected, Callable2 onClick) {
        TextView chip = createText(this, text, 13.0f, selected ? -1 : -15198181, selected, 0);
        chip.setPadding(dp(12), dp(6), dp(12), dp(6));
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(16));
        background.setColor(selected ? -16484265 : -723723);
        chip.setBackground(background);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMarginEnd(dp(6));
        chip.setLayoutParams(params);
        chip.setOnClickListener(v -> onClick.call());
        return chip;
    }

    public TextView makeChip(String t, boolean s, Callable2 cb) { return chip(t, s, cb); }
    public TextView createChip(String t, boolean s, Callable2 cb) { return chip(t, s, cb); }
    public TextView createToggle(String t, boolean s, Callable2 cb) { return chip(t, s, cb); }
    public TextView toggle(String t, boolean s, Callable2 cb) { return chip(t, s, cb); }
    public TextView makeLinkButton(String t, boolean s, Callable2 cb) { return chip(t, s, cb); }
    public TextView createTag(String t, boolean s, Callable2 cb) { return chip(t, s, cb); }

    /** Yan yana, eşit genişlikte görünümler. */
    public LinearLayout buttonRow(View... views) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (View view : views) {
            row.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        return row;
    }

    public LinearLayout makeButtonRow(View... v) { return buttonRow(v); }
    public LinearLayout makeRow(View... v) { return buttonRow(v); }
    public LinearLayout addButtonRow(View... v) { return buttonRow(v); }
    public LinearLayout createRow(View... v) { return buttonRow(v); }
    public LinearLayout createPair(View a, View b) { return buttonRow(a, b); }

    /** Yatay kayan etiket sırası. */
    public HorizontalScrollView chipRow(View... chips) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (View chip : chips) {
            row.addView(chip);
        }
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        scroll.setHorizontalScrollBarEnabled(false);
        scroll.addView(row);
        scroll.setPadding(0, dp(4), 0, dp(8));
        return scroll;
    }

    public HorizontalScrollView makeChipRow(View... v) { return chipRow(v); }
    public HorizontalScrollView createChipRow(View... v) { return chipRow(v); }
    public HorizontalScrollView createChipGroup(View... v) { return chipRow(v); }
    public HorizontalScrollView toggleRow(View... v) { return chipRow(v); }
    public HorizontalScrollView createGroup(View... v) { return chipRow(v); }

    // ---- diyaloglar ----

    /** Tek alanlı giriş diyaloğu; onaylanınca girilen yazı onOk'a gider. */
    public static void inputDialog(Activity activity, String title, String hint, String initial, boolean numeric, String okText, Transformer onOk) {
        EditText input = new EditText(activity);
        input.setInputType(numeric ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        input.setHint(hint);
        if (initial != null) {
            input.setText(initial);
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(input)
                .setPositiveButton(okText, (dialog, which) -> onOk.apply2(input.getText().toString().trim()))
                .setNegativeButton("Vazgeç", null)
                .show();
    }

    /** defaults bitleri: 4 ilk değeri boş bırakır, 8 düz yazı girişi, 16 düğme adını "Kaydet" yapar. */
    public static void showInputDialog(Activity activity, String title, String hint, String initial, String okText, Transformer onOk, int defaults) {
        inputDialog(activity, title, hint, (defaults & 4) != 0 ? null : initial, false, (defaults & 16) != 0 ? "Kaydet" : okText, onOk);
    }

    public void showInputDialog(String title, String hint, String initial, boolean numeric, String okText, Transformer onOk) {
        inputDialog(this, title, hint, initial, numeric, okText, onOk);
    }

    public static void showTextInputDialog(Activity a, String title, String hint, String initial, String okText, Transformer onOk, int d) { showInputDialog(a, title, hint, initial, okText, onOk, d); }
    public static void showConfirm(Activity a, String title, String hint, String initial, String okText, Transformer onOk, int d) { showInputDialog(a, title, hint, initial, okText, onOk, d); }

    /** Evet/Vazgeç sorusu; onaylanınca onOk çalışır. */
    public void confirm(String message, String okText, Callable2 onOk) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(okText, (dialog, which) -> onOk.call())
                .setNegativeButton("Vazgeç", null)
                .show();
    }

    public void showConfirmDialog(String m, String ok, Callable2 cb) { confirm(m, ok, cb); }
    public void showConfirm(String m, String ok, Callable2 cb) { confirm(m, ok, cb); }

    /** Rezervasyon durumunu (geldi, gelmedi, iptal) onaylatan soru. */
    public static String statusMessage(String durum, Map rez) {
        Object masa = rez.get("masa");
        String soru = "iptal".equals(durum) ? "iptal edilsin mi?" : durum + " olarak işaretlensin mi?";
        return (masa != null ? "Masa " + masa + " · " : "") + rez.get("ad") + " (" + formatTime(rez.get("zaman")) + ") " + soru;
    }

    public static String confirmText(String durum, Map rez) { return statusMessage(durum, rez); }

    /** Başlıklı, yalnız Kapat düğmeli görünüm diyaloğu. */
    public static void showViewDialog(Activity activity, String title, View view, int defaults) {
        new AlertDialog.Builder(activity).setTitle(title).setView(view).setPositiveButton("Kapat", null).show();
    }
}
