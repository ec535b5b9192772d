package com.ixnolia.yonetici;

import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ActionClickListener2;
import unnamed.ActionClickListener3;
import unnamed.ClickHandler2;
import unnamed.DataNode;
import unnamed.DataRef;
import unnamed.EmptyList;
import unnamed.ErrorInfo;
import unnamed.PackageLoadTask2;
import unnamed.PriceUtils;
import unnamed.ResultListener;

/** Bir kuryenin mesai geçmişi ve hakediş özeti: bugün, bu hafta, bu ay; hafta ya da tarih aralığına göre günler. */
public class KuryeGecmisHakedisActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public String companyCode;
    public String courierPhone;
    public String courierName;
    // Kuryenin mesai oturumları (baslangic, bitis); günlük satırlar bunlardan hesaplanır
    public List<DataNode> sessions = new ArrayList<>();

    @Override
    public String getScreenTitle() {
        String ad = getIntent().getStringExtra("kuryeAd");
        // Falls back to "Kurye" when the caller passed no name.
        return (ad == null ? "Kurye" : ad) + " · Geçmiş ve Hakediş";
    }

    @Override
    public void loadContent() {
        companyCode = getIntent().getStringExtra("firmaKodu");
        // Without an explicit firm code, the firm from firmCode() is used.
        if (companyCode == null) {
            companyCode = firmCode();
        }
        courierPhone = getIntent().getStringExtra("kuryeTel");
        courierName = getIntent().getStringExtra("kuryeAd");
        LinearLayout icerik = getContentLayout();
        TextView uyari = createText("", 13.0f, -4959479, false);
        TextView bugun = createText("Bugün: …", 15.0f, -15198181, false);
        TextView hafta = createText("Bu Hafta: …", 15.0f, -15198181, false);
        TextView ay = createText("Bu Ay: …", 15.0f, -15198181, false);
        icerik.addView(uyari);
        icerik.addView(bugun);
        icerik.addView(hafta);
        icerik.addView(ay);

        Button paketler = new Button(this);
        paketler.setText("Paket geçmişi");
        paketler.setOnClickListener(new ActionClickListener3(this, (byte) 9));
        icerik.addView(paketler);

        LinearLayout gunler = new LinearLayout(this);
        gunler.setOrientation(LinearLayout.VERTICAL);
        EditText haftaNo = new EditText(this);
        haftaNo.setHint("Hafta no (1-53)");
        haftaNo.setInputType(InputType.TYPE_CLASS_NUMBER);
        Button haftaGoster = new Button(this);
        haftaGoster.setText("Haftayı göster");
        haftaGoster.setOnClickListener(new ClickHandler2((Object) haftaNo, (Object) this, (Object) gunler, (byte) 12));
        Button aralik = new Button(this);
        aralik.setText("Tarih aralığı");
        aralik.setOnClickListener(new ActionClickListener2(this, gunler, (byte) 16));
        icerik.addView(buttonRow(haftaNo, haftaGoster));
        icerik.addView(aralik);
        icerik.addView(gunler);

        DataRef kok = new DataRef(EmptyList.INSTANCE, null);
        // "anaMi" defaults to true, so a caller that omits it reads "kuryeler"; only an explicit
        // false reads "yanKuryeler".
        String liste = getIntent().getBooleanExtra("anaMi", true) ? "kuryeler" : "yanKuryeler";
        // sessions is replaced only on success; on failure it keeps the empty list, and day rows
        // then show zero work time.
        kok.child("firmalar").child(companyCode).child(liste).child(courierPhone).child("mesaiGecmisi").readOnce(new ResultListener() {
            @Override
            public void onSuccess(DataNode result) {
                sessions = result.children();
            }

            @Override
            public void onFailure(ErrorInfo error) {
            }
        });
        // Hakediş düzeni okununca özet, mesai geçmişi dinlenerek yazılır
        kok.child("firmalar").child(companyCode).child("hakedisDuzeni").readOnce(new PackageLoadTask2(this, uyari, kok, bugun, hafta, ay));
    }

    /** Günün satırı: o güne düşen mesai süresi. */
    public void addDayRows(LinearLayout layout, Calendar day) {
        Calendar bas = (Calendar) day.clone();
        bas.set(Calendar.HOUR_OF_DAY, 0);
        bas.set(Calendar.MINUTE, 0);
        bas.set(Calendar.SECOND, 0);
        bas.set(Calendar.MILLISECOND, 0);
        long gunBas = bas.getTimeInMillis();
        // The day is taken as exactly 24 hours from local midnight; on a daylight-saving change
        // day the real day is 23 or 25 hours.
        long gunBit = gunBas + 86400000L;
        long mesai = 0;
        long simdi = System.currentTimeMillis();
        for (DataNode oturum : sessions) {
            Long b = (Long) oturum.child("baslangic").getValue(Long.class);
            // A session with no start time cannot be placed on any day and is skipped.
            if (b == null) {
                continue;
            }
            Long e = (Long) oturum.child("bitis").getValue(Long.class);
            // An open session (no end) counts up to now. Each session is clipped to the day, so
            // 22:00–02:00 gives 2 h on the first day and 2 h on the next.
            long son = Math.min(e != null ? e : simdi, gunBit);
            long ilk = Math.max(b, gunBas);
            // A session outside the day leaves son <= ilk and adds nothing.
            if (son > ilk) {
                mesai += son - ilk;
            }
        }
        // Turkish locale, so the weekday name comes out in Turkish.
        String tarih = new SimpleDateFormat("dd.MM.yyyy EEEE", new Locale("tr")).format(day.getTime());
        TextView satir = new TextView(this);
        satir.setText(tarih + ": " + formatDuration(mesai) + " mesai");
        layout.addView(satir);
    }

    public void renderDay(LinearLayout layout, Calendar day) {
        addDayRows(layout, day);
    }

    /** Sunucu özetinin bir bölümü (bugun, hafta, ay, donem); yoksa null. */
    public static Map getNestedMap(String key, Map result) {
        Object value = result == null ? null : result.get(key);
        // A missing result, a missing key or a non-map value are all treated alike as null.
        return value instanceof Map ? (Map) value : null;
    }

    public static String formatDuration(long millis) {
        return PriceUtils.formatDuration(millis);
    }

    /** Sunucunun saydığı mesai; yoksa yerelde sayılan. */
    public static long getMesaiMillis(long local, Map section) {
        Object value = section == null ? null : section.get("mesaiMs");
        // Accepts any numeric type the server sends; longValue drops any fraction.
        return value instanceof Number ? ((Number) value).longValue() : local;
    }

    public static int getPacketCount(Map section, int local) {
        Object value = section == null ? null : section.get("paket");
        // intValue truncates, so 3.9 becomes 3.
        return value instanceof Number ? ((Number) value).intValue() : local;
    }

    /** Sunucunun hesapladığı kazanç; düzen yoksa boş. */
    public static String earningsSuffix(String type, Map section) {
        Object kazanc = section == null ? null : section.get("kazanc");
        // With no pay scheme type nothing is shown, even if the server sent a figure.
        if (type == null || !(kazanc instanceof Number)) {
            return "";
        }
        return String.format("\nKazanç: %.2f ₺", ((Number) kazanc).doubleValue());
    }

    /** Yerel tahmin: saatlik + paket başı, ya da yalnız paket başı. */
    public static String estimatedEarningsText(String type, double hourlyRate, double perPackageFee, double hours, int packages) {
        // Hours become milliseconds, 1.5 h → 5,400,000 ms; the cast drops sub-millisecond
        // fractions. A null price shows nothing.
        Double tutar = PriceUtils.priceFor(type, hourlyRate, perPackageFee, (long) (hours * 3600000.0d), packages);
        return tutar == null ? "" : String.format("\nTahmini Kazanç: %.2f ₺", tutar);
    }
}
