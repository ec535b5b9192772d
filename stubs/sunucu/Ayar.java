/*
 * Sunucu stand-in'i: ayarlar ekranının firma API anahtarları ve bölümleri. Gerçek arka uç değildir.
 * Anahtarın kendisi yalnız oluşturulduğunda döner; saklanan onun SHA-256 özetidir. Bir bölüm menünün bir
 * sayfasıdır: kapatılan bölümün yolu firmanın "gizli" listesine girer (menü onu göstermez).
 */
package sunucu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Ayar {
    private Ayar() {
    }

    static final int EN_COK_ETKIN_ANAHTAR = 5;

    static void kaydet() {
        Islevler.KAYIT.put("firma_api_anahtarlari", Ayar::anahtarlar);
        Islevler.KAYIT.put("firma_api_anahtari_olustur", Ayar::anahtarOlustur);
        Islevler.KAYIT.put("firma_api_anahtari_iptal", Ayar::anahtarIptal);
        Islevler.KAYIT.put("bolumlerim", i -> bolumler(i.firma()));
        Islevler.KAYIT.put("bolum_ayarla", Ayar::bolumAyarla);
    }

    /** Açılıp kapanan bölümler: anahtar, ad, menü yolu, yalnız uyduğu iş türü (ücretli ekler burada değil). */
    static final String[][] BOLUMLER = {
            {"siparisler", "Siparişler", "/panel/siparisler", null}, {"masa", "Masalar", "/panel/masalar", "restoran"},
            {"mutfak", "Mutfak", "/panel/mutfak", "restoran"}, {"urunler", "Ürünler", "/panel/urunler", null},
            {"stok", "Stok", "/panel/stok", null}, {"kiralama", "Kiralama", "/panel/kiralama", "kiralama"},
            {"makineler", "Makineler", "/panel/makineler", null}, {"araclar", "Araçlar", "/panel/araclar", null},
            {"calisanlar", "Çalışanlar", "/panel/calisanlar", null}, {"mesai", "Mesai planı", "/panel/mesai-plani", null}};

    /** [{bolum, ad, acik (yolu gizli değil), uygun (firmanın iş türüne uyar)}]. */
    static List<Object> bolumler(Map<String, Object> f) {
        List<Object> gizli = Islevler.liste(f.get("gizli"));
        List<Object> l = new ArrayList<>();
        for (String[] b : BOLUMLER) {
            l.add(Islevler.harita("bolum", b[0], "ad", b[1], "acik", !gizli.contains(b[2]), "uygun", b[3] == null || b[3].equals(f.get("profil"))));
        }
        return l;
    }

    /** {bolum, acik}: bölümü açar ya da kapatır; bölümleri döner. */
    static Object bolumAyarla(Islevler.Istek i) {
        String bolum = Islevler.metin(Islevler.gerekli(i, "bolum"));
        Map<String, Object> f = i.firma();
        List<Object> gizli = new ArrayList<>(Islevler.liste(f.get("gizli")));
        for (String[] b : BOLUMLER) {
            if (!b[0].equals(bolum)) continue;
            gizli.remove(b[2]);
            if (!Boolean.TRUE.equals(i.a.get("acik"))) gizli.add(b[2]);
            f.put("gizli", gizli);
            return bolumler(f);
        }
        throw new Islevler.Red(404, "Bölüm yok: " + bolum);
    }

    /** {firma}: [{id, ad, ipucu, olusturma, sonKullanim, aktif}]. */
    static Object anahtarlar(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "apiAnahtarlari").values()) {
            Map<String, Object> a = Islevler.harita(o);
            l.add(Islevler.harita("id", a.get("id"), "ad", a.get("ad"), "ipucu", a.get("ipucu"),
                    "olusturma", a.get("olusturma"), "sonKullanim", a.get("sonKullanim"), "aktif", a.get("aktif")));
        }
        return l;
    }

    /** {firma, ad}: yeni anahtar; yanıt anahtarın kendisidir (metin). */
    static Object anahtarOlustur(Islevler.Istek i) {
        String ad = Islevler.metin(Islevler.gerekli(i, "ad"));
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "apiAnahtarlari");
        int etkin = 0;
        for (Object o : k.values()) {
            if (Boolean.TRUE.equals(Islevler.harita(o).get("aktif"))) etkin++;
        }
        if (etkin >= EN_COK_ETKIN_ANAHTAR) throw new Islevler.Red(400, "En çok " + EN_COK_ETKIN_ANAHTAR + " etkin anahtar olabilir.");
        String anahtar = "ka_" + SunucuStandin.rastgele(24);
        long id = Islevler.sirali("apiAnahtari", 1L);
        k.put(String.valueOf(id), Islevler.harita("id", id, "ad", ad.length() > 60 ? ad.substring(0, 60) : ad,
                "ipucu", anahtar.substring(anahtar.length() - 4), "ozet", SunucuStandin.ozet("", anahtar),
                "olusturma", System.currentTimeMillis(), "sonKullanim", null, "aktif", true));
        return anahtar;
    }

    /** {firma, anahtar_id}: anahtarı etkisiz kılar. */
    static Object anahtarIptal(Islevler.Istek i) {
        Map<String, Object> a = Islevler.kayit(Islevler.koleksiyon(i.firma(), "apiAnahtarlari"),
                Islevler.gerekli(i, "anahtar_id"), "Anahtar");
        a.put("aktif", false);
        a.put("iptal", System.currentTimeMillis());
        return Islevler.harita("tamam", true, "id", a.get("id"));
    }
}
