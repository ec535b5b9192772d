/*
 * Sunucu stand-in'i: telefonla stok kaydı (StokTelefonKaydiActivity, StokTelefonKayitlariActivity).
 * Gerçek arka uç değildir. Metin virgül, noktalı virgül, satır sonu ya da " ve " ile satırlara
 * bölünür; her satır "miktar [birim] ad [durum]" diye okunur, ad firmanın "stoklar" koleksiyonundaki
 * kalemlerin adıyla eşleştirilir. Kayıtlar "stokTelefonKayitlari" koleksiyonundadır. Stok kalemleri
 * "stoklar", hareketleri "stokHareketleri", satın almalar "satinAlmalar", ürünler "urunler" koleksiyonundadır.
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
        Islevler.KAYIT.put("stok_telefon_yeniden_coz", i -> {
            Map<String, Object> k = telefonKaydi(i);
            String metin = Islevler.metin(Islevler.gerekli(i, "metin"));
            k.put("metin", metin);
            k.put("satirlar", satirlar(i.firma(), metin));
            return k;
        });
        Islevler.KAYIT.put("stok_telefon_satir_duzelt", Stok::satirDuzelt);
        Islevler.KAYIT.put("stok_telefon_kaydi_bagla", i -> {
            Map<String, Object> k = telefonKaydi(i);
            Object sa = i.a.get("satin_alma");
            if (sa != null) Islevler.kayit(Islevler.koleksiyon(i.firma(), "satinAlmalar"), sa, "Satın alma");
            k.put("satinAlma", sa == null ? null : Islevler.sayi(sa));
            return k;
        });
        Islevler.KAYIT.put("stok_telefon_isle", Stok::telefonIsle);
        Islevler.KAYIT.put("satin_almalarim", Stok::satinAlmalarim);
        Islevler.KAYIT.put("stok_siparis_onerileri", Stok::siparisOnerileri);
        Islevler.KAYIT.put("tedarik_ayarim", Stok::tedarikAyarim);
        Islevler.KAYIT.put("stok_kalemi_kaydet", Stok::kalemKaydet);
        Islevler.KAYIT.put("stok_recetesi", Stok::recete);
        Islevler.KAYIT.put("stoklarim", Stok::stoklarim);
        Islevler.KAYIT.put("firma_urunleri", Stok::urunler);
        Islevler.KAYIT.put("kasa_urunleri", Stok::urunler);
        Islevler.KAYIT.put("urun_maliyetleri", Stok::maliyetler);
        Islevler.KAYIT.put("firma_urunu_kaydet", Stok::urunKaydet);
        Islevler.KAYIT.put("urun_istasyonu_ayarla", i -> urunAlani(i, "istasyon", Islevler.metin(i.a.get("ist"))));
        Islevler.KAYIT.put("urun_hazirlik_yaz", i -> {
            Object dk = i.a.get("dk");
            if (dk instanceof Number && ((Number) dk).doubleValue() < 0) throw new Islevler.Red(400, "Süre eksi olamaz.");
            return urunAlani(i, "hazirlikDk", dk instanceof Number ? dk : null);
        });
        // {urun, "": görselin depo yolu ya da null (kaldırma)}
        Islevler.KAYIT.put("urun_gorseli_kaydet", i -> urunAlani(i, "gorsel", Islevler.metin(i.a.get(""))));
        Islevler.KAYIT.put("urun_icerik_kaydet", i -> {
            urunAlani(i, "icerikler", Islevler.liste(i.a.get("icerikler")));
            return urunAlani(i, "ekstralar", Islevler.liste(i.a.get("ekstralar")));
        });
        Islevler.KAYIT.put("firma_urunu_sil", i -> {
            Map<String, Object> k = Islevler.koleksiyon(i.firma(), "urunler");
            Islevler.kayit(k, Islevler.gerekli(i, "urun"), "Ürün");
            k.remove(String.valueOf(Islevler.sayi(i.a.get("urun"))));
            return Islevler.harita("ok", true);
        });
        Islevler.KAYIT.put("stok_kalemi_sil", i -> {
            Map<String, Object> k = Islevler.koleksiyon(i.firma(), "stoklar");
            Islevler.kayit(k, i.a.get(""), "Stok kalemi");
            k.remove(String.valueOf(Islevler.sayi(i.a.get(""))));
            return stoklarim(i);
        });
        Islevler.KAYIT.put("stok_ara", Stok::ara);
        Islevler.KAYIT.put("stok_islem", Stok::islem);
        Islevler.KAYIT.put("raflarim", i -> new ArrayList<>(raflar(i.firma()).values()));
        Islevler.KAYIT.put("stok_teslim_farklari", Stok::teslimFarklari);
        Islevler.KAYIT.put("stok_urunlerden_olustur", Stok::urunlerdenOlustur);
        Islevler.KAYIT.put("stok_alimi", i -> {
            hareket(i, "alim", 1);
            return stoklarim(i);
        });
        Islevler.KAYIT.put("stok_hareketi", i -> {
            hareket(i, "cikis", -1);
            return stoklarim(i);
        });
        Islevler.KAYIT.put("stok_hareketleri_yeni", Stok::hareketler);
        Islevler.KAYIT.put("satin_alma_olustur", Stok::satinAlmaOlustur);
        Islevler.KAYIT.put("satin_alma_kabul", Stok::satinAlmaKabul);
        Islevler.KAYIT.put("satin_alma_gonder", i -> {
            Map<String, Object> sa = satinAlmaDurumu(i, "taslak", "gonderildi");
            Map<String, Object> cari = Islevler.harita(Islevler.koleksiyon(i.firma(), "tedarikciler").get(String.valueOf(Islevler.sayi(sa.get("cari")))));
            StringBuilder metin = new StringBuilder("Sipariş (" + i.firma().get("ad") + "):");
            for (Object k : Islevler.liste(sa.get("kalemler"))) {
                metin.append("\n").append(Islevler.harita(k).get("ad")).append(" ").append(Islevler.metin(Islevler.harita(k).get("miktar"))).append(" ").append(Islevler.harita(k).get("birim"));
            }
            return Islevler.harita("id", sa.get("id"), "kanal", cari.get("bagliFirma") != null ? "platform" : "telefon",
                    "telefon", cari.get("telefon"), "metin", metin.toString());
        });
        Islevler.KAYIT.put("satin_alma_iptal", i -> satinAlmaDurumu(i, null, "iptal"));
        Islevler.KAYIT.put("stok_tedarikci_ata", i -> {
            Map<String, Object> f = i.firma();
            Object cari = Islevler.gerekli(i, "cari");
            Islevler.kayit(Islevler.koleksiyon(f, "tedarikciler"), cari, "Tedarikçi");
            Map<String, Object> stoklar = Islevler.koleksiyon(f, "stoklar");
            List<Object> l = new ArrayList<>();
            for (Object id : Islevler.liste(i.a.get("stoklar"))) {
                Map<String, Object> k = Islevler.kayit(stoklar, id, "Stok kalemi");
                k.put("cari", Islevler.sayi(cari));
                l.add(k);
            }
            return l;
        });
        Islevler.KAYIT.put("stok_birim_fiyati", i -> {
            Map<String, Object> k = Islevler.kayit(Islevler.koleksiyon(i.firma(), "stoklar"), Islevler.gerekli(i, "stok"), "Stok kalemi");
            k.put("birimFiyat", i.a.get("fiyat") instanceof Number ? Kurye.ondalik(i.a.get("fiyat")) : null);
            return stoklarim(i);
        });
        Islevler.KAYIT.put("tedarik_ayari_kaydet", i -> {
            Map<String, Object> a = Islevler.harita("kip", Islevler.metin(i.a.get("")) == null ? "kapali" : Islevler.metin(i.a.get("")),
                    "siparisTavani", Kurye.ondalik(i.a.get("siparis_tavani")), "gunlukTavan", Kurye.ondalik(i.a.get("gunluk_tavan")),
                    "onayliIlk", Islevler.sayi(i.a.get("onayli_ilk")));
            Islevler.koleksiyon(i.firma(), "tedarikAyari").put("ayar", a);
            return a;
        });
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
        Map<String, Object> cariler = Islevler.koleksiyon(i.firma(), "tedarikciler");
        for (Object o : Islevler.koleksiyon(i.firma(), "satinAlmalar").values()) {
            Map<String, Object> sa = new java.util.LinkedHashMap<>(Islevler.harita(o));
            double toplam = 0;
            for (Object k : Islevler.liste(sa.get("kalemler"))) toplam += Kurye.ondalik(Islevler.harita(k).get("miktar")) * Kurye.ondalik(Islevler.harita(k).get("fiyat"));
            sa.put("cariAd", Islevler.harita(cariler.get(String.valueOf(Islevler.sayi(sa.get("cari"))))).get("ad"));
            sa.put("toplam", toplam);
            sa.put("olusturma", sa.get("zaman"));
            sa.put("", sa.get("id")); // "Gönder" numarayı boş adlı alandan okur
            l.add(0, sa);
        }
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

    /** {"": kalemin adı, birim, kritik, kategori, baslangic}: yeni stok kalemi ("stoklar"); aynı adda kalem olamaz. */
    static Object kalemKaydet(Islevler.Istek i) {
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "stoklar");
        String ad = Islevler.metin(i.a.get(""));
        boolean adla = ad == null;
        if (adla) ad = Islevler.metin(i.a.get("ad"));
        if (ad == null) throw new Islevler.Red(400, "Kalem adı yazın.");
        for (Object o : k.values()) {
            if (ad.equalsIgnoreCase(String.valueOf(Islevler.harita(o).get("ad")))) throw new Islevler.Red(409, "Bu adda kalem var: " + ad);
        }
        long id = Islevler.sirali("stok", 1L);
        Map<String, Object> m = Islevler.harita("id", id, "ad", ad, "birim", Islevler.metin(i.a.get("birim")),
                "kritik", i.a.get("kritik") instanceof Number ? ((Number) i.a.get("kritik")).doubleValue() : 0.0,
                "kategori", Islevler.metin(i.a.get("kategori")),
                "miktar", i.a.get("baslangic") instanceof Number ? ((Number) i.a.get("baslangic")).doubleValue() : 0.0);
        k.put(String.valueOf(id), m);
        return adla ? m : stoklarim(i);
    }

    /** {stok, urun, miktar}: ürünün bir satışında bu kalemden düşecek miktar (kalemin "recete"si; 0 bağı kaldırır). */
    static Object recete(Islevler.Istek i) {
        Map<String, Object> m = Islevler.kayit(Islevler.koleksiyon(i.firma(), "stoklar"), Islevler.gerekli(i, "stok"), "Stok kalemi");
        String urun = String.valueOf(Islevler.sayi(Islevler.gerekli(i, "urun")));
        double miktar = i.a.get("miktar") instanceof Number ? ((Number) i.a.get("miktar")).doubleValue() : 0;
        if (miktar < 0) throw new Islevler.Red(400, "Miktar eksi olamaz.");
        Map<String, Object> r = Islevler.harita(m.get("recete"));
        if (miktar == 0) r.remove(urun);
        else r.put(urun, miktar);
        m.put("recete", r);
        return stoklarim(i);
    }

    /** {cari, kalemler [{stokId, miktar, fiyat}]}: taslak satın alma ("satinAlmalar"); kalemler 1'den numaralanır. */
    static Object satinAlmaOlustur(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> stoklar = Islevler.koleksiyon(f, "stoklar");
        List<Object> kalemler = new ArrayList<>();
        for (Object o : Islevler.liste(i.a.get("kalemler"))) {
            Map<String, Object> k = Islevler.harita(o);
            Map<String, Object> st = Islevler.kayit(stoklar, k.get("stokId"), "Stok kalemi");
            if (Kurye.ondalik(k.get("miktar")) <= 0) continue;
            kalemler.add(Islevler.harita("id", (long) kalemler.size() + 1, "stokId", st.get("id"), "ad", st.get("ad"), "birim", st.get("birim"),
                    "miktar", Kurye.ondalik(k.get("miktar")), "fiyat", k.get("fiyat") instanceof Number ? Kurye.ondalik(k.get("fiyat")) : null));
        }
        if (kalemler.isEmpty()) throw new Islevler.Red(400, "Kalem yok.");
        long id = Islevler.sirali("satinAlma", 1L);
        Map<String, Object> sa = Islevler.harita("id", id, "cari", i.a.get("cari"), "kalemler", kalemler, "durum", "taslak",
                "zaman", System.currentTimeMillis());
        Islevler.koleksiyon(f, "satinAlmalar").put(String.valueOf(id), sa);
        return sa;
    }

    /**
     * {"": satın alma no, gelenler [{kalemId, gelen}]}: gelen miktarlar stoğa eklenir, fiyatlı kalemlerin tutarı
     * tedarikçiye (cari) gider kaydı olur; satın alma "teslim" olur.
     */
    static Object satinAlmaKabul(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> sa = Islevler.kayit(Islevler.koleksiyon(f, "satinAlmalar"), i.a.get(""), "Satın alma");
        if ("teslim".equals(sa.get("durum"))) throw new Islevler.Red(409, "Bu satın alma zaten teslim alındı.");
        Map<String, Object> stoklar = Islevler.koleksiyon(f, "stoklar");
        double tutar = 0;
        for (Object o : Islevler.liste(i.a.get("gelenler"))) {
            Map<String, Object> g = Islevler.harita(o);
            for (Object ko : Islevler.liste(sa.get("kalemler"))) {
                Map<String, Object> k = Islevler.harita(ko);
                if (Islevler.sayi(k.get("id")) != Islevler.sayi(g.get("kalemId"))) continue;
                double gelen = Kurye.ondalik(g.get("gelen"));
                k.put("gelen", gelen);
                Map<String, Object> st = Islevler.harita(stoklar.get(String.valueOf(Islevler.sayi(k.get("stokId")))));
                if (!st.isEmpty()) st.put("miktar", Kurye.ondalik(st.get("miktar")) + gelen);
                tutar += gelen * Kurye.ondalik(k.get("fiyat"));
            }
        }
        sa.put("durum", "teslim");
        sa.put("teslim", System.currentTimeMillis());
        if (tutar > 0) {
            long id = Islevler.sirali("muhasebeKaydi", 1L);
            Islevler.koleksiyon(f, "muhasebeKayitlari").put(String.valueOf(id), Islevler.harita("id", id, "tur", "gider",
                    "kategori", "Mal alımı", "tutar", tutar, "tarih", System.currentTimeMillis(), "cari", sa.get("cari")));
        }
        return sa;
    }

    /**
     * Raflar, raf profilli işletmede (market, toptancı, üretici, hırdavat, eczane) Masalar bölümünde çizilen
     * masalardır; reyonu alanıdır: id → {id, ad, reyon}.
     */
    static Map<String, Object> raflar(Map<String, Object> f) {
        Map<String, Object> l = new java.util.LinkedHashMap<>();
        if (!List.of("market", "toptanci", "uretici", "hirdavat", "eczane").contains(f.get("profil"))) return l;
        for (Object o : Islevler.koleksiyon(f, "masalar").values()) {
            Map<String, Object> m = Islevler.harita(o);
            l.put(String.valueOf(m.get("id")), Islevler.harita("id", m.get("id"), "ad", m.get("ad"), "reyon", m.get("alan")));
        }
        return l;
    }

    /** Kalemler: [{id, ad, birim, miktar, kritik, kategori, azaldi, birimFiyat (yazılan, yoksa son alımın), gunluk, kacGun}]; günlük çıkış son 30 günün ortalaması. */
    static Object stoklarim(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long bas = System.currentTimeMillis() - 30 * 86_400_000L;
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "stoklar").values()) {
            Map<String, Object> k = new java.util.LinkedHashMap<>(Islevler.harita(o));
            double cikis = 0;
            Object birimFiyat = null;
            for (Object h : Islevler.koleksiyon(f, "stokHareketleri").values()) {
                Map<String, Object> m = Islevler.harita(h);
                if (Islevler.sayi(m.get("stokId")) != Islevler.sayi(k.get("id"))) continue;
                if ("cikis".equals(m.get("tur")) && Islevler.sayi(m.get("zaman")) >= bas) cikis -= Kurye.ondalik(m.get("miktar"));
                if ("alim".equals(m.get("tur")) && m.get("tutar") instanceof Number && Kurye.ondalik(m.get("miktar")) > 0) {
                    birimFiyat = Kurye.ondalik(m.get("tutar")) / Kurye.ondalik(m.get("miktar"));
                }
            }
            double miktar = Kurye.ondalik(k.get("miktar"));
            double gunluk = cikis / 30;
            k.put("azaldi", miktar <= Kurye.ondalik(k.get("kritik")));
            if (k.get("birimFiyat") == null) k.put("birimFiyat", birimFiyat);
            k.put("gunluk", gunluk);
            k.put("kacGun", gunluk > 0 ? (Object) Math.floor(miktar / gunluk) : null);
            List<Object> receteler = new ArrayList<>();
            for (Map.Entry<String, Object> r : Islevler.harita(k.get("recete")).entrySet()) {
                Object urun = Islevler.harita(Islevler.koleksiyon(f, "urunler").get(r.getKey())).get("ad");
                receteler.add(Islevler.harita("urunId", Long.valueOf(r.getKey()), "urun", urun, "miktar", r.getValue()));
            }
            k.put("receteler", receteler);
            l.add(k);
        }
        return l;
    }

    /** {stok, miktar, tutar}: alım (+) ya da çıkış (−); kalemin miktarı değişir, hareket işaretli miktarla "stokHareketleri"ne yazılır. */
    static Object hareket(Islevler.Istek i, String tur, int yon) {
        Map<String, Object> f = i.firma();
        Map<String, Object> k = Islevler.kayit(Islevler.koleksiyon(f, "stoklar"), Islevler.gerekli(i, "stok"), "Stok kalemi");
        double miktar = Kurye.ondalik(i.a.get("miktar"));
        if (miktar <= 0) throw new Islevler.Red(400, "Miktar sıfırdan büyük olmalı.");
        k.put("miktar", Kurye.ondalik(k.get("miktar")) + yon * miktar);
        long id = Islevler.sirali("stokHareketi", 1L);
        Map<String, Object> h = Islevler.harita("id", id, "stokId", k.get("id"), "ad", k.get("ad"), "birim", k.get("birim"), "tur", tur,
                "miktar", yon * miktar, "tutar", i.a.get("tutar") instanceof Number ? Kurye.ondalik(i.a.get("tutar")) : null, "zaman", System.currentTimeMillis());
        Islevler.koleksiyon(f, "stokHareketleri").put(String.valueOf(id), h);
        return k;
    }

    /** {sonra}: bu numaradan sonraki hareketler, yeniden eskiye. */
    static Object hareketler(Islevler.Istek i) {
        long sonra = Islevler.sayi(i.a.get("sonra"));
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "stokHareketleri").values()) {
            if (Islevler.sayi(Islevler.harita(o).get("id")) <= sonra) continue;
            // Ekran hareketi kalemine "stok" ile bağlar, türünü giris/fire/sayim adıyla gösterir
            Map<String, Object> h = new java.util.LinkedHashMap<>(Islevler.harita(o));
            h.put("stok", h.get("stokId"));
            h.put("tur", "alim".equals(h.get("tur")) ? "giris" : "cikis".equals(h.get("tur")) ? "fire" : h.get("tur"));
            l.add(0, h);
        }
        return l;
    }

    // ---------------------------------------------------------------- ürünler ("urunler" koleksiyonu)

    /** Ürünler kategoriye göre gruplu: [{kategori, urunler [{id, ad, fiyat, aciklama, aktif, kategori}]}]. */
    static Object urunler(Islevler.Istek i) {
        Map<String, List<Object>> gruplar = new java.util.LinkedHashMap<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "urunler").values()) {
            String kategori = String.valueOf(Islevler.harita(o).get("kategori"));
            gruplar.computeIfAbsent(kategori, x -> new ArrayList<>()).add(o);
        }
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : gruplar.entrySet()) l.add(Islevler.harita("kategori", e.getKey(), "urunler", e.getValue()));
        return l;
    }

    /** {urun (null = yeni), kategori, ad, fiyat, aciklama, aktif}. */
    static Object urunKaydet(Islevler.Istek i) {
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "urunler");
        String ad = Islevler.metin(Islevler.gerekli(i, "ad"));
        Map<String, Object> u;
        if (i.a.get("urun") != null) {
            u = Islevler.kayit(k, i.a.get("urun"), "Ürün");
        } else {
            long id = Islevler.sirali("urun", 1L);
            u = Islevler.harita("id", id);
            k.put(String.valueOf(id), u);
        }
        String kategori = Islevler.metin(i.a.get("kategori"));
        u.put("ad", ad);
        u.put("kategori", kategori == null ? "Diğer" : kategori);
        u.put("fiyat", i.a.get("fiyat") instanceof Number ? Kurye.ondalik(i.a.get("fiyat")) : null);
        u.put("aciklama", Islevler.metin(i.a.get("aciklama")));
        u.put("aktif", !Boolean.FALSE.equals(i.a.get("aktif")));
        return u;
    }

    /** {urun}: ürünün bir alanını yazar; ürünü döner. */
    static Object urunAlani(Islevler.Istek i, String alan, Object deger) {
        Map<String, Object> u = Islevler.kayit(Islevler.koleksiyon(i.firma(), "urunler"), Islevler.gerekli(i, "urun"), "Ürün");
        u.put(alan, deger);
        return u;
    }

    /** {"": satın alma no}: durum değişir (once verilmişse beklenen durum o olmalı; kabul edilmiş olan değişmez). */
    static Map<String, Object> satinAlmaDurumu(Islevler.Istek i, String once, String sonra) {
        Map<String, Object> sa = Islevler.kayit(Islevler.koleksiyon(i.firma(), "satinAlmalar"), i.a.get(""), "Satın alma");
        if ("teslim".equals(sa.get("durum")) || (once != null && !once.equals(sa.get("durum")))) throw new Islevler.Red(409, "Satın alma bu durumda: " + sa.get("durum"));
        sa.put("durum", sonra);
        return sa;
    }

    /** {kayit}: işlenmemiş telefon kaydı. */
    static Map<String, Object> telefonKaydi(Islevler.Istek i) {
        Map<String, Object> k = Islevler.kayit(Islevler.koleksiyon(i.firma(), "stokTelefonKayitlari"), Islevler.gerekli(i, "kayit"), "Kayıt");
        if ("islendi".equals(k.get("durum"))) throw new Islevler.Red(409, "Kayıt zaten işlendi.");
        return k;
    }

    /** {kayit, sira (null = bütün satırlar), durum, stokId, miktar, birim}: satır(lar)ın verilen alanları düzeltilir. */
    static Object satirDuzelt(Islevler.Istek i) {
        Map<String, Object> k = telefonKaydi(i);
        Map<String, Object> stoklar = Islevler.koleksiyon(i.firma(), "stoklar");
        boolean bulundu = false;
        for (Object o : Islevler.liste(k.get("satirlar"))) {
            Map<String, Object> s = Islevler.harita(o);
            if (i.a.get("sira") != null && Islevler.sayi(s.get("sira")) != Islevler.sayi(i.a.get("sira"))) continue;
            bulundu = true;
            for (Map.Entry<String, Object> e : i.a.entrySet()) {
                if (List.of("durum", "miktar", "birim").contains(e.getKey())) s.put(e.getKey(), e.getValue());
            }
            if (i.a.containsKey("stok")) {
                Map<String, Object> st = i.a.get("stok") == null ? null : Islevler.kayit(stoklar, i.a.get("stok"), "Stok kalemi");
                s.put("stokId", st == null ? null : st.get("id"));
                s.put("stokAd", st == null ? null : st.get("ad"));
                s.put("stokBirim", st == null ? null : st.get("birim"));
            }
        }
        if (!bulundu) throw new Islevler.Red(404, "Satır bulunamadı.");
        return k;
    }

    /** {kayit}: stoğa bağlı, gelen ya da fazla satırların miktarı stoğa alım olarak girer; kayıt işlenir. */
    static Object telefonIsle(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> k = telefonKaydi(i);
        Map<String, Object> stoklar = Islevler.koleksiyon(f, "stoklar");
        int islenen = 0, kalan = 0;
        for (Object o : Islevler.liste(k.get("satirlar"))) {
            Map<String, Object> s = Islevler.harita(o);
            Map<String, Object> st = Islevler.harita(stoklar.get(String.valueOf(Islevler.sayi(s.get("stokId")))));
            if (Boolean.TRUE.equals(s.get("islendi"))) continue;
            if (st.isEmpty()) kalan++;
            if (st.isEmpty() || !("geldi".equals(s.get("durum")) || "fazla".equals(s.get("durum")))) continue;
            islenen++;
            double miktar = Kurye.ondalik(s.get("miktar"));
            st.put("miktar", Kurye.ondalik(st.get("miktar")) + miktar);
            long id = Islevler.sirali("stokHareketi", 1L);
            Islevler.koleksiyon(f, "stokHareketleri").put(String.valueOf(id), Islevler.harita("id", id, "stokId", st.get("id"), "ad", st.get("ad"),
                    "birim", st.get("birim"), "tur", "alim", "miktar", miktar, "tutar", null, "zaman", System.currentTimeMillis()));
            s.put("islendi", true);
        }
        if (kalan == 0) k.put("durum", "islendi");
        return Islevler.harita("kayit", k, "islenen", islenen, "kalan", kalan);
    }

    /** Reçetesi olan ürünler: [{urunId, maliyet}]; maliyet = Σ reçete miktarı × kalemin birim fiyatı (stoklarim'deki). */
    static Object maliyetler(Islevler.Istek i) {
        Map<String, Double> maliyet = new java.util.LinkedHashMap<>();
        for (Object o : ((List<?>) stoklarim(i)).toArray()) {
            Map<String, Object> k = Islevler.harita(o);
            Object bf = k.get("birimFiyat");
            for (Map.Entry<String, Object> r : Islevler.harita(k.get("recete")).entrySet()) {
                maliyet.merge(r.getKey(), Kurye.ondalik(r.getValue()) * Kurye.ondalik(bf), Double::sum);
            }
        }
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, Double> e : maliyet.entrySet()) l.add(Islevler.harita("urunId", Long.valueOf(e.getKey()), "maliyet", e.getValue()));
        return l;
    }

    /** {q, raf, azalan, sayfa}: ada, barkoda ya da kategoriye göre arar; sayfa 50 kalem. {kalemler, toplam, azalan}. */
    static Object ara(Islevler.Istek i) {
        String q = Islevler.metin(i.a.get("q"));
        List<Object> hepsi = new ArrayList<>();
        int azalan = 0;
        for (Object o : ((List<?>) stoklarim(i))) {
            Map<String, Object> k = Islevler.harita(o);
            if (Boolean.TRUE.equals(k.get("azaldi"))) azalan++;
            if (q != null && !(String.valueOf(k.get("ad")) + " " + k.get("barkod") + " " + k.get("kategori")).toLowerCase(TR).contains(q.toLowerCase(TR))) continue;
            if (i.a.get("raf") != null && Islevler.sayi(k.get("rafId")) != Islevler.sayi(i.a.get("raf"))) continue;
            if (Boolean.TRUE.equals(i.a.get("azalan")) && !Boolean.TRUE.equals(k.get("azaldi"))) continue;
            hepsi.add(k);
        }
        int bas = (int) Math.min(hepsi.size(), Islevler.sayi(i.a.get("sayfa")) * 50);
        return Islevler.harita("kalemler", new ArrayList<>(hepsi.subList(bas, Math.min(hepsi.size(), bas + 50))),
                "toplam", ((List<?>) stoklarim(i)).size(), "azalan", azalan);
    }

    /**
     * {gun}: son günlerin telefon kayıtlarında eksik, fazla ya da yanlış gelen kalemler, kaleme bağlanmamış satırlar ve
     * eksik/fazla teslim alınan ya da parça parça gelen satın almalar.
     */
    static Object teslimFarklari(Islevler.Istek i) {
        long bas = System.currentTimeMillis() - Islevler.sayi(i.a.get("gun")) * 86_400_000L;
        Map<String, Map<String, Object>> urunler = new java.util.LinkedHashMap<>();
        Map<String, Map<String, Object>> gunler = new java.util.LinkedHashMap<>();
        DateTimeFormatter okuma = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");
        for (Object o : Islevler.koleksiyon(i.firma(), "stokTelefonKayitlari").values()) {
            Map<String, Object> k = Islevler.harita(o);
            LocalDateTime t = LocalDateTime.parse(String.valueOf(k.get("zaman")), okuma);
            long zaman = t.atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            if (zaman < bas) continue;
            for (Object so : Islevler.liste(k.get("satirlar"))) {
                Map<String, Object> s = Islevler.harita(so);
                if (s.get("durum") == null) continue;
                Map<String, Object> parca = Islevler.harita("zaman", zaman, "durum", s.get("durum"), "miktar", s.get("miktar"), "birim", s.get("birim"),
                        "ad", s.get("ad"), "metin", s.get("metin"));
                if (s.get("stokId") == null) {
                    String gun = t.toLocalDate().toString();
                    gunler.computeIfAbsent(gun, x -> Islevler.harita("gun", x, "satirlar", new ArrayList<>()));
                    Islevler.liste(gunler.get(gun).get("satirlar")).add(parca);
                    continue;
                }
                Map<String, Object> u = urunler.computeIfAbsent(String.valueOf(s.get("stokId")),
                        x -> Islevler.harita("ad", s.get("stokAd"), "birim", s.get("stokBirim"), "parcalar", new ArrayList<>()));
                u.put(String.valueOf(s.get("durum")), Kurye.ondalik(u.get(String.valueOf(s.get("durum")))) + Kurye.ondalik(s.get("miktar")));
                Islevler.liste(u.get("parcalar")).add(parca);
            }
        }
        urunler.values().removeIf(u -> u.get("eksik") == null && u.get("fazla") == null && u.get("yanlis") == null);
        // Satın almalar: kalem kalem istenen ve teslim alınan; bağlı telefon kayıtları teslimat parçalarıdır
        List<Object> siparisler = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "satinAlmalar").values()) {
            Map<String, Object> sa = Islevler.harita(o);
            if (Islevler.sayi(sa.get("zaman")) < bas) continue;
            List<Object> teslimatlar = new ArrayList<>();
            for (Object ko : Islevler.koleksiyon(i.firma(), "stokTelefonKayitlari").values()) {
                Map<String, Object> k = Islevler.harita(ko);
                if (k.get("satinAlma") == null || Islevler.sayi(k.get("satinAlma")) != Islevler.sayi(sa.get("id"))) continue;
                long zaman = LocalDateTime.parse(String.valueOf(k.get("zaman")), okuma).atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
                teslimatlar.add(Islevler.harita("zaman", zaman, "durum", k.get("durum"), "satirlar", k.get("satirlar")));
            }
            List<Object> kalemler = new ArrayList<>();
            boolean fark = false;
            for (Object ko : Islevler.liste(sa.get("kalemler"))) {
                Map<String, Object> k = Islevler.harita(ko);
                double istenen = Kurye.ondalik(k.get("miktar")), gelen = Kurye.ondalik(k.get("gelen"));
                fark |= gelen != istenen;
                kalemler.add(Islevler.harita("ad", k.get("ad"), "birim", k.get("birim"), "istenen", istenen, "gelen", gelen, "fark", gelen - istenen));
            }
            if (teslimatlar.size() < 2 && !(fark && ("teslim".equals(sa.get("durum")) || !teslimatlar.isEmpty()))) continue;
            siparisler.add(0, Islevler.harita("id", sa.get("id"), "cariAd", Islevler.harita(Islevler.koleksiyon(i.firma(), "tedarikciler")
                    .get(String.valueOf(Islevler.sayi(sa.get("cari"))))).get("ad"), "olusturma", sa.get("zaman"), "durum", sa.get("durum"),
                    "teslim", sa.get("teslim"), "kalemler", kalemler, "teslimatlar", teslimatlar));
        }
        return Islevler.harita("siparisler", siparisler, "urunler", new ArrayList<>(urunler.values()),
                "eslesmeyen", new ArrayList<>(gunler.values()));
    }

    /** {baslangic}: stok kalemi olmayan her ürün için adıyla bir kalem açar (reçetesi: 1 satışta 1 adet). {urun, malzeme}. */
    static Object urunlerdenOlustur(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> stoklar = Islevler.koleksiyon(f, "stoklar");
        int n = 0;
        for (Object o : Islevler.koleksiyon(f, "urunler").values()) {
            Map<String, Object> u = Islevler.harita(o);
            boolean var = false;
            for (Object so : stoklar.values()) var |= String.valueOf(u.get("ad")).equalsIgnoreCase(String.valueOf(Islevler.harita(so).get("ad")));
            if (var) continue;
            long id = Islevler.sirali("stok", 1L);
            stoklar.put(String.valueOf(id), Islevler.harita("id", id, "ad", u.get("ad"), "birim", "adet", "kritik", 0.0, "kategori", u.get("kategori"),
                    "miktar", Kurye.ondalik(i.a.get("baslangic")), "recete", Islevler.harita(String.valueOf(Islevler.sayi(u.get("id"))), 1.0)));
            n++;
        }
        return Islevler.harita("urun", n, "malzeme", 0);
    }

    /** {kalem, tur (giris, sayim, fire, raf), miktar, koli, raf}: market ürününde stok işlemi; kalemin yeni hali. */
    static Object islem(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> k = Islevler.kayit(Islevler.koleksiyon(f, "stoklar"), Islevler.gerekli(i, "kalem"), "Stok kalemi");
        String tur = Islevler.metin(Islevler.gerekli(i, "tur"));
        if (tur.equals("raf")) {
            Map<String, Object> raf = Islevler.kayit(raflar(f), Islevler.gerekli(i, "raf"), "Raf");
            k.put("rafId", raf.get("id"));
            k.put("raf", raf.get("ad"));
            k.put("reyon", raf.get("reyon"));
        } else {
            double miktar = Kurye.ondalik(i.a.get("miktar"));
            if (Boolean.TRUE.equals(i.a.get("koli")) && Kurye.ondalik(k.get("koliIci")) > 0) miktar *= Kurye.ondalik(k.get("koliIci"));
            if (miktar < 0 || (miktar == 0 && !tur.equals("sayim"))) throw new Islevler.Red(400, "Miktar sıfırdan büyük olmalı.");
            double once = Kurye.ondalik(k.get("miktar"));
            double sonra = tur.equals("giris") ? once + miktar : tur.equals("fire") ? once - miktar : miktar;
            k.put("miktar", sonra);
            long id = Islevler.sirali("stokHareketi", 1L);
            Islevler.koleksiyon(f, "stokHareketleri").put(String.valueOf(id), Islevler.harita("id", id, "stokId", k.get("id"), "ad", k.get("ad"),
                    "birim", k.get("birim"), "tur", tur.equals("giris") ? "alim" : tur.equals("fire") ? "cikis" : "sayim", "miktar", sonra - once,
                    "tutar", null, "zaman", System.currentTimeMillis()));
        }
        for (Object o : (List<?>) stoklarim(i)) {
            if (Islevler.sayi(Islevler.harita(o).get("id")) == Islevler.sayi(k.get("id"))) return o;
        }
        return k;
    }
}
