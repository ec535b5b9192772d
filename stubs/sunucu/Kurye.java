/*
 * Sunucu stand-in'i: kuryelerin dönem hakedişleri. Gerçek arka uç değildir.
 * Kuryeler ağaçtaki firmalar/<kod>/kuryeler (ana), yanKuryeler ve kuryeArsivi'nden (ayrılanlar), mesailer kuryenin mesaiGecmisi'nden
 * (baslangic, bitis, molaMs), paketler firmalar/<kod>/paketOzet'ten (kuryeTel, zaman, genelToplam, durum),
 * düzen firmalar/<kod>/hakedisDuzeni'nden okunur; yanıtlar uygulamanın okuduğu biçimdedir. Haftalık notlar
 * "haftaNotlari", istihdam "kuryeIstihdam", engeller "engeller", kurye firması payları "kuryePaylari" koleksiyonundadır.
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
        Islevler.KAYIT.put("kurye_hafta_notu", Kurye::haftaNotu);
        Islevler.KAYIT.put("kurye_performanslari", Kurye::performanslar);
        Islevler.KAYIT.put("firma_kurye_payi_kaydet", Kurye::payKaydet);
        Islevler.KAYIT.put("firma_kurye_payi_sil", i -> {
            if (Islevler.koleksiyon(i.firma(), "kuryePaylari").remove(String.valueOf(Islevler.metin(i.a.get("")))) == null) throw new Islevler.Red(404, "Kayıtlı pay düzeni yok.");
            return Islevler.harita("ok", true);
        });
        Islevler.KAYIT.put("kurye_istihdam_oku", i -> istihdam(i));
        Islevler.KAYIT.put("kurye_istihdam_ayarla", i -> {
            Map<String, Object> m = istihdam(i);
            m.put("tur", Islevler.metin(Islevler.gerekli(i, "tur")));
            return m;
        });
        Islevler.KAYIT.put("kurye_sigorta_baslangici_kaydet", i -> {
            Map<String, Object> m = istihdam(i);
            m.put("sigortaBaslangic", Islevler.metin(Islevler.gerekli(i, "tarih")));
            return m;
        });
        Islevler.KAYIT.put("odeme_takvimi_oku", i -> {
            if (i.a.get("f") == null) i.a.put("f", i.a.get("sahip"));
            return Islevler.harita(i.firma().get("odemeTakvimi"));
        });
        Islevler.KAYIT.put("odeme_takvimi_kaydet", Kurye::odemeTakvimi);
        Islevler.KAYIT.put("firma_kurye_engelle", i -> engelle(i, "kurye"));
        Islevler.KAYIT.put("firma_isletme_engelle", i -> engelle(i, "isletme"));
        Islevler.KAYIT.put("firma_engelledikleri", i -> {
            if (i.a.get("f") == null) i.a.put("f", i.a.get("sahip"));
            return new ArrayList<>(Islevler.koleksiyon(i.firma(), "engeller").values());
        });
        Islevler.KAYIT.put("firma_kurye_engeli_kaldir", i -> {
            if (i.a.get("f") == null) i.a.put("f", i.a.get("sahip"));
            return Islevler.sil(i, "engeller", Islevler.gerekli(i, "engel"), "Engel");
        });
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

    /** {firma, tel, not (-5..+5)}: yöneticinin bu haftaki notu ("haftaNotlari", kurye ve hafta başına bir not). */
    static Object haftaNotu(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String tel = Islevler.metin(Islevler.gerekli(i, "tel"));
        long not = Islevler.sayi(Islevler.gerekli(i, "not"));
        if (not < -5 || not > 5) throw new Islevler.Red(400, "Not -5 ile +5 arasında olmalı.");
        long hafta = System.currentTimeMillis() / (7 * 86_400_000L);
        Islevler.koleksiyon(f, "haftaNotlari").put(tel.replaceAll("[^0-9]", "") + "-" + hafta,
                Islevler.harita("tel", tel, "hafta", hafta, "not", not, "zaman", System.currentTimeMillis()));
        return Islevler.harita("ok", true, "not", not);
    }

    /**
     * {sahip: "firma", kod}: firmanın ana ve yan kuryeleri [{tel, tur (ana|yan), ad, kuryeNo, puan (0–100, 10 üzerinden
     * puanın onda biri), paketGec {adet}, mesaiGec {adet}, donusGec {adet}, haftaNotu}]. Son 90 gün: geç teslim başına
     * 0,5 (tek olayın en çok cezası) düşer; haftalık notların ortalaması kadar yüzde değişir.
     */
    static Object performanslar(Islevler.Istek i) {
        if (i.a.get("f") == null) i.a.put("f", i.a.get("kod"));
        Map<String, Object> f = i.firma();
        String kod = (String) f.get("kod");
        long simdi = System.currentTimeMillis(), bas = simdi - 90 * 86_400_000L;
        long hafta = simdi / (7 * 86_400_000L);
        Map<String, Object> paketler = Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", kod, "paketOzet")));
        Map<String, Object> notlar = Islevler.koleksiyon(f, "haftaNotlari");
        List<Object> l = new ArrayList<>();
        for (String liste : new String[]{"kuryeler", "yanKuryeler"}) {
            for (Map.Entry<String, Object> k : Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", kod, liste))).entrySet()) {
                Map<String, Object> kurye = Islevler.harita(k.getValue());
                int gec = 0;
                for (Object o : paketler.values()) {
                    Map<String, Object> p = Islevler.harita(o);
                    String tel = Islevler.metin(p.get("kuryeTel"));
                    if (tel != null && Islevler.telefonAyni(tel, k.getKey()) && Islevler.sayi(p.get("zaman")) >= bas
                            && Boolean.TRUE.equals(p.get("gecTeslimMi"))) gec++;
                }
                double toplam = 0;
                int adet = 0;
                Object buHafta = null;
                for (Object o : notlar.values()) {
                    Map<String, Object> n = Islevler.harita(o);
                    if (!Islevler.telefonAyni(String.valueOf(n.get("tel")), k.getKey()) || Islevler.sayi(n.get("zaman")) < bas) continue;
                    toplam += Islevler.sayi(n.get("not"));
                    adet++;
                    if (Islevler.sayi(n.get("hafta")) == hafta) buHafta = n.get("not");
                }
                double puan = Math.max(0, 10 - gec * 0.5) * (1 + (adet == 0 ? 0 : toplam / adet) / 100);
                Object ad = kurye.get("ad") != null ? kurye.get("ad") : kurye.get("adSoyad");
                l.add(Islevler.harita("tel", k.getKey(), "tur", liste.equals("yanKuryeler") ? "yan" : "ana", "ad", ad,
                        "kuryeNo", kurye.get("kuryeNo"), "puan", Math.round(Math.min(10, puan) * 10),
                        "paketGec", Islevler.harita("adet", gec), "mesaiGec", Islevler.harita("adet", 0),
                        "donusGec", Islevler.harita("adet", 0), "haftaNotu", buHafta));
            }
        }
        return l;
    }

    /** {"": kurye firmasının no'su, esnaf, duzen}: firmanın kurye firmasına ödeyeceği pay düzeni ("kuryePaylari"). */
    static Object payKaydet(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String kurum = Islevler.metin(i.a.get(""));
        Map<String, Object> p = Islevler.harita("kurum", kurum, "esnaf", Boolean.TRUE.equals(i.a.get("esnaf")),
                "duzen", Islevler.harita(i.a.get("duzen")), "zaman", System.currentTimeMillis());
        Islevler.koleksiyon(f, "kuryePaylari").put(String.valueOf(kurum), p);
        return p;
    }

    /** {sahip, tel}: kuryenin firmadaki istihdam kaydı {tel, tur, sigortaBaslangic} ("kuryeIstihdam"; yoksa açılır). */
    static Map<String, Object> istihdam(Islevler.Istek i) {
        if (i.a.get("f") == null) i.a.put("f", i.a.get("sahip"));
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "kuryeIstihdam");
        String tel = Islevler.metin(Islevler.gerekli(i, "tel"));
        String anahtar = tel.replaceAll("[^0-9]", "");
        if (!(k.get(anahtar) instanceof Map)) k.put(anahtar, Islevler.harita("tel", tel, "tur", null, "sigortaBaslangic", null));
        return Islevler.harita(k.get(anahtar));
    }

    /** {periyot, odeme_gunu, ay_gunu, bolum_gunu, odeme_gunu2}: kuryelere ödeme takvimi (periyot boşsa günler silinir). */
    static Object odemeTakvimi(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String periyot = Islevler.metin(i.a.get("periyot"));
        Map<String, Object> t = Islevler.harita("periyot", periyot, "odemeGunu", periyot == null ? null : i.a.get("odeme_gunu"),
                "ayGunu", periyot == null ? null : i.a.get("ay_gunu"), "bolumGunu", periyot == null ? null : i.a.get("bolum_gunu"),
                "odemeGunu2", periyot == null ? null : i.a.get("odeme_gunu2"));
        f.put("odemeTakvimi", t);
        return t;
    }

    /** {sahip, hedef (kuryenin telefonu ya da işletmenin Firma No'su), sebep}: firmanın engel listesine ("engeller") ekler. */
    static Object engelle(Islevler.Istek i, String hedefTur) {
        if (i.a.get("f") == null) i.a.put("f", i.a.get("sahip"));
        Map<String, Object> f = i.firma();
        String hedef = Islevler.metin(Islevler.gerekli(i, "hedef"));
        Object ad = null;
        if (hedefTur.equals("kurye")) {
            for (String liste : new String[]{"kuryeler", "yanKuryeler", "kuryeArsivi"}) {
                for (Map.Entry<String, Object> k : Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", (String) f.get("kod"), liste))).entrySet()) {
                    if (ad == null && Islevler.telefonAyni(k.getKey(), hedef)) ad = Islevler.harita(k.getValue()).get("ad");
                }
            }
        } else {
            for (Object o : Islevler.tablo("firmalar").values()) {
                if (hedef.equals(Islevler.metin(Islevler.harita(o).get("firmaNo")))) ad = Islevler.harita(o).get("ad");
            }
            if (ad == null) throw new Islevler.Red(404, "Bu numarada işletme yok: " + hedef);
        }
        Map<String, Object> k = Islevler.koleksiyon(f, "engeller");
        for (Object o : k.values()) {
            if (hedef.equals(Islevler.harita(o).get("tel")) && hedefTur.equals(Islevler.harita(o).get("hedefTur"))) throw new Islevler.Red(409, "Zaten engelli.");
        }
        long id = Islevler.sirali("engel", 1L);
        Map<String, Object> e = Islevler.harita("id", id, "hedefTur", hedefTur, "tel", hedef, "ad", ad, "sebep", Islevler.metin(i.a.get("sebep")),
                "tur", "engel", "baslangic", System.currentTimeMillis(), "bitis", null);
        k.put(String.valueOf(id), e);
        return e;
    }
}
