/*
 * Sunucu stand-in'i: mesai planı, vardiyalar, kurye mesai oturumları, çalışanlar ekranının bölümleri ve
 * günlük hareketler. Gerçek arka uç değildir. Kurye oturumları ağaçtaki
 * firmalar/<kod>/kuryeler/<tel>/mesaiGecmisi'nden (baslangic, bitis, molaMs, tur, paket, hakedis) okunur;
 * vardiya pencereleri ve dönüşümler firmanın kayıtlarında, hareketler firmalar/<kod>/islemGunlugu'ndadır.
 * Kuryenin mesaiProgrami yazımı, aynı kuryenin sahibin öbür firmasındaki programıyla çakışırsa MESAI_CAKISMASI ile reddedilir.
 */
package sunucu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Mesai {
    private Mesai() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("mesai_plani_oturumlari", Mesai::planOturumlari);
        Islevler.KAYIT.put("firma_mesai_oturumlari", Mesai::kuryeOturumlari);
        Islevler.KAYIT.put("mesai_vardiyalari", i -> Islevler.liste(Islevler.koleksiyon(i.firma(), "mesaiPlani").get("vardiyalar")));
        Islevler.KAYIT.put("mesai_vardiyalari_yaz", Mesai::vardiyalariYaz);
        Islevler.KAYIT.put("mesai_donusumu_yaz", Mesai::donusumYaz);
        Islevler.KAYIT.put("calisan_bolum_adlari", i -> Islevler.koleksiyon(i.firma(), "bolumAdlari"));
        Islevler.KAYIT.put("gunluk_log", Mesai::gunluk);
        Islevler.KAYIT.put("mesai_baslat", Mesai::baslat);
        Islevler.KAYIT.put("calisma_saatleri_yaz", i -> {
            String acilis = Islevler.metin(Islevler.gerekli(i, "acilis")), kapanis = Islevler.metin(Islevler.gerekli(i, "kapanis"));
            if (!acilis.matches("\\d{1,2}:\\d{2}") || !kapanis.matches("\\d{1,2}:\\d{2}")) throw new Islevler.Red(400, "Saat SS:dd olmalı.");
            Map<String, Object> s = Islevler.harita("acilis", acilis, "kapanis", kapanis);
            // mesai planı firmalar/<kod>/calismaSaatleri'ni okur
            SunucuStandin.agacYaz(List.of("firmalar", (String) i.firma().get("kod"), "calismaSaatleri"), s);
            return s;
        });
        Islevler.KAYIT.put("mesai_donusum_onaylarim", i -> {
            List<Object> l = new ArrayList<>();
            Map<String, Object> f = i.firma();
            Map<String, Object> yan = Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", (String) f.get("kod"), "yanKuryeler")));
            for (Map.Entry<String, Object> e : Islevler.koleksiyon(f, "mesaiDonusumleri").entrySet()) {
                Map<String, Object> d = Islevler.harita(e.getValue());
                Object onay = d.get("kurumOnayi") != null ? d.get("kurumOnayi") : yan.containsKey(e.getKey()) ? "bekliyor" : "yok";
                l.add(Islevler.harita("kurye", e.getKey(), "bas", d.get("bas"), "haftalar", d.get("haftalar"), "kurumOnayi", onay));
            }
            return l;
        });
        Islevler.KAYIT.put("mesai_bitir", Mesai::bitir);
        // Ağaç yazımları (boş adlı işlev, Agac): kuryenin programı önce sahibin öbür firmalarındaki programıyla denetlenir
        Islevler.Islev agacYazimi = Islevler.KAYIT.get("");
        Islevler.KAYIT.put("", i -> {
            for (Object adim : Islevler.liste(i.a.get("adimlar"))) {
                for (Map.Entry<String, Object> e : Islevler.harita(adim).entrySet()) cakisma(i, SunucuStandin.parcala(e.getKey()), e.getValue());
            }
            return agacYazimi.cagir(i);
        });
    }

    /**
     * firmalar/<kod>/kuryeler/<tel>/mesaiProgrami yazımı: aynı kurye (telefon) sahibin öbür firmasında da programlıysa
     * ve bir gün saatleri üst üste biniyorsa yazılmaz (409, "MESAI_CAKISMASI: ...").
     */
    static void cakisma(Islevler.Istek i, List<String> yol, Object program) {
        if (yol.size() != 5 || !yol.get(0).equals("firmalar") || !yol.get(2).equals("kuryeler") || !yol.get(4).equals("mesaiProgrami")) return;
        for (Map<String, Object> f : i.firmalar()) {
            if (f.get("kod").equals(yol.get(1))) continue;
            for (Map.Entry<String, Object> k : kuryeler(f).entrySet()) {
                if (!Islevler.telefonAyni(k.getKey(), yol.get(3))) continue;
                Map<String, Object> diger = Islevler.harita(Islevler.harita(k.getValue()).get("mesaiProgrami"));
                for (String gun : Calisan.GUNLER) {
                    Map<String, Object> g = Islevler.harita(Islevler.harita(program).get(gun));
                    int[] a = aralik(g), b = aralik(diger.get(gun));
                    if (a != null && b != null && a[0] < b[1] && b[0] < a[1]) {
                        throw new Islevler.Red(409, "MESAI_CAKISMASI: " + gun + " " + g.get("baslangic") + "–" + g.get("bitis") + " saatleri " + f.get("ad") + " programıyla çakışıyor.");
                    }
                }
            }
        }
    }

    /** {baslangic, bitis} ("HH:mm") → dakika aralığı, gece devreden bitiş ertesi güne; izin ya da okunmazsa null. */
    static int[] aralik(Object gun) {
        Map<String, Object> g = Islevler.harita(gun);
        java.time.LocalTime b = Calisan.saat(g.get("baslangic")), s = Calisan.saat(g.get("bitis"));
        if (b == null || s == null) return null;
        int x = b.getHour() * 60 + b.getMinute(), y = s.getHour() * 60 + s.getMinute();
        return new int[]{x, y <= x ? y + 1440 : y};
    }

    static Map<String, Object> kuryeler(Map<String, Object> firma) {
        return Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", (String) firma.get("kod"), "kuryeler")));
    }

    /** Bir oturum: {tel, baslangic, bitis, tur, calismaMs, molaMs, paket, hakedis}. */
    static Map<String, Object> oturum(String tel, Map<String, Object> m) {
        long bas = Islevler.sayi(m.get("baslangic"));
        long bit = m.get("bitis") instanceof Number ? Islevler.sayi(m.get("bitis")) : System.currentTimeMillis();
        long mola = Islevler.sayi(m.get("molaMs"));
        return Islevler.harita("tel", tel, "baslangic", bas, "bitis", m.get("bitis"), "tur", m.get("tur") == null ? "Mesai" : m.get("tur"),
                "calismaMs", Math.max(0, bit - bas - mola), "molaMs", mola, "paket", Islevler.sayi(m.get("paket")), "hakedis", m.get("hakedis"));
    }

    /** {f, bas_ms, bit_ms}: firmanın kuryelerinin bu aralıkta başlayan oturumları, başlangıca göre. */
    static Object planOturumlari(Islevler.Istek i) {
        long bas = Islevler.sayi(Islevler.gerekli(i, "bas_ms"));
        long bit = Islevler.sayi(Islevler.gerekli(i, "bit_ms"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map.Entry<String, Object> k : kuryeler(i.firma()).entrySet()) {
            for (Object o : Islevler.harita(Islevler.harita(k.getValue()).get("mesaiGecmisi")).values()) {
                Map<String, Object> m = Islevler.harita(o);
                long b = Islevler.sayi(m.get("baslangic"));
                if (m.get("baslangic") instanceof Number && b >= bas && b < bit) l.add(oturum(k.getKey(), m));
            }
        }
        l.sort((x, y) -> Long.compare(Islevler.sayi(x.get("baslangic")), Islevler.sayi(y.get("baslangic"))));
        return l;
    }

    /** {f, t, gun}: kuryenin son gun günündeki oturumları, yenisi önce. */
    static Object kuryeOturumlari(Islevler.Istek i) {
        String tel = Islevler.metin(Islevler.gerekli(i, "t"));
        long gun = i.a.get("gun") == null ? 32 : Islevler.sayi(i.a.get("gun"));
        long sinir = System.currentTimeMillis() - gun * 86400000L;
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map.Entry<String, Object> k : kuryeler(i.firma()).entrySet()) {
            if (!Islevler.telefonAyni(k.getKey(), tel)) continue;
            for (Object o : Islevler.harita(Islevler.harita(k.getValue()).get("mesaiGecmisi")).values()) {
                Map<String, Object> m = Islevler.harita(o);
                if (m.get("baslangic") instanceof Number && Islevler.sayi(m.get("baslangic")) >= sinir) l.add(oturum(k.getKey(), m));
            }
        }
        l.sort((x, y) -> Long.compare(Islevler.sayi(y.get("baslangic")), Islevler.sayi(x.get("baslangic"))));
        return l;
    }

    /** {f, v: [{ad, bas, bit, pencereBas, pencereBit, gunler}]}: her vardiyada ad, saat ve gün olmalı. */
    static Object vardiyalariYaz(Islevler.Istek i) {
        List<Object> v = Islevler.liste(Islevler.gerekli(i, "v"));
        for (Object o : v) {
            Map<String, Object> d = Islevler.harita(o);
            if (Islevler.metin(d.get("ad")) == null || Islevler.metin(d.get("bas")) == null || Islevler.metin(d.get("bit")) == null
                    || Islevler.liste(d.get("gunler")).isEmpty()) {
                throw new Islevler.Red(400, "Her vardiyada ad, saat ve en az bir gün olmalı.");
            }
        }
        Islevler.koleksiyon(i.firma(), "mesaiPlani").put("vardiyalar", v);
        return v;
    }

    /**
     * {f, kurye, bas, haftalar}: kuryenin dönüşümü (null haftalar siler). Aracı kurumdan gelen kurye
     * (yanKuryeler) için kurum onayı beklenir: {kurumOnayi: "bekliyor"}; kendi kuryesi için "yok".
     */
    static Object donusumYaz(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String kurye = Islevler.metin(Islevler.gerekli(i, "kurye"));
        Map<String, Object> d = Islevler.koleksiyon(f, "mesaiDonusumleri");
        Object haftalar = i.a.get("haftalar");
        boolean yan = Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", (String) f.get("kod"), "yanKuryeler"))).containsKey(kurye);
        if (haftalar == null) {
            d.remove(kurye);
        } else {
            d.put(kurye, Islevler.harita("bas", i.a.get("bas"), "haftalar", haftalar));
        }
        return Islevler.harita("kurye", kurye, "kurumOnayi", yan && haftalar != null ? "bekliyor" : "yok");
    }

    /** {f, bas_ms}: o andan sonraki işlem kayıtları {islem, zaman, kategori, cumle}, yenisi önce. */
    static Object gunluk(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long bas = Islevler.sayi(i.a.get("bas_ms"));
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object o : Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", (String) f.get("kod"), "islemGunlugu"))).values()) {
            Map<String, Object> m = Islevler.harita(o);
            if (Islevler.sayi(m.get("zaman")) >= bas) l.add(m);
        }
        l.sort((x, y) -> Long.compare(Islevler.sayi(y.get("zaman")), Islevler.sayi(x.get("zaman"))));
        return l;
    }

    /** {f, t}: ana kuryenin ağaçtaki anahtarı; yoksa 404. */
    static String kuryeAnahtari(Islevler.Istek i, Map<String, Object> f) {
        String tel = Islevler.metin(Islevler.gerekli(i, "t"));
        for (String k : kuryeler(f).keySet()) {
            if (Islevler.telefonAyni(k, tel)) return k;
        }
        throw new Islevler.Red(404, "Kurye bulunamadı: " + tel);
    }

    /** Kuryenin açık (bitişsiz) oturumunun anahtarı; yoksa null. */
    static String acikOturum(Map<String, Object> kurye) {
        for (Map.Entry<String, Object> e : Islevler.harita(kurye.get("mesaiGecmisi")).entrySet()) {
            Map<String, Object> m = Islevler.harita(e.getValue());
            if (m.get("baslangic") instanceof Number && m.get("bitis") == null) return e.getKey();
        }
        return null;
    }

    /** {f, t}: yönetici kuryenin mesaisini başlatır (mesaiGecmisi/<ms> = {baslangic}); açık mesai varken olmaz. */
    static Object baslat(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String k = kuryeAnahtari(i, f);
        if (acikOturum(Islevler.harita(kuryeler(f).get(k))) != null) throw new Islevler.Red(409, "Kurye zaten mesaide.");
        long simdi = System.currentTimeMillis();
        Map<String, Object> m = Islevler.harita("baslangic", simdi, "bitis", null, "molaMs", 0L, "tur", "Mesai");
        SunucuStandin.agacYaz(List.of("firmalar", (String) f.get("kod"), "kuryeler", k, "mesaiGecmisi", String.valueOf(simdi)), m);
        return oturum(k, m);
    }

    /** {f, t}: kuryenin açık mesaisini bitirir. */
    static Object bitir(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String k = kuryeAnahtari(i, f);
        Map<String, Object> kurye = Islevler.harita(kuryeler(f).get(k));
        String acik = acikOturum(kurye);
        if (acik == null) throw new Islevler.Red(409, "Kuryenin açık mesaisi yok.");
        Map<String, Object> m = Islevler.harita(Islevler.harita(kurye.get("mesaiGecmisi")).get(acik));
        m.put("bitis", System.currentTimeMillis());
        SunucuStandin.agacYaz(List.of("firmalar", (String) f.get("kod"), "kuryeler", k, "mesaiGecmisi", acik), m);
        return oturum(k, m);
    }
}
