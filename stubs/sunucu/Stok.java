/*
 * Sunucu stand-in'i: telefonla stok kaydı (StokTelefonKaydiActivity, StokTelefonKayitlariActivity).
 * Gerçek arka uç değildir. Metin virgül, noktalı virgül, satır sonu ya da " ve " ile satırlara
 * bölünür; her satır "miktar [birim] ad [durum]" diye okunur, ad firmanın "stoklar" koleksiyonundaki
 * kalemlerin adıyla eşleştirilir. Kayıtlar "stokTelefonKayitlari" koleksiyonundadır.
 */
package sunucu;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Stok {
    private Stok() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("stok_telefon_coz", Stok::coz);
        Islevler.KAYIT.put("stok_telefon_kaydet", Stok::telefonKaydet);
        Islevler.KAYIT.put("stok_telefon_kayitlarim", Stok::kayitlarim);
        Islevler.KAYIT.put("satin_almalarim", Stok::satinAlmalarim);
        Islevler.KAYIT.put("stok_siparis_onerileri", Stok::siparisOnerileri);
        Islevler.KAYIT.put("tedarik_ayarim", Stok::tedarikAyarim);
    }

    static final Locale TR = new Locale("tr", "TR");
    static final Pattern SATIR = Pattern.compile(
            "^(\\d+(?:[.,]\\d+)?)\\s*(adet|kg|gr|lt|ml|paket|kasa|koli|porsiyon)?\\s+(.+?)"
                    + "(?:\\s+(geldi|eksik|fazla|yanlış|yanlis|hasarlı|hasarli))?$");

    /** Satırlar: [{sira, metin, ad, miktar, birim, durum, stokId, stokAd, stokBirim, islendi}]. */
    static List<Object> satirlar(Map<String, Object> firma, String metin) {
        List<Object> l = new ArrayList<>();
        for (String parca : metin.split("[,;\\n]|\\s+ve\\s+")) {
            String p = parca.trim();
            if (p.isEmpty()) continue;
            Map<String, Object> s = Islevler.harita("sira", (long) l.size() + 1, "metin", p, "islendi", false);
            Matcher m = SATIR.matcher(p.toLowerCase(TR));
            if (m.matches()) {
                s.put("miktar", Double.valueOf(m.group(1).replace(',', '.')));
                s.put("birim", m.group(2));
                s.put("ad", m.group(3));
                String d = m.group(4);
                s.put("durum", d == null || d.equals("geldi") ? "geldi" : d.startsWith("yanl") || d.startsWith("hasar") ? "yanlis" : d);
                for (Object o : Islevler.koleksiyon(firma, "stoklar").values()) {
                    Map<String, Object> k = Islevler.harita(o);
                    String ad = Islevler.metin(k.get("ad"));
                    if (ad != null && ad.toLowerCase(TR).equals(m.group(3))) {
                        s.put("stokId", k.get("id"));
                        s.put("stokAd", ad);
                        s.put("stokBirim", k.get("birim"));
                    }
                }
            } else {
                s.put("ad", p);
                s.put("durum", "bilinmiyor");
            }
            l.add(s);
        }
        return l;
    }

    /** {metin} → {satirlar}; kaydetmez. */
    static Object coz(Islevler.Istek i) {
        String metin = Islevler.metin(Islevler.gerekli(i, "metin"));
        return Islevler.harita("satirlar", satirlar(i.firma(), metin));
    }

    /** {metin, kaynak} → saklanan kayıt {id, zaman, kaynak, metin, durum, satirlar}. */
    static Object telefonKaydet(Islevler.Istek i) {
        String metin = Islevler.metin(Islevler.gerekli(i, "metin"));
        Map<String, Object> f = i.firma();
        long id = Islevler.sirali("stokTelefonKaydi", 1L);
        String kaynak = Islevler.metin(i.a.get("kaynak"));
        Map<String, Object> k = Islevler.harita("id", id,
                "zaman", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")),
                "kaynak", kaynak == null ? "web" : kaynak, "metin", metin, "durum", "bekliyor",
                "satirlar", satirlar(f, metin));
        Islevler.koleksiyon(f, "stokTelefonKayitlari").put(String.valueOf(id), k);
        return k;
    }

    /** {hepsi} → kayıtlar, yeniden eskiye; hepsi değilse yalnız işlenmemişler. */
    static Object kayitlarim(Islevler.Istek i) {
        boolean hepsi = Boolean.TRUE.equals(i.a.get("hepsi"));
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "stokTelefonKayitlari").values()) {
            Map<String, Object> k = Islevler.harita(o);
            if (hepsi || !"islendi".equals(k.get("durum"))) l.add(0, k);
        }
        return l;
    }

    /** Firmanın satın alma siparişleri ("satinAlmalar" koleksiyonu), yeniden eskiye. */
    static Object satinAlmalarim(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "satinAlmalar").values()) l.add(0, o);
        return l;
    }

    /**
     * Kritik düzeyine inmiş kalemler, tedarikçiye göre gruplanır: [{cari, cariAd, kalemler:[{stokId, ad,
     * birim, mevcut, miktar}]}]; önerilen miktar kalemi kritik düzeyin iki katına çıkarır.
     */
    static Object siparisOnerileri(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> gruplar = new java.util.LinkedHashMap<>();
        for (Object o : Islevler.koleksiyon(f, "stoklar").values()) {
            Map<String, Object> k = Islevler.harita(o);
            Double kritik = Makine.ondalik(k.get("kritik"));
            Double mevcut = Makine.ondalik(k.get("miktar"));
            double m = mevcut == null ? 0.0 : mevcut;
            if (kritik == null || kritik <= 0 || m > kritik) continue;
            String cari = Islevler.metin(k.get("cari"));
            Map<String, Object> g = Islevler.harita(gruplar.get(String.valueOf(cari)));
            if (g.isEmpty()) {
                Map<String, Object> t = cari == null ? null : Islevler.harita(Islevler.koleksiyon(f, "tedarikciler").get(cari));
                g = Islevler.harita("cari", cari == null ? null : Islevler.sayi(cari), "cariAd", t == null ? null : t.get("ad"),
                        "kalemler", new ArrayList<Object>());
                gruplar.put(String.valueOf(cari), g);
            }
            Islevler.liste(g.get("kalemler")).add(Islevler.harita("stokId", k.get("id"), "ad", k.get("ad"),
                    "birim", k.get("birim"), "mevcut", m, "miktar", kritik * 2 - m));
        }
        return new ArrayList<>(gruplar.values());
    }

    /** Otomatik sipariş ayarı; kaydedilmemişse kapalı. */
    static Object tedarikAyarim(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Object a = Islevler.koleksiyon(f, "tedarikAyari").get("ayar");
        return a instanceof Map ? a : Islevler.harita("kip", "kapali", "siparisTavani", 0, "gunlukTavan", 0, "onayliIlk", 0);
    }
}
