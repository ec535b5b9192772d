/*
 * Sunucu stand-in'i: muhasebe (gelir/gider kayıtları, dönem özeti, hakedişler, kişi faturaları) ve
 * firmanın web sitesi. Gerçek arka uç değildir. Kayıtlar "muhasebeKayitlari", kişi faturaları
 * "kisiFaturalari" koleksiyonunda; gelir ağaçtaki firmalar/<kod>/paketOzet'ten (zaman, genelToplam, durum)
 * okunur. Site bilgisi firmanın "site" haritasındadır (taslak, yayinda, kapali, sinir, teslimKm, kendiSite: alanAdi,
 * platform, alanlar {anahtar: etiket}, anahtarlar).
 */
package sunucu;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Muhasebe {
    private Muhasebe() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("muhasebe_ozeti", Muhasebe::ozet);
        Islevler.KAYIT.put("muhasebe_kayitlari", i -> kayitlar(i.firma(), gun(i, "ilk", 0), gun(i, "son", 1)));
        Islevler.KAYIT.put("muhasebe_kaydi", Muhasebe::kayitEkle);
        Islevler.KAYIT.put("muhasebe_kaydi_sil", i -> {
            Map<String, Object> k = Islevler.koleksiyon(i.firma(), "muhasebeKayitlari");
            Islevler.kayit(k, Islevler.gerekli(i, "id"), "Kayıt");
            k.remove(String.valueOf(Islevler.sayi(i.a.get("id"))));
            return Islevler.harita("ok", true);
        });
        Islevler.KAYIT.put("gun_sonu", Muhasebe::gunSonu);
        Islevler.KAYIT.put("calisan_gecmisi", Muhasebe::calisanGecmisi);
        // {id}: firmayı (cari) listeden kaldırır; firma kaydı (cari_kaydet) boş anahtarlarla gelir, burada cari saklanmaz
        Islevler.KAYIT.put("cari_sil", i -> Islevler.sil(i, "cariler", Islevler.gerekli(i, "id"), "Firma"));
        Islevler.KAYIT.put("kasa_iadesi", Muhasebe::kasaIadesi);
        Islevler.KAYIT.put("musteri_kaydet", Muhasebe::musteriKaydet);
        Islevler.KAYIT.put("musteriler", Muhasebe::musteriler);
        Islevler.KAYIT.put("e_belge_ayari_kaydet", Muhasebe::eBelgeAyari);
        Islevler.KAYIT.put("e_belge_kes", Muhasebe::eBelgeKes);
        Islevler.KAYIT.put("e_belge_ayari", Muhasebe::eBelgeDurumu);
        Islevler.KAYIT.put("e_belge_iptal", i -> {
            Map<String, Object> b = Islevler.kayit(Islevler.koleksiyon(i.firma(), "eBelgeler"), i.a.get(""), "Belge");
            if ("iptal".equals(b.get("durum"))) throw new Islevler.Red(409, "Belge zaten iptal.");
            b.put("durum", "iptal");
            b.put("iptalNedeni", Islevler.metin(i.a.get("neden")));
            return b;
        });
        Islevler.KAYIT.put("e-belge", Muhasebe::eBelgeServisi);
        Islevler.KAYIT.put("e_belgeler", Muhasebe::eBelgeler);
        Islevler.KAYIT.put("e_belge_ayari_kaldir", i -> Islevler.harita("ok", i.firma().remove("eBelgeAyari") != null));
        Islevler.KAYIT.put("bakiyem", Muhasebe::bakiyem);
        Islevler.KAYIT.put("havale_bildir", Muhasebe::havaleBildir);
        Islevler.KAYIT.put("muhasebe_ayarlari", i -> Islevler.harita(i.firma().get("muhasebeAyari")));
        Islevler.KAYIT.put("muhasebe_ayari", Muhasebe::ayarKaydet);
        Islevler.KAYIT.put("hakedis_donemi", Muhasebe::hakedisDonemi);
        // Stand-in ağaca yazılan düzenin geçmişini tutmaz: geçerli düzen (firmalar/<kod>/hakedisDuzeni) tek satırdır
        Islevler.KAYIT.put("hakedis_duzeni_gecmisi_oku", i -> {
            Map<String, Object> d = Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", (String) i.firma().get("kod"), "hakedisDuzeni")));
            return d.isEmpty() ? new ArrayList<>() : List.of(Islevler.harita("zaman", null, "duzen", d));
        });
        Islevler.KAYIT.put("platform_fiyatlari_uygula", Muhasebe::platformFiyatlari);
        Islevler.KAYIT.put("hakedis_belgesi_ekle", Muhasebe::hakedisBelgesiEkle);
        Islevler.KAYIT.put("hakedis_belgesi", i -> {
            Map<String, Object> b = hakedisBelgesi(i.firma(), Islevler.metin(Islevler.gerekli(i, "kisi")));
            if (b == null) throw new Islevler.Red(404, "Belge yok.");
            return Islevler.harita("ad", "hakedis-belgesi-" + b.get("id") + ("application/pdf".equals(b.get("medya")) ? ".pdf" : ""), "medya", b.get("medya"), "veri", b.get("veri"));
        });
        Islevler.KAYIT.put("kisi_faturalari", Muhasebe::faturalar);
        Islevler.KAYIT.put("kisi_faturasi_ekle", Muhasebe::faturaEkle);
        Islevler.KAYIT.put("kisi_faturasi", i -> Islevler.kayit(Islevler.koleksiyon(i.firma(), "kisiFaturalari"), Islevler.gerekli(i, "id"), "Fatura"));
        Islevler.KAYIT.put("kisi_faturasi_sil", i -> {
            Map<String, Object> k = Islevler.koleksiyon(i.firma(), "kisiFaturalari");
            Islevler.kayit(k, Islevler.gerekli(i, "id"), "Fatura");
            k.remove(String.valueOf(Islevler.sayi(i.a.get("id"))));
            return Islevler.harita("silindi", true);
        });
        Islevler.KAYIT.put("firma_sitesi", Muhasebe::sitesi);
        Islevler.KAYIT.put("firma_sitesi_kurulum", Muhasebe::kurulum);
        Islevler.KAYIT.put("firma_sitesi_hazir_kur", Muhasebe::hazirKur);
        Islevler.KAYIT.put("firma_sitesi_taslak_duzenle", Muhasebe::taslakDuzenle);
        Islevler.KAYIT.put("site_siparis_siniri", i -> Islevler.harita(site(i.firma()).get("sinir")));
        Islevler.KAYIT.put("site_teslimat", i -> Islevler.harita("teslimKm", site(i.firma()).get("teslimKm")));
        Islevler.KAYIT.put("site_durumu", i -> Islevler.harita("yayinda", Boolean.TRUE.equals(site(i.firma()).get("yayinda")),
                "kapali", Boolean.TRUE.equals(site(i.firma()).get("kapali"))));
        Islevler.KAYIT.put("site_durumu_kaydet", Muhasebe::durumKaydet);
        Islevler.KAYIT.put("firma_sitesi_kapat", i -> {
            boolean kapali = Boolean.TRUE.equals(i.a.get("kapali"));
            site(i.firma()).put("kapali", kapali);
            return kapali;
        });
        Islevler.KAYIT.put("site_urunlerini_ac", i -> {
            site(i.firma()).put("urunlerAcik", true);
            return Islevler.harita("urunlerAcik", true);
        });
        // Site ekranı platform bölümlerinin geçerli olup olmadığını sorar (ad burada seçildi): taslakta platform bölümleri
        // gizlenmişse (SiteActivityCallback 20'nin okuduğu gibi platformlar {"": true}) platformFiyat false
        Islevler.KAYIT.put("site_platform_ayari", i -> Islevler.harita("platformFiyat",
                !Boolean.TRUE.equals(Islevler.harita(Islevler.harita(site(i.firma()).get("taslak")).get("platformlar")).get(""))));
        // baglanti?trendyolmenu=1: Trendyol'dan okunmuş menü (sitenin "trendyolMenusu"; Trendyol'la bağlantı onu yazar, burada
        // yazan yok) {urunler: [{ad, fiyat, kategori}]}; öbür baglanti işlemleri (dissite) Panel.disSite'a gider
        Islevler.KAYIT.put("baglanti", i -> {
            if (i.a.get("trendyolmenu") == null) return Panel.disSite(i);
            Object menu = site(i.firma()).get("trendyolMenusu");
            return menu == null ? Islevler.harita("hata", "Trendyol menüsü okunamadı: mağaza bağlı değil.") : Islevler.harita("urunler", menu);
        });
        Islevler.KAYIT.put("kendi_site", i -> site(i.firma()).get("kendiSite"));
        Islevler.KAYIT.put("kendi_site_sorusu", i -> Islevler.harita("", site(i.firma()).get("kendiSite") != null));
        Islevler.KAYIT.put("firma_sitesi_ayarla", Muhasebe::ayarla);
        Islevler.KAYIT.put("firma_sitesi_yayinla", Muhasebe::yayinla);
        Islevler.KAYIT.put("site_siparis_siniri_kaydet", i -> {
            Map<String, Object> sinir = Islevler.harita("saatlik", Islevler.sayi(i.a.get("saatlik")), "telefon", Islevler.sayi(i.a.get("telefon")));
            site(i.firma()).put("sinir", sinir);
            return sinir;
        });
        Islevler.KAYIT.put("site_telefon_gizle", i -> {
            site(i.firma()).put("telefonGizli", Boolean.TRUE.equals(i.a.get("gizli")));
            return Islevler.harita("gizli", Boolean.TRUE.equals(i.a.get("gizli")));
        });
        Islevler.KAYIT.put("kendi_site_yok", i -> {
            site(i.firma()).put("kendiSiteYok", Boolean.TRUE.equals(i.a.get("yok")));
            return Islevler.harita("yok", Boolean.TRUE.equals(i.a.get("yok")));
        });
        Islevler.KAYIT.put("kendi_site_kaldir", i -> Islevler.harita("silindi", site(i.firma()).remove("kendiSite") != null));
        Islevler.KAYIT.put("kendi_site_anahtarlari", Muhasebe::kendiSiteAnahtarlari);
        Islevler.KAYIT.put("urun_platform_fiyati", Muhasebe::urunPlatformFiyati);
        // Aktarımın sütun ve değer eşleştirmesi de yz-asistan'a gider (Panel'in kaydından sonra)
        Islevler.Islev asistan = Islevler.KAYIT.get("yz-asistan");
        Islevler.KAYIT.put("yz-asistan", i -> i.a.get("sutunEslestir") != null ? Ayarlar.sutunEslestir(Islevler.harita(i.a.get("sutunEslestir")))
                : i.a.get("degerEslestir") != null ? Ayarlar.degerEslestir(Islevler.harita(i.a.get("degerEslestir"))) : asistan.cagir(i));
    }

    /**
     * {urunler | degisen: [{ad, fiyat, kategori}], indirim (%), "": eşi olmayanı ekle, dene}: platform fiyatı indirimle
     * aynı adlı ürünün fiyatı olur; eşi olmayan ürün "" doğruysa eklenir. dene'de bir şey yazılmaz. {degisen, "": eklenenler}.
     */
    static Object platformFiyatlari(Islevler.Istek i) {
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "urunler");
        boolean dene = Boolean.TRUE.equals(i.a.get("dene"));
        List<Object> degisen = new ArrayList<>(), eklenen = new ArrayList<>();
        for (Object o : Islevler.liste(i.a.containsKey("urunler") ? i.a.get("urunler") : i.a.get("degisen"))) {
            Map<String, Object> p = Islevler.harita(o);
            String ad = Islevler.metin(p.get("ad"));
            if (ad == null || !(p.get("fiyat") instanceof Number)) continue;
            double fiyat = Math.round(ondalik(p.get("fiyat")) * (100 - ondalik(i.a.get("indirim")))) / 100.0;
            Map<String, Object> u = null;
            for (Object x : k.values()) {
                if (ad.equalsIgnoreCase(String.valueOf(Islevler.harita(x).get("ad")))) u = Islevler.harita(x);
            }
            if (u == null && Boolean.TRUE.equals(i.a.get(""))) {
                long id = dene ? 0 : Islevler.sirali("urun", 1L);
                u = Islevler.harita("id", id, "ad", ad, "kategori", p.get("kategori") == null ? "Diğer" : p.get("kategori"), "aktif", true);
                if (!dene) k.put(String.valueOf(id), u);
                eklenen.add(u);
            } else if (u != null && ondalik(u.get("fiyat")) != fiyat) {
                degisen.add(Islevler.harita("id", u.get("id"), "ad", ad, "eski", u.get("fiyat"), "fiyat", fiyat));
            } else {
                continue;
            }
            if (!dene) u.put("fiyat", fiyat);
        }
        return Islevler.harita("degisen", degisen, "", eklenen);
    }

    static final ZoneId BOLGE = ZoneId.of("Europe/Istanbul");

    /** "yyyy-MM-dd" gününün başı (ms); ekGun 1 ise ertesi günün başı. Yoksa bugün. */
    static long gun(Islevler.Istek i, String ad, int ekGun) {
        String s = Islevler.metin(i.a.get(ad));
        LocalDate d;
        try {
            d = s == null ? LocalDate.now(BOLGE) : LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (RuntimeException e) {
            throw new Islevler.Red(400, ad + " yyyy-MM-dd olmalı.");
        }
        return d.plusDays(ekGun).atStartOfDay(BOLGE).toInstant().toEpochMilli();
    }

    static double ondalik(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0.0d;
    }

    /** Kaydın anı: tarih "yyyy-MM-dd" (günün başı) ya da ms. */
    static long tarihMs(Object tarih) {
        return tarih instanceof String ? LocalDate.parse((String) tarih).atStartOfDay(BOLGE).toInstant().toEpochMilli() : Islevler.sayi(tarih);
    }

    /** Dönemdeki kayıtlar, tarih sırasıyla (tarih gün ya da ms). */
    static List<Object> kayitlar(Map<String, Object> f, long bas, long bit) {
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "muhasebeKayitlari").values()) {
            long t = tarihMs(Islevler.harita(o).get("tarih"));
            if (t >= bas && t < bit) l.add(o);
        }
        l.sort((a, b) -> Long.compare(tarihMs(Islevler.harita(a).get("tarih")), tarihMs(Islevler.harita(b).get("tarih"))));
        return l;
    }

    /** {tur (gider|gelir|odeme: kişiye ödeme), kategori, tutar, tarih, cari, belge_no, kdv, notu}: tarih gün olarak kalır ("yyyy-MM-dd"; yoksa bugün). */
    static Object kayitEkle(Islevler.Istek i) {
        if (!(i.a.get("tutar") instanceof Number) || ondalik(i.a.get("tutar")) <= 0) throw new Islevler.Red(400, "Tutarı yazın.");
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "muhasebeKayitlari");
        long id = Islevler.sirali("muhasebeKaydi", 1L);
        String tur = "gelir".equals(i.a.get("tur")) || "odeme".equals(i.a.get("tur")) ? (String) i.a.get("tur") : "gider";
        Map<String, Object> m = Islevler.harita("id", id, "tur", tur, "kategori", Islevler.metin(i.a.get("kategori")),
                "tutar", ondalik(i.a.get("tutar")), "tarih", java.time.Instant.ofEpochMilli(gun(i, "tarih", 0)).atZone(BOLGE).toLocalDate().toString(), "cari", i.a.get("cari"),
                "belgeNo", Islevler.metin(i.a.get("belge_no")), "kisi", i.a.get("kisi"), "kdv", i.a.get("kdv") instanceof Number ? ondalik(i.a.get("kdv")) : null,
                "notu", Islevler.metin(i.a.get("notu")));
        k.put(String.valueOf(id), m);
        return m;
    }

    /**
     * gun_sonu {ilk, son} (ad burada seçildi; Muhasebe › Gün): dönemin satışları: ağaçtaki paketOzet'in iptal edilmemiş
     * paketleri ve gelir kayıtları (masa, kasa), iadeler ("İade" gideri). {brut, net, adet, ortalamaSepet, iade {tutar, adet},
     * indirim {tutar, adet}, nakit {kasa, kurye, beklenen}, kanallar [{kanal, adet, tutar}]}. Uygulamanın boş anahtarla
     * okuduğu satırlar (ödemeler, platformlar, iptaller, ürünler, kuryeler, şubeler) ve başlık yazılmaz.
     */
    static Object gunSonu(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long bas = gun(i, "ilk", 0), bit = gun(i, "son", 1);
        double brut = 0, iade = 0, kasaNakit = 0, kuryeNakit = 0;
        long adet = 0, iadeAdet = 0;
        Map<String, double[]> kanallar = new LinkedHashMap<>();
        for (Object o : Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", (String) f.get("kod"), "paketOzet"))).values()) {
            Map<String, Object> p = Islevler.harita(o);
            long t = Islevler.sayi(p.get("zaman"));
            if (t < bas || t >= bit || String.valueOf(p.get("durum")).startsWith("iptal")) continue;
            double tutar = ondalik(p.get("genelToplam"));
            brut += tutar;
            adet++;
            double[] k = kanallar.computeIfAbsent(p.get("platform") != null ? "platform" : "paket", x -> new double[2]);
            k[0]++;
            k[1] += tutar;
            if ("nakit".equalsIgnoreCase(String.valueOf(p.get("odemeTuru"))) && p.get("kuryeTel") != null) kuryeNakit += tutar;
        }
        for (Object o : kayitlar(f, bas, bit)) {
            Map<String, Object> r = Islevler.harita(o);
            double tutar = ondalik(r.get("tutar"));
            boolean nakit = "nakit".equalsIgnoreCase(String.valueOf(r.get("odeme")));
            if ("gelir".equals(r.get("tur"))) {
                brut += tutar;
                adet++;
                double[] k = kanallar.computeIfAbsent("Masa".equals(r.get("kategori")) ? "masa" : "kasa", x -> new double[2]);
                k[0]++;
                k[1] += tutar;
                if (nakit) kasaNakit += tutar;
            } else if ("İade".equals(r.get("kategori"))) {
                iade += tutar;
                iadeAdet++;
                if (nakit) kasaNakit -= tutar;
            }
        }
        List<Object> kanal = new ArrayList<>();
        for (Map.Entry<String, double[]> e : kanallar.entrySet()) {
            kanal.add(Islevler.harita("kanal", e.getKey(), "adet", (long) e.getValue()[0], "tutar", e.getValue()[1]));
        }
        return Islevler.harita("brut", brut, "net", brut - iade, "adet", adet, "ortalamaSepet", adet == 0 ? 0.0d : Math.round(brut / adet * 100) / 100.0d,
                "iade", Islevler.harita("tutar", iade, "adet", iadeAdet), "indirim", Islevler.harita("tutar", 0.0d, "adet", 0L),
                "nakit", Islevler.harita("kasa", kasaNakit, "kurye", kuryeNakit, "beklenen", kasaNakit + kuryeNakit), "kanallar", kanal);
    }

    /**
     * calisan_gecmisi {bolum, "": dönem} (Muhasebe'nin personel raporu): bölümün (mutfak; öbürleri salon) çalışanlarının bu ayki
     * raporu (calisan_raporu'nun satırları). Dönemin iki tarihi aynı boş anahtarla gelir (biri öbürünü ezer): okunmaz.
     */
    static Object calisanGecmisi(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        boolean mutfak = "mutfak".equals(i.a.get("bolum"));
        Map<String, Object> calisanlar = Islevler.koleksiyon(f, "calisanlar");
        List<Object> l = new ArrayList<>();
        Islevler.Istek ay = new Islevler.Istek(Islevler.harita("firma", f.get("kod"), "ay", java.time.YearMonth.now(BOLGE).toString()), i.uid);
        for (Object o : Islevler.liste(Calisan.rapor(ay))) {
            Map<String, Object> c = Islevler.harita(calisanlar.get(String.valueOf(Islevler.harita(o).get("id"))));
            if ("mutfak".equals(bolum(f, c)) == mutfak) l.add(o);
        }
        return l;
    }

    /** Çalışanın bölümü: türüne yazılmış bölüm (calisan_turu_ayarla; yoksa null). */
    static Object bolum(Map<String, Object> f, Map<String, Object> c) {
        return Islevler.harita(f.get("calisanTurleri")).get(c.get("tur"));
    }

    /** {satis_kdv}: firmanın muhasebe ayarına yazar. */
    static Object ayarKaydet(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> ayar = new LinkedHashMap<>(Islevler.harita(f.get("muhasebeAyari")));
        if (i.a.get("satis_kdv") instanceof Number) ayar.put("satis_kdv", ondalik(i.a.get("satis_kdv")));
        f.put("muhasebeAyari", ayar);
        return ayar;
    }

    /**
     * {ilk, son}: {gelir {toplam, gunler [{"": gün, paket, masa}], odemeTurleri}, giderToplam, kdvToplam,
     * giderler, personelToplam, odenenToplam (ikisi de dönemde kişilere yapılan ödemeler; gidere sayılmaz), personel, cariler}.
     */
    static Object ozet(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long bas = gun(i, "ilk", 0), bit = gun(i, "son", 1);
        Map<String, Object> paketler = Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", (String) f.get("kod"), "paketOzet")));
        Map<String, Map<String, Object>> gunler = new java.util.TreeMap<>();
        double gelir = 0;
        for (Object o : paketler.values()) {
            Map<String, Object> p = Islevler.harita(o);
            long t = Islevler.sayi(p.get("zaman"));
            if (t < bas || t >= bit || String.valueOf(p.get("durum")).startsWith("iptal")) continue;
            gelir += ondalik(p.get("genelToplam"));
            String g = java.time.Instant.ofEpochMilli(t).atZone(BOLGE).toLocalDate().toString();
            Map<String, Object> satir = gunler.computeIfAbsent(g, x -> Islevler.harita("", x, "paket", 0L, "masa", 0L));
            satir.put("paket", Islevler.sayi(satir.get("paket")) + 1);
        }
        double gider = 0, kdv = 0, personel = 0;
        List<Object> giderler = new ArrayList<>();
        for (Object o : kayitlar(f, bas, bit)) {
            Map<String, Object> k = Islevler.harita(o);
            if ("odeme".equals(k.get("tur"))) {
                personel += ondalik(k.get("tutar"));
                continue;
            }
            if ("gelir".equals(k.get("tur"))) {
                gelir += ondalik(k.get("tutar"));
                continue;
            }
            giderler.add(k);
            gider += ondalik(k.get("tutar"));
            kdv += ondalik(k.get("kdv"));
        }
        return Islevler.harita("gelir", Islevler.harita("toplam", gelir, "gunler", new ArrayList<>(gunler.values()), "odemeTurleri", new ArrayList<>()),
                "giderToplam", gider, "kdvToplam", kdv, "giderler", giderler,
                "personelToplam", personel, "odenenToplam", personel, "personel", new ArrayList<>(), "cariler", new ArrayList<>());
    }

    /**
     * {tur (sigortali|esnaf), ilk, son}: kişi satırları {id, kisi (= id), ad, tur (kurye|calisan), sifat, esnaf, mesaiDk,
     * ekDk, paket, hakedis, odenen, faturalanan, evrak}. Esnaf: çalışma şekli "esnaf" olanlar. Ödenen: dönemde
     * kişiye yazılmış giderler.
     */
    static Object hakedisDonemi(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        boolean esnaf = "esnaf".equals(i.a.get("tur"));
        long bas = gun(i, "ilk", 0), bit = gun(i, "son", 1);
        List<Object> satirlar = new ArrayList<>();
        Map<String, Object> kuryeler = Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", (String) f.get("kod"), "kuryeler")));
        Islevler.Istek ki = new Islevler.Istek(Islevler.harita("firma", f.get("kod"), "bas", bas, "bit", bit), i.uid);
        for (Object o : Islevler.liste(Kurye.hakedisler(ki))) {
            Map<String, Object> h = Islevler.harita(o);
            Map<String, Object> kurye = Islevler.harita(kuryeler.get(h.get("")));
            if ("esnaf".equals(kurye.get("calisma")) != esnaf || Boolean.TRUE.equals(h.get("ayrildi"))) continue;
            Object ad = kurye.get("adSoyad") != null ? kurye.get("adSoyad") : kurye.get("ad") != null ? kurye.get("ad") : h.get("");
            satirlar.add(kisi(f, String.valueOf(h.get("")), ad, "kurye", esnaf, (Islevler.sayi(h.get("mesaiMs")) - Islevler.sayi(h.get("molaMs"))) / 60000, 0,
                    h.get("paket"), h.get("kazanc"), bas, bit).plus("sifat", h.get("sifat")).plus("calisma", kurye.get("calisma")));
        }
        Map<String, Object> mesailer = Islevler.koleksiyon(f, "calisanMesaileri");
        for (Object o : Islevler.koleksiyon(f, "calisanlar").values()) {
            Map<String, Object> c = Islevler.harita(o);
            if (c.get("ayrilma") != null || "esnaf".equals(c.get("calisma")) != esnaf) continue;
            long dk = 0, ekDk = 0;
            for (Object mo : mesailer.values()) {
                Map<String, Object> m = Islevler.harita(mo);
                long t = Islevler.sayi(m.get("baslangic"));
                if (Islevler.sayi(m.get("calisan")) != Islevler.sayi(c.get("id")) || t < bas || t >= bit) continue;
                Map<String, Object> oz = Calisan.mesaiOzeti(c, m);
                dk += Islevler.sayi(oz.get("dk"));
                ekDk += Islevler.sayi(oz.get("ekDk"));
            }
            double ucret = ondalik(c.get("ucret"));
            double hakedis = "saatlik".equals(c.get("ucretTuru")) ? ucret * dk / 60.0d : ucret;
            satirlar.add(kisi(f, String.valueOf(c.get("id")), c.get("adSoyad"), "calisan", esnaf, dk, ekDk, null, hakedis, bas, bit)
                    .plus("meslek", c.get("tur")).plus("bolum", bolum(f, c)));
        }
        return satirlar;
    }

    /** Satır haritası; plus ile alan eklenir. */
    static final class Satir extends LinkedHashMap<String, Object> {
        Satir plus(String k, Object v) {
            put(k, v);
            return this;
        }
    }

    static Satir kisi(Map<String, Object> f, String id, Object ad, String tur, boolean esnaf, long dk, long ekDk, Object paket, Object hakedis, long bas, long bit) {
        double odenen = 0;
        for (Object o : kayitlar(f, bas, bit)) {
            Map<String, Object> k = Islevler.harita(o);
            if (id.equals(String.valueOf(k.get("kisi")))) odenen += ondalik(k.get("tutar"));
        }
        double faturalanan = 0;
        long evrak = 0;
        for (Object o : Islevler.koleksiyon(f, "kisiFaturalari").values()) {
            Map<String, Object> fa = Islevler.harita(o);
            if (!id.equals(fa.get("kisi"))) continue;
            evrak++;
            faturalanan += ondalik(fa.get("tutar"));
        }
        Satir s = new Satir();
        s.plus("id", id).plus("kisi", id).plus("ad", ad).plus("tur", tur).plus("esnaf", esnaf).plus("mesaiDk", dk).plus("ekDk", ekDk).plus("paket", paket)
                .plus("hakedis", hakedis).plus("odenen", odenen).plus("faturalanan", faturalanan).plus("evrak", evrak);
        Map<String, Object> belge = esnaf ? hakedisBelgesi(f, id) : null;
        if (belge != null) {
            belge = new LinkedHashMap<>(belge);
            belge.remove("veri");
        }
        return s.plus("belge", belge);
    }

    /**
     * {kisi_tur, kisi, medya, veri (base64), ...}: esnafın hakediş belgesi (en çok 3 MB), "hakedisBelgeleri"nde, gelen
     * alanlarıyla (dönemi boş anahtarlarda gelir, okunmaz). Kişinin son belgesi hakediş satırında "belge"dir. {id}.
     */
    static Object hakedisBelgesiEkle(Islevler.Istek i) {
        String veri = Islevler.metin(Islevler.gerekli(i, "veri"));
        if (veri.length() > 3145728 * 4 / 3 + 4) throw new Islevler.Red(400, "Belge en çok 3 MB olabilir.");
        long id = Islevler.sirali("hakedisBelgesi", 1L);
        Map<String, Object> b = new LinkedHashMap<>(i.a);
        b.remove("firma");
        b.put("id", id);
        b.put("kisi", Islevler.metin(Islevler.gerekli(i, "kisi")));
        b.put("zaman", System.currentTimeMillis());
        Islevler.koleksiyon(i.firma(), "hakedisBelgeleri").put(String.valueOf(id), b);
        return Islevler.harita("id", id);
    }

    /** Kişinin son hakediş belgesi (yoksa null). */
    static Map<String, Object> hakedisBelgesi(Map<String, Object> f, String kisi) {
        Map<String, Object> son = null;
        for (Object o : Islevler.koleksiyon(f, "hakedisBelgeleri").values()) {
            if (kisi.equals(Islevler.harita(o).get("kisi"))) son = Islevler.harita(o);
        }
        return son;
    }

    /** {kisi}: kişinin faturaları, yeniden eskiye (veri olmadan). */
    static Object faturalar(Islevler.Istek i) {
        String kisi = Islevler.metin(Islevler.gerekli(i, "kisi"));
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "kisiFaturalari").values()) {
            Map<String, Object> fa = new LinkedHashMap<>(Islevler.harita(o));
            if (!kisi.equals(fa.get("kisi"))) continue;
            fa.remove("veri");
            l.add(0, fa);
        }
        return l;
    }

    /** {kisi, medya, veri (base64)}: en çok 5 MB. */
    static Object faturaEkle(Islevler.Istek i) {
        String kisi = Islevler.metin(Islevler.gerekli(i, "kisi"));
        String veri = Islevler.metin(Islevler.gerekli(i, "veri"));
        if (veri.length() > 5242880 * 4 / 3 + 4) throw new Islevler.Red(400, "Dosya en çok 5 MB olabilir.");
        long id = Islevler.sirali("kisiFaturasi", 1L);
        String medya = Islevler.metin(i.a.get("medya"));
        Map<String, Object> fa = Islevler.harita("id", id, "kisi", kisi, "ad", "fatura-" + id + ("application/pdf".equals(medya) ? ".pdf" : ".jpg"),
                "medya", medya, "veri", veri, "zaman", System.currentTimeMillis());
        Islevler.koleksiyon(i.firma(), "kisiFaturalari").put(String.valueOf(id), fa);
        return Islevler.harita("id", id);
    }

    // ---------------------------------------------------------------- site

    static Map<String, Object> site(Map<String, Object> f) {
        Object s = f.get("site");
        if (!(s instanceof Map)) {
            s = new LinkedHashMap<String, Object>();
            f.put("site", s);
        }
        return Islevler.harita(s);
    }

    /** Kurulum adımları: eksik olanlar. */
    static Object kurulum(Islevler.Istek i) {
        Map<String, Object> s = site(i.firma());
        Map<String, Object> taslak = Islevler.harita(s.get("taslak"));
        List<String> eksik = new ArrayList<>();
        if (Islevler.harita(taslak.get("tema")).isEmpty()) eksik.add("Görünümü seçin");
        if (Islevler.harita(taslak.get("platformlar")).isEmpty()) eksik.add("Platform sayfalarını ekleyin");
        if (!Boolean.TRUE.equals(s.get("yayinda"))) eksik.add("Yayınlayın");
        return Islevler.harita("adimlar", eksik.isEmpty() ? null : String.join("\n", eksik), "tamam", eksik.isEmpty());
    }

    /** Hazır kurulum: taslağın görünümü yoksa varsayılanla, iletişim yoksa sahibinin telefonuyla dolar; siteyi döner. */
    static Object hazirKur(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> s = site(f);
        Map<String, Object> taslak = new LinkedHashMap<>(Islevler.harita(s.get("taslak")));
        if (Islevler.harita(taslak.get("tema")).isEmpty()) taslak.put("tema", Islevler.harita("duzen", "liste", "baslik", f.get("ad")));
        s.put("taslak", taslak);
        if (s.get("ayarlar") == null) s.put("ayarlar", Islevler.harita("telefon", i.kullanici().get("telefon")));
        return s;
    }

    /** Site ve seçilebilen ürünleri ({id, ad}, firmanın ürünlerinden). */
    static Object sitesi(Islevler.Istek i) {
        Map<String, Object> s = new LinkedHashMap<>(site(i.firma()));
        List<Object> urunler = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "urunler").values()) {
            urunler.add(Islevler.harita("id", Islevler.harita(o).get("id"), "ad", Islevler.harita(o).get("ad")));
        }
        s.put("urunler", urunler);
        return s;
    }

    /**
     * {tema}, {platformlar} ya da {icerik: {tema, başlık gibi alanlar}}: taslağa karıştırır; siteyi (taslak ile) döner.
     */
    static Object taslakDuzenle(Islevler.Istek i) {
        Map<String, Object> s = site(i.firma());
        Map<String, Object> taslak = new LinkedHashMap<>(Islevler.harita(s.get("taslak")));
        Map<String, Object> icerik = new LinkedHashMap<>(Islevler.harita(i.a.get("icerik")));
        for (String ad : new String[]{"tema", "platformlar"}) {
            for (Object yeni : new Object[]{i.a.get(ad), icerik.remove(ad)}) {
                if (yeni instanceof Map) {
                    Map<String, Object> eski = new LinkedHashMap<>(Islevler.harita(taslak.get(ad)));
                    eski.putAll(Islevler.harita(yeni));
                    taslak.put(ad, eski);
                }
            }
        }
        taslak.putAll(icerik);
        s.put("taslak", taslak);
        return s;
    }

    /** {telefon, whatsapp, adres}: sitenin iletişim bilgileri; siteyi (taslak ile) döner. */
    static Object ayarla(Islevler.Istek i) {
        Map<String, Object> s = site(i.firma());
        s.put("ayarlar", Islevler.harita("telefon", Islevler.metin(i.a.get("telefon")), "whatsapp", Islevler.metin(i.a.get("whatsapp")),
                "adres", Islevler.metin(i.a.get("adres"))));
        if (s.get("taslak") == null) s.put("taslak", new LinkedHashMap<String, Object>());
        return s;
    }

    /** {"": true} taslağı yayına alır, {"": false} yayından kaldırır. */
    static Object yayinla(Islevler.Istek i) {
        Map<String, Object> s = site(i.firma());
        boolean yayinda = Boolean.TRUE.equals(i.a.get(""));
        if (yayinda) {
            if (s.get("taslak") == null) throw new Islevler.Red(400, "Önce siteyi kurun.");
            s.put("yayin", s.get("taslak"));
        }
        s.put("yayinda", yayinda);
        return Islevler.harita("yayinda", yayinda);
    }

    /**
     * {"": firma, degerler}: kendi sitenin izin anahtarları, sitenin kaydında (kendiSite, site bulununca yazılır)
     * "anahtarlar"da; yalnız kaydın "alanlar"ındaki adlar alınır. {kaydedilen: adlar}.
     */
    static Object kendiSiteAnahtarlari(Islevler.Istek i) {
        Map<String, Object> kendi = Islevler.harita(site(i.firma()).get("kendiSite"));
        if (kendi.isEmpty()) throw new Islevler.Red(400, "Kayıtlı siteniz yok.");
        Map<String, Object> anahtarlar = new LinkedHashMap<>(Islevler.harita(kendi.get("anahtarlar")));
        List<Object> kaydedilen = new ArrayList<>();
        for (Map.Entry<String, Object> e : Islevler.harita(i.a.get("degerler")).entrySet()) {
            if (!Islevler.harita(kendi.get("alanlar")).containsKey(e.getKey())) throw new Islevler.Red(400, "Bilinmeyen anahtar: " + e.getKey());
            anahtarlar.put(e.getKey(), Islevler.metin(e.getValue()));
            kaydedilen.add(e.getKey());
        }
        kendi.put("anahtarlar", anahtarlar);
        return Islevler.harita("kaydedilen", kaydedilen);
    }

    /** {urun, platform, tutar}: ürünün o platformdaki fiyatı (karşılaştırma için); tutar null ise silinir. */
    static Object urunPlatformFiyati(Islevler.Istek i) {
        Map<String, Object> u = Islevler.kayit(Islevler.koleksiyon(i.firma(), "urunler"), Islevler.gerekli(i, "urun"), "Ürün");
        String platform = Islevler.metin(Islevler.gerekli(i, "platform"));
        Map<String, Object> fiyatlar = new LinkedHashMap<>(Islevler.harita(u.get("platformFiyatlari")));
        if (i.a.get("tutar") instanceof Number) {
            fiyatlar.put(platform, ondalik(i.a.get("tutar")));
        } else {
            fiyatlar.remove(platform);
        }
        u.put("platformFiyatlari", fiyatlar);
        return Islevler.harita("urun", u.get("id"), "platformFiyatlari", fiyatlar);
    }

    /** {kapali, teslimKm}: kapalıysa true döner. */
    static Object durumKaydet(Islevler.Istek i) {
        Map<String, Object> s = site(i.firma());
        boolean kapali = Boolean.TRUE.equals(i.a.get("kapali"));
        s.put("kapali", kapali);
        if (i.a.get("teslimKm") instanceof Number) s.put("teslimKm", ondalik(i.a.get("teslimKm")));
        return Islevler.harita("kapali", kapali);
    }

    // ---------------------------------------------------------------- kasa, müşteriler, e-belge, bakiye

    /** {f, kalemler [{urunId, adet}], odeme}: ürün fiyatlarından iade tutarı; gider (İade) kaydı yazılır. */
    static Object kasaIadesi(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> urunler = Islevler.koleksiyon(f, "urunler");
        double tutar = 0;
        for (Object o : Islevler.liste(i.a.get("kalemler"))) {
            Map<String, Object> kalem = Islevler.harita(o);
            Map<String, Object> u = Islevler.kayit(urunler, kalem.get("urunId"), "Ürün");
            tutar += ondalik(u.get("fiyat")) * ondalik(kalem.get("adet"));
        }
        if (tutar <= 0) throw new Islevler.Red(400, "İade edilecek kalem yok.");
        long id = Islevler.sirali("muhasebeKaydi", 1L);
        Map<String, Object> m = Islevler.harita("id", id, "tur", "gider", "kategori", "İade", "tutar", tutar,
                "tarih", System.currentTimeMillis(), "odeme", Islevler.metin(i.a.get("odeme")));
        Islevler.koleksiyon(f, "muhasebeKayitlari").put(String.valueOf(id), m);
        return m;
    }

    /** {f, ad, telefon, adres}: müşteri ("musteriler", telefona göre tek kayıt). */
    static Object musteriKaydet(Islevler.Istek i) {
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "musteriler");
        String tel = Islevler.metin(Islevler.gerekli(i, "telefon"));
        Map<String, Object> m = null;
        for (Object o : k.values()) {
            if (Islevler.telefonAyni(tel, String.valueOf(Islevler.harita(o).get("telefon")))) m = Islevler.harita(o);
        }
        if (m == null) {
            long id = Islevler.sirali("musteri", 1L);
            m = Islevler.harita("id", id, "telefon", tel, "bagli", false);
            k.put(String.valueOf(id), m);
        }
        m.put("ad", Islevler.metin(i.a.get("ad")));
        m.put("adres", Islevler.metin(i.a.get("adres")));
        return m;
    }

    /** {f, q, sinir, bagli}: adında ya da telefonunda q geçen müşteriler (bagli: yalnız bağlı olanlar). */
    static Object musteriler(Islevler.Istek i) {
        String q = Islevler.metin(i.a.get("q"));
        String ara = q == null ? "" : q.toLowerCase(new java.util.Locale("tr", "TR"));
        long sinir = i.a.get("sinir") == null ? 50 : Islevler.sayi(i.a.get("sinir"));
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "musteriler").values()) {
            Map<String, Object> m = Islevler.harita(o);
            if (Boolean.TRUE.equals(i.a.get("bagli")) && !Boolean.TRUE.equals(m.get("bagli"))) continue;
            String ad = String.valueOf(m.get("ad")).toLowerCase(new java.util.Locale("tr", "TR"));
            if (!ad.contains(ara) && !String.valueOf(m.get("telefon")).contains(ara)) continue;
            if (l.size() >= sinir) break;
            l.add(m);
        }
        return l;
    }

    /** {f, saglayici, ortam, degerler, varsayilan_kdv, kategori_kdv}: firmanın e-belge ayarı. */
    static Object eBelgeAyari(Islevler.Istek i) {
        Map<String, Object> ayar = Islevler.harita("saglayici", Islevler.metin(Islevler.gerekli(i, "saglayici")),
                "ortam", Islevler.metin(i.a.get("ortam")), "degerler", Islevler.harita(i.a.get("degerler")),
                "varsayilan_kdv", i.a.get("varsayilan_kdv"), "kategori_kdv", Islevler.harita(i.a.get("kategori_kdv")));
        i.firma().put("eBelgeAyari", ayar);
        return ayar;
    }

    /**
     * {f, kaynak_tur, kaynak_id, alici {tip, ...}, e_adisyon} ("Fatura kes" formu): belge "eBelgeler" koleksiyonuna yazılır.
     * Sağlayıcı bağlı değilse taslak kalır (Muhasebe › e-Belgeler'den gönderilir); bağlı "deneme" sağlayıcısında kesilir.
     */
    static Object eBelgeKes(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> alici = Islevler.harita(i.a.get("alici"));
        boolean kurumsal = "kurumsal".equals(alici.get("tip"));
        if (kurumsal && Islevler.metin(alici.get("vkn")) == null) throw new Islevler.Red(400, "VKN yazın.");
        long id = Islevler.sirali("eBelge", 1L);
        String kaynak = Islevler.metin(i.a.get("kaynak_tur")), kaynakId = Islevler.metin(i.a.get("kaynak_id"));
        Map<String, Object> b = Islevler.harita("id", id, "tur", Boolean.TRUE.equals(i.a.get("e_adisyon")) ? "e_adisyon" : kurumsal ? "e_fatura" : "e_arsiv",
                "kaynakTur", kaynak, "kaynakId", kaynakId, "tutar", satisTutari(f, kaynak, kaynakId),
                "alici", alici, "durum", "taslak", "zaman", System.currentTimeMillis());
        if (Boolean.TRUE.equals(Islevler.harita(f.get("eBelgeAyari")).get("bagli"))) kes(b);
        Islevler.koleksiyon(f, "eBelgeler").put(String.valueOf(id), b);
        return b;
    }

    /** Deneme sağlayıcısı belgeyi keser: deneme numarası alır, "gonderildi" olur. */
    static void kes(Map<String, Object> b) {
        if (b.get("belgeNo") == null) b.put("belgeNo", "DNM" + java.time.Year.now(BOLGE) + String.format("%09d", Islevler.sayi(b.get("id"))));
        b.put("durum", "gonderildi");
    }

    /**
     * e-belge servisi (e-belge?dene=1 | gonder=1 | pdf=1 | durum=1, {firma, id}). Stand-in yalnız "deneme"
     * sağlayıcısını tanır: dene onu bağlar ve bekleyen taslakları keser; gönderilen belge deneme numarası alır ("gonderildi"), gerçek entegratöre gitmez.
     * gonder id'yle taslak belgeyi gönderir: {belge}. pdf: {html}; durum: {belge}.
     */
    static Object eBelgeServisi(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> ayar = Islevler.harita(f.get("eBelgeAyari"));
        if (ayar.isEmpty()) throw new Islevler.Red(400, "Önce e-belge sağlayıcı ayarını yapın.");
        if (i.a.get("dene") != null) {
            if (!"deneme".equals(ayar.get("saglayici"))) return Islevler.harita("hata", "Sağlayıcıya bağlanılamadı: " + ayar.get("saglayici"));
            ayar.put("bagli", true);
            // bekleyen taslaklar sırayla kesilir ("Gönder"in yaptığı gibi)
            for (Object b : Islevler.koleksiyon(f, "eBelgeler").values()) if ("taslak".equals(Islevler.harita(b).get("durum"))) kes(Islevler.harita(b));
            return Islevler.harita("durum", "bagli", "ad", "Deneme");
        }
        Map<String, Object> belgeler = Islevler.koleksiyon(f, "eBelgeler");
        if (i.a.get("gonder") != null) {
            if (!Boolean.TRUE.equals(ayar.get("bagli"))) return Islevler.harita("hata", "Sağlayıcı bağlı değil; önce \"Bağlantıyı dene\".");
            Map<String, Object> b = Islevler.kayit(belgeler, Islevler.gerekli(i, "id"), "Belge");
            if ("iptal".equals(b.get("durum"))) return Islevler.harita("hata", "İptal edilmiş belge gönderilemez.");
            kes(b);
            return Islevler.harita("belge", b);
        }
        Map<String, Object> b = Islevler.kayit(belgeler, Islevler.gerekli(i, "id"), "Belge");
        if (i.a.get("pdf") != null) {
            return Islevler.harita("html", "<html><body><h1>" + Islevler.metin(f.get("ad")) + "</h1><p>" + b.get("tur") + " " + b.get("belgeNo")
                    + "</p><p>Tutar: " + b.get("tutar") + " TL</p><p>Durum: " + b.get("durum") + "</p></body></html>");
        }
        if (i.a.get("durum") != null) return Islevler.harita("belge", b);
        throw new Islevler.Red(404, "Sunulmayan e-belge işlemi: " + i.a.keySet());
    }

    /** Satışın tutarı: muhasebe kaydı (gelir), siparişin toplamı ya da masa hesabı; bilinmeyen kaynakta null. */
    static Object satisTutari(Map<String, Object> f, String kaynak, String id) {
        if ("muhasebe_kaydi".equals(kaynak)) return Islevler.harita(Islevler.koleksiyon(f, "muhasebeKayitlari").get(id)).get("tutar");
        if ("siparis".equals(kaynak)) return Islevler.harita(Islevler.koleksiyon(f, "siparisler").get(id)).get("toplam");
        if ("masa_hesabi".equals(kaynak)) return Islevler.harita(Islevler.koleksiyon(f, "hesaplar").get(id)).get("toplam");
        return null;
    }

    /**
     * e_belgeler {ilk, son} (ad burada seçildi; Muhasebe › e-Belgeler): dönemin satışları (gelir kayıtları; masa hesabından
     * gelen "masa_hesabi", siparişten gelen "siparis", öbürü "muhasebe_kaydi" kaynağıdır) ve kesilmiş son belgeleri:
     * [{kaynak, kaynakId, ad, tutar, tarih, belge}].
     */
    static Object eBelgeler(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        List<Object> l = new ArrayList<>();
        for (Object o : kayitlar(f, gun(i, "ilk", 0), gun(i, "son", 1))) {
            Map<String, Object> r = Islevler.harita(o);
            if (!"gelir".equals(r.get("tur"))) continue;
            String kaynak = r.get("hesap") != null ? "masa_hesabi" : r.get("siparis") != null ? "siparis" : "muhasebe_kaydi";
            String kaynakId = Islevler.metin(r.get("hesap") != null ? r.get("hesap") : r.get("siparis") != null ? r.get("siparis") : r.get("id"));
            Object belge = null;
            for (Object b : Islevler.koleksiyon(f, "eBelgeler").values()) {
                Map<String, Object> m = Islevler.harita(b);
                if (kaynak.equals(m.get("kaynakTur")) && kaynakId.equals(Islevler.metin(m.get("kaynakId")))) belge = m;
            }
            l.add(Islevler.harita("kaynak", kaynak, "kaynakId", kaynakId, "ad", r.get("kategori"), "tutar", r.get("tutar"), "tarih", r.get("tarih"), "belge", belge));
        }
        return l;
    }

    /**
     * {}: kullanım bakiyesi = onaylanmış yüklemeler − harcamalar. Stand-in yükleme onaylamaz (dekontu
     * inceleyen yok): bildirilen havaleler bekler, bakiyeye geçmez.
     */
    static Object bakiyem(Islevler.Istek i) {
        double bakiye = 0;
        for (Object o : Islevler.koleksiyon(i.firma(), "bakiyeHareketleri").values()) {
            Map<String, Object> h = Islevler.harita(o);
            if ("onaylandi".equals(h.get("durum"))) bakiye += ondalik(h.get("tutar"));
        }
        return Islevler.harita("bakiye", bakiye);
    }

    /** {tutar, aciklama}: havale bildirimi "bekliyor" olarak yazılır (dekont kontrol edilince geçer). */
    static Object havaleBildir(Islevler.Istek i) {
        if (ondalik(i.a.get("tutar")) <= 0) throw new Islevler.Red(400, "Tutarı yazın.");
        long id = Islevler.sirali("bakiyeHareketi", 1L);
        Map<String, Object> h = Islevler.harita("id", id, "tur", "havale", "tutar", ondalik(i.a.get("tutar")),
                "aciklama", Islevler.metin(i.a.get("aciklama")), "durum", "bekliyor", "zaman", System.currentTimeMillis());
        Islevler.koleksiyon(i.firma(), "bakiyeHareketleri").put(String.valueOf(id), h);
        return h;
    }

    /**
     * {}: {durum (kurulmadi | bekliyor: ayar var, bağlantı denenmedi | bagli: deneme sağlayıcısı denendi), bagli, bekleyen (taslak belge sayısı),
     * saglayici, ortam, varsayilanKdv, kategoriKdv, kayitliSirlar (yazılmış alanların adları; değerleri dönmez)}.
     */
    static Object eBelgeDurumu(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> a = Islevler.harita(f.get("eBelgeAyari"));
        long bekleyen = 0;
        for (Object o : Islevler.koleksiyon(f, "eBelgeler").values()) {
            if ("taslak".equals(Islevler.harita(o).get("durum"))) bekleyen++;
        }
        boolean bagli = Boolean.TRUE.equals(a.get("bagli"));
        return Islevler.harita("durum", a.isEmpty() ? "kurulmadi" : bagli ? "bagli" : "bekliyor", "bagli", bagli, "bekleyen", bekleyen, "saglayici", a.get("saglayici"),
                "ortam", a.get("ortam"), "varsayilanKdv", a.get("varsayilan_kdv"), "kategoriKdv", Islevler.harita(a.get("kategori_kdv")),
                "kayitliSirlar", new ArrayList<>(Islevler.harita(a.get("degerler")).keySet()),
                // stand-in hiçbir entegratöre bağlanmaz: yalnız akışı deneyen "deneme" seçilir
                "saglayicilar", List.of(Islevler.harita("ad", "deneme", "etiket", "Deneme", "aciklama", "Belge kesilmez; akış denenir.")));
    }
}
