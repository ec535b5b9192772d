/*
 * Sunucu stand-in'i: Firmalar ekranının (FirmalarActivity) işlevleri ve Geçmiş ekranının dönemlik mesai
 * okuması. Gerçek arka uç değildir. Öbür bölümlerin kayıtlarını (firmalar, firmaBaglantilari, ortakHavuzlar,
 * kurye istekleri, tedarikçiler, kiralık araçlar) okur; en son kaydedilir, çünkü öbür bölümlerin işlevlerini sarar.
 */
package sunucu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Firmalar {
    private Firmalar() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("bolge_firma_ara", Firmalar::bolgeAra);
        Islevler.KAYIT.put("firma_gelen_kurye_istekleri", i -> Islevler.harita("otomatik",
                Boolean.TRUE.equals(Islevler.harita(i.firma().get("otomatikKabul")).get(Islevler.metin(i.a.get("h"))))));
        Islevler.KAYIT.put("firma_mesai_istekleri", Firmalar::mesaiIstekleri);
        Islevler.KAYIT.put("firma_kurye_istegi_yanitla", Firmalar::kuryeIstegiYanitla);
        Islevler.KAYIT.put("firma_kurdugu_havuzlar", i -> {
            String h = Islevler.metin(Islevler.gerekli(i, "h")), ben = (String) i.firma().get("kod");
            List<Object> l = new ArrayList<>();
            for (Object o : Islevler.tablo("ortakHavuzlar").values()) {
                Map<String, Object> p = Islevler.harita(o);
                if (!h.equals(p.get("sahip"))) continue;
                Map<String, Object> uyeler = Islevler.harita(p.get("uyeler"));
                l.add(Islevler.harita("havuz", p.get("id"), "ad", p.get("ad"), "uye", uyeler.values().stream().filter("uye"::equals).count(),
                        "durum", uyeler.get(ben)));
            }
            return l;
        });
        Islevler.KAYIT.put("firma_destek_isleri", i -> new ArrayList<>(Islevler.koleksiyon(i.firma(), "destekIsleri").values()));
        Islevler.KAYIT.put("firma_destek_yanitla", Firmalar::destekYanitla);
        Islevler.KAYIT.put("tedarikci_kartlari", Firmalar::tedarikciKartlari);
        // Kiralama'nın bağlı firmaların araçları listesinden yalnız h firmasınınkiler
        Islevler.KAYIT.put("firma_kiralik_araclari", i -> {
            String h = Islevler.metin(Islevler.gerekli(i, "h"));
            List<Object> l = new ArrayList<>();
            for (Object o : Islevler.liste(Islevler.KAYIT.get("kiralik_araclar").cagir(i))) {
                if (h.equals(Islevler.harita(o).get("firmaKod"))) l.add(o);
            }
            return l;
        });
        // Firmalar {k, h}: h'nin dönüşümlü vardiyasında bizden giden kuryeler; {}: Mesai'nin kaydı (firmanın kendi dönüşümleri)
        Islevler.Islev kendiDonusumleri = Islevler.KAYIT.get("mesai_donusum_onaylarim");
        Islevler.KAYIT.put("mesai_donusum_onaylarim", i -> i.a.containsKey("h") ? donusumOnaylari(i) : kendiDonusumleri.cagir(i));
        Islevler.KAYIT.put("mesai_donusum_onayi_yanitla", i -> donusumOnayla(i, Boolean.TRUE.equals(i.a.get("kabul")) ? "kabul" : "red", "bekliyor"));
        Islevler.KAYIT.put("mesai_donusum_onayini_kaldir", i -> donusumOnayla(i, null, "kabul"));
        // Geçmiş ekranı {f, bas, bit}: dönemde başlayan tüm kurye oturumları; {f, t, gun}: Mesai'nin kaydı
        Islevler.Islev kuryeninki = Islevler.KAYIT.get("firma_mesai_oturumlari");
        Islevler.KAYIT.put("firma_mesai_oturumlari", i -> {
            if (i.a.containsKey("t")) return kuryeninki.cagir(i);
            i.a.put("bas_ms", Islevler.gerekli(i, "bas"));
            i.a.put("bit_ms", Islevler.gerekli(i, "bit"));
            List<Object> l = Islevler.liste(Mesai.planOturumlari(i));
            // Geçmiş ekranı oturumun kuryesini "" anahtarından okur.
            for (Object o : l) Islevler.harita(o).put("", Islevler.harita(o).get("tel"));
            return l;
        });
    }

    /**
     * {q, kapsam (bagli | sistem), sira, km_siniri}: bağlı ya da sistemdeki öbür firmalar; q firma adında ya da
     * satıştaki ürün adlarında aranır. Konum saklanmadığından km sınırı ve yakınlık sırası uygulanmaz.
     */
    static Object bolgeAra(Islevler.Istek i) {
        String ben = (String) i.firma().get("kod");
        String q = Islevler.metin(i.a.get("q"));
        q = q == null ? null : q.toLowerCase(Locale.ROOT);
        boolean bagliMi = "bagli".equals(i.a.get("kapsam"));
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.tablo("firmalar").values()) {
            Map<String, Object> f = Islevler.harita(o);
            if (i.firmalar().stream().anyMatch(b -> b.get("kod").equals(f.get("kod")))) continue;
            Object durum = Islevler.harita(Islevler.tablo("firmaBaglantilari").get(Firma.bagAnahtari(ben, (String) f.get("kod")))).get("durum");
            if (bagliMi && !"bagli".equals(durum)) continue;
            List<Object> urunler = new ArrayList<>();
            for (Object u : Islevler.koleksiyon(f, "urunler").values()) {
                Map<String, Object> m = Islevler.harita(u);
                if (!(m.get("fiyat") instanceof Number) || Boolean.FALSE.equals(m.get("aktif"))) continue;
                if (q == null || String.valueOf(m.get("ad")).toLowerCase(Locale.ROOT).contains(q)) urunler.add(m);
            }
            if (q != null && urunler.isEmpty() && !String.valueOf(f.get("ad")).toLowerCase(Locale.ROOT).contains(q)) continue;
            boolean tedarikci = false;
            for (Object t : Islevler.koleksiyon(i.firma(), "tedarikciler").values()) {
                Object b = Islevler.harita(t).get("bagliFirma");
                tedarikci |= b != null && (String.valueOf(b).equals(f.get("kod")) || String.valueOf(b).equals(Islevler.metin(f.get("firmaNo"))));
            }
            // Kart firmanın kodunu "" anahtarından okur.
            Map<String, Object> k = Islevler.harita("", f.get("kod"), "durum", durum, "tedarikci", tedarikci ? true : null,
                    "urunSayisi", urunler.size(), "urunler", urunler.subList(0, Math.min(3, urunler.size())), "telefon", f.get("telefon"));
            l.add(k);
        }
        return l;
    }

    /** Kuryenin geldiği firma: firmanın yanKuryeler'indeki kaydın kaynağı. */
    static String kaynak(String firma, String tel) {
        return Islevler.metin(Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", firma, "yanKuryeler", tel))).get("kaynak"));
    }

    static Map<String, Object> istek(Map<String, Object> r, String firma, boolean benAraci) {
        String tel = (String) r.get("tel");
        Object ad = Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", firma, "yanKuryeler", tel))).get("ad");
        return Islevler.harita("id", r.get("id"), "tel", tel, "ad", ad, "ozet", r.get("tur"), "durum", r.get("durum"),
                "bekleyen", "bekliyor".equals(r.get("durum")) ? "araci" : null, "isteyen", "firma", "benAraci", benAraci);
    }

    /**
     * {h}: bu firmayla aramızdaki kurye istekleri (Kurye'nin "firmaIstekleri"): h'den gelen kuryeler için bizim
     * gönderdiklerimiz ve bizim gönderdiğimiz kuryeler için h'nin gönderdikleri (onları biz, aracı olarak, yanıtlarız).
     */
    static Object mesaiIstekleri(Islevler.Istek i) {
        String ben = (String) i.firma().get("kod");
        String h = Islevler.metin(Islevler.gerekli(i, "h"));
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "firmaIstekleri").values()) {
            Map<String, Object> r = Islevler.harita(o);
            if (h.equals(kaynak(ben, (String) r.get("tel")))) l.add(istek(r, ben, false));
        }
        for (Object o : Islevler.koleksiyon(Islevler.harita("kod", h), "firmaIstekleri").values()) {
            Map<String, Object> r = Islevler.harita(o);
            if (ben.equals(kaynak(h, (String) r.get("tel")))) l.add(istek(r, h, true));
        }
        return l;
    }

    /** {iid, onay}: kuryesini gönderdiğimiz firmanın isteğini aracı olarak onaylarız ya da reddederiz. */
    static Object kuryeIstegiYanitla(Islevler.Istek i) {
        String ben = (String) i.firma().get("kod");
        String id = String.valueOf(Islevler.sayi(Islevler.gerekli(i, "iid")));
        for (Object o : Islevler.tablo("firmalar").values()) {
            String kod = (String) Islevler.harita(o).get("kod");
            Map<String, Object> r = Islevler.harita(Islevler.koleksiyon(Islevler.harita("kod", kod), "firmaIstekleri").get(id));
            if (r.isEmpty() || !ben.equals(kaynak(kod, (String) r.get("tel")))) continue;
            if (!"bekliyor".equals(r.get("durum"))) throw new Islevler.Red(409, "Bu istek zaten sonuçlandı.");
            r.put("durum", Boolean.TRUE.equals(i.a.get("onay")) ? "yapildi" : "reddedildi");
            return r;
        }
        throw new Islevler.Red(404, "İstek bulunamadı.");
    }

    /**
     * {iid, kabul, gun, p_bas, p_bit, sigorta}: firmanın "destekIsleri"ndeki destek kurye işini yanıtlar. Başvuru
     * gün ve saatsiz, başkasının göndermediği esnaf olmayan kurye sigortasız kabul edilmez; ret işi siler.
     */
    static Object destekYanitla(Islevler.Istek i) {
        Map<String, Object> isler = Islevler.koleksiyon(i.firma(), "destekIsleri");
        Map<String, Object> is = Islevler.kayit(isler, Islevler.gerekli(i, "iid"), "İş");
        if (!Boolean.TRUE.equals(i.a.get("kabul"))) {
            isler.remove(String.valueOf(Islevler.sayi(is.get("id"))));
            return Islevler.harita("ok", true);
        }
        if ("basvuru".equals(is.get("durum"))) {
            is.put("gun", Islevler.metin(Islevler.gerekli(i, "gun")));
            is.put("bas", Islevler.metin(Islevler.gerekli(i, "p_bas")));
            is.put("bit", Islevler.metin(Islevler.gerekli(i, "p_bit")));
        }
        if (!"esnaf".equals(is.get("tur")) && is.get("kaynak") == null && !Boolean.TRUE.equals(i.a.get("sigorta"))) {
            throw new Islevler.Red(400, "Kuryenin sigortası başlatılmadan kabul edilemez.");
        }
        is.put("durum", "onaylandi");
        return is;
    }

    /** Tedarikçi kartları: Stok'un "tedarikciler"i, ulaşma kanalı ve son 30 günün siparişleriyle ("satinAlmalar"). */
    static Object tedarikciKartlari(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long sinir = System.currentTimeMillis() - 30 * 86_400_000L;
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "tedarikciler").values()) {
            Map<String, Object> t = Islevler.harita(o);
            List<Object> siparisler = new ArrayList<>();
            for (Object s : Islevler.koleksiyon(f, "satinAlmalar").values()) {
                Map<String, Object> sa = Islevler.harita(s);
                if (Islevler.sayi(sa.get("cari")) != Islevler.sayi(t.get("id")) || Islevler.sayi(sa.get("zaman")) < sinir) continue;
                double toplam = 0;
                for (Object k : Islevler.liste(sa.get("kalemler"))) toplam += Kurye.ondalik(Islevler.harita(k).get("miktar")) * Kurye.ondalik(Islevler.harita(k).get("fiyat"));
                Map<String, Object> m = new java.util.LinkedHashMap<>(sa);
                m.put("toplam", toplam);
                m.put("olusturma", sa.get("zaman"));
                siparisler.add(0, m);
            }
            String kanal = t.get("bagliFirma") != null ? "sistem" : t.get("telefon") != null ? "whatsapp" : t.get("eposta") != null ? "eposta"
                    : t.get("site") != null ? "site" : "yok";
            Map<String, Object> k = new java.util.LinkedHashMap<>(t);
            k.put("kanal", kanal);
            k.put("siparisler", siparisler);
            l.add(k);
        }
        return l;
    }

    /** h firmasının dönüşümlü vardiyasındaki (Mesai'nin "mesaiDonusumleri"), yan kuryesi olarak bizden giden kuryelerin kayıtları. */
    static Map<String, Map<String, Object>> bizimDonusumler(String h, String ben) {
        Map<String, Map<String, Object>> l = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> e : Islevler.koleksiyon(Islevler.harita("kod", h), "mesaiDonusumleri").entrySet()) {
            if (ben.equals(kaynak(h, e.getKey()))) l.put(e.getKey(), Islevler.harita(e.getValue()));
        }
        return l;
    }

    /**
     * {k, h}: h'nin dönüşümlü vardiyası bizden giden kuryeleri kapsıyorsa [{durum (kurum onayı: bekliyor | kabul | red),
     * firmaAd, vardiyalar (h'nin mesai planının), kuryeler [{tel, ad}]}], kapsamıyorsa [].
     */
    static Object donusumOnaylari(Islevler.Istek i) {
        String h = Islevler.metin(i.a.get("h"));
        i.a.put("f", i.a.get("k"));
        Map<String, Map<String, Object>> d = bizimDonusumler(h, (String) i.firma().get("kod"));
        if (d.isEmpty()) return new ArrayList<>();
        List<Object> kuryeler = new ArrayList<>();
        Object durum = "bekliyor";
        for (Map.Entry<String, Map<String, Object>> e : d.entrySet()) {
            kuryeler.add(Islevler.harita("tel", e.getKey(), "ad",
                    Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", h, "yanKuryeler", e.getKey()))).get("ad")));
            if (e.getValue().get("kurumOnayi") != null) durum = e.getValue().get("kurumOnayi");
        }
        return new ArrayList<Object>(List.of(Islevler.harita("durum", durum, "firmaAd", Islevler.harita(Islevler.tablo("firmalar").get(h)).get("ad"),
                "vardiyalar", Islevler.liste(Islevler.koleksiyon(Islevler.harita("kod", h), "mesaiPlani").get("vardiyalar")), "kuryeler", kuryeler)));
    }

    /**
     * {k, f: h, kabul}: kurum olarak h'nin dönüşümlü vardiyasını bizden giden kuryeler için kabul ya da reddederiz; onay
     * kaldırılınca (yeni null) yeniden beklenir. Onayın şimdiki durumu beklenen olmalı.
     */
    static Object donusumOnayla(Islevler.Istek i, String yeni, String beklenen) {
        String h = Islevler.metin(Islevler.gerekli(i, "f"));
        i.a.put("f", i.a.get("k"));
        Map<String, Map<String, Object>> d = bizimDonusumler(h, (String) i.firma().get("kod"));
        if (d.isEmpty()) throw new Islevler.Red(404, "Bu firmanın dönüşümlü vardiyasında kuryeniz yok.");
        for (Map<String, Object> r : d.values()) {
            Object simdi = r.get("kurumOnayi") != null ? r.get("kurumOnayi") : "bekliyor";
            if (!beklenen.equals(simdi)) throw new Islevler.Red(409, "Dönüşümlü vardiya onayı " + beklenen + " değil: " + simdi);
        }
        for (Map<String, Object> r : d.values()) {
            if (yeni == null) r.remove("kurumOnayi");
            else r.put("kurumOnayi", yeni);
        }
        return Islevler.harita("ok", true, "firma", h, "durum", yeni == null ? "bekliyor" : yeni);
    }
}
