/*
 * Builds a scrolling screen in code for sending courier requests to an intermediary firm and for
 * showing what comes back from it. onCreate reads the firm code from the "patron" preferences and
 * closes the screen if there is none. Otherwise it lays out a spinner, date and time buttons,
 * count and note fields and two lists. It then subscribes to the firm's "bagliAraciKurumlar" and
 * "yanKuryeler" database nodes. refreshKurumlar sorts the kurumlar pairs into the spinner and then
 * calls loadRequests, which asks the "firma_araci_istekleri" cloud function for the request list.
 * secilenGun, baslangicSaati and bitisSaati hold the chosen window that the label helpers and
 * saatToMillis read, and onDestroy detaches both listeners.
 */
package com.ixnolia.yonetici;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import unnamed.CallTask;
import unnamed.CloudFunctions;
import unnamed.CollectionUtils;
import unnamed.CourierDataListener;
import unnamed.DbRef;
import unnamed.FirmaDataListener;
import unnamed.InviteClickListener;
import unnamed.ListUtils;
import unnamed.KeyValueComparator;
import unnamed.Pair2;
import unnamed.ListUtils;
import unnamed.MainThreadExecutor;
import unnamed.MapUtils;
import unnamed.PickerClickListener;
import unnamed.RequestCallback;
import unnamed.RootPath;
import unnamed.CollectionUtils;
import unnamed.StringUtils;

public final class AraciFirmaActivity extends BaseActivity {

    // durum anahtarı -> (etiket, renk)
    public static final Map DURUM_ETIKETLERI;

    static {
        // There are five status entries, each a key paired with a (label, colour) pair, where the
        // colour is a packed ARGB int. The map is built once here and shared by every instance.
        Pair2[] durumlar = new Pair2[5];
        durumlar[0] = new Pair2("bekliyor", new Pair2("Bekliyor", Integer.valueOf(-4959479)));
        durumlar[1] = new Pair2("kuryeyeSoruldu", new Pair2("Kuryeye soruldu", Integer.valueOf(-16553567)));
        durumlar[2] = new Pair2("yapildi", new Pair2("Karşılandı", Integer.valueOf(-16484265)));
        durumlar[3] = new Pair2("reddedildi", new Pair2("Reddedildi", Integer.valueOf(-4645860)));
        durumlar[4] = new Pair2("kapatildi", new Pair2("Kapatıldı", Integer.valueOf(-11382181)));
        DURUM_ETIKETLERI = MapUtils.linkedMapOf(durumlar);
    }

    /**
     * The chosen day of the request. updateDateLabel formats it, and saatToMillis clones it, so
     * setting hours there never changes this field.
     */
    public final Calendar secilenGun = Calendar.getInstance();
    /**
     * Assigned only after the null check in onCreate, so every database path and cloud call below
     * gets a non-null code.
     */
    public String kod;
    /**
     * Holds Pair2 entries whose second value is the display label. refreshKurumlar sorts it in
     * place and builds the spinner labels by index, so spinner position i matches kurumlar.get(i).
     */
    public final ArrayList kurumlar = new ArrayList();
    public final LinkedHashMap kayitlar = new LinkedHashMap();
    public Spinner kurumSecici;
    public LinearLayout gelenKuryeler;
    public LinearLayout istekler;
    public FirmaDataListener kurumDinleyici;
    public CourierDataListener kuryeDinleyici;
    /**
     * Both defaults use the "HH:mm" form that saatToMillis expects, since it splits on ':' and
     * parses each side as an int.
     */
    public String baslangicSaati = "18:00";
    public String bitisSaati = "23:00";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a stored firm code the screen finishes before any view or listener is made, so
        // kurumDinleyici and kuryeDinleyici stay null.
        SharedPreferences prefs = getSharedPreferences("patron", Context.MODE_PRIVATE);
        String kod = prefs.getString("firmaKodu", null);
        if (kod == null) {
            finish();
            return;
        }
        this.kod = kod;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // setPadding takes raw pixels, so this padding is not scaled by screen density.
        int pad = 32;
        root.setPadding(pad, pad, pad, pad);

        // The whole column sits in one ScrollView, so the form and both lists scroll together.
        ScrollView sv = new ScrollView(this);
        sv.addView(root);
        setContentView(sv);

        root.addView(makeHeading("Aracı Firma", 22.0F));
        root.addView(makeHeading("Kurye talebi", 17.0F));

        kurumSecici = new Spinner(this);
        root.addView(kurumSecici);

        Button btnTarih = new Button(this);
        Button btnSaat = new Button(this);
        // Both labels are set from the current field values before the listeners are attached.
        // Each listener is given its own button as well as the activity.
        updateDateLabel(btnTarih, this);
        updateTimeLabel(btnSaat, this);

        // The same listener class serves the date button and the time button and is told apart
        // only by the byte tag.
        btnTarih.setOnClickListener(new PickerClickListener(this, btnTarih, (byte) 0));
        btnSaat.setOnClickListener(new PickerClickListener(this, btnSaat, (byte) 1));

        root.addView(btnTarih);
        root.addView(btnSaat);

        EditText edSayi = new EditText(this);
        edSayi.setHint("Kurye sayısı");
        edSayi.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Starts at one courier. TYPE_CLASS_NUMBER asks the keyboard for digits.
        edSayi.setText("1");

        EditText edNot = new EditText(this);
        edNot.setHint("Not (isteğe bağlı)");

        root.addView(edSayi);
        root.addView(edNot);

        Button btnTalep = new Button(this);
        btnTalep.setText("Talep gönder");
        root.addView(btnTalep);

        // The listener receives the two EditText views themselves, not their current text.
        btnTalep.setOnClickListener(new InviteClickListener((byte) 0, this, edSayi, edNot, btnTalep));

        TextView hint = new TextView(this);
        hint.setText("Mesai planındaki eksik saatlerden de (web: Öneri → Aracıdan talep et) talep gönderilebilir.");
        hint.setTextSize(12.0F);
        hint.setTextColor(Color.GRAY);
        root.addView(hint);

        root.addView(makeHeading("Aracıdan gelen kuryeler", 17.0F));
        gelenKuryeler = new LinearLayout(this);
        gelenKuryeler.setOrientation(LinearLayout.VERTICAL);
        root.addView(gelenKuryeler);

        root.addView(makeHeading("Aracıya gönderilen istekler (son 60 gün)", 17.0F));
        istekler = new LinearLayout(this);
        istekler.setOrientation(LinearLayout.VERTICAL);
        root.addView(istekler);

        RootPath rootPath = RootPath.INSTANCE;
        // kokRef starts at the root path, so this addresses firmalar/<kod>/bagliAraciKurumlar. The
        // listener is kept in kurumDinleyici so onDestroy can remove it.
        DbRef kokRef = new DbRef(rootPath, null);
        kokRef.child("firmalar").child(kod).child("bagliAraciKurumlar").listen(kurumDinleyici = new FirmaDataListener(this, kokRef, (byte) 0));

        // This path is assembled from segment lists instead of child calls and ends at
        // firmalar/<kod>/yanKuryeler. Its listener is kept in kuryeDinleyici for onDestroy.
        ArrayList firmalarYolu = CollectionUtils.plus(rootPath, ListUtils.arrayListOf("firmalar"));
        new DbRef(CollectionUtils.plus(firmalarYolu, ListUtils.arrayListOf(kod)), null).child("yanKuryeler").listen(kuryeDinleyici = new CourierDataListener(this, (byte) 0));
    }

    @Override
    public final void onDestroy() {
        // Both live listeners stop with the screen; they are null if onCreate finished early.
        DbRef.removeAllListeners(kurumDinleyici);
        DbRef.removeAllListeners(kuryeDinleyici);
        super.onDestroy();
    }

    /**
     * The Turkish locale makes EEEE print the weekday name in Turkish after the dd.MM.yyyy date.
     */
    public static final void updateDateLabel(Button b, AraciFirmaActivity activity) {
        SimpleDateFormat fmt = new SimpleDateFormat("dd.MM.yyyy EEEE", new Locale("tr"));
        b.setText("Gün: " + fmt.format(activity.secilenGun.getTime()));
    }

    public static final void updateTimeLabel(Button b, AraciFirmaActivity activity) {
        // With the defaults this shows "Saat: 18:00 – 23:00".
        b.setText("Saat: " + activity.baslangicSaati + " – " + activity.bitisSaati);
    }

    // "SS:dd" saatini seçilen güne uygulayıp epoch milisaniye döndürür
    public static final long saatToMillis(AraciFirmaActivity activity, String saat) {
        // "21:15" splits into "21" and "15" and yields the chosen day at 21:15:00.000 local time.
        // A part that is not a number makes parseInt throw NumberFormatException, and input
        // without a colon has no get(1).
        Iterable parcalar = (Iterable) StringUtils.split(saat, new String[]{":"});
        ArrayList sayilar = new ArrayList(ListUtils.sizeOrDefault(parcalar));
        for (String parca : (Iterable<String>) parcalar) {
            sayilar.add(Integer.valueOf(Integer.parseInt(parca)));
        }
        int saatDegeri = ((Number) sayilar.get(0)).intValue();
        int dakika = ((Number) sayilar.get(1)).intValue();
        // The copy is cleared of seconds and milliseconds, so the result depends only on the day,
        // hour and minute.
        Calendar calendar = (Calendar) activity.secilenGun.clone();
        calendar.set(Calendar.HOUR_OF_DAY, saatDegeri);
        calendar.set(Calendar.MINUTE, dakika);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public final void loadRequests() {
        try {
            // The request body carries only the firm code under "f". The success callback runs on
            // the main-thread executor, while the failure listener is added without an executor.
            JSONObject p = new JSONObject().put("f", kod);
            CallTask t = CloudFunctions.call("firma_araci_istekleri", p);
            t.addSuccessListener(MainThreadExecutor.INSTANCE, new RequestCallback(this));
            t.addFailureListener(new RequestCallback(this));
        } catch (Throwable e) {
            // Any error, including a JSONException from put, leaves unchanged through sneakyThrow.
            throw sneakyThrow(e);
        }
    }

    public final void refreshKurumlar() {
        // A callback that arrives after the screen starts finishing returns here without touching
        // the spinner or starting a cloud call.
        if (isFinishing()) {
            return;
        }
        ArrayList kurumlar = this.kurumlar;
        // Sorting is skipped for zero or one entry, since the order cannot change.
        if (kurumlar.size() > 1) {
            java.util.Collections.sort(kurumlar, new KeyValueComparator((byte) 3));
        }
        ArrayList labels = new ArrayList(ListUtils.sizeOrDefault(kurumlar));
        int size = kurumlar.size();
        for (int i = 0; i < size; i++) {
            labels.add((String) ((Pair2) kurumlar.get(i)).second);
        }
        // Labels are taken in the sorted order, so spinner indexes line up with kurumlar.
        kurumSecici.setAdapter(new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, labels));
        // Every refresh of the intermediary list also reloads the request list.
        loadRequests();
    }

    public final TextView makeHeading(String s, float sz) {
        TextView tv = new TextView(this);
        tv.setText(s);
        tv.setTextSize(sz);
        tv.setTypeface(null, Typeface.BOLD);
        // Padding of 28 above and 8 below separates each section heading from the content before
        // it.
        tv.setPadding(0, 28, 0, 8);
        return tv;
    }

    public final TextView makeLabel(String s, Integer color) {
        TextView tv = new TextView(this);
        tv.setText(s);
        tv.setTextSize(14.0F);
        tv.setPadding(0, 10, 0, 10);
        // A null colour leaves the default text colour.
        if (color != null) tv.setTextColor(color.intValue());
        return tv;
    }

    // checked exception'ları sarmadan yeniden fırlatır
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets any Throwable pass without wrapping. The RuntimeException return
        // type only lets callers write "throw sneakyThrow(e)" so the compiler sees the branch end.
        throw (T) thrown;
    }
}
