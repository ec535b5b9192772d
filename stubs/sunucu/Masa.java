/*
 * Sunucu stand-in'i: masa planı (masalar, çizimler, alan boyutları). Gerçek arka uç değildir.
 * Masalar "masalar", çizimler "masaCizimleri" koleksiyonunda; alan boyutları firmanın
 * "alanBoyutlari" haritasındadır. Stand-in adisyon tutmaz: masalarda "hesap" alanı yoktur.
 */
package sunucu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Masa {
    private Masa() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("masa_plani_oku", Masa::planOku);
        Islevler.KAYIT.put("masa_plan_kaydet", Masa::planKaydet);
        Islevler.KAYIT.put("masa_tasi", Masa::tasi);
        Islevler.KAYIT.put("masa_cizim_kaydet", Masa::cizimKaydet);
        Islevler.KAYIT.put("masa_alan_boyutu", Masa::alanBoyutu);
        Islevler.KAYIT.put("masa_qr_listesi", i -> {
            List<Object> l = new ArrayList<>();
            for (Object o : Islevler.koleksiyon(i.firma(), "masalar").values()) {
                Map<String, Object> m = Islevler.harita(o);
                if (m.get("qr") == null) m.put("qr", qrJetonu());
                l.add(m);
            }
            return l;
        });
        Islevler.KAYIT.put("masa_qr_yenile", i -> {
            Map<String, Object> m = Islevler.kayit(Islevler.koleksiyon(i.firma(), "masalar"), Islevler.gerekli(i, "masa"), "Masa");
            m.put("qr", qrJetonu());
            return m;
        });
        Islevler.KAYIT.put("masa_cizim_sil", i -> Islevler.sil(i, "masaCizimleri", i.a.get(""), "Çizim"));
    }

    static String alan(Object o) {
        String a = Islevler.metin(o);
        return a == null ? "Salon" : a;
    }

    /** {masalar, cizimler, nesneler, alanlar, alanBoyutlari}. */
    static Object planOku(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        List<Object> masalar = new ArrayList<>(Islevler.koleksiyon(f, "masalar").values());
        List<Object> cizimler = new ArrayList<>(Islevler.koleksiyon(f, "masaCizimleri").values());
        Map<String, Object> boyutlar = Islevler.harita(f.get("alanBoyutlari"));
        Set<String> alanlar = new LinkedHashSet<>(boyutlar.keySet());
        for (Object o : masalar) alanlar.add(alan(Islevler.harita(o).get("alan")));
        for (Object o : cizimler) alanlar.add(alan(Islevler.harita(o).get("alan")));
        return Islevler.harita("masalar", masalar, "cizimler", cizimler, "nesneler", new ArrayList<>(),
                "alanlar", new ArrayList<>(alanlar), "alanBoyutlari", boyutlar);
    }

    /** {masa (null = yeni), ad, alan, x, y, sekil, kisi (1–50), grup}. */
    static Object planKaydet(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> k = Islevler.koleksiyon(f, "masalar");
        Map<String, Object> m;
        if (i.a.get("masa") != null) {
            m = Islevler.kayit(k, i.a.get("masa"), "Masa");
        } else {
            long id = Islevler.sirali("masa", 1L);
            m = Islevler.harita("id", id);
            k.put(String.valueOf(id), m);
        }
        String ad = Islevler.metin(i.a.get("ad"));
        m.put("ad", ad == null ? "Masa" : ad);
        m.put("alan", alan(i.a.get("alan")));
        if (i.a.get("x") instanceof Number) m.put("x", ((Number) i.a.get("x")).doubleValue());
        if (i.a.get("y") instanceof Number) m.put("y", ((Number) i.a.get("y")).doubleValue());
        String sekil = Islevler.metin(i.a.get("sekil"));
        m.put("sekil", sekil == null ? "kare" : sekil);
        m.put("kisi", Math.max(1, Math.min(50, i.a.get("kisi") == null ? 4 : Islevler.sayi(i.a.get("kisi")))));
        m.put("grup", Islevler.metin(i.a.get("grup")));
        return m;
    }

    /** {f, masa, x, y}: masanın yeri. */
    static Object tasi(Islevler.Istek i) {
        Map<String, Object> m = Islevler.kayit(Islevler.koleksiyon(i.firma(), "masalar"), Islevler.gerekli(i, "masa"), "Masa");
        if (i.a.get("x") instanceof Number) m.put("x", ((Number) i.a.get("x")).doubleValue());
        if (i.a.get("y") instanceof Number) m.put("y", ((Number) i.a.get("y")).doubleValue());
        return m;
    }

    /** {id (null = yeni), alan, tur, geo {x1, y1, x2, y2}, metin}. */
    static Object cizimKaydet(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> k = Islevler.koleksiyon(f, "masaCizimleri");
        Map<String, Object> c;
        if (i.a.get("id") != null) {
            c = Islevler.kayit(k, i.a.get("id"), "Çizim");
        } else {
            long id = Islevler.sirali("masaCizimi", 1L);
            c = Islevler.harita("id", id);
            k.put(String.valueOf(id), c);
        }
        c.put("alan", alan(i.a.get("alan")));
        c.put("tur", Islevler.metin(Islevler.gerekli(i, "tur")));
        Map<String, Object> geo = new LinkedHashMap<>();
        Map<String, Object> g = Islevler.harita(i.a.get("geo"));
        for (String n : new String[]{"x1", "y1", "x2", "y2"}) {
            geo.put(n, g.get(n) instanceof Number ? ((Number) g.get(n)).doubleValue() : 0.0);
        }
        c.put("geo", geo);
        c.put("metin", Islevler.metin(i.a.get("metin")));
        return c;
    }

    /** {ad, gen, yuk}: alanın boyutu (yüzde birim); ikisi de pozitif olmalı. */
    static Object alanBoyutu(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String ad = alan(i.a.get("ad"));
        long gen = Islevler.sayi(Islevler.gerekli(i, "gen"));
        long yuk = Islevler.sayi(Islevler.gerekli(i, "yuk"));
        if (gen <= 0 || yuk <= 0) throw new Islevler.Red(400, "Genişlik ve yükseklik sıfırdan büyük olmalı.");
        Map<String, Object> b = Islevler.harita(f.get("alanBoyutlari"));
        b.put(ad, Islevler.harita("gen", gen, "yuk", yuk));
        f.put("alanBoyutlari", b);
        return Islevler.harita("ad", ad, "gen", gen, "yuk", yuk);
    }

    /** Masanın QR bağlantısındaki tahmin edilemez jeton; yenilenince eskisi geçersiz olur. */
    static String qrJetonu() {
        return java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
