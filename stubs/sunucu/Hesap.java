/*
 * Sunucu stand-in'i: hesap düzeyindeki işlevler (kullanım koşulları, öğretici işaretleri, hesap silme
 * talebi, sorun bildirimi). Gerçek arka uç değildir. Kayıtlar kullanıcının stand-in hesabında tutulur.
 * Koşul maddeleri stand-in'de metin olarak yazılı değildir: veri dosyasının "ayarlar" bölümündeki
 * "kosulMaddeleri" listesinden okunur; liste boşsa onay gerekmez.
 */
package sunucu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Hesap {
    private Hesap() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("kosul_durumum", Hesap::kosulDurumum);
        Islevler.KAYIT.put("kosullari_onayla", Hesap::kosullariOnayla);
        Islevler.KAYIT.put("ogretici_durumum", i -> new ArrayList<>(gorulenler(i)));
        Islevler.KAYIT.put("ogretici_isaretle", Hesap::ogreticiIsaretle);
        Islevler.KAYIT.put("hesabimi_sil", Hesap::hesabimiSil);
        Islevler.KAYIT.put("hesap_silme_talebim", i -> Islevler.harita(i.kullanici().get("silmeTalebi")));
        Islevler.KAYIT.put("sorun_bildir", Hesap::sorunBildir);
    }

    static List<Object> maddeler() {
        return Islevler.liste(Islevler.tablo("ayarlar").get("kosulMaddeleri"));
    }

    /** Koşulların sürümü: maddelerin metninden; madde değişince onay yeniden istenir. */
    static String surum() {
        return Integer.toHexString(Json.yaz(maddeler()).hashCode());
    }

    /** {gerekli, maddeler, baslik, onay}: maddeler varsa ve bu sürüm onaylanmadıysa onay gerekir. */
    static Object kosulDurumum(Islevler.Istek i) {
        List<Object> m = maddeler();
        Object onaylanan = i.kullanici().get("kosulOnayi");
        boolean gerekli = !m.isEmpty() && !surum().equals(Islevler.harita(onaylanan).get("surum"));
        return Islevler.harita("gerekli", gerekli, "maddeler", m, "surum", surum());
    }

    /** Çağıranın koşulları bu sürümle onayladığını yazar. */
    static Object kosullariOnayla(Islevler.Istek i) {
        i.kullanici().put("kosulOnayi", Islevler.harita("surum", surum(), "zaman", System.currentTimeMillis()));
        return Islevler.harita("tamam", true, "surum", surum());
    }

    static List<Object> gorulenler(Islevler.Istek i) {
        Map<String, Object> k = i.kullanici();
        if (!(k.get("ogretici") instanceof List)) k.put("ogretici", new ArrayList<>());
        return Islevler.liste(k.get("ogretici"));
    }

    /** {anahtar, isaret}: öğretici sayfası görüldü (ya da değil) işareti. */
    static Object ogreticiIsaretle(Islevler.Istek i) {
        String anahtar = Islevler.metin(Islevler.gerekli(i, "anahtar"));
        List<Object> l = gorulenler(i);
        l.remove(anahtar);
        if (!Boolean.FALSE.equals(i.a.get("isaret"))) l.add(anahtar);
        return new ArrayList<>(l);
    }

    /** {aciklama}: hesap silme talebi; talep bir kez kaydedilir, tarihi korunur. */
    static Object hesabimiSil(Islevler.Istek i) {
        Map<String, Object> k = i.kullanici();
        Map<String, Object> t = Islevler.harita(k.get("silmeTalebi"));
        if (t.isEmpty()) {
            t = Islevler.harita("zaman", System.currentTimeMillis(), "aciklama", i.a.get("aciklama"));
            k.put("silmeTalebi", t);
        }
        Map<String, Object> m = Islevler.harita("tamam", true);
        m.putAll(t);
        return m;
    }

    static final int SAATTE_EN_COK_BILDIRIM = 5;

    /** {kayit}: sorun bildirimi saklanır; bir kullanıcı saatte en çok 5 bildirim gönderebilir. */
    static Object sorunBildir(Islevler.Istek i) {
        Object kayit = Islevler.gerekli(i, "kayit");
        List<Object> l = Islevler.liste(SunucuStandin.veri.get("sorunBildirimleri"));
        long simdi = System.currentTimeMillis();
        int son = 0;
        for (Object o : l) {
            Map<String, Object> b = Islevler.harita(o);
            if (String.valueOf(i.uid).equals(String.valueOf(b.get("uid"))) && simdi - Islevler.sayi(b.get("zaman")) < 3600_000L) son++;
        }
        if (son >= SAATTE_EN_COK_BILDIRIM) {
            throw new Islevler.Red(429, "Çok fazla bildirim: bir saatte en çok " + SAATTE_EN_COK_BILDIRIM + " bildirim gönderilebilir.");
        }
        l.add(Islevler.harita("uid", i.uid, "zaman", simdi, "kayit", kayit));
        SunucuStandin.veri.put("sorunBildirimleri", l);
        return Islevler.harita("tamam", true, "zaman", simdi);
    }
}
