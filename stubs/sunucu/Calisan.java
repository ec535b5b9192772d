/*
 * Sunucu stand-in'i: çalışanlar ekranının işlevleri (liste, kayıt, mesai, ayrılma, aylık rapor).
 * Gerçek arka uç değildir. Çalışanlar ve mesaileri firmanın "calisanlar" ve "calisanMesaileri"
 * koleksiyonlarındadır; zamanlar epoch milisaniyedir, program {Gün: {bas, bit}} ("HH:mm").
 * Geç: programdan 5 dk sonra başlayan mesai; ek mesai: program bitişinden sonrası (izin gününde bütün mesai).
 */
package sunucu;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Calisan {
    private Calisan() {
    }

    static final String[] GUNLER = {"Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi", "Pazar"};
    static final int GEC_ESIGI_DK = 5;

    static void kaydet() {
        Islevler.KAYIT.put("calisanlarim", Calisan::calisanlarim);
        Islevler.KAYIT.put("calisan_kaydet", Calisan::kaydetIslevi);
        Islevler.KAYIT.put("calisan_mesai", Calisan::mesai);
        Islevler.KAYIT.put("calisan_ayrilma", Calisan::ayrilma);
        Islevler.KAYIT.put("calisan_raporu", Calisan::rapor);
        Islevler.KAYIT.put("calisan_turu_ayarla", Calisan::turAyarla);
    }

    static LocalDateTime yerel(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault());
    }

    static long ms(LocalDateTime t) {
        return t.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** Çalışanın o günkü programı ({bas, bit}) ya da izin gününde null. */
    static Map<String, Object> gunProgrami(Map<String, Object> c, LocalDateTime gun) {
        Object p = Islevler.harita(c.get("program")).get(GUNLER[gun.getDayOfWeek().getValue() - 1]);
        return p instanceof Map ? Islevler.harita(p) : null;
    }

    static LocalTime saat(Object hhmm) {
        try {
            String[] p = String.valueOf(hhmm).trim().split(":");
            return LocalTime.of(Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 0);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Mesainin süresi, geç ve ek dakikaları: {baslangic, bitis, dk, gecDk, ekDk}. */
    static Map<String, Object> mesaiOzeti(Map<String, Object> c, Map<String, Object> m) {
        long bas = Islevler.sayi(m.get("baslangic"));
        Object bitisV = m.get("bitis");
        long bit = bitisV == null ? System.currentTimeMillis() : Islevler.sayi(bitisV);
        long dk = Math.max(0, (bit - bas) / 60000L);
        LocalDateTime b = yerel(bas);
        Map<String, Object> p = gunProgrami(c, b);
        long gecDk = 0, ekDk = dk;
        if (p != null && saat(p.get("bas")) != null && saat(p.get("bit")) != null) {
            long plBas = ms(b.toLocalDate().atTime(saat(p.get("bas"))));
            long plBit = ms(b.toLocalDate().atTime(saat(p.get("bit"))));
            long gec = (bas - plBas) / 60000L;
            gecDk = gec > GEC_ESIGI_DK ? gec : 0;
            ekDk = Math.max(0, (bit - Math.max(bas, plBit)) / 60000L);
        }
        return Islevler.harita("baslangic", bas, "bitis", bitisV, "dk", dk, "gecDk", gecDk, "ekDk", ekDk);
    }

    static Map<String, Object> acikMesai(Map<String, Object> mesailer, Object calisanId) {
        for (Object o : mesailer.values()) {
            Map<String, Object> m = Islevler.harita(o);
            if (Islevler.sayi(m.get("calisan")) == Islevler.sayi(calisanId) && m.get("bitis") == null) return m;
        }
        return null;
    }

    static Set<String> turler(Map<String, Object> firma, Map<String, Object> calisanlar) {
        Set<String> t = new LinkedHashSet<>(Islevler.harita(firma.get("calisanTurleri")).keySet());
        for (Object o : calisanlar.values()) {
            String tur = Islevler.metin(Islevler.harita(o).get("tur"));
            if (tur != null) t.add(tur);
        }
        return t;
    }

    /** {firma, calisanlar: [... + bugun, mesai], turler}; çalışanı olmayan firmada da firma kodu gider (boş liste ve dizi yanıtta düşer). */
    static Object calisanlarim(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> calisanlar = Islevler.koleksiyon(f, "calisanlar");
        Map<String, Object> mesailer = Islevler.koleksiyon(f, "calisanMesaileri");
        List<Object> l = new ArrayList<>();
        LocalDateTime simdi = LocalDateTime.now();
        for (Object o : calisanlar.values()) {
            Map<String, Object> c = new java.util.LinkedHashMap<>(Islevler.harita(o));
            c.put("bugun", gunProgrami(c, simdi));
            Map<String, Object> acik = acikMesai(mesailer, c.get("id"));
            c.put("mesai", acik == null ? null : mesaiOzeti(c, acik));
            l.add(c);
        }
        return Islevler.harita("firma", f.get("kod"), "calisanlar", l, "turler", new ArrayList<>(turler(f, calisanlar)));
    }

    /** {c: çalışan}: id'siz yeni kayıt (sıradaki No ile), id'li günceller; listeyi (calisanlarim) döner. */
    static Object kaydetIslevi(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> yeni = Islevler.harita(i.a.get("c"));
        if (Islevler.metin(yeni.get("adSoyad")) == null || Islevler.metin(yeni.get("telefon")) == null) {
            throw new Islevler.Red(400, "Ad soyad ve telefon gerekli.");
        }
        Map<String, Object> calisanlar = Islevler.koleksiyon(f, "calisanlar");
        Map<String, Object> c;
        if (yeni.get("id") != null) {
            c = Islevler.kayit(calisanlar, yeni.get("id"), "Çalışan");
        } else {
            long id = Islevler.sirali("calisan", 1L);
            long no = 1;
            for (Object o : calisanlar.values()) no = Math.max(no, Islevler.sayi(Islevler.harita(o).get("no")) + 1);
            c = Islevler.harita("id", id, "no", no, "ayrilma", null, "olusturma", System.currentTimeMillis());
            calisanlar.put(String.valueOf(id), c);
        }
        for (Map.Entry<String, Object> e : yeni.entrySet()) {
            // Sunucunun verdiği alanlar ve hesaplananlar istemciden alınmaz.
            if (!List.of("id", "no", "ayrilma", "olusturma", "bugun", "mesai").contains(e.getKey())) c.put(e.getKey(), e.getValue());
        }
        return calisanlarim(i);
    }

    /** {calisan, islem: baslat|bitir}: çalışma şekli seçilmemişse mesai açılmaz; listeyi döner. */
    static Object mesai(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> c = Islevler.kayit(Islevler.koleksiyon(f, "calisanlar"), Islevler.gerekli(i, "calisan"), "Çalışan");
        Map<String, Object> mesailer = Islevler.koleksiyon(f, "calisanMesaileri");
        Map<String, Object> acik = acikMesai(mesailer, c.get("id"));
        String islem = Islevler.metin(i.a.get("islem"));
        if ("baslat".equals(islem)) {
            if (c.get("ayrilma") != null) throw new Islevler.Red(400, "Ayrılmış çalışana mesai başlatılamaz.");
            if (acik != null) throw new Islevler.Red(409, "Çalışan zaten mesaide.");
            if (Islevler.metin(c.get("calisma")) == null) throw new Islevler.Red(400, "Çalışma şekli seçilmeden mesai açılmaz.");
            long id = Islevler.sirali("calisanMesai", 1L);
            acik = Islevler.harita("id", id, "calisan", c.get("id"), "baslangic", System.currentTimeMillis(), "bitis", null);
            mesailer.put(String.valueOf(id), acik);
        } else if ("bitir".equals(islem)) {
            if (acik == null) throw new Islevler.Red(409, "Çalışan mesaide değil.");
            acik.put("bitis", System.currentTimeMillis());
        } else {
            throw new Islevler.Red(400, "Bilinmeyen mesai işlemi: " + islem);
        }
        return calisanlarim(i);
    }

    /** {calisan, tarih}: ayrılma tarihi; tarih null ise işe geri alınır. Açık mesai kapanır; listeyi döner. */
    static Object ayrilma(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> c = Islevler.kayit(Islevler.koleksiyon(f, "calisanlar"), Islevler.gerekli(i, "calisan"), "Çalışan");
        String tarih = Islevler.metin(i.a.get("tarih"));
        c.put("ayrilma", tarih);
        Map<String, Object> acik = acikMesai(Islevler.koleksiyon(f, "calisanMesaileri"), c.get("id"));
        if (tarih != null && acik != null) acik.put("bitis", System.currentTimeMillis());
        return calisanlarim(i);
    }

    /**
     * {ay: yyyy-MM}: o ay mesaisi olan ya da çalışmış her çalışan için
     * {id, adSoyad, tur, no, mesai, dk, gec, gecDk, ekDk, ucret, ucretTuru, hakedis, mesailer}.
     * Hakediş: saatlikte ücret × saat; aylıkta ayın ücreti, işe başlanan ayda başlama gününden.
     */
    static Object rapor(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        YearMonth ay;
        try {
            ay = YearMonth.parse(Islevler.metin(Islevler.gerekli(i, "ay")));
        } catch (RuntimeException e) {
            throw new Islevler.Red(400, "Ay yyyy-MM olmalı.");
        }
        long bas = ms(ay.atDay(1).atStartOfDay());
        long son = ms(ay.plusMonths(1).atDay(1).atStartOfDay());
        Map<String, Object> mesailer = Islevler.koleksiyon(f, "calisanMesaileri");
        List<Object> satirlar = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "calisanlar").values()) {
            Map<String, Object> c = Islevler.harita(o);
            List<Object> liste = new ArrayList<>();
            long dk = 0, gec = 0, gecDk = 0, ekDk = 0;
            for (Object mo : mesailer.values()) {
                Map<String, Object> m = Islevler.harita(mo);
                long t = Islevler.sayi(m.get("baslangic"));
                if (Islevler.sayi(m.get("calisan")) != Islevler.sayi(c.get("id")) || t < bas || t >= son) continue;
                Map<String, Object> oz = mesaiOzeti(c, m);
                liste.add(oz);
                dk += Islevler.sayi(oz.get("dk"));
                gecDk += Islevler.sayi(oz.get("gecDk"));
                if (Islevler.sayi(oz.get("gecDk")) > 0) gec++;
                ekDk += Islevler.sayi(oz.get("ekDk"));
            }
            String ayrilma = Islevler.metin(c.get("ayrilma"));
            if (liste.isEmpty() && ayrilma != null && ayrilma.compareTo(ay.toString()) < 0) continue;
            // Aylık ücret işe başlama gününden sayılır (yoksa kaydın açıldığı gün): önceki aylarda yok, o ayda kalan günler kadar
            LocalDate basla = baslama(c);
            if (liste.isEmpty() && basla.isAfter(ay.atEndOfMonth())) continue;
            double ucret = c.get("ucret") instanceof Number ? ((Number) c.get("ucret")).doubleValue() : 0.0;
            boolean saatlik = "saatlik".equals(c.get("ucretTuru"));
            double pay = basla.isAfter(ay.atEndOfMonth()) ? 0 : basla.isAfter(ay.atDay(1)) ? (ay.lengthOfMonth() - basla.getDayOfMonth() + 1) / (double) ay.lengthOfMonth() : 1;
            double hakedis = Math.round((saatlik ? ucret * dk / 60.0 : ucret * pay) * 100.0) / 100.0;
            satirlar.add(Islevler.harita("id", c.get("id"), "adSoyad", c.get("adSoyad"), "tur", c.get("tur"),
                    "no", c.get("no"), "mesai", liste.size(), "dk", dk, "gec", gec, "gecDk", gecDk, "ekDk", ekDk,
                    "ucret", ucret, "ucretTuru", c.get("ucretTuru"), "hakedis", hakedis, "mesailer", liste));
        }
        return satirlar;
    }

    /** İşe başlama tarihi (yyyy-MM-dd); okunmazsa kaydın açıldığı gün. */
    static LocalDate baslama(Map<String, Object> c) {
        try {
            return LocalDate.parse(Islevler.metin(c.get("iseBaslama")));
        } catch (RuntimeException e) {
            return c.get("olusturma") == null ? LocalDate.MIN : yerel(Islevler.sayi(c.get("olusturma"))).toLocalDate();
        }
    }

    /** {tur, bolum}: firmanın çalışan türünü ve bağlı olduğu bölümü yazar. */
    static Object turAyarla(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String tur = Islevler.metin(Islevler.gerekli(i, "tur"));
        Map<String, Object> t = Islevler.harita(f.get("calisanTurleri"));
        t.put(tur, i.a.get("bolum"));
        f.put("calisanTurleri", t);
        return Islevler.harita("tamam", true, "tur", tur, "bolum", i.a.get("bolum"));
    }
}
