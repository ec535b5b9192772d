/*
 * Sunucu stand-in'i: ayarlar bölümünün ekranlarının işlevleri (güvenlik cihazları, rehber önerileri,
 * site, muhasebe, aktarım). Gerçek arka uç değildir. Güvenlik cihazları "guvenlikCihazlari",
 * olayları "guvenlikOlaylari" koleksiyonundadır.
 */
package sunucu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Ayarlar {
    private Ayarlar() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("guvenlik_durumu", Ayarlar::guvenlikDurumu);
        Islevler.KAYIT.put("guvenlik_cihazi_kaydet", Ayarlar::cihazKaydet);
        Islevler.KAYIT.put("guvenlik_cihazi_sil", Ayarlar::cihazSil);
        Islevler.KAYIT.put("guvenlik_jetonu_yenile", Ayarlar::jetonYenile);
        Islevler.KAYIT.put("ozellik_onerilerim", Ayarlar::onerilerim);
        Islevler.KAYIT.put("ozellik_oner", Ayarlar::oner);
        Islevler.KAYIT.put("ozellik_onerisini_geri_al", Ayarlar::oneriGeriAl);
        Islevler.KAYIT.put("ice_aktar", Ayarlar::iceAktar);
    }

    // ---------------------------------------------------------------- aktarım

    /**
     * {tur: dukkanlar|paketler, satirlar: [{alan: değer}], aktarim: id|null}: satırlar firmanın o
     * türdeki koleksiyonuna eklenir; aynı aktarımın parçaları aynı numarayla gelir. {aktarim, eklenen}.
     */
    static Object iceAktar(Islevler.Istek i) {
        String tur = Islevler.metin(i.a.get("tur"));
        if (!"dukkanlar".equals(tur) && !"paketler".equals(tur)) throw new Islevler.Red(400, "AKTAR: Bu tür aktarılamaz: " + tur);
        List<Object> satirlar = Islevler.liste(i.a.get("satirlar"));
        if (satirlar.isEmpty()) throw new Islevler.Red(400, "AKTAR: Aktarılacak kayıt yok.");
        long aktarim = i.a.get("aktarim") == null ? Islevler.sirali("aktarim", 1) : Islevler.sayi(i.a.get("aktarim"));
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), tur);
        for (Object o : satirlar) {
            Map<String, Object> r = new java.util.LinkedHashMap<>(Islevler.harita(o));
            long id = Islevler.sirali(tur, 1);
            r.put("id", id);
            r.put("aktarim", aktarim);
            k.put(String.valueOf(id), r);
        }
        return Islevler.harita("aktarim", aktarim, "eklenen", satirlar.size());
    }

    // ---------------------------------------------------------------- rehber önerileri (kullanıcının)

    /** [{id, konu, metin, arama, durum, yanit, zaman}], yeniden eskiye. */
    static Object onerilerim(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.tablo("ozellikOnerileri").values()) {
            Map<String, Object> m = Islevler.harita(o);
            if (i.uid.equals(m.get("uid"))) {
                Map<String, Object> c = new java.util.LinkedHashMap<>(m);
                c.remove("uid");
                l.add(0, c);
            }
        }
        return l;
    }

    /** {metin, konu|null, arama|null}: metin ya da konu gerekir; aynı konuya ikinci oy alınmaz. */
    static Object oner(Islevler.Istek i) {
        String metin = Islevler.metin(i.a.get("metin"));
        String konu = Islevler.metin(i.a.get("konu"));
        if (metin == null && konu == null) throw new Islevler.Red(400, "Önerinizi yazın.");
        if (metin != null && metin.length() > 1000) metin = metin.substring(0, 1000);
        Map<String, Object> t = Islevler.tablo("ozellikOnerileri");
        for (Object o : t.values()) {
            Map<String, Object> m = Islevler.harita(o);
            if (konu != null && i.uid.equals(m.get("uid")) && konu.equals(m.get("konu"))) {
                throw new Islevler.Red(409, "Bu konuyu zaten istediniz.");
            }
        }
        long id = Islevler.sirali("ozellikOnerisi", 1);
        t.put(String.valueOf(id), Islevler.harita("id", id, "uid", i.uid, "konu", konu, "metin", metin,
                "arama", Islevler.metin(i.a.get("arama")), "durum", "yeni", "yanit", null, "zaman", System.currentTimeMillis()));
        return Islevler.harita("id", id);
    }

    /** {oneri: id}: yalnız "yeni" durumdaki kendi önerisi geri alınır. */
    static Object oneriGeriAl(Islevler.Istek i) {
        Map<String, Object> t = Islevler.tablo("ozellikOnerileri");
        Map<String, Object> m = Islevler.kayit(t, i.a.get("oneri"), "Öneri");
        if (!i.uid.equals(m.get("uid"))) throw new Islevler.Red(404, "Öneri bulunamadı: " + Islevler.metin(i.a.get("oneri")));
        if (!"yeni".equals(m.get("durum"))) throw new Islevler.Red(409, "İncelenen öneri geri alınamaz.");
        t.remove(String.valueOf(Islevler.sayi(i.a.get("oneri"))));
        return Islevler.harita("tamam", true);
    }

    // ---------------------------------------------------------------- güvenlik cihazları

    static final Map<String, Object> TURLER = Islevler.harita("alarm", "Alarm", "kamera", "Kamera",
            "gaz", "Gaz kaçağı dedektörü", "duman", "Duman dedektörü", "diger", "Diğer");

    static String yeniJeton() {
        byte[] b = new byte[16];
        SunucuStandin.RASTGELE.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** Cihazın olayda çağıracağı adres (jetonla). */
    static String adres(Object jeton) {
        int port = SunucuStandin.sunucu == null ? SunucuStandin.VARSAYILAN_PORT : SunucuStandin.sunucu.getAddress().getPort();
        return "http://127.0.0.1:" + port + "/functions/v1/guvenlik_olayi?jeton=" + jeton;
    }

    /** {turler: {tur: ad}, cihazlar: [{id, ad, tur, konum, aktif, adres, kameraAdresi, sonOlay, sonDurum}], olaylar: [...]}. */
    static Object guvenlikDurumu(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        List<Object> cihazlar = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "guvenlikCihazlari").values()) {
            Map<String, Object> c = Islevler.harita(o);
            Map<String, Object> satir = Islevler.harita("id", c.get("id"), "ad", c.get("ad"), "tur", c.get("tur"),
                    "konum", c.get("konum"), "aktif", c.get("aktif"), "adres", adres(c.get("jeton")),
                    "kameraAdresi", c.get("kameraAdresi"), "sonOlay", c.get("sonOlay"), "sonDurum", c.get("sonDurum"));
            cihazlar.add(satir);
        }
        List<Object> olaylar = new ArrayList<>(Islevler.koleksiyon(f, "guvenlikOlaylari").values());
        java.util.Collections.reverse(olaylar);
        return Islevler.harita("turler", TURLER, "cihazlar", cihazlar, "olaylar", olaylar);
    }

    /** {cihaz: id|null, ad, tur, konum, kamera_adresi, aktif}: ekler ya da düzenler; durumu döner. */
    static Object cihazKaydet(Islevler.Istek i) {
        String ad = Islevler.metin(Islevler.gerekli(i, "ad"));
        String tur = Islevler.metin(i.a.get("tur"));
        if (tur == null || !TURLER.containsKey(tur)) tur = "diger";
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "guvenlikCihazlari");
        Map<String, Object> c;
        if (i.a.get("cihaz") == null) {
            long id = Islevler.sirali("guvenlikCihazi", 1);
            c = Islevler.harita("id", id, "jeton", yeniJeton());
            k.put(String.valueOf(id), c);
        } else {
            c = Islevler.kayit(k, i.a.get("cihaz"), "Cihaz");
        }
        c.put("ad", ad);
        c.put("tur", tur);
        c.put("konum", Islevler.metin(i.a.get("konum")));
        c.put("kameraAdresi", Islevler.metin(i.a.get("kamera_adresi")));
        c.put("aktif", !Boolean.FALSE.equals(i.a.get("aktif")));
        return guvenlikDurumu(i);
    }

    /** {cihaz: id}: siler; durumu döner. */
    static Object cihazSil(Islevler.Istek i) {
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "guvenlikCihazlari");
        Islevler.kayit(k, i.a.get("cihaz"), "Cihaz");
        k.remove(String.valueOf(Islevler.sayi(i.a.get("cihaz"))));
        return guvenlikDurumu(i);
    }

    /** {cihaz: id}: cihaza yeni jeton (yeni adres) verir; durumu döner. */
    static Object jetonYenile(Islevler.Istek i) {
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "guvenlikCihazlari");
        Islevler.kayit(k, i.a.get("cihaz"), "Cihaz").put("jeton", yeniJeton());
        return guvenlikDurumu(i);
    }
}
