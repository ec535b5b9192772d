/*
 * Sunucu stand-in'i: paketler, havuzlar, ilanlar ve firma onayları. Gerçek arka uç değildir.
 * Paket geçmişi ağaçtaki firmalar/<kod>/paketGecmisi'nden, bekleyen onaylar firmalar/<kod>/bekleyenOnaylar'dan
 * okunur (uygulama ikisini de ağaca yazar); yanıtlar uygulamanın okuduğu biçimdedir. Ortak havuzlar
 * "ortakHavuzlar" bölümündedir: {id, ad, sahip, gorunurluk, uyeler {firma kodu: uye | istek | davet}}.
 */
package sunucu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Paket {
    private Paket() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("paket_gecmisi_sayfa", Paket::gecmisSayfa);
        Islevler.KAYIT.put("firma_bekleyen_listesi", Paket::bekleyenler);
        Islevler.KAYIT.put("firma_bekleyen_yanitla", Paket::bekleyenYanitla);
        Islevler.KAYIT.put("firma_adlari", Paket::firmaAdlari);
        Islevler.KAYIT.put("ilan_gecmisi", Paket::ilanGecmisi);
        Islevler.KAYIT.put("firma_ilan_basvurularim", Paket::ilanBasvurulari);
        Islevler.KAYIT.put("kurye_firmasi_kurumu", Paket::kurum);
        Islevler.KAYIT.put("araci_havuzu_bolge_yaz", Paket::bolgeYaz);
        Islevler.KAYIT.put("araci_havuzu_teslim_kaydet", Paket::teslimKaydet);
        Islevler.KAYIT.put("ortak_havuz_sinir_talepleri_listesi", Paket::sinirTalepleri);
        Islevler.KAYIT.put("ortak_havuz_sinir_karar", Paket::sinirKarar);
        Islevler.KAYIT.put("araci_havuzu_bolge_sil", i -> {
            Map<String, Object> k = kurumBul(i, Islevler.gerekli(i, "kurum"));
            long bolge = Islevler.sayi(Islevler.gerekli(i, "bolge"));
            if (!Islevler.liste(k.get("bolgeler")).removeIf(o -> Islevler.sayi(Islevler.harita(o).get("id")) == bolge)) throw new Islevler.Red(404, "Bölge bulunamadı.");
            return k;
        });
        Islevler.KAYIT.put("ortak_havuz_sinir_talep", Paket::sinirTalep);
        Islevler.KAYIT.put("ortak_havuz_sinir_talep_sayisi", i -> {
            long n = 0;
            for (Object o : Islevler.tablo("kurumlar").values()) {
                Map<String, Object> k = Islevler.harita(o);
                if (i.firmalar().stream().noneMatch(f -> f.get("kod").equals(k.get("firma")))) continue;
                for (Object t : Islevler.liste(k.get("sinirTalepleri"))) {
                    if ("bekliyor".equals(Islevler.harita(t).get("durum"))) n++;
                }
            }
            return n;
        });
        Islevler.KAYIT.put("eski_havuzdan_ayril", Paket::eskiHavuzdanAyril);
        Islevler.KAYIT.put("havuz_basvurusu_geri_al", Paket::basvuruGeriAl);
        Islevler.KAYIT.put("ortak_havuz_uye_cikar", i -> uyelikBitir(i, true, "uye"));
        Islevler.KAYIT.put("ortak_havuz_daveti_geri_al", i -> uyelikBitir(i, true, "davet"));
        Islevler.KAYIT.put("ortak_havuzdan_ayril", i -> uyelikBitir(i, false, "uye"));
        Islevler.KAYIT.put("ortak_havuz_istegi_yanitla", Paket::istekYanitla);
        Islevler.KAYIT.put("ortak_havuz_ayarla", Paket::havuzAyarla);
        Islevler.KAYIT.put("ortak_havuza_katil", Paket::katil);
        Islevler.KAYIT.put("ortak_havuz_davet", Paket::davet);
        Islevler.KAYIT.put("ortak_havuz_daveti_yanitla", Paket::davetYanitla);
        Islevler.KAYIT.put("ortak_havuzlarim", Paket::havuzlarim);
        Islevler.KAYIT.put("ortak_havuz_haritalari", Paket::haritalar);
        Islevler.KAYIT.put("kosullu_yaz", Paket::kosulluYaz);
        Islevler.KAYIT.put("firma_kurye_kayitlari", Paket::kuryeKayitlari);
        Islevler.KAYIT.put("firma_havuz_ayari_kaydet", i -> {
            Map<String, Object> ayar = Islevler.harita(Islevler.gerekli(i, "istek"));
            i.firma().put("havuzAyari", ayar);
            return ayar;
        });
        Islevler.KAYIT.put("ortak_havuz_gorunum_kaydet", Paket::gorunumKaydet);
    }

    static Map<String, Object> dugum(Map<String, Object> firma, String ad) {
        return Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", (String) firma.get("kod"), ad)));
    }

    /** Geçmiş ekranının durum adı (durum alanı ve geç teslim bayrağından). */
    static String durumAdi(Map<String, Object> p) {
        Object d = p.get("durum");
        boolean gec = Boolean.TRUE.equals(p.get("gecTeslimMi"));
        if ("iptalEdildi".equals(d)) return "İptal";
        if ("teslimEdildi".equals(d)) return gec ? "Geç Teslim" : "Zamanında Teslim";
        if ("yolda".equals(d)) return "Yolda";
        return "Bekliyor";
    }

    static boolean icinde(Map<String, Object> filtre, String ad, Object deger) {
        List<Object> l = Islevler.liste(filtre.get(ad));
        return l.isEmpty() || l.contains(deger);
    }

    /**
     * {firma, sayfa (0'dan), adet, ara, filtre {bas, son, platformlar, odemeler, durumlar, kuryeler}}:
     * alınma zamanına göre yeniden eskiye {kayitlar (her biri ağaçtaki anahtarıyla: _key), toplam, sayfaSayisi}.
     */
    static Object gecmisSayfa(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> filtre = Islevler.harita(i.a.get("filtre"));
        String ara = Islevler.metin(i.a.get("ara"));
        long adet = Math.max(1, Islevler.sayi(i.a.get("adet")));
        long sayfa = Math.max(0, Islevler.sayi(i.a.get("sayfa")));
        List<Map<String, Object>> uyan = new ArrayList<>();
        for (Map.Entry<String, Object> e : dugum(f, "paketGecmisi").entrySet()) {
            Map<String, Object> p = new LinkedHashMap<>(Islevler.harita(e.getValue()));
            p.putIfAbsent("_key", e.getKey());
            long zaman = Islevler.sayi(p.get("alinmaZamani"));
            if (filtre.get("bas") != null && zaman < Islevler.sayi(filtre.get("bas"))) continue;
            if (filtre.get("son") != null && zaman > Islevler.sayi(filtre.get("son"))) continue;
            if (!icinde(filtre, "platformlar", p.get("platform")) || !icinde(filtre, "odemeler", p.get("odemeTuru"))
                    || !icinde(filtre, "durumlar", durumAdi(p)) || !icinde(filtre, "kuryeler", p.get("kuryeTel"))) continue;
            if (ara != null) {
                String a = ara.toLowerCase(java.util.Locale.ROOT);
                boolean var = false;
                for (String alan : new String[]{"adisyonNo", "musteriAdi", "telefon", "adres"}) {
                    Object v = p.get(alan);
                    if (v != null && Islevler.metin(v) != null && Islevler.metin(v).toLowerCase(java.util.Locale.ROOT).contains(a)) var = true;
                }
                if (!var) continue;
            }
            uyan.add(p);
        }
        uyan.sort(Comparator.comparingLong((Map<String, Object> p) -> Islevler.sayi(p.get("alinmaZamani"))).reversed());
        int bas = (int) Math.min(uyan.size(), sayfa * adet);
        int son = (int) Math.min(uyan.size(), bas + adet);
        return Islevler.harita("kayitlar", new ArrayList<Object>(uyan.subList(bas, son)), "toplam", uyan.size(),
                "sayfaSayisi", (uyan.size() + adet - 1) / adet);
    }

    /** {f}: firmanın bekleyen onayları [{id, tur, baslik, aciklama}], eklenme sırasıyla. */
    static Object bekleyenler(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, Object> e : dugum(i.firma(), "bekleyenOnaylar").entrySet()) {
            Map<String, Object> o = Islevler.harita(e.getValue());
            if (o.get("durum") != null && !"bekliyor".equals(o.get("durum"))) continue;
            l.add(Islevler.harita("id", e.getKey(), "tur", o.get("tur"), "baslik", o.get("baslik"), "aciklama", o.get("aciklama")));
        }
        return l;
    }

    /** {f, id, karar: onay | red}: onayı sonuçlandırır; sonuçlanmış ya da olmayan onay reddedilir. */
    static Object bekleyenYanitla(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String id = Islevler.metin(Islevler.gerekli(i, "id"));
        String karar = Islevler.metin(Islevler.gerekli(i, "karar"));
        if (!"onay".equals(karar) && !"red".equals(karar)) throw new Islevler.Red(400, "Geçersiz karar: " + karar);
        List<String> yol = Arrays.asList("firmalar", (String) f.get("kod"), "bekleyenOnaylar", id);
        Object o = SunucuStandin.agacOku(yol);
        if (!(o instanceof Map)) throw new Islevler.Red(404, "Onay bulunamadı: " + id);
        Map<String, Object> onay = new LinkedHashMap<>(Islevler.harita(o));
        if (onay.get("durum") != null && !"bekliyor".equals(onay.get("durum"))) throw new Islevler.Red(409, "Bu onay zaten sonuçlandı.");
        onay.put("durum", "onay".equals(karar) ? "onaylandi" : "reddedildi");
        onay.put("yanitZamani", System.currentTimeMillis());
        SunucuStandin.agacYaz(yol, onay);
        return onay;
    }

    /** {kodlar}: bilinen firmaların kod → ad haritası. */
    static Object firmaAdlari(Islevler.Istek i) {
        Map<String, Object> adlar = new LinkedHashMap<>();
        List<Object> kodlar = Islevler.liste(i.a.get("kodlar"));
        for (Object o : Islevler.tablo("firmalar").values()) {
            Map<String, Object> f = Islevler.harita(o);
            if (kodlar.contains(f.get("kod")) && f.get("ad") != null) adlar.put((String) f.get("kod"), f.get("ad"));
        }
        return adlar;
    }

    /** {f, bas, bit}: dönemde ilanla gelen paketler [{ad, tarih, kaynakKurumKodu}]. */
    static Object ilanGecmisi(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Object o : dugum(i.firma(), "paketGecmisi").values()) {
            Map<String, Object> p = Islevler.harita(o);
            long zaman = Islevler.sayi(p.get("alinmaZamani"));
            if (!Boolean.TRUE.equals(p.get("ilan"))) continue;
            if (i.a.get("bas") != null && zaman < Islevler.sayi(i.a.get("bas"))) continue;
            if (i.a.get("bit") != null && zaman > Islevler.sayi(i.a.get("bit"))) continue;
            Object ad = p.get("musteriAdi") != null ? p.get("musteriAdi") : p.get("adisyonNo");
            l.add(Islevler.harita("ad", ad, "tarih", zaman, "kaynakKurumKodu", p.get("kaynakKurumKodu")));
        }
        return l;
    }

    /**
     * {k}: firmanın kuryelerinin paket ilanlarına başvuruları, yeniden eskiye. İlanlar ağaçta
     * paketIlanlari/<id>: {firmaAdi, ucret, zaman, durum (acik|kapandi|iptal), basvurular {tel: {durum, odeme}}};
     * başvuruları kurye uygulaması yazar.
     */
    static Object ilanBasvurulari(Islevler.Istek i) {
        Map<String, Object> kuryeler = dugum(Ayarlar.ilanFirmasi(i), "kuryeler");
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object o : Islevler.harita(SunucuStandin.agacOku(List.of("paketIlanlari"))).values()) {
            Map<String, Object> ilan = Islevler.harita(o);
            for (Map.Entry<String, Object> b : Islevler.harita(ilan.get("basvurular")).entrySet()) {
                if (!kuryeler.containsKey(b.getKey())) continue;
                Map<String, Object> basvuru = Islevler.harita(b.getValue());
                Object ad = Islevler.harita(kuryeler.get(b.getKey())).get("adSoyad");
                l.add(Islevler.harita("firmaAdi", ilan.get("firmaAdi"), "ucret", ilan.get("ucret"), "ilanDurum", ilan.get("durum"),
                        "zaman", ilan.get("zaman"), "kurye", ad != null ? ad : b.getKey(), "durum", basvuru.get("durum"), "odeme", basvuru.get("odeme")));
            }
        }
        l.sort(Comparator.comparingLong((Map<String, Object> m) -> Islevler.sayi(m.get("zaman"))).reversed());
        return l;
    }

    // ---------------------------------------------------------------- kurum (havuz bölgeleri)

    /** Kurumlar "kurumlar" tablosunda, kimlikleriyle: {id, firma, bolgeler [{id, ad, cizgi, tur}], teslimKm, teslimCizgi, sinirTalepleri}. */
    static Map<String, Object> kurumBul(Islevler.Istek i, Object id) {
        Map<String, Object> k = Islevler.harita(Islevler.tablo("kurumlar").get(Islevler.metin(id)));
        if (k.isEmpty()) k = havuzKurumu(Islevler.metin(id));
        if (k.isEmpty()) throw new Islevler.Red(404, "Kurum bulunamadı: " + Islevler.metin(id));
        boolean benim = false;
        for (Map<String, Object> f : i.firmalar()) benim |= f.get("kod").equals(k.get("firma"));
        if (!benim) throw new Islevler.Red(403, "Bu kuruma erişiminiz yok.");
        return k;
    }

    /**
     * Havuzlar ekranı bölgeleri havuzun numarasıyla açar: havuzun kurumu kurucu firmanınkidir; yoksa
     * havuzun numarasıyla açılır.
     */
    static Map<String, Object> havuzKurumu(String id) {
        Object h = Islevler.tablo("ortakHavuzlar").get(id);
        if (!(h instanceof Map)) return new LinkedHashMap<>();
        Object sahip = Islevler.harita(h).get("sahip");
        for (Object o : Islevler.tablo("kurumlar").values()) {
            if (sahip.equals(Islevler.harita(o).get("firma"))) return Islevler.harita(o);
        }
        Map<String, Object> k = Islevler.harita("id", id, "firma", sahip, "bolgeler", new ArrayList<>(), "teslimKm", null, "teslimCizgi", null);
        Islevler.tablo("kurumlar").put(id, k);
        return k;
    }

    /** {f, olustur}: firmanın kurumu; yoksa olustur ise açılır, değilse boş bir kurum döner (saklanmaz). */
    static Object kurum(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        for (Object o : Islevler.tablo("kurumlar").values()) {
            if (f.get("kod").equals(Islevler.harita(o).get("firma"))) return o;
        }
        Map<String, Object> k = Islevler.harita("firma", f.get("kod"), "bolgeler", new ArrayList<>(), "teslimKm", null, "teslimCizgi", null);
        if (Boolean.TRUE.equals(i.a.get("olustur"))) {
            String id = String.valueOf(Islevler.sirali("kurum", 1L));
            k.put("id", id);
            Islevler.tablo("kurumlar").put(id, k);
        }
        return k;
    }

    static List<Object> cizgi(Object o) {
        List<Object> c = Islevler.liste(o);
        if (c.size() < 3) throw new Islevler.Red(400, "Bölge en az 3 köşeli olmalı.");
        return c;
    }

    /** {kurum, bolge (null = yeni), ad, cizgi, tur}: bölgeyi yazar. */
    static Object bolgeYaz(Islevler.Istek i) {
        Map<String, Object> k = kurumBul(i, Islevler.gerekli(i, "kurum"));
        List<Object> c = cizgi(i.a.get("cizgi"));
        List<Object> bolgeler = Islevler.liste(k.get("bolgeler"));
        k.put("bolgeler", bolgeler);
        Map<String, Object> b = null;
        for (Object o : bolgeler) {
            if (i.a.get("bolge") != null && Islevler.sayi(Islevler.harita(o).get("id")) == Islevler.sayi(i.a.get("bolge"))) b = Islevler.harita(o);
        }
        if (b == null) {
            b = Islevler.harita("id", Islevler.sirali("bolge", 1L));
            bolgeler.add(b);
        }
        String ad = Islevler.metin(i.a.get("ad"));
        b.put("ad", ad == null ? "Bölge" : ad);
        b.put("cizgi", c);
        b.put("tur", Islevler.metin(i.a.get("tur")) == null ? "cizim" : Islevler.metin(i.a.get("tur")));
        return b;
    }

    /** {kurum, km, cizgi}: teslim alanı (km payı ve/veya çizilen alan; ikisi de null = sınırsız). */
    static Object teslimKaydet(Islevler.Istek i) {
        Map<String, Object> k = kurumBul(i, Islevler.gerekli(i, "kurum"));
        Object km = i.a.get("km");
        if (km instanceof Number && ((Number) km).doubleValue() < 0) throw new Islevler.Red(400, "Km eksi olamaz.");
        List<Object> c = i.a.get("cizgi") == null ? null : cizgi(i.a.get("cizgi"));
        k.put("teslimKm", km instanceof Number ? ((Number) km).doubleValue() : null);
        k.put("teslimCizgi", c);
        return k;
    }

    /** {h}: kurumun bekleyen sınır istekleri [{id, firmaAd, zaman, notu, cizgi}]. */
    static Object sinirTalepleri(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.liste(kurumBul(i, Islevler.gerekli(i, "h")).get("sinirTalepleri"))) {
            if ("bekliyor".equals(Islevler.harita(o).get("durum"))) l.add(o);
        }
        return l;
    }

    /** {h, id, kabul}: sınır isteğini sonuçlandırır; kabulde istenen çizgi yeni bölge olur. */
    static Object sinirKarar(Islevler.Istek i) {
        Map<String, Object> k = kurumBul(i, Islevler.gerekli(i, "h"));
        for (Object o : Islevler.liste(k.get("sinirTalepleri"))) {
            Map<String, Object> t = Islevler.harita(o);
            if (Islevler.sayi(t.get("id")) != Islevler.sayi(Islevler.gerekli(i, "id"))) continue;
            if (!"bekliyor".equals(t.get("durum"))) throw new Islevler.Red(409, "Bu istek zaten sonuçlandı.");
            boolean kabul = Boolean.TRUE.equals(i.a.get("kabul"));
            t.put("durum", kabul ? "kabul" : "red");
            if (kabul && t.get("cizgi") != null) {
                List<Object> bolgeler = Islevler.liste(k.get("bolgeler"));
                bolgeler.add(Islevler.harita("id", Islevler.sirali("bolge", 1L), "ad", t.get("firmaAd"), "cizgi", t.get("cizgi"), "tur", "cizim"));
                k.put("bolgeler", bolgeler);
            }
            return t;
        }
        throw new Islevler.Red(404, "İstek bulunamadı.");
    }

    // ---------------------------------------------------------------- ortak havuzlar

    /** {}: firmanın eski (tek) havuz üyeliği biter: başka firmaların uyeFirmalar'ından çıkar. */
    static Object eskiHavuzdanAyril(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        for (Object o : Islevler.tablo("firmalar").values()) {
            String diger = (String) Islevler.harita(o).get("kod");
            Map<String, Object> uyeler = Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", diger, "uyeFirmalar")));
            // Üye, kodu ya da vergi numarasıyla yazılmış olabilir (firma_havuz_durumu gibi)
            for (Object anahtar : new Object[]{f.get("kod"), f.get("vergiNo")}) {
                if (anahtar != null && uyeler.containsKey(String.valueOf(anahtar))) {
                    SunucuStandin.agacYaz(Arrays.asList("firmalar", diger, "uyeFirmalar", String.valueOf(anahtar)), null);
                    return Islevler.harita("ok", true);
                }
            }
        }
        throw new Islevler.Red(404, "İşletmeniz bir havuzda değil.");
    }

    /** {}: firmanın bekleyen havuz başvurusu (başka firmanın havuzBasvurulari'nda) silinir. */
    static Object basvuruGeriAl(Islevler.Istek i) {
        String kod = (String) i.firma().get("kod");
        for (Object o : Islevler.tablo("firmalar").values()) {
            String diger = (String) Islevler.harita(o).get("kod");
            if (Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", diger, "havuzBasvurulari"))).containsKey(kod)) {
                SunucuStandin.agacYaz(Arrays.asList("firmalar", diger, "havuzBasvurulari", kod), null);
                return Islevler.harita("ok", true);
            }
        }
        throw new Islevler.Red(404, "Bekleyen başvurunuz yok.");
    }

    /** Ortak havuz ("ortakHavuzlar" tablosu: {id, ad, sahip (firma kodu), uyeler {kod: uye|istek|davet}}). */
    static Map<String, Object> ortakHavuz(Islevler.Istek i) {
        Object h = Islevler.tablo("ortakHavuzlar").get(String.valueOf(Islevler.sayi(Islevler.gerekli(i, "havuz"))));
        if (!(h instanceof Map)) throw new Islevler.Red(404, "Havuz bulunamadı.");
        return Islevler.harita(h);
    }

    /**
     * {havuz, firma}: sahip üyeyi çıkarır ya da davetini geri alır (sahipten = true); {havuz}: çağıran firma
     * havuzdan ayrılır. Kaydın durumu beklenen olmalı.
     */
    static Object uyelikBitir(Islevler.Istek i, boolean sahipten, String durum) {
        Map<String, Object> h = ortakHavuz(i);
        Map<String, Object> uyeler = Islevler.harita(h.get("uyeler"));
        String kod;
        if (sahipten) {
            i.a.put("f", h.get("sahip"));
            i.firma();
            kod = Islevler.metin(Islevler.gerekli(i, "firma"));
        } else {
            kod = (String) i.firma().get("kod");
            if (kod.equals(h.get("sahip"))) throw new Islevler.Red(400, "Havuzun sahibi havuzdan ayrılamaz.");
        }
        if (!durum.equals(uyeler.get(kod))) throw new Islevler.Red(404, "Bu firma için kayıt yok.");
        uyeler.remove(kod);
        return Islevler.harita("ok", true, "havuz", h.get("id"), "firma", kod);
    }

    /** {havuz, firma, kabul}: sahip firma katılma isteğini kabul eder (üye olur) ya da reddeder (silinir). */
    static Object istekYanitla(Islevler.Istek i) {
        Map<String, Object> h = ortakHavuz(i);
        i.a.put("f", h.get("sahip"));
        i.firma();
        Map<String, Object> uyeler = Islevler.harita(h.get("uyeler"));
        String kod = Islevler.metin(Islevler.gerekli(i, "firma"));
        if (!"istek".equals(uyeler.get(kod))) throw new Islevler.Red(404, "Bekleyen istek yok.");
        if (Boolean.TRUE.equals(i.a.get("kabul"))) uyeler.put(kod, "uye");
        else uyeler.remove(kod);
        return Islevler.harita("ok", true, "havuz", h.get("id"), "firma", kod, "durum", uyeler.get(kod));
    }

    static final int EN_COK_UYELIK = 5;

    /** Firmanın üye olduğu havuz sayısı. */
    static int uyelikSayisi(String kod) {
        int n = 0;
        for (Object o : Islevler.tablo("ortakHavuzlar").values()) {
            if ("uye".equals(Islevler.harita(Islevler.harita(o).get("uyeler")).get(kod))) n++;
        }
        return n;
    }

    /** {"": havuzun adı, gorunurluk}: firmanın kurduğu havuz (firma başına bir) yoksa kurulur, varsa güncellenir. */
    static Object havuzAyarla(Islevler.Istek i) {
        String kod = (String) i.firma().get("kod");
        Map<String, Object> h = null;
        for (Object o : Islevler.tablo("ortakHavuzlar").values()) {
            if (kod.equals(Islevler.harita(o).get("sahip"))) h = Islevler.harita(o);
        }
        if (h == null) {
            if (uyelikSayisi(kod) >= EN_COK_UYELIK) throw new Islevler.Red(409, "En çok " + EN_COK_UYELIK + " havuza üye olunabilir.");
            long id = Islevler.sirali("ortakHavuz", 1L);
            h = Islevler.harita("id", id, "sahip", kod, "uyeler", Islevler.harita(kod, "uye"));
            Islevler.tablo("ortakHavuzlar").put(String.valueOf(id), h);
        }
        String ad = Islevler.metin(i.a.get(""));
        if (ad != null) h.put("ad", ad);
        if (h.get("ad") == null) h.put("ad", i.firma().get("ad"));
        h.put("gorunurluk", Islevler.metin(i.a.get("gorunurluk")));
        return h;
    }

    static Map<String, Object> havuzNo(Object id) {
        Object h = Islevler.tablo("ortakHavuzlar").get(String.valueOf(Islevler.sayi(id)));
        if (!(h instanceof Map)) throw new Islevler.Red(404, "Havuz bulunamadı.");
        return Islevler.harita(h);
    }

    /** {"": havuz}: çağıran firma katılma isteği gönderir. */
    static Object katil(Islevler.Istek i) {
        Map<String, Object> h = havuzNo(Islevler.gerekli(i, ""));
        String kod = (String) i.firma().get("kod");
        Map<String, Object> uyeler = Islevler.harita(h.get("uyeler"));
        if (uyeler.containsKey(kod)) throw new Islevler.Red(409, "Bu havuzla zaten bağınız var.");
        if (uyelikSayisi(kod) >= EN_COK_UYELIK) throw new Islevler.Red(409, "En çok " + EN_COK_UYELIK + " havuza üye olunabilir.");
        uyeler.put(kod, "istek");
        return Islevler.harita("ok", true, "havuz", h.get("id"), "durum", "istek");
    }

    /** {"": havuz, numara (Firma No)}: havuzun sahibi bir firmayı davet eder. */
    static Object davet(Islevler.Istek i) {
        Map<String, Object> h = havuzNo(Islevler.gerekli(i, ""));
        i.a.put("f", h.get("sahip"));
        i.firma();
        String no = Islevler.metin(Islevler.gerekli(i, "numara"));
        for (Object o : Islevler.tablo("firmalar").values()) {
            Map<String, Object> f = Islevler.harita(o);
            if (!no.equals(Islevler.metin(f.get("firmaNo")))) continue;
            Map<String, Object> uyeler = Islevler.harita(h.get("uyeler"));
            if (uyeler.containsKey(f.get("kod"))) throw new Islevler.Red(409, "Bu firmayla zaten bağ var.");
            uyeler.put((String) f.get("kod"), "davet");
            return Islevler.harita("ok", true, "firma", f.get("kod"), "ad", f.get("ad"));
        }
        throw new Islevler.Red(404, "Bu numarada firma yok: " + no);
    }

    /** {"": havuz, kabul}: davet edilen firma daveti kabul eder ya da reddeder; kendi isteğini de geri alabilir. */
    static Object davetYanitla(Islevler.Istek i) {
        Map<String, Object> h = havuzNo(Islevler.gerekli(i, ""));
        String kod = (String) i.firma().get("kod");
        Map<String, Object> uyeler = Islevler.harita(h.get("uyeler"));
        Object durum = uyeler.get(kod);
        boolean kabul = Boolean.TRUE.equals(i.a.get("kabul"));
        if (kabul && !"davet".equals(durum)) throw new Islevler.Red(404, "Bekleyen davet yok.");
        if (!kabul && !"davet".equals(durum) && !"istek".equals(durum)) throw new Islevler.Red(404, "Bekleyen davet ya da istek yok.");
        if (kabul && uyelikSayisi(kod) >= EN_COK_UYELIK) throw new Islevler.Red(409, "En çok " + EN_COK_UYELIK + " havuza üye olunabilir.");
        if (kabul) uyeler.put(kod, "uye");
        else uyeler.remove(kod);
        return Islevler.harita("ok", true, "havuz", h.get("id"), "durum", uyeler.get(kod));
    }

    /**
     * {f}: {uyelikler [{havuz, ad, durum, sahip, kuranAd, gorunurluk, uyeler [{firma, ad, kuran, ayar (firmanın havuz ayarı)}],
     * bekleyenler [{firma, ad, durum}], gorunumum}], uyelikSayisi, enCokUyelik, eskiHavuz, cizgi (firmanın çizdiği sınır), ayar, yakindakiler}.
     */
    static Object havuzlarim(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String kod = (String) f.get("kod");
        List<Object> uyelikler = new ArrayList<>();
        for (Object o : Islevler.tablo("ortakHavuzlar").values()) {
            Map<String, Object> h = Islevler.harita(o);
            Map<String, Object> uyeler = Islevler.harita(h.get("uyeler"));
            if (!uyeler.containsKey(kod)) continue;
            boolean sahip = kod.equals(h.get("sahip"));
            List<Object> liste = new ArrayList<>(), bekleyen = new ArrayList<>();
            for (Map.Entry<String, Object> e : uyeler.entrySet()) {
                Object ad = Islevler.harita(Islevler.tablo("firmalar").get(e.getKey())).get("ad");
                Object ayar = Islevler.harita(Islevler.tablo("firmalar").get(e.getKey())).get("havuzAyari");
                if ("uye".equals(e.getValue())) liste.add(Islevler.harita("firma", e.getKey(), "ad", ad, "kuran", e.getKey().equals(h.get("sahip")), "ayar", ayar));
                else if (sahip) bekleyen.add(Islevler.harita("firma", e.getKey(), "ad", ad, "durum", e.getValue()));
            }
            uyelikler.add(Islevler.harita("havuz", h.get("id"), "ad", h.get("ad"), "durum", uyeler.get(kod), "sahip", sahip,
                    "kuranAd", Islevler.harita(Islevler.tablo("firmalar").get(h.get("sahip"))).get("ad"), "gorunurluk", h.get("gorunurluk"),
                    "uyeler", liste, "bekleyenler", bekleyen, "gorunumum", Islevler.harita(h.get("gorunumler")).get(kod)));
        }
        boolean eski = false;
        for (Object o : Islevler.tablo("firmalar").values()) {
            String diger = (String) Islevler.harita(o).get("kod");
            Map<String, Object> uyeler = Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", diger, "uyeFirmalar")));
            if (uyeler.containsKey(kod) || (f.get("vergiNo") != null && uyeler.containsKey(String.valueOf(f.get("vergiNo"))))) eski = true;
        }
        return Islevler.harita("uyelikler", uyelikler, "uyelikSayisi", uyelikSayisi(kod), "enCokUyelik", EN_COK_UYELIK,
                "eskiHavuz", eski, "cizgi", f.get("havuzSiniri"), "ayar", f.get("havuzAyari"), "yakindakiler", yakindakiler(kod));
    }

    /**
     * Başka firmaların, çağıranın bağı olmayan herkese açık havuzları [{havuz, ad, kuranAd, kuryeSayisi, yer}]. yer, çağıranın
     * merkezine (firmalar/<kod>/merkez) göre: konumsuz (merkez yok), bolgesiz (kurucunun havuzSiniri yok), icinde (kurucunun
     * sınırında), etki (başka bir üyenin sınırında), disinda.
     */
    static List<Object> yakindakiler(String kod) {
        Map<String, Object> merkez = Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", kod, "merkez")));
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.tablo("ortakHavuzlar").values()) {
            Map<String, Object> h = Islevler.harita(o);
            Map<String, Object> uyeler = Islevler.harita(h.get("uyeler"));
            if (!"acik".equals(h.get("gorunurluk")) || uyeler.containsKey(kod)) continue;
            List<Object> sahipSiniri = sinir(h.get("sahip"));
            String yer = merkez.get("lat") == null ? "konumsuz" : sahipSiniri.size() < 3 ? "bolgesiz" : icindeMi(merkez, sahipSiniri) ? "icinde" : "disinda";
            long kurye = 0;
            for (Map.Entry<String, Object> e : uyeler.entrySet()) {
                if (!"uye".equals(e.getValue())) continue;
                kurye += Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", e.getKey(), "kuryeler"))).size();
                if (yer.equals("disinda") && sinir(e.getKey()).size() >= 3 && icindeMi(merkez, sinir(e.getKey()))) yer = "etki";
            }
            l.add(Islevler.harita("havuz", h.get("id"), "ad", h.get("ad"), "kuranAd", Islevler.harita(Islevler.tablo("firmalar").get(h.get("sahip"))).get("ad"),
                    "kuryeSayisi", kurye, "yer", yer));
        }
        return l;
    }

    /** Firmanın çizdiği havuz sınırı (firma_calisma_alani_kaydet). */
    static List<Object> sinir(Object kod) {
        return Islevler.liste(Islevler.harita(Islevler.tablo("firmalar").get(kod)).get("havuzSiniri"));
    }

    /** Nokta ({lat, lng}) çokgenin ([{lat, lng}...]) içinde mi: noktadan çıkan ışının kestiği kenar sayısı tekse içindedir. */
    static boolean icindeMi(Map<String, Object> nokta, List<Object> cokgen) {
        double x = ((Number) nokta.get("lng")).doubleValue(), y = ((Number) nokta.get("lat")).doubleValue();
        boolean ic = false;
        for (int a = 0, b = cokgen.size() - 1; a < cokgen.size(); b = a++) {
            Map<String, Object> p = Islevler.harita(cokgen.get(a)), q = Islevler.harita(cokgen.get(b));
            double px = ((Number) p.get("lng")).doubleValue(), py = ((Number) p.get("lat")).doubleValue();
            double qx = ((Number) q.get("lng")).doubleValue(), qy = ((Number) q.get("lat")).doubleValue();
            if ((py > y) != (qy > y) && x < (qx - px) * (y - py) / (qy - py) + px) ic = !ic;
        }
        return ic;
    }

    /**
     * {f}: çağıranın kurmadığı, herkese açık ya da bağı olduğu havuzlar, kurucu firmanın kurumundaki bölgeleriyle:
     * [{havuz, ad, kuranAd, durum (çağıranın bağı), bolgeler [{id, ad, cizgi, tur}], bekleyenTalep}].
     */
    static Object haritalar(Islevler.Istek i) {
        String kod = (String) i.firma().get("kod");
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.tablo("ortakHavuzlar").values()) {
            Map<String, Object> h = Islevler.harita(o);
            Object durum = Islevler.harita(h.get("uyeler")).get(kod);
            if (kod.equals(h.get("sahip")) || (durum == null && !"acik".equals(h.get("gorunurluk")))) continue;
            Map<String, Object> k = new LinkedHashMap<>();
            for (Object ku : Islevler.tablo("kurumlar").values()) {
                if (h.get("sahip").equals(Islevler.harita(ku).get("firma"))) k = Islevler.harita(ku);
            }
            boolean bekleyen = Islevler.liste(k.get("sinirTalepleri")).stream()
                    .anyMatch(t -> kod.equals(Islevler.harita(t).get("firma")) && "bekliyor".equals(Islevler.harita(t).get("durum")));
            l.add(Islevler.harita("havuz", h.get("id"), "ad", h.get("ad"), "kuranAd", Islevler.harita(Islevler.tablo("firmalar").get(h.get("sahip"))).get("ad"),
                    "durum", durum, "bolgeler", Islevler.liste(k.get("bolgeler")), "bekleyenTalep", bekleyen));
        }
        return l;
    }

    /** {h (kurum), cizgi, notu}: çağıran firma kurumdan teslim sınırı ister; kurumun sinirTalepleri'ne "bekliyor" düşer. */
    static Object sinirTalep(Islevler.Istek i) {
        Map<String, Object> k = Islevler.harita(Islevler.tablo("kurumlar").get(Islevler.metin(Islevler.gerekli(i, "h"))));
        if (k.isEmpty()) throw new Islevler.Red(404, "Kurum bulunamadı.");
        Map<String, Object> f = i.firma();
        List<Object> talepler = Islevler.liste(k.get("sinirTalepleri"));
        for (Object o : talepler) {
            Map<String, Object> t = Islevler.harita(o);
            if (f.get("kod").equals(t.get("firma")) && "bekliyor".equals(t.get("durum"))) throw new Islevler.Red(409, "Bekleyen bir isteğiniz var.");
        }
        Map<String, Object> t = Islevler.harita("id", Islevler.sirali("sinirTalebi", 1L), "firma", f.get("kod"), "firmaAd", f.get("ad"),
                "zaman", System.currentTimeMillis(), "notu", Islevler.metin(i.a.get("notu")), "cizgi", cizgi(Islevler.gerekli(i, "cizgi")), "durum", "bekliyor");
        talepler.add(t);
        k.put("sinirTalepleri", talepler);
        return t;
    }

    /**
     * {kosullar, "": {yol: değer}}: paket ekranının toplu yazımı (teslim, havuza geri alma...); değerler
     * ağaca yazılır, null siler. Koşulların yolu ile işleci uygulamanın aynı gizli ("") anahtarında
     * çakıştığından koşullar okunamaz.
     */
    static Object kosulluYaz(Islevler.Istek i) {
        for (Map.Entry<String, Object> e : Islevler.harita(i.a.get("")).entrySet()) {
            SunucuStandin.agacYaz(SunucuStandin.parcala(e.getKey()), e.getValue());
        }
        return Islevler.harita("tamam", true);
    }

    /**
     * {f, bas, bit}: firmanın kuryeleri (firmalar/<kod>/kuryeler) ve dönemde teslim ettikleri paket sayısı
     * (paketGecmisi, teslimZamani): [{tel, ad, paket}].
     */
    static Object kuryeKayitlari(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long bas = Islevler.sayi(i.a.get("bas")), bit = i.a.get("bit") == null ? Long.MAX_VALUE : Islevler.sayi(i.a.get("bit"));
        Map<String, Map<String, Object>> kuryeler = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : dugum(f, "kuryeler").entrySet()) {
            Map<String, Object> k = Islevler.harita(e.getValue());
            Object ad = k.get("adSoyad") != null ? k.get("adSoyad") : k.get("ad");
            kuryeler.put(e.getKey(), Islevler.harita("tel", e.getKey(), "ad", ad == null ? e.getKey() : ad, "paket", 0L));
        }
        for (Object o : dugum(f, "paketGecmisi").values()) {
            Map<String, Object> p = Islevler.harita(o);
            Map<String, Object> k = kuryeler.get(Islevler.metin(p.get("kuryeTel")));
            long zaman = Islevler.sayi(p.get("teslimZamani"));
            if (k != null && "teslimEdildi".equals(p.get("durum")) && zaman >= bas && zaman <= bit) k.put("paket", Islevler.sayi(k.get("paket")) + 1);
        }
        return new ArrayList<Object>(kuryeler.values());
    }

    /** {h (havuz), gorunum (tam | yari | sinirli)}: üye firma paketlerinin havuzdaki görünümünü seçer (havuzun gorunumler'i). */
    static Object gorunumKaydet(Islevler.Istek i) {
        Map<String, Object> h = havuzNo(Islevler.gerekli(i, "h"));
        String kod = (String) i.firma().get("kod");
        if (!"uye".equals(Islevler.harita(h.get("uyeler")).get(kod))) throw new Islevler.Red(403, "Bu havuzun üyesi değilsiniz.");
        String g = Islevler.metin(Islevler.gerekli(i, "gorunum"));
        if (!Arrays.asList("tam", "yari", "sinirli").contains(g)) throw new Islevler.Red(400, "Geçersiz görünüm: " + g);
        Map<String, Object> gorunumler = Islevler.harita(h.get("gorunumler"));
        gorunumler.put(kod, g);
        h.put("gorunumler", gorunumler);
        return Islevler.harita("ok", true, "havuz", h.get("id"), "gorunum", g);
    }
}
