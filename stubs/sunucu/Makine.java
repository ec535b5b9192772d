/*
 * Sunucu stand-in'i: makineler ekranının sunucu modu işlevleri. Gerçek arka uç değildir.
 * Hesaplar, uygulamanın cihazda çalışan modunun (MakinelerActivity.loadMachines/loadMonthlyReport,
 * MachineSaveAction, SaveRecordTask) yaptığıyla aynıdır. Tarihler "yyyy-MM-dd" metnidir.
 * Makineler "makineler", kayıtları "makineKayitlari" koleksiyonundadır. Stand-in muhasebe tutmaz:
 * tutarlı kayıt muhasebeye gider olarak yazılmaz.
 */
package sunucu;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Makine {
    private Makine() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("makinelerim", Makine::makinelerim);
        Islevler.KAYIT.put("makine_kaydet", Makine::makineKaydet);
        Islevler.KAYIT.put("makine_sil", Makine::makineSil);
        Islevler.KAYIT.put("makine_kayitlari", Makine::kayitlar);
        Islevler.KAYIT.put("makine_kaydi_ekle", Makine::kayitEkle);
        Islevler.KAYIT.put("makine_kaydi_sil", i -> Islevler.sil(i, "makineKayitlari", Islevler.gerekli(i, "id"), "Kayıt"));
        Islevler.KAYIT.put("makine_raporu", Makine::rapor);
        Islevler.KAYIT.put("makine_kiyasi", Makine::kiyas);
        Islevler.KAYIT.put("makine_katalogu", Makine::katalog);
        // Sunucuya eşlemenin kayıt başı aylık bedeli: veri dosyasının "ayarlar" bölümündeki tarifeden
        // (eslemeKayitBedeli); yoksa boş döner ve uygulama kendi varsayılanını gösterir. Bedel tahsil edilmez.
        Islevler.KAYIT.put("esleme_bedeli", i -> Islevler.harita("kayitBedeli", Islevler.tablo("ayarlar").get("eslemeKayitBedeli")));
    }

    static LocalDate tarih(Object o) {
        String s = Islevler.metin(o);
        try {
            return s == null ? null : LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** a - b gün; okunamayan tarih 1970-01-01 sayılır (uygulamadaki gibi). */
    static long gunFarki(LocalDate a, LocalDate b) {
        LocalDate sifir = LocalDate.of(1970, 1, 1);
        return ChronoUnit.DAYS.between(b == null ? sifir : b, a == null ? sifir : a);
    }

    static Double ondalik(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        try {
            String s = Islevler.metin(o);
            return s == null ? null : Double.valueOf(s.replace(',', '.'));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String kirp(Object o, int sinir) {
        String s = o == null ? "" : String.valueOf(o).trim();
        return s.length() > sinir ? s.substring(0, sinir) : s;
    }

    static List<Map<String, Object>> makineKayitlari(Map<String, Object> f, Object makineId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "makineKayitlari").values()) {
            Map<String, Object> r = Islevler.harita(o);
            if (Islevler.sayi(r.get("makineId")) == Islevler.sayi(makineId)) l.add(r);
        }
        return l;
    }

    static double tutar(Map<String, Object> r) {
        Double t = ondalik(r.get("tutar"));
        return t == null ? 0.0 : t;
    }

    /** Uyarılar, giderler ve türetilen alanlarla makine satırı. */
    static Map<String, Object> satir(Map<String, Object> f, Map<String, Object> m) {
        LocalDate bugun = LocalDate.now();
        List<Object> uyarilar = new ArrayList<>();
        String sonraki = null;
        if (m.get("bakimGun") != null) {
            LocalDate taban = tarih(m.get("sonBakim"));
            if (taban == null) taban = tarih(m.get("alisTarihi"));
            if (taban == null) taban = tarih(m.get("olusturma"));
            if (taban == null) taban = LocalDate.of(1970, 1, 1);
            LocalDate s = taban.plusDays(Islevler.sayi(m.get("bakimGun")));
            sonraki = s.toString();
            long gun = gunFarki(s, bugun);
            if (gun <= 7) {
                uyarilar.add(Islevler.harita("tur", "bakim", "metin", gun < 0
                        ? "Bakım zamanı geçti (" + gosterim(s) + ")" : "Bakım zamanı: " + gun + " gün kaldı", "acil", gun <= 0));
            }
        }
        LocalDate garanti = tarih(m.get("garanti"));
        if (garanti != null) {
            long gun = gunFarki(garanti, bugun);
            if (gun >= -30 && gun < 31) {
                uyarilar.add(Islevler.harita("tur", "garanti", "metin", gun < 0
                        ? "Garanti bitti (" + gosterim(garanti) + ")" : "Garanti: " + gun + " gün kaldı", "acil", false));
            }
        }
        if ("arizali".equals(m.get("durum"))) {
            uyarilar.add(Islevler.harita("tur", "ariza", "metin", "Arızalı; arıza kaydını ve onarımı girin", "acil", true));
        }
        int ariza90 = 0, durusSayi = 0;
        double durusTop = 0, toplam = 0, son30 = 0;
        for (Map<String, Object> r : makineKayitlari(f, m.get("id"))) {
            long once = gunFarki(bugun, tarih(r.get("tarih")));
            if ("ariza".equals(r.get("tur")) && once < 90) {
                ariza90++;
                if (r.get("durusDk") != null) {
                    durusTop += Islevler.sayi(r.get("durusDk"));
                    durusSayi++;
                }
            }
            toplam += tutar(r);
            if (once < 30) son30 += tutar(r);
        }
        Object sorumluAd = null;
        if (m.get("sorumluId") != null) {
            Object c = Islevler.koleksiyon(f, "calisanlar").get(String.valueOf(Islevler.sayi(m.get("sorumluId"))));
            sorumluAd = Islevler.harita(c).get("adSoyad");
        }
        LocalDate alis = tarih(m.get("alisTarihi"));
        Double alisBedeli = ondalik(m.get("alisBedeli"));
        Map<String, Object> s = new LinkedHashMap<>(m);
        s.put("sonrakiBakim", sonraki);
        s.put("sorumluAd", sorumluAd);
        s.put("yasAy", alis == null ? null : Math.max(0, (int) (gunFarki(bugun, alis) / 30.44)));
        s.put("ariza90", ariza90);
        s.put("ortDurusDk", durusSayi == 0 ? null : (int) Math.round(durusTop / durusSayi));
        s.put("son30Gun", son30);
        s.put("toplamGider", toplam);
        s.put("sahipOlma", (alisBedeli == null ? 0.0 : alisBedeli) + toplam);
        s.put("uyarilar", uyarilar.isEmpty() ? null : uyarilar);
        return s;
    }

    static String gosterim(LocalDate d) {
        return String.format("%02d.%02d.%d", d.getDayOfMonth(), d.getMonthValue(), d.getYear());
    }

    static List<Map<String, Object>> etkinler(Map<String, Object> f) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "makineler").values()) {
            if (!Boolean.TRUE.equals(Islevler.harita(o).get("silindi"))) l.add(Islevler.harita(o));
        }
        return l;
    }

    /** Silinmemiş makineler; arızalılar önce, sonra ada göre. */
    static Object makinelerim(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> m : etkinler(f)) l.add(satir(f, m));
        l.sort(Comparator.comparing((Map<String, Object> m) -> "arizali".equals(m.get("durum")) ? 0 : 1)
                .thenComparing(m -> String.valueOf(m.get("ad"))));
        return l;
    }

    /** {id (null = yeni), v: alanlar}: cihazdaki kaydetmeyle aynı denetim ve kırpmalar; {id} döner. */
    static Object makineKaydet(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> v = Islevler.harita(Islevler.gerekli(i, "v"));
        String ad = kirp(v.get("ad"), 60);
        String tur = kirp(v.get("tur"), 40);
        if (ad.length() < 2) throw new Islevler.Red(400, "Makinenin adını yazın.");
        if (tur.length() < 2) throw new Islevler.Red(400, "Türü seçin ya da yazın.");
        Integer bakimGun = null;
        try {
            String b = Islevler.metin(v.get("bakimGun"));
            if (b != null) bakimGun = (int) Double.parseDouble(b);
        } catch (NumberFormatException e) {
            bakimGun = null;
        }
        if (bakimGun != null && (bakimGun < 1 || bakimGun > 1095)) throw new Islevler.Red(400, "Bakım aralığı 1–1095 gün olmalı.");
        Map<String, Object> k = Islevler.koleksiyon(f, "makineler");
        Map<String, Object> m;
        if (i.a.get("id") != null) {
            m = Islevler.kayit(k, i.a.get("id"), "Makine");
            if (Boolean.TRUE.equals(m.get("silindi"))) throw new Islevler.Red(404, "Makine bulunamadı.");
        } else {
            long id = Islevler.sirali("makine", 1L);
            m = Islevler.harita("id", id, "durum", "calisiyor", "olusturma", LocalDate.now().toString());
            k.put(String.valueOf(id), m);
        }
        m.put("ad", ad);
        m.put("tur", tur);
        for (String[] alan : new String[][]{{"marka", "40"}, {"model", "40"}, {"seriNo", "40"}, {"yer", "40"},
                {"alisTarihi", "10"}, {"garanti", "10"}, {"notu", "300"}}) {
            String s = kirp(v.get(alan[0]), Integer.parseInt(alan[1]));
            if (s.isEmpty()) m.remove(alan[0]);
            else m.put(alan[0], s);
        }
        if (v.get("urunGruplari") instanceof List) m.put("urunGruplari", v.get("urunGruplari"));
        Double bedel = ondalik(v.get("alisBedeli"));
        if (bedel == null) m.remove("alisBedeli");
        else m.put("alisBedeli", bedel);
        if (bakimGun == null) m.remove("bakimGun");
        else m.put("bakimGun", bakimGun);
        if (Islevler.metin(v.get("sonBakim")) != null) m.put("sonBakim", Islevler.metin(v.get("sonBakim")));
        Double sorumlu = ondalik(v.get("sorumluId"));
        if (sorumlu == null) m.remove("sorumluId");
        else m.put("sorumluId", sorumlu.longValue());
        if (Islevler.metin(v.get("durum")) != null) m.put("durum", Islevler.metin(v.get("durum")));
        return Islevler.harita("id", m.get("id"));
    }

    /** {id}: makine silindi işaretlenir (kayıtları kalır). */
    static Object makineSil(Islevler.Istek i) {
        Map<String, Object> m = Islevler.kayit(Islevler.koleksiyon(i.firma(), "makineler"), Islevler.gerekli(i, "id"), "Makine");
        m.put("silindi", true);
        return Islevler.harita("tamam", true, "id", m.get("id"));
    }

    /** {makine, gun}: son gun gündeki kayıtlar, yeniden eskiye. */
    static Object kayitlar(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Object makine = Islevler.gerekli(i, "makine");
        long gun = i.a.get("gun") == null ? 3650 : Islevler.sayi(i.a.get("gun"));
        LocalDate bugun = LocalDate.now();
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> r : makineKayitlari(f, makine)) {
            if (gunFarki(bugun, tarih(r.get("tarih"))) < gun) l.add(r);
        }
        l.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("tarih"))).reversed()
                .thenComparing(r -> -Islevler.sayi(r.get("id"))));
        return l;
    }

    /**
     * {makine, v: {tur, tarih, tutar, servis, durusDk, aciklama, onarildi, muhasebesiz}}: kaydı ekler;
     * bakım son bakımı yazar ve bakımda/arızalı makineyi çalışır yapar, arıza onarılmadıysa makineyi arızalı yapar.
     */
    static Object kayitEkle(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> m = Islevler.kayit(Islevler.koleksiyon(f, "makineler"), Islevler.gerekli(i, "makine"), "Makine");
        Map<String, Object> v = Islevler.harita(i.a.containsKey("v") ? i.a.get("v") : Islevler.gerekli(i, ""));
        String tur = Islevler.metin(v.containsKey("tur") ? v.get("tur") : v.get(""));
        if (tur == null) throw new Islevler.Red(400, "Kayıt türü gerekli.");
        String tarih = Islevler.metin(v.get("tarih"));
        if (tarih == null) tarih = LocalDate.now().toString();
        long id = Islevler.sirali("makineKaydi", 1L);
        Map<String, Object> r = Islevler.harita("id", id, "makineId", m.get("id"), "tur", tur, "tarih", tarih);
        Double t = ondalik(v.get("tutar"));
        if (t != null) r.put("tutar", t);
        String servis = kirp(v.get("servis"), 60);
        if (!servis.isEmpty()) r.put("servis", servis);
        Double durus = ondalik(v.get("durusDk"));
        if (durus != null) r.put("durusDk", durus.intValue());
        String aciklama = kirp(v.get("aciklama"), 200);
        if (!aciklama.isEmpty()) r.put("aciklama", aciklama);
        Islevler.koleksiyon(f, "makineKayitlari").put(String.valueOf(id), r);
        if ("bakim".equals(tur)) {
            m.put("sonBakim", tarih);
            if ("bakimda".equals(m.get("durum")) || "arizali".equals(m.get("durum"))) m.put("durum", "calisiyor");
        }
        if ("ariza".equals(tur)) m.put("durum", Boolean.TRUE.equals(v.get("onarildi")) ? "calisiyor" : "arizali");
        return r;
    }

    /** {ay: yyyy-MM}: makine başına ayın arıza sayısı, duruşu, türlere göre ve toplam gideri. */
    static Object rapor(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String ay = Islevler.metin(Islevler.gerekli(i, "ay"));
        List<Map<String, Object>> satirlar = new ArrayList<>();
        for (Map<String, Object> m : etkinler(f)) {
            int ariza = 0;
            double durus = 0, toplam = 0;
            Map<String, Object> turler = new LinkedHashMap<>();
            for (Map<String, Object> r : makineKayitlari(f, m.get("id"))) {
                if (!String.valueOf(r.get("tarih")).startsWith(ay)) continue;
                if ("ariza".equals(r.get("tur"))) ariza++;
                if (r.get("durusDk") != null) durus += Islevler.sayi(r.get("durusDk"));
                toplam += tutar(r);
                if (tutar(r) > 0) {
                    String tur = String.valueOf(r.get("tur"));
                    Object onceki = turler.get(tur);
                    turler.put(tur, (onceki == null ? 0.0 : (Double) onceki) + tutar(r));
                }
            }
            satirlar.add(Islevler.harita("id", m.get("id"), "ad", m.get("ad"), "tur", m.get("tur"), "ariza", ariza,
                    "durusDk", durus > 0 ? durus : null, "toplam", toplam > 0 ? toplam : null,
                    "turler", turler.isEmpty() ? null : turler));
        }
        satirlar.sort(Comparator.comparing((Map<String, Object> s) -> String.valueOf(s.get("ad"))));
        return satirlar;
    }

    /**
     * Son 180 günde makine başına arıza sayısı, duruş ve gider (yerel kipteki kıyasla aynı satırlar); başka firmalarda aynı
     * türden en az 5 makine varsa sektor: {ariza, gider (makine başına ortalama), makine (sayı)}.
     */
    static Object kiyas(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        List<Map<String, Object>> satirlar = new ArrayList<>();
        for (Map<String, Object> m : etkinler(f)) {
            Map<String, Object> s = ozet(f, m);
            double ariza = 0, gider = 0;
            int n = 0;
            for (Object o : Islevler.tablo("firmalar").values()) {
                if (String.valueOf(f.get("kod")).equals(Islevler.harita(o).get("kod"))) continue;
                for (Map<String, Object> b : etkinler(Islevler.harita(o))) {
                    if (!String.valueOf(m.get("tur")).equalsIgnoreCase(String.valueOf(b.get("tur")))) continue;
                    Map<String, Object> bs = ozet(Islevler.harita(o), b);
                    ariza += (Integer) bs.get("ariza");
                    gider += (Double) bs.get("gider");
                    n++;
                }
            }
            s.put("sektor", n < 5 ? null : Islevler.harita("ariza", Math.round(ariza / n * 10) / 10.0, "gider", gider / n, "makine", n));
            satirlar.add(s);
        }
        satirlar.sort(Comparator.comparing((Map<String, Object> s) -> String.valueOf(s.get("tur")) + " " + s.get("ad")));
        return satirlar;
    }

    /** Makinenin son 180 gündeki arıza sayısı, duruşu ve gideri. */
    static Map<String, Object> ozet(Map<String, Object> f, Map<String, Object> m) {
        LocalDate bugun = LocalDate.now();
        int ariza = 0;
        long durus = 0;
        double gider = 0;
        for (Map<String, Object> r : makineKayitlari(f, m.get("id"))) {
            LocalDate t = tarih(r.get("tarih"));
            if (t == null || java.time.temporal.ChronoUnit.DAYS.between(t, bugun) >= 180) continue;
            if ("ariza".equals(r.get("tur"))) ariza++;
            durus += Islevler.sayi(r.get("durusDk"));
            gider += tutar(r);
        }
        return Islevler.harita("id", m.get("id"), "ad", m.get("ad"), "tur", m.get("tur"), "marka", m.get("marka"),
                "ariza", ariza, "durusDk", durus, "gider", gider);
    }

    /** {profil}: aynı iş türündeki firmalarda kayıtlı makine türleri, en çok kullanılan başta. [{tur, adet}] */
    static Object katalog(Islevler.Istek i) {
        String profil = Islevler.metin(i.a.get("profil"));
        Map<String, Object> sayilar = new LinkedHashMap<>();
        for (Object o : Islevler.tablo("firmalar").values()) {
            Map<String, Object> f = Islevler.harita(o);
            if (profil != null && !profil.equals(f.get("profil"))) continue;
            for (Map<String, Object> m : etkinler(f)) sayilar.merge(String.valueOf(m.get("tur")), 1L, (a, b) -> (Long) a + (Long) b);
        }
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map.Entry<String, Object> e : sayilar.entrySet()) l.add(Islevler.harita("tur", e.getKey(), "adet", e.getValue()));
        l.sort(Comparator.comparing((Map<String, Object> t) -> -(Long) t.get("adet")));
        return l;
    }
}
