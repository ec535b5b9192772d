/*
 * Sunucu stand-in'inin oturum (GoTrue benzeri) kısmı ve POST / işlemleri. Gerçek kimlik servisi
 * değildir: kullanıcılar stand-in'in verisinde tutulur, şifreler tuzlu SHA-256 özetiyle saklanır.
 */
package sunucu;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class Kimlik {
    private Kimlik() {
    }

    static Object[] sonuc(int durum, Object govde) {
        return new Object[]{durum, govde};
    }

    static Object[] gecersiz() {
        return sonuc(400, Islevler.harita("error", "invalid_grant", "error_code", "invalid_credentials",
                "error_description", "Invalid login credentials"));
    }

    /** E-postası eşleşen kullanıcı (büyük/küçük harf ayrımsız) ya da null. KILIT altında. */
    static Map<String, Object> epostayla(String eposta) {
        if (eposta == null) return null;
        for (Object o : Islevler.tablo("kullanicilar").values()) {
            Map<String, Object> k = Islevler.harita(o);
            if (eposta.trim().equalsIgnoreCase((String) k.get("email"))) return k;
        }
        return null;
    }

    static boolean sifreDogru(Map<String, Object> k, String sifre) {
        return k != null && sifre != null
                && SunucuStandin.ozet((String) k.get("tuz"), sifre).equals(k.get("sifre"));
    }

    static Map<String, Object> olustur(String eposta, String sifre, Object ekVeri) {
        String uid = java.util.UUID.randomUUID().toString();
        String tuz = SunucuStandin.rastgele(12);
        Map<String, Object> k = Islevler.harita("id", uid, "email", eposta.trim().toLowerCase(Locale.ROOT),
                "tuz", tuz, "sifre", SunucuStandin.ozet(tuz, sifre),
                "user_metadata", ekVeri instanceof Map ? ekVeri : new LinkedHashMap<>(),
                "olusturma", System.currentTimeMillis());
        Islevler.tablo("kullanicilar").put(uid, k);
        return k;
    }

    /** Yeni erişim ve yenileme jetonları verir; GoTrue'nun oturum yanıtı biçiminde döner. KILIT altında. */
    static Map<String, Object> oturum(Map<String, Object> k) {
        String erisim = SunucuStandin.rastgele(32);
        String yenileme = SunucuStandin.rastgele(24);
        long bitis = System.currentTimeMillis() / 1000L + SunucuStandin.JETON_SURESI_SN;
        String uid = (String) k.get("id");
        // Süresi geçmiş erişim jetonları atılır.
        Islevler.tablo("jetonlar").values().removeIf(j -> Islevler.sayi(Islevler.harita(j).get("bitis")) < bitis - SunucuStandin.JETON_SURESI_SN);
        Islevler.tablo("jetonlar").put(erisim, Islevler.harita("uid", uid, "bitis", bitis));
        Islevler.tablo("yenilemeler").put(yenileme, uid);
        SunucuStandin.sakla();
        Map<String, Object> kullanici = Islevler.harita("id", uid, "email", k.get("email"),
                "app_metadata", new LinkedHashMap<>(), "user_metadata", k.get("user_metadata"));
        // Uygulama kullanıcı kimliğini "" anahtarından okur.
        kullanici.put("", uid);
        return Islevler.harita("access_token", erisim, "refresh_token", yenileme, "token_type", "bearer",
                "expires_in", SunucuStandin.JETON_SURESI_SN, "expires_at", bitis, "user", kullanici);
    }

    static Object[] sifreIle(Map<String, Object> g) {
        synchronized (SunucuStandin.KILIT) {
            Map<String, Object> k = epostayla(Islevler.metin(g.get("email")));
            if (!sifreDogru(k, Islevler.metin(g.get("password")))) return gecersiz();
            return sonuc(200, oturum(k));
        }
    }

    /** Yenileme jetonu bir kez kullanılır; yerine yenisi verilir. */
    static Object[] yenile(Map<String, Object> g) {
        synchronized (SunucuStandin.KILIT) {
            Object uid = Islevler.tablo("yenilemeler").remove(Islevler.metin(g.get("refresh_token")));
            Map<String, Object> k = uid == null ? null : Islevler.harita(Islevler.tablo("kullanicilar").get(uid));
            if (k == null || k.isEmpty()) {
                return sonuc(400, Islevler.harita("error", "invalid_grant", "error_code", "refresh_token_not_found",
                        "error_description", "Invalid Refresh Token: Refresh Token Not Found"));
            }
            return sonuc(200, oturum(k));
        }
    }

    /**
     * Giriş servisi (Google) jetonu: bir JWT ise yükündeki "email", değilse jetonun kendisi e-posta
     * sayılır. Bu e-postayla kayıtlı kullanıcı yoksa yeni hesap açılmaz.
     */
    static Object[] kimlikJetonuIle(Map<String, Object> g) {
        String jeton = Islevler.metin(g.get("id_token"));
        String eposta = jeton;
        String[] parca = jeton == null ? new String[0] : jeton.split("\\.");
        // Only the middle part of a three-part token is Base64url-decoded and read, and its
        // signature is never checked, unlike GoTrue, which verifies an ID token with its provider
        // before signing in. Any other string is used as the e-mail as it stands.
        if (parca.length == 3) {
            try {
                Object yuk = Json.parse(new String(Base64.getUrlDecoder().decode(parca[1]), StandardCharsets.UTF_8));
                eposta = Islevler.metin(Islevler.harita(yuk).get("email"));
            } catch (RuntimeException e) {
                eposta = null;
            }
        }
        synchronized (SunucuStandin.KILIT) {
            Map<String, Object> k = epostayla(eposta);
            // GoTrue can open an account on a first provider sign-in when signups are allowed;
            // here an unknown e-mail always gets the 422 signup_disabled answer.
            if (k == null) {
                return sonuc(422, Islevler.harita("code", 422, "error_code", "signup_disabled",
                        "msg", "Signups not allowed for this instance"));
            }
            return sonuc(200, oturum(k));
        }
    }

    static Object[] kaydol(Map<String, Object> g) {
        String eposta = Islevler.metin(g.get("email"));
        String sifre = Islevler.metin(g.get("password"));
        if (eposta == null || !eposta.contains("@") || sifre == null || sifre.length() < 4) {
            return sonuc(422, Islevler.harita("code", 422, "error_code", "validation_failed",
                    "msg", "E-posta ve en az 4 karakterli şifre gerekli"));
        }
        synchronized (SunucuStandin.KILIT) {
            if (epostayla(eposta) != null) {
                return sonuc(422, Islevler.harita("code", 422, "error_code", "user_already_exists",
                        "msg", "User already registered"));
            }
            return sonuc(200, oturum(olustur(eposta, sifre, g.get("data"))));
        }
    }

    static Object[] red(String kod, String mesaj) {
        Map<String, Object> m = Islevler.harita("tamam", false, "mesaj", mesaj);
        m.put("", kod);
        return sonuc(200, m);
    }

    /** POST /: işlem adı gövdenin "" anahtarındadır (şifre sıfırlamada kodda açıkça "is" anahtarı). */
    static Object[] islem(Map<String, Object> g) {
        String ad = Islevler.metin(g.containsKey("") ? g.get("") : g.get("is"));
        synchronized (SunucuStandin.KILIT) {
            if ("eposta_coz".equals(ad)) return epostaCoz(g);
            if ("kayit".equals(ad)) return kayit(g);
            if ("gecir".equals(ad)) return gecir(g);
            if ("sifre_sifirla".equals(ad)) return sifreSifirla(g);
        }
        return red("BILINMIYOR", "Sunucu stand-in bu işlemi bilmiyor: " + ad);
    }

    /** Telefon ya da kullanıcı adı -> e-posta; şifre de doğrulanır. */
    static Object[] epostaCoz(Map<String, Object> g) {
        String girdi = Islevler.metin(g.get("girdi"));
        String sifre = Islevler.metin(g.get("sifre"));
        String rakam = girdi == null ? "" : girdi.replaceAll("[^0-9]", "");
        for (Object o : Islevler.tablo("kullanicilar").values()) {
            Map<String, Object> k = Islevler.harita(o);
            String tel = Islevler.metin(k.get("telefon"));
            boolean telEs = rakam.length() >= 10 && tel != null && Islevler.telefonAyni(tel, rakam);
            boolean adEs = girdi != null && girdi.trim().equalsIgnoreCase(Islevler.metin(k.get("kullaniciAdi")));
            if ((telEs || adEs) && sifreDogru(k, sifre)) {
                Map<String, Object> m = Islevler.harita("tamam", true, "eposta", k.get("email"));
                return sonuc(200, m);
            }
        }
        // Firma No (ortak cihaz girişi): firmanın sahibinin hesabı ve şifresi
        for (Object o : Islevler.tablo("firmalar").values()) {
            Map<String, Object> f = Islevler.harita(o);
            Map<String, Object> k = Islevler.harita(Islevler.tablo("kullanicilar").get(f.get("sahip")));
            if (rakam.length() > 0 && rakam.equals(Islevler.metin(f.get("firmaNo"))) && sifreDogru(k, sifre)) {
                return sonuc(200, Islevler.harita("tamam", true, "eposta", k.get("email")));
            }
        }
        return red("SIFRE", "Telefon, kullanıcı adı veya şifre hatalı.");
    }

    /** Hesap açar ({eposta, sifre}); e-posta kayıtlıysa açmaz. */
    static Object[] kayit(Map<String, Object> g) {
        String eposta = Islevler.metin(g.get("eposta"));
        String sifre = Islevler.metin(g.get("sifre"));
        if (eposta == null || !eposta.contains("@") || sifre == null || sifre.length() < 4) {
            return red("GECERSIZ", "Geçerli bir e-posta ve en az 4 karakterli şifre girin.");
        }
        if (epostayla(eposta) != null) return red("KAYITLI", "Bu e-posta ile kayıtlı bir hesap var.");
        Map<String, Object> k = olustur(eposta, sifre, null);
        SunucuStandin.sakla();
        return sonuc(200, Islevler.harita("tamam", true, "uid", k.get("id")));
    }

    /**
     * {eposta | girdi}: şifre sıfırlama isteği. Stand-in e-posta ya da SMS göndermez; isteği (zaman ve
     * tek kullanımlık jeton) hesabın kaydına yazar.
     */
    static Object[] sifreSifirla(Map<String, Object> g) {
        String eposta = Islevler.metin(g.get("eposta"));
        String girdi = Islevler.metin(g.get("girdi"));
        Map<String, Object> k = epostayla(eposta);
        if (k == null && girdi != null) {
            for (Object o : Islevler.tablo("kullanicilar").values()) {
                Map<String, Object> b = Islevler.harita(o);
                String tel = Islevler.metin(b.get("telefon"));
                if ((tel != null && Islevler.telefonAyni(tel, girdi)) || girdi.equalsIgnoreCase(Islevler.metin(b.get("kullaniciAdi")))) k = b;
            }
        }
        if (k == null) return red("KAYIT_YOK", "Bu bilgiyle kayıtlı hesap bulunamadı.");
        k.put("sifreSifirlama", Islevler.harita("zaman", System.currentTimeMillis(), "jeton", SunucuStandin.rastgele(16)));
        SunucuStandin.sakla();
        return sonuc(200, Islevler.harita("tamam", true));
    }

    /** Eski sistemden hesap taşıma: stand-in'de eski sistem yoktur, taşınacak hesap bulunmaz. */
    static Object[] gecir(Map<String, Object> g) {
        return red("SIFRE", "E-posta veya şifre hatalı.");
    }
}
