/*
 * Sunucu stand-in'i: kuryelerin dönem hakedişleri. Gerçek arka uç değildir.
 * Kuryeler ağaçtaki firmalar/<kod>/kuryeler (ana), yanKuryeler ve kuryeArsivi'nden (ayrılanlar), mesailer kuryenin mesaiGecmisi'nden
 * (baslangic, bitis, molaMs), paketler firmalar/<kod>/paketOzet'ten (kuryeTel, zaman, genelToplam, durum),
 * düzen firmalar/<kod>/hakedisDuzeni'nden okunur; yanıtlar uygulamanın okuduğu biçimdedir.
 */
package sunucu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class Kurye {
    private Kurye() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("kurye_hakedisleri", Kurye::hakedisler);
    }

    static double ondalik(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : 0.0d;
    }

    /** Düzene göre kazanç (uygulamanın PriceUtils.priceFor hesabı); düzen yoksa null. */
    static Double kazanc(Map<String, Object> duzen, long mesaiMs, int paket) {
        Object tur = duzen.get("");
        if (tur == null) tur = duzen.get("tur");
        double paketBasi = ondalik(duzen.get("paketBasiUcret"));
        if ("saatlikPaketKm".equals(tur)) return paket * paketBasi + mesaiMs / 3.6E06 * ondalik(duzen.get("saatlikUcret"));
        if ("sadecePaketBasi".equals(tur) || "aylikPaketBasi".equals(tur)) return paket * paketBasi;
        return null;
    }

    /** {f, bas, bit (ms)}: her kurye için {"": tel, sifat (ana|yan), ayrildi (arşivde), mesaiMs, molaMs, paket, tutar, kazanc}. */
    static Object hakedisler(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String kod = (String) f.get("kod");
        long bas = Islevler.sayi(i.a.get("bas"));
        long bit = i.a.get("bit") == null ? System.currentTimeMillis() : Islevler.sayi(i.a.get("bit"));
        if (bit < bas) throw new Islevler.Red(400, "Dönemin sonu başından önce olamaz.");
        Map<String, Object> duzen = Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", kod, "hakedisDuzeni")));
        boolean iptalDahil = Boolean.TRUE.equals(duzen.get("iptalDahil"));
        Map<String, Object> paketler = Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", kod, "paketOzet")));
        List<Object> satirlar = new ArrayList<>();
        for (String liste : new String[]{"kuryeler", "yanKuryeler", "kuryeArsivi"}) {
            Map<String, Object> kuryeler = Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", kod, liste)));
            for (Map.Entry<String, Object> k : kuryeler.entrySet()) {
                Map<String, Object> kurye = Islevler.harita(k.getValue());
                long mesai = 0, mola = 0;
                for (Object o : Islevler.harita(kurye.get("mesaiGecmisi")).values()) {
                    Map<String, Object> m = Islevler.harita(o);
                    if (!(m.get("baslangic") instanceof Number)) continue;
                    long b = Math.max(Islevler.sayi(m.get("baslangic")), bas);
                    long s = Math.min(m.get("bitis") instanceof Number ? Islevler.sayi(m.get("bitis")) : System.currentTimeMillis(), bit);
                    if (s > b) {
                        mesai += s - b;
                        mola += Islevler.sayi(m.get("molaMs"));
                    }
                }
                int paket = 0;
                double tutar = 0;
                for (Object o : paketler.values()) {
                    Map<String, Object> p = Islevler.harita(o);
                    long zaman = Islevler.sayi(p.get("zaman"));
                    String tel = Islevler.metin(p.get("kuryeTel"));
                    if (tel == null || !Islevler.telefonAyni(tel, k.getKey()) || zaman < bas || zaman > bit) continue;
                    if (!iptalDahil && String.valueOf(p.get("durum")).startsWith("iptal")) continue;
                    paket++;
                    tutar += ondalik(p.get("genelToplam"));
                }
                satirlar.add(Islevler.harita("", k.getKey(), "sifat", liste.equals("yanKuryeler") ? "yan" : "ana",
                        "ayrildi", liste.equals("kuryeArsivi"), "mesaiMs", mesai, "molaMs", mola,
                        "paket", paket, "tutar", tutar, "kazanc", kazanc(duzen, mesai - mola, paket)));
            }
        }
        return satirlar;
    }
}
