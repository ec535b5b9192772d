/*
 * Sunucu stand-in'i: mesai planı, vardiyalar, kurye mesai oturumları, çalışanlar ekranının bölümleri ve
 * günlük hareketler. Gerçek arka uç değildir. Kurye oturumları ağaçtaki
 * firmalar/<kod>/kuryeler/<tel>/mesaiGecmisi'nden (baslangic, bitis, molaMs, tur, paket, hakedis) okunur;
 * vardiya pencereleri ve dönüşümler firmanın kayıtlarında, hareketler firmalar/<kod>/islemGunlugu'ndadır.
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
        Islevler.KAYIT.put("bolumlerim", i -> new ArrayList<>(Islevler.koleksiyon(i.firma(), "bolumler").values()));
        Islevler.KAYIT.put("calisan_bolum_adlari", i -> Islevler.koleksiyon(i.firma(), "bolumAdlari"));
        Islevler.KAYIT.put("gunluk_log", Mesai::gunluk);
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
}
