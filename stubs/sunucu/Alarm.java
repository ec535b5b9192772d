/*
 * Sunucu stand-in'i: acil uyarı onayı ve kurye konum talepleri. Gerçek arka uç değildir.
 * Acil olaylar firmanın "guvenlikOlaylari", konum talepleri "konumTalepleri" koleksiyonundadır.
 */
package sunucu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Alarm {
    private Alarm() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("acil_uyari_onayla", Alarm::acilOnayla);
        Islevler.KAYIT.put("konum_taleplerim", Alarm::konumTalepleri);
        Islevler.KAYIT.put("konum_talebi_yanitla", Alarm::konumYanitla);
        Islevler.KAYIT.put("onemli_uyarilarim", Alarm::onemliUyarilar);
        Islevler.KAYIT.put("onemli_uyari_okundu", Alarm::onemliOkundu);
    }

    /** {f, olay, ad}: olay, ad'ı verilen cihazda görüldü sayılır. */
    static Object acilOnayla(Islevler.Istek i) {
        Map<String, Object> o = Islevler.kayit(Islevler.koleksiyon(i.firma(), "guvenlikOlaylari"), i.a.get("olay"), "Olay");
        o.put("goruldu", true);
        o.put("goren", Islevler.metin(i.a.get("ad")));
        o.put("gorulmeZamani", System.currentTimeMillis());
        return Islevler.harita("tamam", true);
    }

    /** {f}: yanıtlanmamış konum talepleri: [{id, ad, mesafe, dogruluk, baslatabilir}]. */
    static Object konumTalepleri(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Object v : Islevler.koleksiyon(i.firma(), "konumTalepleri").values()) {
            Map<String, Object> t = Islevler.harita(v);
            if (t.get("yanit") != null) continue;
            l.add(Islevler.harita("id", t.get("id"), "ad", t.get("ad"), "mesafe", t.get("mesafe"),
                    "dogruluk", t.get("dogruluk"), "baslatabilir", t.get("baslatabilir")));
        }
        return l;
    }

    /** {f, talep, islem: sifirla|kapat|baslat}: talebe yanıt yazılır. */
    static Object konumYanitla(Islevler.Istek i) {
        Map<String, Object> t = Islevler.kayit(Islevler.koleksiyon(i.firma(), "konumTalepleri"), i.a.get("talep"), "Konum talebi");
        String islem = Islevler.metin(Islevler.gerekli(i, "islem"));
        if (!islem.equals("sifirla") && !islem.equals("kapat") && !islem.equals("baslat")) {
            throw new Islevler.Red(400, "Geçersiz işlem: " + islem);
        }
        if (islem.equals("baslat") && !Boolean.TRUE.equals(t.get("baslatabilir"))) {
            throw new Islevler.Red(400, "Bu kurye için mesai uzaktan başlatılamaz.");
        }
        long simdi = System.currentTimeMillis();
        t.put("yanit", islem);
        t.put("yanitZamani", simdi);
        // "sifirla": kuryenin konum şartı 30 dakika kalkar
        if (islem.equals("sifirla")) t.put("konumSartiBitis", simdi + 30 * 60_000L);
        return Islevler.harita("tamam", true);
    }

    /**
     * {alici_turu, "": alıcı}: yönetimin yazdığı önemli uyarılardan ("onemliUyarilar" bölümü: {id, alici_turu, alici
     * (null = hepsi), ...}) bu hesabın okumadıkları.
     */
    static Object onemliUyarilar(Islevler.Istek i) {
        String tur = Islevler.metin(i.a.get("alici_turu"));
        String alici = Islevler.metin(i.a.get(""));
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.tablo("onemliUyarilar").values()) {
            Map<String, Object> u = Islevler.harita(o);
            if (tur != null && u.get("alici_turu") != null && !tur.equals(u.get("alici_turu"))) continue;
            if (u.get("alici") != null && !String.valueOf(u.get("alici")).equals(alici)) continue;
            if (Islevler.liste(u.get("okuyanlar")).contains(i.uid)) continue;
            l.add(u);
        }
        return l;
    }

    /** {idler}: uyarılar bu hesapça okundu. */
    static Object onemliOkundu(Islevler.Istek i) {
        for (Object id : Islevler.liste(i.a.get("idler"))) {
            Object o = Islevler.tablo("onemliUyarilar").get(String.valueOf(Islevler.sayi(id)));
            if (!(o instanceof Map)) continue;
            List<Object> okuyan = Islevler.liste(Islevler.harita(o).get("okuyanlar"));
            if (!okuyan.contains(i.uid)) okuyan.add(i.uid);
            Islevler.harita(o).put("okuyanlar", okuyan);
        }
        return Islevler.harita("ok", true);
    }
}
