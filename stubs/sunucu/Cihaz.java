/*
 * Sunucu stand-in'i: hesabın cihazları (giriş, onay, yetki). Gerçek arka uç değildir.
 * Cihazlar "cihazlar" bölümünde uid -> (Android kimliği -> kayıt) olarak tutulur. Hesabın ilk cihazı
 * ana cihazdır ve onaylıdır; sonrakiler ana cihaz "ekle" diyene dek "bekliyor" kalır.
 */
package sunucu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Cihaz {
    private Cihaz() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("cihaz_giris", Cihaz::giris);
        Islevler.KAYIT.put("cihaz_yetkim", Cihaz::yetkim);
        Islevler.KAYIT.put("cihazlarim", Cihaz::cihazlarim);
        Islevler.KAYIT.put("cihaz_islemi", Cihaz::islemi);
        Islevler.KAYIT.put("cihaz_sifirlama_iste", Cihaz::sifirlamaIste);
        Islevler.KAYIT.put("cihaz_kullanim_degistir", i -> anaCihazla(i, "kullanimlar", new ArrayList<>(Islevler.liste(i.a.get("kullanimlar")))));
        Islevler.KAYIT.put("cihaz_ozellik_kaydet", i -> anaCihazla(i, "ozellikler", new LinkedHashMap<>(Islevler.harita(i.a.get("ozellikler")))));
    }

    static Map<String, Object> cihazlar(String uid) {
        Map<String, Object> t = Islevler.tablo("cihazlar");
        if (!(t.get(uid) instanceof Map)) t.put(uid, new LinkedHashMap<String, Object>());
        return Islevler.harita(t.get(uid));
    }

    static String kimlik(Islevler.Istek i, String alan) {
        String c = Islevler.metin(i.a.get(alan));
        if (c == null) throw new Islevler.Red(400, "CIHAZ: Cihaz kimliği yok.");
        return c;
    }

    /** {cihaz, ad, tur}: cihazı hesaba bağlar ya da son girişini yazar; {durum, anaCihaz, ...} döner. */
    static Object giris(Islevler.Istek i) {
        String c = kimlik(i, "cihaz");
        Map<String, Object> hepsi = cihazlar(i.uid);
        Map<String, Object> d = Islevler.harita(hepsi.get(c));
        if (d.isEmpty()) {
            boolean ilk = hepsi.isEmpty();
            d = Islevler.harita("cihaz", c, "ana", ilk, "durum", ilk ? "onayli" : "bekliyor",
                    "eklenme", System.currentTimeMillis(), "kullanimlar", new ArrayList<>(),
                    "ozellikler", new LinkedHashMap<>(), "profiller", null);
            hepsi.put(c, d);
        }
        if (i.a.get("ad") != null) d.put("ad", i.a.get("ad"));
        if (i.a.get("tur") != null) d.put("tur", i.a.get("tur"));
        d.put("son", System.currentTimeMillis());
        Map<String, Object> m = new LinkedHashMap<>(d);
        for (Object o : hepsi.values()) {
            if (Boolean.TRUE.equals(Islevler.harita(o).get("ana"))) m.put("anaCihaz", Islevler.harita(o).get("ad"));
        }
        return m;
    }

    /** {cihaz}: bu cihazın yetkisi; ana cihazda profiller null (hepsi). */
    static Object yetkim(Islevler.Istek i) {
        Map<String, Object> d = Islevler.harita(cihazlar(i.uid).get(kimlik(i, "cihaz")));
        if (d.isEmpty()) throw new Islevler.Red(403, "CIHAZ: Bu cihaz hesaba bağlı değil.");
        boolean ana = Boolean.TRUE.equals(d.get("ana"));
        return Islevler.harita("cihaz", d.get("cihaz"), "ana", ana, "durum", d.get("durum"),
                "profiller", ana ? null : d.get("profiller"), "kullanimlar", d.get("kullanimlar"),
                "ozellikler", d.get("ozellikler"));
    }

    /** {cihaz}: hesabın bütün cihazları; çağıranınki "bu" ile işaretli. */
    static Object cihazlarim(Islevler.Istek i) {
        String c = kimlik(i, "cihaz");
        List<Object> l = new ArrayList<>();
        for (Object o : cihazlar(i.uid).values()) {
            Map<String, Object> d = new LinkedHashMap<>(Islevler.harita(o));
            d.put("bu", c.equals(d.get("cihaz")));
            l.add(d);
        }
        return Islevler.harita("cihazlar", l);
    }

    /** {benim, hedef, islem}: ana cihaz başka bir cihazı ekler (onaylar), reddeder, siler ya da ana yapar (ana | ana_yap). */
    static Object islemi(Islevler.Istek i) {
        Map<String, Object> hepsi = cihazlar(i.uid);
        Map<String, Object> ben = Islevler.harita(hepsi.get(kimlik(i, "benim")));
        if (!Boolean.TRUE.equals(ben.get("ana"))) throw new Islevler.Red(403, "CIHAZ: Bu işlemi yalnız ana cihaz yapabilir.");
        String hedef = kimlik(i, "hedef");
        Map<String, Object> d = Islevler.harita(hepsi.get(hedef));
        if (d.isEmpty()) throw new Islevler.Red(404, "CIHAZ: Cihaz bulunamadı.");
        String islem = Islevler.metin(i.a.get("islem"));
        if ("ekle".equals(islem)) {
            d.put("durum", "onayli");
        } else if ("reddet".equals(islem) || "sil".equals(islem)) {
            if (Boolean.TRUE.equals(d.get("ana"))) throw new Islevler.Red(400, "CIHAZ: Ana cihaz kaldırılamaz.");
            hepsi.remove(hedef);
        } else if ("ana".equals(islem) || "ana_yap".equals(islem)) {
            // Ana cihazlık hedefe geçer; hedef onaylı olur
            ben.put("ana", false);
            d.put("ana", true);
            d.put("durum", "onayli");
        } else {
            throw new Islevler.Red(400, "CIHAZ: Bilinmeyen işlem: " + islem);
        }
        return Islevler.harita("tamam", true, "islem", islem, "cihaz", hedef);
    }

    /**
     * {cihaz, aciklama, kayip, yeni_tel}: ana cihaza ulaşamayan hesabın sıfırlama talebi; hesap kaydına
     * "bekliyor" olarak yazılır (yönetim inceleyince işlenir), bekleyen talep varken yenisi açılmaz.
     */
    static Object sifirlamaIste(Islevler.Istek i) {
        Map<String, Object> k = i.kullanici();
        if ("bekliyor".equals(Islevler.harita(k.get("sifirlamaTalebi")).get("durum"))) throw new Islevler.Red(409, "CIHAZ: Bekleyen bir talebiniz var.");
        Map<String, Object> t = Islevler.harita("cihaz", kimlik(i, "cihaz"), "aciklama", Islevler.metin(i.a.get("aciklama")),
                "kayip", Boolean.TRUE.equals(i.a.get("kayip")), "yeniTel", Islevler.metin(i.a.get("yeni_tel")),
                "durum", "bekliyor", "zaman", System.currentTimeMillis());
        k.put("sifirlamaTalebi", t);
        return t;
    }

    /** {benim, hedef}: ana cihaz hedef cihazın bir alanını (kullanimlar, ozellikler) yazar. */
    static Object anaCihazla(Islevler.Istek i, String alan, Object deger) {
        Map<String, Object> hepsi = cihazlar(i.uid);
        if (!Boolean.TRUE.equals(Islevler.harita(hepsi.get(kimlik(i, "benim"))).get("ana"))) throw new Islevler.Red(403, "CIHAZ: Bu işlemi yalnız ana cihaz yapabilir.");
        Map<String, Object> d = Islevler.harita(hepsi.get(kimlik(i, "hedef")));
        if (d.isEmpty()) throw new Islevler.Red(404, "CIHAZ: Cihaz bulunamadı.");
        d.put(alan, deger);
        return Islevler.harita("tamam", true, "cihaz", d.get("cihaz"), alan, deger);
    }
}
