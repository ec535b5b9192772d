/*
 * Sunucu stand-in'i: giriş, panel ve hesap ayarlarının çağırdığı işlevler (cihaz kullanım seçimi,
 * patron notları, ortak havuz durumu, şirket cihazları, telefon değişikliği, kurye konumları,
 * işletme belgeleri, bildirim jetonu). Gerçek arka uç değildir.
 */
package sunucu;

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

    /** {f}: firmanın kuryelerinden konumu olanlar: {tur, tel, lat, lng, zaman}. */
    static Object kuryeKonumlari(Islevler.Istek i) {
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
