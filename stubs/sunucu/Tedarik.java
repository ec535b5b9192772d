/*
 * Sunucu stand-in'i: tedarikçiler (stok satın alma ekranı). Gerçek arka uç değildir.
 * İstek alanları snake_case gelir (teslim_gun, en_az_tutar, bagli_firma), liste camelCase döner.
 * Tedarikçiler firmanın "tedarikciler" koleksiyonundadır.
 */
package sunucu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Tedarik {
    private Tedarik() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("tedarikciler", Tedarik::tedarikciler);
        Islevler.KAYIT.put("tedarikci_kaydet", Tedarik::tedarikciKaydet);
    }

    /** bagliFirma bir firma kodu ya da Firma No ise o firma. */
    static Map<String, Object> bagliFirma(Object deger) {
        String d = Islevler.metin(deger);
        if (d == null) return null;
        for (Object o : Islevler.tablo("firmalar").values()) {
            Map<String, Object> f = Islevler.harita(o);
            if (d.equals(f.get("kod")) || d.equals(Islevler.metin(f.get("firmaNo")))) return f;
        }
        return null;
    }

    /** [{id, ad, telefon, eposta, teslimGun, enAzTutar, bagliFirma, bagliAd, kanal, kalemSayisi, siparisSayisi}]. */
    static Object tedarikciler(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "tedarikciler").values()) {
            Map<String, Object> t = new java.util.LinkedHashMap<>(Islevler.harita(o));
            Map<String, Object> b = bagliFirma(t.get("bagliFirma"));
            if (b != null) {
                t.put("bagliAd", b.get("ad"));
                t.put("kanal", "sistem");
            }
            t.put("kalemSayisi", sayi(i, "stoklar", t.get("id")));
            t.put("siparisSayisi", sayi(i, "satinAlmalar", t.get("id")));
            t.put("", t.get("id")); // "Kalemlere tedarikçi ata" tedarikçi numarasını boş adlı alandan okur
            l.add(t);
        }
        return l;
    }

    /** Koleksiyonda bu tedarikçiye (cari) bağlı kayıtların sayısı. */
    static long sayi(Islevler.Istek i, String koleksiyon, Object cari) {
        return Islevler.koleksiyon(i.firma(), koleksiyon).values().stream().filter(o -> Islevler.harita(o).get("cari") != null
                && Islevler.sayi(Islevler.harita(o).get("cari")) == Islevler.sayi(cari)).count();
    }

    /** {id (null = yeni), ad, telefon, eposta, teslim_gun, en_az_tutar, bagli_firma}. */
    static Object tedarikciKaydet(Islevler.Istek i) {
        String ad = Islevler.metin(Islevler.gerekli(i, "ad"));
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "tedarikciler");
        Map<String, Object> t;
        if (i.a.get("id") != null) {
            t = Islevler.kayit(k, i.a.get("id"), "Tedarikçi");
        } else {
            long id = Islevler.sirali("tedarikci", 1L);
            t = Islevler.harita("id", id);
            k.put(String.valueOf(id), t);
        }
        t.put("ad", ad);
        t.put("telefon", Islevler.metin(i.a.get("telefon")));
        t.put("eposta", Islevler.metin(i.a.get("eposta")));
        t.put("teslimGun", Islevler.sayi(i.a.get("teslim_gun")));
        t.put("enAzTutar", i.a.get("en_az_tutar"));
        t.put("bagliFirma", Islevler.metin(i.a.get("bagli_firma")));
        return t;
    }
}
