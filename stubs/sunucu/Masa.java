/*
 * Sunucu stand-in'i: masa planı (masalar, çizimler, alan boyutları). Gerçek arka uç değildir.
 * Masalar "masalar", çizimler "masaCizimleri" koleksiyonunda; alan boyutları firmanın
 * "alanBoyutlari" haritasındadır. Masa hesapları (adisyon) "hesaplar", rezervasyonlar "rezervasyonlar"
 * koleksiyonundadır; ödenen tutarlar muhasebeye gelir olarak yazılır.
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
        Islevler.KAYIT.put("masalarim", Masa::masalarim);
        Islevler.KAYIT.put("rezervasyon_kaydet", Masa::rezervasyonKaydet);
        Islevler.KAYIT.put("masa_siparisi", Masa::masaSiparisi);
        Islevler.KAYIT.put("masa_hesabi", Masa::masaHesabi);
        Islevler.KAYIT.put("masa_kalemi_sil", Masa::kalemSil);
        Islevler.KAYIT.put("masa_kalem_ode", Masa::kalemOde);
        Islevler.KAYIT.put("masa_hesabi_kapat", Masa::hesapKapat);
        Islevler.KAYIT.put("masa_kapananlar_yeni", Masa::kapananlar);
        Islevler.KAYIT.put("masa_kapananlar", Masa::kapananlarSayfa);
        Islevler.KAYIT.put("masa_gecikenler", Masa::gecikenler);
        Islevler.KAYIT.put("rezerve_listesi", i -> {
            long simdi = System.currentTimeMillis();
            List<Object> l = rezervasyonlar(i.firma(), null, simdi, Long.MAX_VALUE);
            l.removeIf(o -> Islevler.harita(o).get("durum") != null);
            for (Object o : l) {
                Map<String, Object> r = Islevler.harita(o);
                r.put("masa", Islevler.harita(Islevler.koleksiyon(i.firma(), "masalar").get(String.valueOf(Islevler.sayi(r.get("masa"))))).get("ad"));
            }
            return l;
        });
        // Masadaki müşterinin QR sayfasının ağaca yazdığı çağrılar ("firmalar/<kod>/masaCagrilari": {masa, tur garson|hesap,
        // zaman, kapandi}); {masa} masanın açık çağrılarını kapatır ve kalan açık çağrıları döner (Masalar onları yeniden çizer)
        Islevler.KAYIT.put("masa_cagrilarim", i -> {
            List<Object> l = new ArrayList<>();
            for (Object o : cagrilar(i).values()) {
                if (Islevler.harita(o).get("kapandi") == null) l.add(o);
            }
            return l;
        });
        Islevler.KAYIT.put("masa_cagrisi_kapat", i -> {
            long masa = Islevler.sayi(Islevler.gerekli(i, "masa"));
            for (Object o : cagrilar(i).values()) {
                Map<String, Object> c = Islevler.harita(o);
                if (Islevler.sayi(c.get("masa")) == masa && c.get("kapandi") == null) c.put("kapandi", System.currentTimeMillis());
            }
            return Islevler.KAYIT.get("masa_cagrilarim").cagir(i);
        });
        Islevler.KAYIT.put("rezervasyon_durumu", i -> {
            Object id = i.a.get("id") != null ? i.a.get("id") : i.a.get("");
            Map<String, Object> r = Islevler.kayit(Islevler.koleksiyon(i.firma(), "rezervasyonlar"), id, "Rezervasyon");
            String durum = Islevler.metin(Islevler.gerekli(i, "durum"));
            if (!List.of("geldi", "gelmedi", "iptal").contains(durum)) throw new Islevler.Red(400, "Geçersiz durum: " + durum);
            r.put("durum", durum);
            return r;
        });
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

    static Map<String, Object> cagrilar(Islevler.Istek i) {
        return Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", (String) i.firma().get("kod"), "masaCagrilari")));
    }

    static String alan(Object o) {
        String a = Islevler.metin(o);
        return a == null ? "Salon" : a;
    }

    /** {masalar (açık hesap ve rezervasyonlarıyla), cizimler, nesneler, alanlar, alanBoyutlari, bugun, rezervasyonBugun}. */
    static Object planOku(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long simdi = System.currentTimeMillis();
        List<Object> masalar = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "masalar").values()) {
            // kopyası: açık hesabı ve önümüzdeki 14 günün rezervasyonlarıyla
            Map<String, Object> m = new LinkedHashMap<>(Islevler.harita(o));
            Map<String, Object> h = acikHesap(f, m.get("id"));
            m.put("hesap", h == null ? null : topla(h));
            m.put("rezervasyonlar", rezervasyonlar(f, m.get("id"), simdi, simdi + 14 * 86_400_000L));
            masalar.add(m);
        }
        List<Object> cizimler = new ArrayList<>(Islevler.koleksiyon(f, "masaCizimleri").values());
        Map<String, Object> boyutlar = Islevler.harita(f.get("alanBoyutlari"));
        Set<String> alanlar = new LinkedHashSet<>(boyutlar.keySet());
        for (Object o : masalar) alanlar.add(alan(Islevler.harita(o).get("alan")));
        for (Object o : cizimler) alanlar.add(alan(Islevler.harita(o).get("alan")));
        long gun = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        return Islevler.harita("masalar", masalar, "cizimler", cizimler, "nesneler", new ArrayList<>(),
                "alanlar", new ArrayList<>(alanlar), "alanBoyutlari", boyutlar, "bugun", bugun(f),
                "rezervasyonBugun", rezervasyonlar(f, null, gun, gun + 86_400_000L - 1).size());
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

    /** {masalar [{id, ad, alan, hesap {toplam} | null}]}: hesap, masanın açık hesabıdır. */
    static Object masalarim(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "masalar").values()) {
            Map<String, Object> m = Islevler.harita(o);
            Map<String, Object> h = acikHesap(f, m.get("id"));
            l.add(Islevler.harita("id", m.get("id"), "ad", m.get("ad"), "alan", alan(m.get("alan")), "hesap", h == null ? null
                    : Islevler.harita("id", h.get("id"), "toplam", topla(h).get("toplam"), "kalemler", h.get("kalemler"))));
        }
        return Islevler.harita("masalar", l, "bugun", bugun(f));
    }

    // ---------------------------------------------------------------- masa hesapları ("hesaplar" koleksiyonu)

    /** Masanın açık hesabı; yoksa null. */
    static Map<String, Object> acikHesap(Map<String, Object> f, Object masa) {
        for (Object o : Islevler.koleksiyon(f, "hesaplar").values()) {
            Map<String, Object> h = Islevler.harita(o);
            if (Islevler.sayi(h.get("masa")) == Islevler.sayi(masa) && h.get("kapanis") == null) return h;
        }
        return null;
    }

    /** Ödenmemiş kalemlerin toplamı hesabın "toplam"ına yazılır. */
    static Map<String, Object> topla(Map<String, Object> h) {
        double t = 0;
        for (Object o : Islevler.liste(h.get("kalemler"))) {
            Map<String, Object> k = Islevler.harita(o);
            if (!Boolean.TRUE.equals(k.get("odendi"))) t += Kurye.ondalik(k.get("fiyat")) * Kurye.ondalik(k.get("adet"));
        }
        h.put("toplam", t);
        return h;
    }

    static Map<String, Object> hesap(Islevler.Istek i) {
        Map<String, Object> h = Islevler.kayit(Islevler.koleksiyon(i.firma(), "hesaplar"), Islevler.gerekli(i, "hesap"), "Hesap");
        if (h.get("kapanis") != null) throw new Islevler.Red(409, "MASA: Hesap kapanmış.");
        return h;
    }

    /** Ödenen tutar gelir kaydı olur. */
    static void gelir(Map<String, Object> f, double tutar, Object sekil, Object hesap) {
        if (tutar <= 0) return;
        long id = Islevler.sirali("muhasebeKaydi", 1L);
        Islevler.koleksiyon(f, "muhasebeKayitlari").put(String.valueOf(id), Islevler.harita("id", id, "tur", "gelir", "kategori", "Masa",
                "tutar", tutar, "tarih", System.currentTimeMillis(), "odeme", Islevler.metin(sekil), "hesap", hesap));
    }

    /** {masa, kalemler [{urunId, adet}]}: masanın açık hesabına (yoksa açılır) ürün fiyatlarıyla eklenir. */
    static Object masaSiparisi(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> m = Islevler.kayit(Islevler.koleksiyon(f, "masalar"), Islevler.gerekli(i, "masa"), "Masa");
        Map<String, Object> urunler = Islevler.koleksiyon(f, "urunler");
        List<Object> yeni = new ArrayList<>();
        for (Object o : Islevler.liste(i.a.get("kalemler"))) {
            Map<String, Object> k = Islevler.harita(o);
            Map<String, Object> u = Islevler.kayit(urunler, k.get("urunId"), "Ürün");
            yeni.add(Islevler.harita("urunId", u.get("id"), "ad", u.get("ad"), "adet", Math.max(1, Islevler.sayi(k.get("adet"))),
                    "fiyat", Kurye.ondalik(u.get("fiyat")), "odendi", false, "zaman", System.currentTimeMillis()));
        }
        if (yeni.isEmpty()) throw new Islevler.Red(400, "MASA: Kalem yok.");
        Map<String, Object> h = acikHesap(f, m.get("id"));
        if (h == null) {
            long id = Islevler.sirali("hesap", 1L);
            h = Islevler.harita("", id, "id", id, "masa", m.get("id"), "alan", alan(m.get("alan")), "kalemler", new ArrayList<>(),
                    "acilis", System.currentTimeMillis(), "kapanis", null, "odeme", null);
            Islevler.koleksiyon(f, "hesaplar").put(String.valueOf(id), h);
        }
        List<Object> kalemler = Islevler.liste(h.get("kalemler"));
        kalemler.addAll(yeni);
        h.put("kalemler", kalemler);
        return topla(h);
    }

    /** {masa}: açık hesap {"": no, id, masa, kalemler, toplam}; yoksa boş kalemli. */
    static Object masaHesabi(Islevler.Istek i) {
        Map<String, Object> h = acikHesap(i.firma(), Islevler.gerekli(i, "masa"));
        return h == null ? Islevler.harita("kalemler", new ArrayList<>(), "toplam", 0.0) : topla(h);
    }

    /** {hesap, sira}: ödenmemiş kalem silinir. */
    static Object kalemSil(Islevler.Istek i) {
        Map<String, Object> h = hesap(i);
        List<Object> k = Islevler.liste(h.get("kalemler"));
        int n = (int) Islevler.sayi(i.a.get("sira"));
        if (n < 0 || n >= k.size()) throw new Islevler.Red(404, "MASA: Kalem bulunamadı.");
        if (Boolean.TRUE.equals(Islevler.harita(k.get(n)).get("odendi"))) throw new Islevler.Red(409, "MASA: Ödenmiş kalem silinemez.");
        k.remove(n);
        return topla(h);
    }

    /**
     * {hesap, secilen [sıra ya da {"": sıra, adet}], sekil}: seçilen kalemler (adet verilince o kadarı) ödenir;
     * {odenen, hesap, kapandi, kalemler, toplam} döner, hepsi ödenince hesap kapanır.
     */
    static Object kalemOde(Islevler.Istek i) {
        Map<String, Object> h = hesap(i);
        List<Object> k = Islevler.liste(h.get("kalemler"));
        double tutar = 0;
        for (Object s : Islevler.liste(i.a.get("secilen"))) {
            Map<String, Object> secim = s instanceof Map ? Islevler.harita(s) : Islevler.harita("", s);
            int n = (int) Islevler.sayi(secim.get(""));
            if (n < 0 || n >= k.size()) throw new Islevler.Red(404, "MASA: Kalem bulunamadı.");
            Map<String, Object> kalem = Islevler.harita(k.get(n));
            if (Boolean.TRUE.equals(kalem.get("odendi"))) continue;
            long adet = Islevler.sayi(kalem.get("adet"));
            long ode = secim.get("adet") == null ? adet : Math.min(adet, Islevler.sayi(secim.get("adet")));
            if (ode <= 0) continue;
            if (ode < adet) {
                // ödenen kısım ayrı kalem olur
                Map<String, Object> parca = new java.util.LinkedHashMap<>(kalem);
                parca.put("adet", ode);
                k.add(parca);
                kalem.put("adet", adet - ode);
                kalem = parca;
            }
            kalem.put("odendi", true);
            tutar += Kurye.ondalik(kalem.get("fiyat")) * ode;
        }
        gelir(i.firma(), tutar, i.a.get("sekil"), h.get("id"));
        topla(h);
        boolean kapandi = Kurye.ondalik(h.get("toplam")) < 0.005;
        if (kapandi) {
            h.put("kapanis", System.currentTimeMillis());
            h.put("odeme", Islevler.metin(i.a.get("sekil")));
        }
        Map<String, Object> r = new java.util.LinkedHashMap<>(h);
        r.put("odenen", tutar);
        r.put("hesap", h.get("id"));
        r.put("kapandi", kapandi);
        return r;
    }

    /** {hesap, odeme}: kalanı ödenir, hesap kapanır. */
    static Object hesapKapat(Islevler.Istek i) {
        Map<String, Object> h = topla(hesap(i));
        gelir(i.firma(), Kurye.ondalik(h.get("toplam")), i.a.get("odeme"), h.get("id"));
        double toplam = 0;
        for (Object o : Islevler.liste(h.get("kalemler"))) {
            Map<String, Object> k = Islevler.harita(o);
            k.put("odendi", true);
            toplam += Kurye.ondalik(k.get("fiyat")) * Kurye.ondalik(k.get("adet"));
        }
        h.put("toplam", toplam);
        h.put("kapanis", System.currentTimeMillis());
        h.put("odeme", Islevler.metin(i.a.get("odeme")));
        return h;
    }

    /** {sonra}: bu numaradan sonra kapanan hesaplar [{id, masa, alan, acilis, kapanis, odeme, toplam}]. */
    static Object kapananlar(Islevler.Istek i) {
        long sonra = Islevler.sayi(i.a.get("sonra"));
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "hesaplar").values()) {
            Map<String, Object> h = Islevler.harita(o);
            if (h.get("kapanis") == null || Islevler.sayi(h.get("id")) <= sonra) continue;
            Object masaAd = Islevler.harita(Islevler.koleksiyon(i.firma(), "masalar").get(String.valueOf(Islevler.sayi(h.get("masa"))))).get("ad");
            l.add(Islevler.harita("id", h.get("id"), "masa", masaAd, "alan", h.get("alan"), "acilis", h.get("acilis"),
                    "kapanis", h.get("kapanis"), "odeme", h.get("odeme"), "toplam", h.get("toplam")));
        }
        return l;
    }

    /** Bugün kapanan hesaplar {kapanan, ciro}. */
    static Map<String, Object> bugun(Map<String, Object> f) {
        long gun = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        long n = 0;
        double ciro = 0;
        for (Object o : Islevler.koleksiyon(f, "hesaplar").values()) {
            Map<String, Object> h = Islevler.harita(o);
            if (h.get("kapanis") == null || Islevler.sayi(h.get("kapanis")) < gun) continue;
            n++;
            ciro += Kurye.ondalik(h.get("toplam"));
        }
        return Islevler.harita("kapanan", n, "ciro", ciro);
    }

    /** Kapanışı [bas, bit] içindeki hesaplar, 50'lik sayfa: {adet, toplam, odemeler [{odeme, toplam, adet}], iptal, liste}. */
    static Object kapananlarSayfa(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long bas = Islevler.sayi(Islevler.gerekli(i, "bas")), bit = Islevler.sayi(Islevler.gerekli(i, "bit"));
        int sayfa = (int) Islevler.sayi(i.a.get("sayfa"));
        List<Map<String, Object>> l = new ArrayList<>();
        Map<String, Map<String, Object>> odemeler = new LinkedHashMap<>();
        double toplam = 0;
        for (Object o : Islevler.koleksiyon(f, "hesaplar").values()) {
            Map<String, Object> h = Islevler.harita(o);
            long k = Islevler.sayi(h.get("kapanis"));
            if (h.get("kapanis") == null || k < bas || k > bit) continue;
            l.add(h);
            toplam += Kurye.ondalik(h.get("toplam"));
            Map<String, Object> od = odemeler.computeIfAbsent(String.valueOf(h.get("odeme")), x -> Islevler.harita("odeme", x, "toplam", 0.0, "adet", 0L));
            od.put("toplam", Kurye.ondalik(od.get("toplam")) + Kurye.ondalik(h.get("toplam")));
            od.put("adet", Islevler.sayi(od.get("adet")) + 1);
        }
        l.sort((a, b) -> Long.compare(Islevler.sayi(b.get("kapanis")), Islevler.sayi(a.get("kapanis"))));
        long iptal = 0;
        for (Object o : Islevler.koleksiyon(f, "siparisler").values()) {
            Map<String, Object> s = Islevler.harita(o);
            if ("iptal".equals(s.get("durum")) && Islevler.sayi(s.get("zaman")) >= bas && Islevler.sayi(s.get("zaman")) <= bit) iptal++;
        }
        List<Object> liste = new ArrayList<>();
        for (Map<String, Object> h : l.subList(Math.min(l.size(), sayfa * 50), Math.min(l.size(), sayfa * 50 + 50))) {
            List<Object> kalemler = new ArrayList<>();
            for (Object o : Islevler.liste(h.get("kalemler"))) {
                Map<String, Object> k = Islevler.harita(o);
                kalemler.add(Islevler.harita("adet", k.get("adet"), "ad", k.get("ad"), "fiyat", k.get("fiyat")));
            }
            Object masaAd = Islevler.harita(Islevler.koleksiyon(f, "masalar").get(String.valueOf(Islevler.sayi(h.get("masa"))))).get("ad");
            liste.add(Islevler.harita("kapanis", h.get("kapanis"), "acilis", h.get("acilis"), "masa", masaAd, "alan", h.get("alan"),
                    "kalemler", kalemler, "odeme", h.get("odeme"), "toplam", h.get("toplam")));
        }
        return Islevler.harita("adet", l.size(), "toplam", toplam, "odemeler", new ArrayList<>(odemeler.values()), "iptal", iptal, "liste", liste);
    }

    /** [{masaId, adet, dk}]: masa siparişlerinden hazır olmayıp hazırlık süresini (hazirlikTabani, yoksa 20 dk) aşanlar, masa başına. */
    static Object gecikenler(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long taban = f.get("hazirlikTabani") == null ? 20 : Islevler.sayi(f.get("hazirlikTabani"));
        long simdi = System.currentTimeMillis();
        Map<Long, Map<String, Object>> l = new LinkedHashMap<>();
        for (Object o : Islevler.koleksiyon(f, "siparisler").values()) {
            Map<String, Object> s = Islevler.harita(o);
            long masa = Islevler.sayi(s.get("masaId") != null ? s.get("masaId") : s.get("masa"));
            long dk = (simdi - Islevler.sayi(s.get("zaman"))) / 60_000L - taban;
            if (masa == 0 || dk <= 0 || s.get("hazirZamani") != null || List.of("teslim", "iptal", "reddedildi").contains(s.get("durum"))) continue;
            Map<String, Object> g = l.computeIfAbsent(masa, x -> Islevler.harita("masaId", x, "adet", 0L, "dk", 0L));
            g.put("adet", Islevler.sayi(g.get("adet")) + 1);
            g.put("dk", Math.max(Islevler.sayi(g.get("dk")), dk));
        }
        return new ArrayList<>(l.values());
    }

    /** Masanın (null = bütün masaların) süren ya da [bas, bit] içinde başlayacak, iptal edilmemiş rezervasyonlarının kopyaları, zamana göre. */
    static List<Object> rezervasyonlar(Map<String, Object> f, Object masa, long bas, long bit) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "rezervasyonlar").values()) {
            Map<String, Object> r = Islevler.harita(o);
            long z = Islevler.sayi(r.get("zaman"));
            if (masa != null && Islevler.sayi(r.get("masa")) != Islevler.sayi(masa)) continue;
            if ("iptal".equals(r.get("durum")) || "gelmedi".equals(r.get("durum")) || z > bit || z + Islevler.sayi(r.get("sureDk")) * 60_000L < bas) continue;
            l.add(new LinkedHashMap<>(r));
        }
        l.sort((a, b) -> Long.compare(Islevler.sayi(a.get("zaman")), Islevler.sayi(b.get("zaman"))));
        return new ArrayList<>(l);
    }

    /** Zaman: ms ya da ISO 8601 metni (uygulama rezervasyonu "2026-12-14T12:00:00.000Z" gönderir). */
    static long zaman(Object o) {
        return o instanceof String && ((String) o).contains("T") ? java.time.Instant.parse((String) o).toEpochMilli() : Islevler.sayi(o);
    }

    /** {id (null = yeni), masa, ad, telefon, kisi (1–50), zaman (ms ya da ISO), sure_dk, notu}: masa rezervasyonu; aynı masada çakışan olamaz. */
    static Object rezervasyonKaydet(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> masa = Islevler.kayit(Islevler.koleksiyon(f, "masalar"), Islevler.gerekli(i, "masa"), "Masa");
        String ad = Islevler.metin(Islevler.gerekli(i, "ad"));
        long zaman = zaman(Islevler.gerekli(i, "zaman"));
        long sure = Islevler.sayi(i.a.get("sure_dk"));
        if (sure <= 0) throw new Islevler.Red(400, "Süreyi yazın.");
        Map<String, Object> k = Islevler.koleksiyon(f, "rezervasyonlar");
        for (Object o : k.values()) {
            Map<String, Object> r = Islevler.harita(o);
            if (Islevler.sayi(r.get("masa")) != Islevler.sayi(masa.get("id")) || Islevler.sayi(r.get("id")) == Islevler.sayi(i.a.get("id")) || r.get("durum") != null) continue;
            long b = Islevler.sayi(r.get("zaman")), e = b + Islevler.sayi(r.get("sureDk")) * 60_000L;
            if (zaman < e && b < zaman + sure * 60_000L) throw new Islevler.Red(409, "Masa bu saatte rezerveli: " + r.get("ad"));
        }
        Map<String, Object> r;
        if (i.a.get("id") != null) {
            r = Islevler.kayit(k, i.a.get("id"), "Rezervasyon");
        } else {
            long id = Islevler.sirali("rezervasyon", 1L);
            r = Islevler.harita("id", id, "durum", null);
            k.put(String.valueOf(id), r);
        }
        r.put("masa", masa.get("id"));
        r.put("ad", ad);
        r.put("telefon", Islevler.metin(i.a.get("telefon")));
        r.put("kisi", Math.max(1, Math.min(50, Islevler.sayi(i.a.get("kisi")))));
        r.put("zaman", zaman);
        r.put("sureDk", sure);
        r.put("notu", Islevler.metin(i.a.get("notu")));
        return r;
    }
}
