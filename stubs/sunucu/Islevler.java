/*
 * Sunucu stand-in'inin adlı işlevleri (RPC ve edge function aynı kayıttan). Gerçek arka uç değildir.
 * Her işlev, yanıtını okuyan uygulama kodundan çıkarılan biçimde, isteğe ve saklı veriye göre
 * hesaplanır. Kayıtta olmayan ad 404 hatası alır.
 */
package sunucu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Islevler {
    private Islevler() {
    }

    /** Bir işlevin gövdesi; İstek KILIT altında verilir. */
    interface Islev {
        Object cagir(Istek i);
    }

    /** İşlevin reddi: HTTP durumu ve ileti (PostgREST hata biçiminde döner). */
    static final class Red extends RuntimeException {
        final int durum;

        Red(int durum, String mesaj) {
            super(mesaj);
            this.durum = durum;
        }
    }

    /** Bir çağrı: istek gövdesi (a) ve Bearer jetonunun kullanıcısı (uid). */
    static final class Istek {
        final Map<String, Object> a;
        final String uid;

        Istek(Object girdi, String uid) {
            this.a = harita(girdi);
            this.uid = uid;
        }

        Map<String, Object> kullanici() {
            return harita(tablo("kullanicilar").get(uid));
        }

        /** Çağıranın firmaları (sahip = uid), kayıt sırasıyla. */
        List<Map<String, Object>> firmalar() {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Object o : tablo("firmalar").values()) {
                Map<String, Object> f = harita(o);
                if (uid.equals(f.get("sahip"))) l.add(f);
            }
            return l;
        }

        /**
         * İsteğin firması: "f" ya da "firma"daki kod ya da Firma No çağıranın olmalı; verilmemişse "" değeri
         * çağıranın firma kodlarından biriyse o, değilse çağıranın ana firması.
         */
        Map<String, Object> firma() {
            String kod = metin(a.get("f"));
            if (kod == null) kod = metin(a.get("firma"));
            List<Map<String, Object>> benim = firmalar();
            for (Map<String, Object> f : benim) {
                if (kod != null && (kod.equals(f.get("kod")) || kod.equals(metin(f.get("firmaNo"))))) return f;
            }
            if (kod != null) throw new Red(403, "Bu işletmeye erişiminiz yok: " + kod);
            String bos = a.get("") instanceof String ? (String) a.get("") : null;
            for (Map<String, Object> f : benim) {
                if (bos != null && bos.equals(f.get("kod"))) return f;
            }
            for (Map<String, Object> f : benim) {
                if (Boolean.TRUE.equals(f.get("ana"))) return f;
            }
            if (!benim.isEmpty()) return benim.get(0);
            throw new Red(403, "Kayıtlı işletmeniz yok.");
        }
    }

    static final Map<String, Islev> KAYIT = new LinkedHashMap<>();

    static {
        Firma.kaydet();
        Cihaz.kaydet();
        Hesap.kaydet();
        Ayar.kaydet();
        Calisan.kaydet();
        Tedarik.kaydet();
        Makine.kaydet();
        Masa.kaydet();
        Ayarlar.kaydet();
        Baslangic.kaydet();
        Agac.kaydet();
        Paket.kaydet();
        Panel.kaydet();
        Stok.kaydet();
        Kurye.kaydet();
        Mesai.kaydet();
        Muhasebe.kaydet();
        Alarm.kaydet();
        Kiralama.kaydet();
        Firmalar.kaydet();
    }

    /** Adlı işlevi çağırır; [HTTP durumu, gövde] döner. */
    static Object[] cagir(String ad, Object girdi, String uid) {
        Islev f = KAYIT.get(ad);
        if (f == null) {
            return new Object[]{404, SunucuStandin.hata("PGRST202",
                    "Sunucu stand-in bu işlevi sunmuyor: " + ad)};
        }
        // giriş ekranının "Sorun bildir"i oturum açılmadan da çağrılır; güvenlik cihazı jetonuyla gelir
        if (uid == null && !ad.equals("sorun_bildir") && !ad.equals("guvenlik_olayi")) {
            return new Object[]{401, SunucuStandin.hata("PGRST301", "Oturum gerekli (Authorization: Bearer)")};
        }
        synchronized (SunucuStandin.KILIT) {
            try {
                Object sonuc = f.cagir(new Istek(girdi, uid));
                SunucuStandin.sakla();
                return new Object[]{200, sonuc};
            } catch (Red r) {
                return new Object[]{r.durum, SunucuStandin.hata("P0001", r.getMessage())};
            }
        }
    }

    // ---------------------------------------------------------------- firmaya bağlı kayıtlar

    /** Firmanın bir koleksiyonu: kayitlar/<koleksiyon>/<firma kodu>/<id> (yoksa açılır). KILIT altında. */
    static Map<String, Object> koleksiyon(Map<String, Object> firma, String ad) {
        Map<String, Object> k = tablo("kayitlar");
        if (!(k.get(ad) instanceof Map)) k.put(ad, new LinkedHashMap<String, Object>());
        Map<String, Object> f = harita(k.get(ad));
        String kod = (String) firma.get("kod");
        if (!(f.get(kod) instanceof Map)) f.put(kod, new LinkedHashMap<String, Object>());
        return harita(f.get(kod));
    }

    /** Koleksiyondaki kayıt; yoksa 404. */
    static Map<String, Object> kayit(Map<String, Object> koleksiyon, Object id, String ne) {
        Object k = koleksiyon.get(String.valueOf(sayi(id)));
        if (!(k instanceof Map)) throw new Red(404, ne + " bulunamadı: " + metin(id));
        return harita(k);
    }

    /** Firmanın koleksiyonundan kaydı siler (yoksa 404); {"ok": true}. */
    static Object sil(Istek i, String koleksiyon, Object id, String ne) {
        Map<String, Object> k = koleksiyon(i.firma(), koleksiyon);
        kayit(k, id, ne);
        k.remove(String.valueOf(sayi(id)));
        return harita("ok", true);
    }

    // ---------------------------------------------------------------- yardımcılar

    @SuppressWarnings("unchecked")
    static Map<String, Object> harita(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    static Map<String, Object> harita(Object... anahtarDeger) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k + 1 < anahtarDeger.length; k += 2) m.put((String) anahtarDeger[k], anahtarDeger[k + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Object> liste(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    /** Verinin adlı bölümü (yoksa açılır). KILIT altında. */
    static Map<String, Object> tablo(String ad) {
        Object t = SunucuStandin.veri.get(ad);
        if (!(t instanceof Map)) {
            t = new LinkedHashMap<String, Object>();
            SunucuStandin.veri.put(ad, t);
        }
        return harita(t);
    }

    /** Verideki bir sayacın sonraki değeri. KILIT altında. */
    static long sirali(String ad, long ilk) {
        Map<String, Object> s = tablo("sayaclar");
        long n = s.containsKey(ad) ? sayi(s.get(ad)) + 1 : ilk;
        s.put(ad, n);
        return n;
    }

    static String metin(Object o) {
        if (o == null) return null;
        if (o instanceof Double && ((Double) o) == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        String s = o.toString().trim();
        return s.isEmpty() ? null : s;
    }

    static long sayi(Object o) {
        if (o instanceof Number) return ((Number) o).longValue();
        try {
            return o == null ? 0L : Long.parseLong(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    static Object gerekli(Istek i, String ad) {
        Object v = i.a.get(ad);
        if (v == null || (v instanceof String && ((String) v).trim().isEmpty())) throw new Red(400, "Eksik alan: " + ad);
        return v;
    }

    /** Son 10 hanesi aynı olan telefonlar aynı sayılır (0532... ile 532...). */
    static boolean telefonAyni(String a, String b) {
        String x = a.replaceAll("[^0-9]", "");
        String y = b.replaceAll("[^0-9]", "");
        if (x.length() < 10 || y.length() < 10) return x.equals(y);
        return x.substring(x.length() - 10).equals(y.substring(y.length() - 10));
    }
}
