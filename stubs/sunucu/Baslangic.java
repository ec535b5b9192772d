/*
 * Sunucu stand-in'i: giriş, panel ve hesap ayarlarının çağırdığı işlevler (cihaz kullanım seçimi,
 * patron notları, ortak havuz durumu, şirket cihazları, telefon değişikliği, kurye konumları,
 * işletme belgeleri, bildirim jetonu). Gerçek arka uç değildir.
 */
package sunucu;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Baslangic {
    private Baslangic() {
    }

    /** Cihazın kullanım seçenekleri: kod, ad, simge; her birini en çok SINIR cihaz kullanır. */
    static final String[][] KULLANIMLAR = {
            {"kasa", "Kasa", "🧾"}, {"mutfak", "Mutfak ekranı", "🍳"}, {"siparis", "Sipariş ekranı", "📱"}, {"depo", "Depo", "📦"}};
    static final int SINIR = 2;

    static void kaydet() {
        Islevler.KAYIT.put("cihaz_ekran_secenekleri", Baslangic::ekranSecenekleri);
        Islevler.KAYIT.put("cihaz_kullanim_sec", Baslangic::kullanimSec);
        Islevler.KAYIT.put("patron_ozeti", Baslangic::patronOzeti);
        // menünün seviye satırı {ad}: firma kaydındaki "seviye"; stand-in seviye vermez (yoksa satır boş kalır)
        Islevler.KAYIT.put("firma_seviyem", i -> Islevler.harita("ad", i.firma().get("seviye")));
        Islevler.KAYIT.put("vergi_takvimi", Baslangic::vergiTakvimi);
        Islevler.KAYIT.put("patron_notu_kaydet", Baslangic::notKaydet);
        Islevler.KAYIT.put("patron_notu_sil", Baslangic::notSil);
        Islevler.KAYIT.put("patron_notu_durum", Baslangic::notDurum);
        Islevler.KAYIT.put("firma_havuz_durumu", Baslangic::havuzDurumu);
        Islevler.KAYIT.put("sirket_cihazlari", i -> Islevler.harita("cihazlar",
                new ArrayList<>(Islevler.koleksiyon(i.firma(), "sirketCihazlari").values())));
        Islevler.KAYIT.put("telefon_degisikligi_iste", Baslangic::telefonDegisikligi);
        Islevler.KAYIT.put("el_terminallerim", i -> new ArrayList<>(Islevler.koleksiyon(i.firma(), "terminaller").values()));
        Islevler.KAYIT.put("el_terminali_ekle", i -> terminalEkle(i, false));
        Islevler.KAYIT.put("depo_terminali_ekle", i -> terminalEkle(i, true));
        Islevler.KAYIT.put("el_terminali_sil", i -> Islevler.sil(i, "terminaller", i.a.get(""), "Terminal"));
        Islevler.KAYIT.put("sirket_cihazi_ayarla", i -> {
            Map<String, Object> c = Islevler.kayit(Islevler.koleksiyon(i.firma(), "sirketCihazlari"), i.a.get(""), "Cihaz");
            for (String ad : new String[]{"aktif", "anonim"}) {
                if (i.a.get(ad) instanceof Boolean) c.put(ad, i.a.get(ad));
            }
            return c;
        });
        Islevler.KAYIT.put("telefon_degisikligi_iptal", i -> {
            Map<String, Object> t = Islevler.harita(i.kullanici().get("telefonTalebi"));
            if (!"bekliyor".equals(t.get("durum"))) throw new Islevler.Red(404, "PROFIL: Bekleyen telefon değişikliği talebi yok.");
            i.kullanici().remove("telefonTalebi");
            return Islevler.harita("tamam", true);
        });
        Islevler.KAYIT.put("sirket_cihazi_ekle", i -> {
            String ad = Islevler.metin(Islevler.gerekli(i, "ad"));
            long id = Islevler.sirali("sirketCihazi", 1L);
            Map<String, Object> c = Islevler.harita("id", id, "ad", ad, "tur", "depo".equals(i.a.get("tur")) ? "depo" : "garson",
                    "anonim", Boolean.TRUE.equals(i.a.get("anonim")), "aktif", true, "eklenme", System.currentTimeMillis());
            Islevler.koleksiyon(i.firma(), "sirketCihazlari").put(String.valueOf(id), c);
            return c;
        });
        Islevler.KAYIT.put("kurye_konumlari", Baslangic::kuryeKonumlari);
        Islevler.KAYIT.put("isletme_belge_kaydet", Baslangic::belgeKaydet);
        Islevler.KAYIT.put("yonetici_bildirim_kaydi", i -> {
            i.kullanici().put("bildirimJetonu", Islevler.gerekli(i, "jeton"));
            return Islevler.harita("tamam", true);
        });
    }

    /** {cihaz}: kullanım seçenekleri; dolu, bu hesabın diğer cihazlarından o kullanımı seçenlerin sayısıdır. */
    static Object ekranSecenekleri(Islevler.Istek i) {
        String c = Cihaz.kimlik(i, "cihaz");
        List<Object> l = new ArrayList<>();
        for (String[] k : KULLANIMLAR) {
            int dolu = 0;
            for (Map.Entry<String, Object> e : Cihaz.cihazlar(i.uid).entrySet()) {
                if (!e.getKey().equals(c) && Islevler.liste(Islevler.harita(e.getValue()).get("kullanimlar")).contains(k[0])) dolu++;
            }
            l.add(Islevler.harita("kod", k[0], "ad", k[1], "simge", k[2], "dolu", dolu, "sinir", SINIR));
        }
        return l;
    }

    /** {cihaz, kullanimlar}: bekleyen cihazın istediği kullanımlar yazılır; ana cihazın onayı beklenir. */
    static Object kullanimSec(Islevler.Istek i) {
        Map<String, Object> d = Islevler.harita(Cihaz.cihazlar(i.uid).get(Cihaz.kimlik(i, "cihaz")));
        if (d.isEmpty()) throw new Islevler.Red(404, "CIHAZ: Cihaz bulunamadı.");
        d.put("kullanimlar", Islevler.liste(i.a.get("kullanimlar")));
        List<String> adlar = new ArrayList<>();
        for (Object k : Islevler.liste(i.a.get("kullanimlar"))) {
            for (String[] s : KULLANIMLAR) {
                if (s[0].equals(k)) adlar.add(s[1]);
            }
        }
        d.put("kullanimAd", String.join(", ", adlar));
        return Islevler.harita("tamam", true, "durum", d.get("durum"));
    }

    /**
     * {f}: panelin özeti, çağıranın her firması için: kameralar (güvenlik cihazlarından adresi olan
     * kameralar), azalan stok (miktarı kritik düzeyde ya da altında), açık notlar (tarihi olanda kalan
     * gün), günü gelen ödemeler (Panel.odemeler); acik, istenen firmadır.
     */
    static Object patronOzeti(Islevler.Istek i) {
        Object secili = i.firma().get("kod");
        LocalDate bugun = LocalDate.now();
        List<Object> firmalar = new ArrayList<>();
        for (Map<String, Object> f : i.firmalar()) {
            List<Object> kameralar = new ArrayList<>();
            for (Object o : Islevler.koleksiyon(f, "guvenlikCihazlari").values()) {
                Map<String, Object> c = Islevler.harita(o);
                if ("kamera".equals(c.get("tur")) && c.get("kameraAdresi") != null) kameralar.add(Islevler.harita("ad", c.get("ad"), "adres", c.get("kameraAdresi")));
            }
            List<Object> stok = new ArrayList<>();
            for (Object o : Islevler.koleksiyon(f, "stoklar").values()) {
                Map<String, Object> k = Islevler.harita(o);
                if (Kurye.ondalik(k.get("kritik")) > 0 && Kurye.ondalik(k.get("miktar")) <= Kurye.ondalik(k.get("kritik"))) {
                    stok.add(Islevler.harita("ad", k.get("ad"), "miktar", k.get("miktar"), "kritik", k.get("kritik"), "birim", k.get("birim")));
                }
            }
            List<Object> notlar = new ArrayList<>();
            for (Object o : Islevler.koleksiyon(f, "notlar").values()) {
                Map<String, Object> n = new LinkedHashMap<>(Islevler.harita(o));
                if (Boolean.FALSE.equals(n.get("acik"))) continue;
                try {
                    if (n.get("tarih") != null) n.put("kalan", ChronoUnit.DAYS.between(bugun, LocalDate.parse((String) n.get("tarih"))));
                } catch (DateTimeParseException e) {
                    // tarihi okunamayan notun kalanı yoktur
                }
                notlar.add(n);
            }
            firmalar.add(Islevler.harita("kod", f.get("kod"), "ad", f.get("ad"), "acik", f.get("kod").equals(secili),
                    "kameralar", kameralar, "odemeler", Panel.odemeler(f, bugun), "stok", stok, "stokSayisi", stok.size(), "notlar", notlar));
        }
        return Islevler.harita("bugun", bugun.toString(), "firmalar", firmalar);
    }

    /** Genel vergi takvimi: {ayın günü, ay (0: her ay), ad}. */
    static final Object[][] VERGI_GUNLERI = {
            {26, 0, "Muhtasar ve prim hizmet beyannamesi"}, {28, 0, "KDV beyannamesi"},
            {17, 2, "Geçici vergi beyannamesi"}, {17, 5, "Geçici vergi beyannamesi"}, {17, 8, "Geçici vergi beyannamesi"},
            {17, 11, "Geçici vergi beyannamesi"}, {31, 3, "Yıllık gelir vergisi beyannamesi"}, {30, 4, "Kurumlar vergisi beyannamesi"}};

    /** {bas (yyyy-MM-dd), gun}: bas'tan gun gün içindeki son günler, kalan gün ile; ekran adı "" anahtarından okur. */
    static Object vergiTakvimi(Islevler.Istek i) {
        LocalDate bas = i.a.get("bas") == null ? LocalDate.now() : LocalDate.parse(Islevler.metin(i.a.get("bas")));
        long gun = i.a.get("gun") instanceof Number ? ((Number) i.a.get("gun")).longValue() : 30;
        List<Object> l = new ArrayList<>();
        for (LocalDate t = bas; !t.isAfter(bas.plusDays(gun)); t = t.plusDays(1)) {
            for (Object[] v : VERGI_GUNLERI) {
                if (t.getDayOfMonth() == (int) v[0] && ((int) v[1] == 0 || t.getMonthValue() == (int) v[1])) {
                    Map<String, Object> m = Islevler.harita("tarih", t.toString(), "kalan", ChronoUnit.DAYS.between(bas, t));
                    m.put("", v[2]);
                    l.add(m);
                }
            }
        }
        return l;
    }

    /** {"": not no (yoksa yeni), metin, tarih}: çağıranın firmasının notu. */
    static Object notKaydet(Islevler.Istek i) {
        Map<String, Object> notlar = Islevler.koleksiyon(i.firma(), "notlar");
        String metin = Islevler.metin(Islevler.gerekli(i, "metin"));
        Object no = i.a.get("");
        Map<String, Object> n = no instanceof Number ? Islevler.kayit(notlar, no, "Not") : null;
        if (n == null) {
            long id = Islevler.sirali("not", 1L);
            n = Islevler.harita("id", id, "acik", true, "zaman", System.currentTimeMillis());
            notlar.put(String.valueOf(id), n);
        }
        n.put("metin", metin);
        n.put("tarih", Islevler.metin(i.a.get("tarih")));
        return n;
    }

    /** {id}: notu siler. */
    static Object notSil(Islevler.Istek i) {
        Map<String, Object> notlar = Islevler.koleksiyon(i.firma(), "notlar");
        Islevler.kayit(notlar, Islevler.gerekli(i, "id"), "Not");
        notlar.remove(String.valueOf(Islevler.sayi(i.a.get("id"))));
        return Islevler.harita("tamam", true);
    }

    /** {firma, id, acik}: notu yapıldı (acik=false) ya da yeniden açık işaretler. */
    static Object notDurum(Islevler.Istek i) {
        Map<String, Object> n = Islevler.kayit(Islevler.koleksiyon(i.firma(), "notlar"), Islevler.gerekli(i, "id"), "Not");
        n.put("acik", !Boolean.FALSE.equals(i.a.get("acik")));
        return n;
    }

    /**
     * {firma}: firma üye firmalar eklediyse havuzun yöneticisi, başka bir firmanın üye listesinde ise
     * üyesidir; ikisi de değilse havuzAdi yoktur.
     */
    static Object havuzDurumu(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String kod = (String) f.get("kod");
        if (!Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", kod, "uyeFirmalar"))).isEmpty()) {
            return Islevler.harita("rol", "yonetici", "havuzAdi", f.get("ad"));
        }
        for (Object o : Islevler.tablo("firmalar").values()) {
            Map<String, Object> diger = Islevler.harita(o);
            Map<String, Object> uyeler = Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", (String) diger.get("kod"), "uyeFirmalar")));
            if (uyeler.containsKey(kod) || (f.get("vergiNo") != null && uyeler.containsKey(String.valueOf(f.get("vergiNo"))))) {
                return Islevler.harita("rol", "uye", "havuzAdi", diger.get("ad"));
            }
        }
        return Islevler.harita("rol", null, "havuzAdi", null);
    }

    /** {telefon}: numara değişikliği talebi hesaba yazılır; admin onaylayınca değişir. */
    static Object telefonDegisikligi(Islevler.Istek i) {
        String tel = Islevler.metin(Islevler.gerekli(i, "telefon"));
        if (tel.replaceAll("[^0-9]", "").length() < 10) throw new Islevler.Red(400, "PROFIL: Geçerli bir telefon numarası girin.");
        i.kullanici().put("telefonTalebi", Islevler.harita("telefon", tel, "zaman", System.currentTimeMillis(), "durum", "bekliyor"));
        return Islevler.harita("tamam", true);
    }

    /** {f} ya da {sahip} (kuryelerin sahibi firmanın kodu; CourierLocationTask'ın anahtarı): firmanın kuryelerinden konumu olanlar: {tur, tel, lat, lng, zaman}. */
    static Object kuryeKonumlari(Islevler.Istek i) {
        i.a.putIfAbsent("f", i.a.get("sahip"));
        String kod = (String) i.firma().get("kod");
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, Object> e : Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", kod, "kuryeler"))).entrySet()) {
            Map<String, Object> konum = Islevler.harita(Islevler.harita(e.getValue()).get("konum"));
            if (konum.isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>(konum);
            m.put("tel", e.getKey());
            m.put("tur", "kurye");
            l.add(m);
        }
        return l;
    }

    /** {firma, ad, gorsel}: belge görseli saklanır, adı firmanın belgelerine eklenir. */
    static Object belgeKaydet(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String ad = Islevler.metin(Islevler.gerekli(i, "ad"));
        Islevler.koleksiyon(f, "belgeGorselleri").put(ad, Islevler.gerekli(i, "gorsel"));
        List<Object> belgeler = new ArrayList<>(Islevler.liste(f.get("belgeler")));
        if (!belgeler.contains(ad)) belgeler.add(ad);
        f.put("belgeler", belgeler);
        return Islevler.harita("tamam", true, "belgeler", belgeler);
    }

    /** {f, ad}: el (garson) ya da depo terminali ("terminaller"). */
    static Object terminalEkle(Islevler.Istek i, boolean depo) {
        long id = Islevler.sirali("terminal", 1L);
        Map<String, Object> t = Islevler.harita("id", id, "ad", Islevler.metin(Islevler.gerekli(i, "ad")), "depo", depo, "eklenme", System.currentTimeMillis());
        Islevler.koleksiyon(i.firma(), "terminaller").put(String.valueOf(id), t);
        return t;
    }
}
