/*
 * Sunucu stand-in'i: araç kiralama (kiralamalar, kiralama müşterileri, araç fiyatları, tutanaklar).
 * Gerçek arka uç değildir. Kiralamalar "kiralamalar", müşteriler "kiralamaMusterileri",
 * fiyatlar "kiralamaFiyatlari" (araç id'siyle) koleksiyonundadır; araçlar "araclar", araç kayıtları
 * "aracKayitlari" koleksiyonunda, firmalar arası araç talepleri "aracTalepleri" bölümündedir.
 * Tarihler istekte "dd.MM.yyyy", cevapta milisaniyedir.
 */
package sunucu;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Kiralama {
    private Kiralama() {
    }

    static final long GUN = 86400000L;

    static void kaydet() {
        Islevler.KAYIT.put("kiralama_listesi", Kiralama::listesi);
        Islevler.KAYIT.put("arac_talebi_iste", Kiralama::talepIste);
        Islevler.KAYIT.put("arac_kaydet", Kiralama::aracKaydet);
        Islevler.KAYIT.put("kiralik_araclar", Kiralama::kiralikAraclar);
        Islevler.KAYIT.put("arac_raporu", Kiralama::aracRaporu);
        Islevler.KAYIT.put("araclarim", i -> new ArrayList<>(Islevler.koleksiyon(i.firma(), "araclar").values()));
        Islevler.KAYIT.put("arac_kaydi_ekle", Kiralama::aracKaydiEkle);
        Islevler.KAYIT.put("arac_kayitlari", Kiralama::aracKayitlari);
        Islevler.KAYIT.put("arac_sil", i -> Islevler.sil(i, "araclar", Islevler.gerekli(i, "id"), "Araç"));
        Islevler.KAYIT.put("arac_kaydi_sil", i -> Islevler.sil(i, "aracKayitlari", Islevler.gerekli(i, "id"), "Kayıt"));
        Islevler.KAYIT.put("arac_talebi_yanitla", Kiralama::talepYanitla);
        Islevler.KAYIT.put("arac_talebi_geri_al", Kiralama::talepGeriAl);
        Islevler.KAYIT.put("firma_arac_talepleri", Kiralama::talepler);
        Islevler.KAYIT.put("kiralama_araclari", Kiralama::araclari);
        Islevler.KAYIT.put("kiralama_arac_detay", Kiralama::aracDetay);
        Islevler.KAYIT.put("kiralama_musterileri", Kiralama::musterileri);
        Islevler.KAYIT.put("kiralama_musteri_kaydet", Kiralama::musteriKaydet);
        Islevler.KAYIT.put("kiralama_fiyat_kaydet", Kiralama::fiyatKaydet);
        Islevler.KAYIT.put("kiralama_fiyat_hesapla", Kiralama::fiyatHesapla);
        Islevler.KAYIT.put("kiralama_kaydet", Kiralama::kiralamaKaydet);
        Islevler.KAYIT.put("kiralama_getir", Kiralama::getir);
        Islevler.KAYIT.put("kiralama_iptal", Kiralama::iptal);
        Islevler.KAYIT.put("kiralama_tutanak", Kiralama::tutanak);
        Islevler.KAYIT.put("kiralama_ceza_yansit", Kiralama::cezaYansit);
    }

    static long tarih(Object o) {
        String s = Islevler.metin(o);
        if (s == null) throw new Islevler.Red(400, "Tarih gerekli");
        try {
            return new SimpleDateFormat("dd.MM.yyyy").parse(s).getTime();
        } catch (ParseException e) {
            throw new Islevler.Red(400, "Tarih okunamadı: " + s);
        }
    }

    static double ondalik(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            return o == null ? 0.0 : Double.parseDouble(o.toString().trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }

    /** Kiralama, ekranın okuduğu alanlarla (plaka, müşteri, gecikti, toplam). */
    static Map<String, Object> goster(Map<String, Object> f, Map<String, Object> k) {
        Map<String, Object> m = Islevler.harita();
        m.putAll(k);
        Map<String, Object> arac = Islevler.harita(Islevler.koleksiyon(f, "araclar").get(String.valueOf(Islevler.sayi(k.get("arac")))));
        Map<String, Object> mus = Islevler.harita(Islevler.koleksiyon(f, "kiralamaMusterileri").get(String.valueOf(Islevler.sayi(k.get("musteri")))));
        m.put("plaka", arac.get("plaka"));
        m.put("musteriAd", mus.get("ad"));
        m.put("musteriTel", mus.get("telefon"));
        m.put("gecikti", "teslim".equals(k.get("durum")) && System.currentTimeMillis() > Islevler.sayi(k.get("bitis")));
        double toplam = ondalik(k.get("fiyat"));
        for (Object o : Islevler.liste(k.get("ekstralar"))) toplam += ondalik(Islevler.harita(o).get("tutar"));
        for (Object o : Islevler.liste(k.get("farklar"))) toplam += ondalik(Islevler.harita(o).get("tutar"));
        m.put("toplam", toplam);
        return m;
    }

    static Object listesi(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "kiralamalar").values()) l.add(0, goster(f, Islevler.harita(o)));
        return l;
    }

    static Object araclari(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> fiyatlar = Islevler.koleksiyon(f, "kiralamaFiyatlari");
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "araclar").values()) {
            Map<String, Object> a = Islevler.harita();
            a.putAll(Islevler.harita(o));
            a.put("fiyat", fiyatlar.get(String.valueOf(Islevler.sayi(a.get("id")))));
            l.add(a);
        }
        return l;
    }

    /** {id}: araç ve kiralamaları. */
    static Object aracDetay(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> a = Islevler.harita();
        a.putAll(Islevler.kayit(Islevler.koleksiyon(f, "araclar"), Islevler.gerekli(i, "id"), "Araç"));
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "kiralamalar").values()) {
            Map<String, Object> k = Islevler.harita(o);
            if (Islevler.sayi(k.get("arac")) == Islevler.sayi(a.get("id"))) l.add(0, goster(f, k));
        }
        a.put("kiralamalar", l);
        return a;
    }

    static Object musterileri(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "kiralamaMusterileri").values()) {
            Map<String, Object> m = Islevler.harita();
            m.putAll(Islevler.harita(o));
            long n = 0;
            for (Object k : Islevler.koleksiyon(f, "kiralamalar").values()) {
                if (Islevler.sayi(Islevler.harita(k).get("musteri")) == Islevler.sayi(m.get("id"))) n++;
            }
            m.put("kiralamaSayisi", n);
            l.add(m);
        }
        return l;
    }

    /** {id (null = yeni), v {ad, telefon, ...}}: müşterinin id'si. */
    static Object musteriKaydet(Islevler.Istek i) {
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "kiralamaMusterileri");
        Map<String, Object> v = Islevler.harita(i.a.get("v"));
        if (Islevler.metin(v.get("ad")) == null) throw new Islevler.Red(400, "Müşteri adı gerekli");
        Map<String, Object> m;
        if (i.a.get("id") != null) {
            m = Islevler.kayit(k, i.a.get("id"), "Müşteri");
        } else {
            long id = Islevler.sirali("kiralamaMusteri", 1L);
            m = Islevler.harita("id", id);
            k.put(String.valueOf(id), m);
        }
        for (Map.Entry<String, Object> e : v.entrySet()) {
            if (!e.getKey().equals("id")) m.put(e.getKey(), e.getValue());
        }
        return m.get("id");
    }

    /** {arac, <fiyat alanları haritası>}. */
    static Object fiyatKaydet(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Object arac = Islevler.gerekli(i, "arac");
        Islevler.kayit(Islevler.koleksiyon(f, "araclar"), arac, "Araç");
        Map<String, Object> fiyat = Islevler.harita();
        for (Object o : i.a.values()) {
            if (o instanceof Map) {
                for (Map.Entry<String, Object> e : Islevler.harita(o).entrySet()) {
                    String s = Islevler.metin(e.getValue());
                    if (s != null) fiyat.put(e.getKey(), ondalik(s));
                }
            }
        }
        Islevler.koleksiyon(f, "kiralamaFiyatlari").put(String.valueOf(Islevler.sayi(arac)), fiyat);
        return fiyat;
    }

    /** Gün sayısı ve tarifeden tutar; 30+ gün aylık, 7+ gün haftalık, yoksa günlük fiyat. */
    static Map<String, Object> hesapla(Map<String, Object> f, Object arac, long bas, long bit, Object id) {
        long gun = Math.max(1, (bit - bas + GUN - 1) / GUN);
        Map<String, Object> cevap = Islevler.harita("gun", gun);
        Map<String, Object> t = Islevler.harita(Islevler.koleksiyon(f, "kiralamaFiyatlari").get(String.valueOf(Islevler.sayi(arac))));
        if (bit < bas) cevap.put("hata", "Bitiş başlangıçtan önce.");
        for (Object o : Islevler.koleksiyon(f, "kiralamalar").values()) {
            Map<String, Object> k = Islevler.harita(o);
            if (Islevler.sayi(k.get("arac")) != Islevler.sayi(arac) || (id != null && Islevler.sayi(k.get("id")) == Islevler.sayi(id))) continue;
            if ("rezerve".equals(k.get("durum")) || "teslim".equals(k.get("durum"))) {
                if (bas < Islevler.sayi(k.get("bitis")) && Islevler.sayi(k.get("baslangic")) < bit) {
                    cevap.put("cakisma", "Araç bu tarihlerde dolu (kiralama #" + k.get("id") + ").");
                }
            }
        }
        String tur = gun >= 30 && ondalik(t.get("aylik")) > 0 ? "aylik" : gun >= 7 && ondalik(t.get("haftalik")) > 0 ? "haftalik" : "gunluk";
        double birim = ondalik(t.get(tur));
        if (birim <= 0) {
            cevap.put("fiyatYok", true);
        } else {
            cevap.put("fiyat", Islevler.harita("tutar", birim * gun, "aciklama", gun + " × " + birim + " " + tur));
        }
        cevap.put("depozito", t.get("depozito"));
        cevap.put("kmLimit", ondalik(t.get("kmLimit")) * gun);
        return cevap;
    }

    /** {arac, baslangic, bitis, id}. */
    static Object fiyatHesapla(Islevler.Istek i) {
        return hesapla(i.firma(), Islevler.gerekli(i, "arac"), tarih(i.a.get("baslangic")), tarih(i.a.get("bitis")), i.a.get("id"));
    }

    /** {id (null = yeni), v {arac, musteri, baslangic, bitis, fiyat, depozito, notu, ekstralar}}. */
    static Object kiralamaKaydet(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> v = Islevler.harita(i.a.get("v"));
        Object arac = v.get("arac");
        if (Islevler.metin(arac) == null) throw new Islevler.Red(400, "Araç seçin");
        if (Islevler.metin(v.get("musteri")) == null) throw new Islevler.Red(400, "Müşteri seçin");
        Islevler.kayit(Islevler.koleksiyon(f, "kiralamaMusterileri"), v.get("musteri"), "Müşteri");
        long bas = tarih(v.get("baslangic"));
        long bit = tarih(v.get("bitis"));
        Map<String, Object> h = hesapla(f, arac, bas, bit, i.a.get("id"));
        if (h.get("hata") != null) throw new Islevler.Red(400, (String) h.get("hata"));
        if (h.get("cakisma") != null) throw new Islevler.Red(409, (String) h.get("cakisma"));
        if (Islevler.metin(v.get("fiyat")) == null && h.get("fiyat") == null) throw new Islevler.Red(400, "Bu aracın fiyatı yok; fiyat yazın.");
        Map<String, Object> k = Islevler.koleksiyon(f, "kiralamalar");
        Map<String, Object> m;
        if (i.a.get("id") != null) {
            m = Islevler.kayit(k, i.a.get("id"), "Kiralama");
            if (!"rezerve".equals(m.get("durum"))) throw new Islevler.Red(400, "Yalnız rezervasyon düzenlenir.");
        } else {
            long id = Islevler.sirali("kiralama", 1L);
            m = Islevler.harita("id", id, "durum", "rezerve");
            k.put(String.valueOf(id), m);
        }
        m.put("arac", Islevler.sayi(arac));
        m.put("musteri", Islevler.sayi(v.get("musteri")));
        m.put("baslangic", bas);
        m.put("bitis", bit);
        m.put("gun", h.get("gun"));
        if (Islevler.metin(v.get("fiyat")) != null) {
            m.put("fiyat", ondalik(v.get("fiyat")));
            m.put("fiyatAciklama", "elle");
        } else if (h.get("fiyat") != null) {
            m.put("fiyat", Islevler.harita(h.get("fiyat")).get("tutar"));
            m.put("fiyatAciklama", Islevler.harita(h.get("fiyat")).get("aciklama"));
        } else {
            throw new Islevler.Red(400, "Bu aracın fiyatı yok; fiyat yazın.");
        }
        m.put("depozito", Islevler.metin(v.get("depozito")) != null ? ondalik(v.get("depozito")) : h.get("depozito"));
        m.put("notu", v.get("notu"));
        m.put("ekstralar", Islevler.liste(v.get("ekstralar")));
        return m.get("id");
    }

    static Object getir(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Object k = Islevler.koleksiyon(f, "kiralamalar").get(String.valueOf(Islevler.sayi(Islevler.gerekli(i, "id"))));
        return k instanceof Map ? goster(f, Islevler.harita(k)) : null;
    }

    static Object iptal(Islevler.Istek i) {
        Map<String, Object> m = Islevler.kayit(Islevler.koleksiyon(i.firma(), "kiralamalar"), Islevler.gerekli(i, "id"), "Kiralama");
        if (!"rezerve".equals(m.get("durum"))) throw new Islevler.Red(400, "Yalnız rezervasyon iptal edilir.");
        m.put("durum", "iptal");
        return m.get("id");
    }

    /** {id, tur, tutanak {km, yakit, hasar, fotograflar, not, imza}, farklar}: rezerve → teslim (çıkış), teslim → iade (dönüş). */
    static Object tutanak(Islevler.Istek i) {
        Map<String, Object> m = Islevler.kayit(Islevler.koleksiyon(i.firma(), "kiralamalar"), Islevler.gerekli(i, "id"), "Kiralama");
        Map<String, Object> t = Islevler.harita(i.a.get("tutanak"));
        List<Object> farklar = new ArrayList<>();
        if ("rezerve".equals(m.get("durum"))) {
            m.put("cikis", t);
            m.put("durum", "teslim");
            if (t.get("imza") != null) m.put("imza", t.get("imza"));
        } else if ("teslim".equals(m.get("durum"))) {
            m.put("donus", t);
            m.put("durum", "iade");
            farklar.addAll(Islevler.liste(i.a.get("farklar")));
            List<Object> eski = new ArrayList<>(Islevler.liste(m.get("farklar")));
            eski.addAll(farklar);
            m.put("farklar", eski);
        } else {
            throw new Islevler.Red(400, "Bu kiralamada tutanak alınmaz.");
        }
        return Islevler.harita("id", m.get("id"), "durum", m.get("durum"), "farklar", farklar);
    }

    /** {kayit}: aracın ceza / HGS kaydını, o tarihte kirada olan kiralamaya fark olarak ekler. */
    static Object cezaYansit(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long kayitId = Islevler.sayi(Islevler.gerekli(i, "kayit"));
        Map<String, Object> kayit = null;
        for (Object o : Islevler.koleksiyon(f, "aracKayitlari").values()) {
            if (Islevler.sayi(Islevler.harita(o).get("id")) == kayitId) kayit = Islevler.harita(o);
        }
        if (kayit == null) throw new Islevler.Red(404, "Kayıt bulunamadı: " + kayitId);
        for (Object o : Islevler.koleksiyon(f, "kiralamalar").values()) {
            Map<String, Object> k = Islevler.harita(o);
            if (Islevler.sayi(k.get("arac")) != Islevler.sayi(kayit.get("arac"))) continue;
            if (!"teslim".equals(k.get("durum")) && !"iade".equals(k.get("durum"))) continue;
            List<Object> farklar = new ArrayList<>(Islevler.liste(k.get("farklar")));
            for (Object x : farklar) {
                if (Islevler.sayi(Islevler.harita(x).get("kayit")) == kayitId) throw new Islevler.Red(409, "Bu kayıt zaten yansıtıldı.");
            }
            farklar.add(Islevler.harita("kayit", kayitId, "aciklama", ("hgs".equals(kayit.get("tur")) ? "HGS" : "Ceza"),
                    "tutar", ondalik(kayit.get("tutar"))));
            k.put("farklar", farklar);
            return k.get("id");
        }
        throw new Islevler.Red(400, "Araç bu kayıtta kirada değil.");
    }

    // ---------------------------------------------------------------- firmalar arası araç talepleri

    /** Verilen koddaki firma (herkesin); yoksa 404. */
    static Map<String, Object> baskaFirma(Object kod) {
        Object f = Islevler.tablo("firmalar").get(Islevler.metin(kod));
        if (!(f instanceof Map)) throw new Islevler.Red(404, "Firma bulunamadı: " + Islevler.metin(kod));
        return Islevler.harita(f);
    }

    /** {h (aracın firması), arac, bas, bit_}: çağıranın firması araç ister ("aracTalepleri" tablosu). */
    static Object talepIste(Islevler.Istek i) {
        Object h = i.a.get("h") != null ? i.a.remove("h") : i.a.remove("");
        String isteyen = (String) i.firma().get("kod");
        Map<String, Object> sahip = baskaFirma(h);
        Map<String, Object> arac = Islevler.kayit(Islevler.koleksiyon(sahip, "araclar"), Islevler.gerekli(i, "arac"), "Araç");
        if (isteyen.equals(sahip.get("kod"))) throw new Islevler.Red(400, "Kendi aracınızı isteyemezsiniz.");
        long id = Islevler.sirali("aracTalebi", 1L);
        Map<String, Object> t = Islevler.harita("id", id, "isteyen", isteyen, "sahip", sahip.get("kod"), "arac", arac.get("id"),
                "aracAd", arac.get("ad"), "tur", arac.get("tur"), "bas", i.a.get("bas"), "bit", i.a.get("bit_"), "durum", "bekliyor",
                "zaman", System.currentTimeMillis());
        Islevler.tablo("aracTalepleri").put(String.valueOf(id), t);
        return t;
    }

    static Map<String, Object> talep(Islevler.Istek i) {
        Object t = Islevler.tablo("aracTalepleri").get(String.valueOf(Islevler.sayi(Islevler.gerekli(i, "iid"))));
        if (!(t instanceof Map)) throw new Islevler.Red(404, "Talep bulunamadı.");
        Map<String, Object> m = Islevler.harita(t);
        if (!"bekliyor".equals(m.get("durum"))) throw new Islevler.Red(409, "Bu talep zaten sonuçlandı.");
        return m;
    }

    /** {iid, onay}: aracın firması bekleyen talebi onaylar ya da reddeder. */
    static Object talepYanitla(Islevler.Istek i) {
        Map<String, Object> t = talep(i);
        i.a.put("f", t.get("sahip"));
        i.firma();
        t.put("durum", Boolean.TRUE.equals(i.a.get("onay")) ? "onaylandi" : "reddedildi");
        return t;
    }

    /** {iid}: isteyen firma bekleyen talebini geri alır (iptal). */
    static Object talepGeriAl(Islevler.Istek i) {
        Map<String, Object> t = talep(i);
        i.a.put("f", t.get("isteyen"));
        i.firma();
        t.put("durum", "iptal");
        return t;
    }

    /** {h}: çağıranın firmasıyla h arasındaki talepler [{id, yon (gelen|giden), arac, tur, bas, bit, durum}]. */
    static Object talepler(Islevler.Istek i) {
        String h = Islevler.metin(i.a.remove("h"));
        String ben = (String) i.firma().get("kod");
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.tablo("aracTalepleri").values()) {
            Map<String, Object> t = Islevler.harita(o);
            boolean giden = ben.equals(t.get("isteyen")) && String.valueOf(h).equals(t.get("sahip"));
            boolean gelen = ben.equals(t.get("sahip")) && String.valueOf(h).equals(t.get("isteyen"));
            if (!giden && !gelen) continue;
            Map<String, Object> r = Islevler.harita();
            r.putAll(t);
            r.put("yon", gelen ? "gelen" : "giden");
            r.put("arac", t.get("aracAd"));
            l.add(r);
        }
        return l;
    }

    // ---------------------------------------------------------------- araçlar ve araç kayıtları

    /** {"": araç {plaka, marka, model, yakit, sahiplik, surucuTel, durum, muayene, sigorta, bakimKm, ...}}: plakaya göre ekler ya da günceller. */
    static Object aracKaydet(Islevler.Istek i) {
        Map<String, Object> v = Islevler.harita(i.a.get(""));
        String plaka = Islevler.metin(v.get("plaka"));
        if (plaka == null) throw new Islevler.Red(400, "Plakayı yazın.");
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "araclar");
        Map<String, Object> a = null;
        for (Object o : k.values()) {
            if (plaka.equals(Islevler.harita(o).get("plaka"))) a = Islevler.harita(o);
        }
        if (a == null) {
            long id = Islevler.sirali("arac", 1L);
            a = Islevler.harita("id", id);
            k.put(String.valueOf(id), a);
        }
        for (Map.Entry<String, Object> e : v.entrySet()) {
            if (!e.getKey().isEmpty() && !"id".equals(e.getKey())) a.put(e.getKey(), e.getValue());
        }
        if (a.get("ad") == null) a.put("ad", plaka);
        return a;
    }

    /** {arac, "": {tarih, tutar, litre, aciklama, ...}}: aracın gider / yakıt kaydı ("aracKayitlari"). */
    static Object aracKaydiEkle(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> a = Islevler.kayit(Islevler.koleksiyon(f, "araclar"), Islevler.gerekli(i, "arac"), "Araç");
        Map<String, Object> v = Islevler.harita(i.a.get(""));
        long id = Islevler.sirali("aracKaydi", 1L);
        Map<String, Object> r = Islevler.harita("id", id, "arac", a.get("id"), "tarih", Islevler.metin(v.get("tarih")),
                "tutar", sayiMetni(v.get("tutar")), "litre", sayiMetni(v.get("litre")), "aciklama", Islevler.metin(v.get("aciklama")),
                "zaman", System.currentTimeMillis());
        Islevler.koleksiyon(f, "aracKayitlari").put(String.valueOf(id), r);
        return r;
    }

    /** Yazıyla gelen sayı ("12.5", ""): sayı ya da null. */
    static Double sayiMetni(Object o) {
        try {
            return o instanceof Number ? ((Number) o).doubleValue() : o == null || o.toString().isBlank() ? null : Double.valueOf(o.toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** {arac, gun}: aracın son gun gündeki kayıtları, yeniden eskiye. */
    static Object aracKayitlari(Islevler.Istek i) {
        long arac = Islevler.sayi(Islevler.gerekli(i, "arac"));
        long bas = System.currentTimeMillis() - Math.max(1, Islevler.sayi(i.a.get("gun"))) * 86_400_000L;
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "aracKayitlari").values()) {
            Map<String, Object> r = Islevler.harita(o);
            if (Islevler.sayi(r.get("arac")) == arac && Islevler.sayi(r.get("zaman")) >= bas) l.add(0, r);
        }
        return l;
    }

    /** {bas, bit_}: listedeki (bağlı) firmaların tarifeli araçları; o aralıkta kiralık mı (dolu), toplam teklif. */
    static Object kiralikAraclar(Islevler.Istek i) {
        String ben = (String) i.firma().get("kod");
        long bas = an(i.a.get("bas"));
        long bit = an(i.a.get("bit_"));
        List<Object> l = new ArrayList<>();
        for (Object bo : Islevler.tablo("firmaBaglantilari").values()) {
            Map<String, Object> b = Islevler.harita(bo);
            if (!"bagli".equals(b.get("durum")) || !(ben.equals(b.get("kimden")) || ben.equals(b.get("kime")))) continue;
            Map<String, Object> f = baskaFirma(ben.equals(b.get("kimden")) ? b.get("kime") : b.get("kimden"));
            for (Object o : Islevler.koleksiyon(f, "araclar").values()) {
                Map<String, Object> a = Islevler.harita(o);
                Map<String, Object> t = Islevler.harita(Islevler.koleksiyon(f, "kiralamaFiyatlari").get(String.valueOf(Islevler.sayi(a.get("id")))));
                if (ondalik(t.get("gunluk")) <= 0) continue;
                Map<String, Object> h = hesapla(f, a.get("id"), bas, bit, null);
                Map<String, Object> m = Islevler.harita();
                m.putAll(a);
                m.put("firmaKod", f.get("kod"));
                m.put("firmaAdi", f.get("ad"));
                m.put("gunluk", t.get("gunluk"));
                m.put("depozito", t.get("depozito"));
                m.put("teklif", h.get("fiyat"));
                m.put("dolu", h.get("cakisma") != null);
                l.add(m);
            }
        }
        return l;
    }

    /** AraclarActivity tarihleri UTC ISO-8601 gönderir. */
    static long an(Object o) {
        try {
            return java.time.Instant.parse(String.valueOf(o)).toEpochMilli();
        } catch (java.time.format.DateTimeParseException e) {
            return tarih(o);
        }
    }

    /** {ay: yyyy-MM}: araç başına o ayın kayıtları; litresi olan kayıt yakıttır. [{plaka, litre, turler, toplam}]. */
    static Object aracRaporu(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String ay = Islevler.metin(Islevler.gerekli(i, "ay"));
        java.text.SimpleDateFormat bicim = new java.text.SimpleDateFormat("yyyy-MM");
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "araclar").values()) {
            Map<String, Object> a = Islevler.harita(o);
            double litre = 0, toplam = 0;
            Map<String, Object> turler = new java.util.LinkedHashMap<>();
            for (Object ro : Islevler.koleksiyon(f, "aracKayitlari").values()) {
                Map<String, Object> r = Islevler.harita(ro);
                if (Islevler.sayi(r.get("arac")) != Islevler.sayi(a.get("id")) || !ay.equals(bicim.format(new java.util.Date(Islevler.sayi(r.get("zaman")))))) continue;
                String tur = r.get("litre") != null ? "yakit" : "diger";
                litre += ondalik(r.get("litre"));
                toplam += ondalik(r.get("tutar"));
                turler.put(tur, ondalik(turler.get(tur)) + ondalik(r.get("tutar")));
            }
            if (toplam == 0 && litre == 0) continue;
            l.add(Islevler.harita("plaka", a.get("plaka"), "litre", litre > 0 ? (Object) litre : null, "turler", turler, "toplam", toplam));
        }
        return l;
    }
}
