/*
 * Sunucu stand-in'i: kuryeler bölümünün işlevleri (dönem hakedişleri, performans, aracı kurum talepleri, öbür firmalardaki
 * kuryeler ve paylaşımlar, ödeme takvimi, süreli çalışma, mesai artırma). Gerçek arka uç değildir.
 * Kuryeler ağaçtaki firmalar/<kod>/kuryeler (ana), yanKuryeler ve kuryeArsivi'nden (ayrılanlar), mesailer kuryenin mesaiGecmisi'nden
 * (baslangic, bitis, molaMs), paketler firmalar/<kod>/paketOzet'ten (kuryeTel, zaman, genelToplam, durum),
 * düzen firmalar/<kod>/hakedisDuzeni'nden okunur; yanıtlar uygulamanın okuduğu biçimdedir. Haftalık notlar
 * "haftaNotlari", istihdam "kuryeIstihdam", engeller "engeller", kurye firması payları "kuryePaylari" koleksiyonundadır.
 */
package sunucu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

final class Kurye {
    private Kurye() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("kurye_hakedisleri", Kurye::hakedisler);
        Islevler.KAYIT.put("kurye_hakedis_ozeti", Kurye::hakedisOzeti);
        Islevler.KAYIT.put("kurye_hafta_notu", Kurye::haftaNotu);
        Islevler.KAYIT.put("kurye_performanslari", Kurye::performanslar);
        Islevler.KAYIT.put("firma_kurye_payi_kaydet", Kurye::payKaydet);
        Islevler.KAYIT.put("firma_kurye_payi_sil", i -> {
            if (Islevler.koleksiyon(i.firma(), "kuryePaylari").remove(payAnahtari(i)) == null) throw new Islevler.Red(404, "Kayıtlı pay düzeni yok.");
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
        Islevler.KAYIT.put("araci_kurye_talebi", Kurye::araciTalebi);
        Islevler.KAYIT.put("firma_araci_istekleri", i -> {
            long sinir = System.currentTimeMillis() - 60 * 86_400_000L;
            List<Object> l = new ArrayList<>();
            for (Object o : Islevler.koleksiyon(i.firma(), "araciIstekleri").values()) {
                if (Islevler.sayi(Islevler.harita(o).get("zaman")) >= sinir) l.add(0, o);
            }
            return l;
        });
        Islevler.KAYIT.put("firma_kurye_durumu", Kurye::firmaKuryeDurumu);
        // Firma kurye ekranı {"": firma} ve Firmalar {h}: o firmayla kurye paylaşımları; Geçmiş {f, bas, bit}: Paket'in kaydı
        Islevler.Islev donemKayitlari = Islevler.KAYIT.get("firma_kurye_kayitlari");
        Islevler.KAYIT.put("firma_kurye_kayitlari", i -> i.a.containsKey("") || i.a.containsKey("h")
                ? i.a.containsKey("h") ? firmaylaPaylasimlar(i, Islevler.metin(i.a.get("h"))) : paylasimlar(i, Islevler.metin(i.a.get("")))
                : donemKayitlari.cagir(i));
        Islevler.KAYIT.put("kurye_paylasimlarim", i -> {
            List<Object> kuryelerim = new ArrayList<>();
            for (Map.Entry<String, Object> k : agac(i.firma(), "kuryeler").entrySet()) {
                boolean paylasimda = false;
                for (Object p : paylasimlar(i, null)) paylasimda |= k.getKey().equals(Islevler.harita(p).get("tel"));
                kuryelerim.add(Islevler.harita("", k.getKey(), "tel", k.getKey(), "ad", Islevler.harita(k.getValue()).get("adSoyad"), "paylasimda", paylasimda));
            }
            return Islevler.harita("kuryelerim", kuryelerim, "giden", paylasimlar(i, null), "gelen", new ArrayList<>());
        });
        Islevler.KAYIT.put("firma_kurye_talebi", i -> Islevler.harita("sabit",
                Islevler.koleksiyon(i.firma(), "sabitKuryeTalepleri").get(Islevler.metin(Islevler.gerekli(i, "a")))));
        Islevler.KAYIT.put("sabit_kurye_talebi_yaz", i -> {
            Map<String, Object> k = Islevler.koleksiyon(i.firma(), "sabitKuryeTalepleri");
            String a = Islevler.metin(Islevler.gerekli(i, "a"));
            if (i.a.get("toplam") == null) return Islevler.harita("ok", k.remove(a) != null);
            if (Islevler.sayi(i.a.get("toplam")) < 1) throw new Islevler.Red(400, "Toplam kurye sayısı en az 1 olmalı.");
            k.put(a, Islevler.harita("toplam", Islevler.sayi(i.a.get("toplam")), "araliklar", Islevler.liste(i.a.get("araliklar")),
                    "zaman", System.currentTimeMillis()));
            return Islevler.harita("ok", true);
        });
        Islevler.KAYIT.put("firma_kurye_hesabi", i -> {
            Map<String, Object> f = i.firma();
            String h = (String) firmaBul(Islevler.metin(Islevler.gerekli(i, "h"))).get("kod");
            Map<String, Object> duzen = new java.util.LinkedHashMap<>(agac(f, "hakedisDuzeni"));
            if (duzen.get("tur") == null) duzen.put("tur", duzen.get(""));
            List<Object> verdigim = paylasimlar(i, h);
            Map<String, Object> paylar = Islevler.koleksiyon(f, "kuryePaylari");
            return Islevler.harita("ayarDuzeni", duzen.get("tur") == null ? null : duzen, "verdigim", verdigim.isEmpty() ? null
                    : Islevler.harita("ucret", paylar.get(h), "kuryeler", verdigim), "aldigim", null,
                    "kuryePayi", Islevler.harita(paylar.get(h)).get("duzen"), "kuryePayiEsnaf", Islevler.harita(paylar.get(h + "/esnaf")).get("duzen"));
        });
        Islevler.KAYIT.put("firma_kurye_fiyatlari", i -> {
            String h = (String) firmaBul(Islevler.metin(Islevler.gerekli(i, "h"))).get("kod");
            return Islevler.harita("oneriler", ayni(Islevler.koleksiyon(i.firma(), "ucretOnerileri"), h),
                    "kuryeFiyatlari", ayni(Islevler.koleksiyon(i.firma(), "kuryeFiyatlari"), h));
        });
        Islevler.KAYIT.put("firma_odeme_takvimi", Kurye::odemeTakvimiOku);
        Islevler.KAYIT.put("firma_odeme_takvimi_oner", i -> {
            String periyot = Islevler.metin(Islevler.gerekli(i, "periyot"));
            long gun = Islevler.sayi(Islevler.gerekli(i, "gun"));
            if (!(periyot.equals("haftalik") && gun >= 1 && gun <= 7) && !(periyot.equals("aylik") && gun >= 1 && gun <= 28)) {
                throw new Islevler.Red(400, "Ödeme günü haftada 1–7, ayda 1–28 olmalı.");
            }
            String ben = (String) i.firma().get("kod"), h = (String) firmaBul(Islevler.metin(Islevler.gerekli(i, "h"))).get("kod");
            Islevler.tablo("odemeTakvimleri").put(cift(ben, h), Islevler.harita("periyot", periyot, "gun", gun, "oneren", ben, "onayli", false));
            return Islevler.harita("ok", true);
        });
        Islevler.KAYIT.put("firma_odeme_takvimi_onayla", i -> {
            String ben = (String) i.firma().get("kod");
            Map<String, Object> t = takvim(ben, Islevler.metin(Islevler.gerekli(i, "")));
            if (ben.equals(t.get("oneren"))) throw new Islevler.Red(409, "Öneriniz karşı tarafın onayını bekliyor.");
            t.put("onayli", true);
            return t;
        });
        Islevler.KAYIT.put("firma_odeme_takvimi_sil", i -> {
            String ben = (String) i.firma().get("kod"), h = Islevler.metin(Islevler.gerekli(i, ""));
            takvim(ben, h);
            Islevler.tablo("odemeTakvimleri").remove(cift(ben, h));
            return Islevler.harita("ok", true);
        });
        Islevler.KAYIT.put("mesai_artir", Kurye::mesaiArtir);
        Islevler.KAYIT.put("sureli_calisma_yaz", Kurye::sureliCalisma);
        Islevler.KAYIT.put("gecici_calisma_uzat", Kurye::geciciUzat);
        Islevler.KAYIT.put("firma_istegi_gonder", i -> {
            Map<String, Object> f = i.firma();
            String t = Islevler.metin(Islevler.gerekli(i, "t"));
            String k = null;
            for (String tel : agac(f, "yanKuryeler").keySet()) if (Islevler.telefonAyni(tel, t)) k = tel;
            if (k == null) throw new Islevler.Red(404, "Aracıdan gelen böyle bir kurye yok: " + t);
            long id = Islevler.sirali("firmaIstegi", 1L);
            Map<String, Object> istek = Islevler.harita("id", id, "tel", k, "tur", Islevler.metin(Islevler.gerekli(i, "tur")),
                    "veri", Islevler.harita(i.a.get("veri")), "durum", "bekliyor", "zaman", System.currentTimeMillis());
            Islevler.koleksiyon(f, "firmaIstekleri").put(String.valueOf(id), istek);
            return istek;
        });
        Islevler.KAYIT.put("kurye_gonder", Kurye::kuryeGonder);
        Islevler.KAYIT.put("kurye_paylasim_bitir", i -> {
            Map<String, Object> f = i.firma();
            // Gelen paylaşımı alan firma da bitirebilir: kayıt gönderenin koleksiyonundadır
            String id = String.valueOf(Islevler.sayi(i.a.get("")));
            for (Object o : Islevler.tablo("firmalar").values()) {
                Object g = Islevler.koleksiyon(Islevler.harita(o), "kuryePaylasimlari").get(id);
                if (g != null && f.get("kod").equals(Islevler.harita(g).get("firma"))) f = Islevler.harita(o);
            }
            Map<String, Object> p = Islevler.kayit(Islevler.koleksiyon(f, "kuryePaylasimlari"), i.a.get(""), "Paylaşım");
            SunucuStandin.agacYaz(Arrays.asList("firmalar", (String) p.get("firma"), "yanKuryeler", (String) p.get("tel")), null);
            Islevler.koleksiyon(f, "kuryePaylasimlari").remove(String.valueOf(Islevler.sayi(i.a.get(""))));
            return Islevler.harita("ok", true);
        });
        Islevler.KAYIT.put("firma_performanslari", Kurye::firmaPerformanslari);
        Islevler.KAYIT.put("firma_degerlendirmeleri_oku", i -> {
            List<Object> yorumlar = new ArrayList<>(Islevler.koleksiyon(i.firma(), "degerlendirmeler").values());
            double toplam = 0;
            for (Object o : yorumlar) toplam += Islevler.sayi(Islevler.harita(o).get(""));
            return Islevler.harita("ortalama", yorumlar.isEmpty() ? "0" : String.format(java.util.Locale.ROOT, "%.1f", toplam / yorumlar.size()),
                    "", yorumlar.size(), "yorumlar", yorumlar);
        });
    }

    /** Firmanın ağaçtaki bir düğümü (firmalar/<kod>/<ad>). */
    static Map<String, Object> agac(Map<String, Object> f, String ad) {
        return Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", (String) f.get("kod"), ad)));
    }

    /** Ağaçtaki firmalar/<h>; düğüm yoksa 404. */
    static Map<String, Object> firmaBul(String h) {
        if (h == null || SunucuStandin.agacOku(Arrays.asList("firmalar", h)) == null) throw new Islevler.Red(404, "Firma bulunamadı: " + h);
        return Islevler.harita("kod", h);
    }

    /** {kurum, veri {bas, bit, adet (1–20), not}}: bağlı aracı kuruma kurye talebi ("araciIstekleri"). */
    static Object araciTalebi(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String kurum = Islevler.metin(Islevler.gerekli(i, "kurum"));
        Object ad = agac(f, "bagliAraciKurumlar").get(kurum);
        if (ad == null) throw new Islevler.Red(403, "Bu aracı kuruma bağlı değilsiniz: " + kurum);
        Map<String, Object> veri = Islevler.harita(Islevler.gerekli(i, "veri"));
        long adet = Islevler.sayi(veri.get("adet"));
        if (adet < 1 || adet > 20) throw new Islevler.Red(400, "Kurye sayısı 1 ile 20 arasında olmalı.");
        if (Islevler.sayi(veri.get("bit")) <= Islevler.sayi(veri.get("bas"))) throw new Islevler.Red(400, "Bitiş saati başlangıçtan sonra olmalı.");
        long id = Islevler.sirali("araciIstek", 1L);
        Map<String, Object> istek = Islevler.harita("id", id, "kurum", kurum, "kurumAd", ad instanceof Map ? Islevler.harita(ad).get("ad") : ad,
                "durum", "bekliyor", "veri", veri, "zaman", System.currentTimeMillis());
        Islevler.koleksiyon(f, "araciIstekleri").put(String.valueOf(id), istek);
        return istek;
    }

    /** Firmanın kurye paylaşımları ("kuryePaylasimlari", yon = giden); firma verilirse yalnız o firmaya olanlar. */
    /** {h}: o firmaya gönderilen kuryeler (giden) ve o firmanın çağırana gönderdikleri (gelen). */
    static List<Object> firmaylaPaylasimlar(Islevler.Istek i, String h) {
        List<Object> l = paylasimlar(i, h);
        Object ben = i.firma().get("kod");
        for (Object o : Islevler.tablo("firmalar").values()) {
            if (!h.equals(Islevler.harita(o).get("kod"))) continue;
            for (Object p : Islevler.koleksiyon(Islevler.harita(o), "kuryePaylasimlari").values()) {
                if (!ben.equals(Islevler.harita(p).get("firma"))) continue;
                Map<String, Object> gelen = new java.util.LinkedHashMap<>(Islevler.harita(p));
                gelen.put("yon", "gelen");
                l.add(gelen);
            }
        }
        return l;
    }

    static List<Object> paylasimlar(Islevler.Istek i, String firma) {
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "kuryePaylasimlari").values()) {
            if (firma == null || firma.equals(Islevler.harita(o).get("firma"))) l.add(o);
        }
        return l;
    }

    /**
     * {h: öbür firmanın kodu}: çağıranın o firmada çalışan kuryeleri (öbür firmanın yanKuryeler'inde
     * olan ana kuryeleri) {kuryeler [{tel, ad, mesaide, molada}], bugun {teslim, gec}, paketler (açık paketleri)}.
     */
    static Object firmaKuryeDurumu(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> h = firmaBul(Islevler.metin(Islevler.gerekli(i, "h")));
        Map<String, Object> orada = agac(h, "yanKuryeler");
        Calendar gun = Calendar.getInstance();
        gun.set(Calendar.HOUR_OF_DAY, 0);
        gun.set(Calendar.MINUTE, 0);
        gun.set(Calendar.SECOND, 0);
        List<Object> kuryeler = new ArrayList<>(), paketler = new ArrayList<>();
        int teslim = 0, gec = 0;
        for (Map.Entry<String, Object> k : agac(f, "kuryeler").entrySet()) {
            if (!orada.containsKey(k.getKey())) continue;
            Map<String, Object> kurye = Islevler.harita(k.getValue());
            boolean mesaide = false;
            for (Object o : Islevler.harita(kurye.get("mesaiGecmisi")).values()) {
                if (Islevler.harita(o).get("baslangic") != null && Islevler.harita(o).get("bitis") == null) mesaide = true;
            }
            kuryeler.add(Islevler.harita("tel", k.getKey(), "ad", kurye.get("adSoyad"), "mesaide", mesaide,
                    "molada", Boolean.TRUE.equals(kurye.get("molada"))));
            for (Object o : agac(h, "paketOzet").values()) {
                Map<String, Object> p = Islevler.harita(o);
                String tel = Islevler.metin(p.get("kuryeTel")), durum = String.valueOf(p.get("durum"));
                if (tel == null || !Islevler.telefonAyni(tel, k.getKey()) || durum.startsWith("iptal")) continue;
                if (!durum.equals("teslimEdildi")) paketler.add(p);
                else if (Islevler.sayi(p.get("zaman")) >= gun.getTimeInMillis()) {
                    teslim++;
                    if (Boolean.TRUE.equals(p.get("gecTeslimMi"))) gec++;
                }
            }
        }
        return Islevler.harita("kuryeler", kuryeler, "bugun", Islevler.harita("teslim", teslim, "gec", gec), "paketler", paketler);
    }

    /**
     * {kodlar}: çağıranın bu kodlu firmaları için son 90 günün {"": ad, paket, iptal, dukkanGecikme, puan (0–100)};
     * puan 10 − (dükkan kaynaklı gecikme oranı + iptal oranı) × 10, onda bir birimle.
     */
    static Object firmaPerformanslari(Islevler.Istek i) {
        long bas = System.currentTimeMillis() - 90 * 86_400_000L;
        List<Object> l = new ArrayList<>();
        for (Object kod : Islevler.liste(i.a.get("kodlar"))) {
            i.a.put("f", kod);
            Map<String, Object> f = i.firma();
            int paket = 0, iptal = 0, gec = 0;
            for (Object o : agac(f, "paketOzet").values()) {
                Map<String, Object> p = Islevler.harita(o);
                if (Islevler.sayi(p.get("zaman")) < bas) continue;
                paket++;
                if (String.valueOf(p.get("durum")).startsWith("iptal")) iptal++;
                if (Boolean.TRUE.equals(p.get("dukkanGecikmesi"))) gec++;
            }
            double puan = paket == 0 ? 10 : Math.max(0, 10 - (gec + iptal) * 10.0 / paket);
            l.add(Islevler.harita("", f.get("ad"), "kod", f.get("kod"), "paket", paket, "iptal", iptal, "dukkanGecikme", gec,
                    "puan", Math.round(puan * 10)));
        }
        return l;
    }

    /** Koleksiyonun bu firmaya ("firma") olan kayıtları. */
    static List<Object> ayni(Map<String, Object> k, String firma) {
        List<Object> l = new ArrayList<>();
        for (Object o : k.values()) {
            if (firma.equals(Islevler.harita(o).get("firma"))) l.add(o);
        }
        return l;
    }

    /**
     * {f, t, dakika}: kuryenin son mesaisini uzatır. Açıksa planlanan bitişe, bitmişse (en çok 1 saat önce) bitişe
     * eklenir; aradaki dakikalar da mesaiye sayılır.
     */
    static Object mesaiArtir(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String k = Mesai.kuryeAnahtari(i, f);
        long dk = Islevler.sayi(Islevler.gerekli(i, "dakika")), simdi = System.currentTimeMillis();
        if (dk <= 0) throw new Islevler.Red(400, "Eklenecek süre girin.");
        String son = null;
        Map<String, Object> gecmis = Islevler.harita(Islevler.harita(Mesai.kuryeler(f).get(k)).get("mesaiGecmisi"));
        for (Map.Entry<String, Object> e : gecmis.entrySet()) {
            if (son == null || Islevler.sayi(Islevler.harita(e.getValue()).get("baslangic")) >= Islevler.sayi(Islevler.harita(gecmis.get(son)).get("baslangic"))) son = e.getKey();
        }
        if (son == null) throw new Islevler.Red(409, "Kuryenin mesai kaydı yok.");
        Map<String, Object> m = Islevler.harita(gecmis.get(son));
        if (m.get("bitis") == null) {
            m.put("planliBitis", Math.max(Islevler.sayi(m.get("planliBitis")), simdi) + dk * 60000L);
        } else if (simdi - Islevler.sayi(m.get("bitis")) > 3600000L) {
            throw new Islevler.Red(409, "Son mesai 1 saatten önce bitti; mesaiye yeniden başlatın.");
        } else {
            m.put("bitis", Math.max(Islevler.sayi(m.get("bitis")), simdi) + dk * 60000L);
        }
        m.put("uzatma", true);
        SunucuStandin.agacYaz(Arrays.asList("firmalar", (String) f.get("kod"), "kuryeler", k, "mesaiGecmisi", son), m);
        return m;
    }

    static final java.text.SimpleDateFormat GUN = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);

    /** Kuryenin süreli çalışması: ağaçta firmalar/<kod>/kuryeler/<tel>/mesaiProgrami/gecici. */
    static List<String> gecici(Islevler.Istek i, Map<String, Object> f) {
        return Arrays.asList("firmalar", (String) f.get("kod"), "kuryeler", Mesai.kuryeAnahtari(i, f), "mesaiProgrami", "gecici");
    }

    /** {f, t, bas_gun, bit_gun (yyyy-MM-dd), program, hakedis}: kuryeye süreli çalışma yazar. */
    static Object sureliCalisma(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String bas = Islevler.metin(Islevler.gerekli(i, "bas_gun")), bit = Islevler.metin(Islevler.gerekli(i, "bit_gun"));
        if (bit.compareTo(bas) < 0) throw new Islevler.Red(400, "Bitiş günü başlangıçtan önce olamaz.");
        if (Islevler.harita(i.a.get("program")).isEmpty()) throw new Islevler.Red(400, "En az bir gün seçin.");
        Map<String, Object> g = Islevler.harita("bas", bas, "bit", bit, "program", Islevler.harita(i.a.get("program")),
                "hakedis", Islevler.harita(i.a.get("hakedis")), "bitti", false, "zaman", System.currentTimeMillis());
        SunucuStandin.agacYaz(gecici(i, f), g);
        return g;
    }

    /** {f, t, gun}: süreli çalışmanın bitişini (geçmişse bugünden) gun gün uzatır. */
    static Object geciciUzat(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        List<String> yol = gecici(i, f);
        Map<String, Object> g = Islevler.harita(SunucuStandin.agacOku(yol));
        if (g.get("bit") == null) throw new Islevler.Red(404, "Kuryenin süreli çalışması yok.");
        try {
            Calendar c = Calendar.getInstance();
            String bugun = GUN.format(c.getTime());
            c.setTime(GUN.parse(String.valueOf(g.get("bit")).compareTo(bugun) < 0 ? bugun : String.valueOf(g.get("bit"))));
            c.add(Calendar.DAY_OF_YEAR, (int) Math.max(1, Islevler.sayi(i.a.get("gun"))));
            g.put("bit", GUN.format(c.getTime()));
        } catch (java.text.ParseException e) {
            throw new Islevler.Red(400, "Bitiş günü okunamadı: " + g.get("bit"));
        }
        g.put("bitti", false);
        SunucuStandin.agacYaz(yol, g);
        return g;
    }

    /** İki firmanın ortak ödeme takviminin anahtarı (kodlar sıralı). */
    static String cift(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    /** İki firmanın ödeme takvimi; yoksa 404. */
    static Map<String, Object> takvim(String ben, String h) {
        Object t = Islevler.tablo("odemeTakvimleri").get(cift(ben, String.valueOf(h)));
        if (!(t instanceof Map)) throw new Islevler.Red(404, "Ödeme takvimi yok.");
        return Islevler.harita(t);
    }

    /** {h}: çağıranın gözünden {periyot, gun, durum (onayli | karsida | bende), sonraki (yyyy-MM-dd, onaylıysa)}; yoksa null. */
    static Object odemeTakvimiOku(Islevler.Istek i) {
        String ben = (String) i.firma().get("kod"), h = (String) firmaBul(Islevler.metin(Islevler.gerekli(i, "h"))).get("kod");
        Object o = Islevler.tablo("odemeTakvimleri").get(cift(ben, h));
        if (!(o instanceof Map)) return null;
        Map<String, Object> t = Islevler.harita(o);
        boolean onayli = Boolean.TRUE.equals(t.get("onayli"));
        Calendar c = Calendar.getInstance();
        int gun = (int) Islevler.sayi(t.get("gun"));
        if (t.get("periyot").equals("haftalik")) {
            while ((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1 != gun) c.add(Calendar.DAY_OF_YEAR, 1);
        } else {
            if (c.get(Calendar.DAY_OF_MONTH) > gun) c.add(Calendar.MONTH, 1);
            c.set(Calendar.DAY_OF_MONTH, gun);
        }
        return Islevler.harita("periyot", t.get("periyot"), "gun", gun, "durum", onayli ? "onayli" : ben.equals(t.get("oneren")) ? "karsida" : "bende",
                "sonraki", onayli ? GUN.format(c.getTime()) : null);
    }

    /**
     * {h, teller, bit_ (ISO, null süresiz), sor, kes}: çağıranın kuryelerini öbür firmaya gönderir; kurye orada yan kurye
     * olur (sor ise yalnız sorulur) ve paylaşım "kuryePaylasimlari"na {paylasim, yon: giden, tel, ad, tur, firma, bitis, durum, katilma} yazılır.
     */
    static Object kuryeGonder(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String h = (String) firmaBul(Islevler.metin(Islevler.gerekli(i, "h"))).get("kod");
        List<Object> teller = Islevler.liste(i.a.get("teller"));
        if (teller.isEmpty()) throw new Islevler.Red(400, "Kurye seçin.");
        Object bitis = null;
        if (i.a.get("bit_") != null) {
            java.text.SimpleDateFormat iso = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US);
            iso.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            try {
                bitis = iso.parse(String.valueOf(i.a.get("bit_"))).getTime();
            } catch (java.text.ParseException e) {
                throw new Islevler.Red(400, "Bitiş okunamadı: " + i.a.get("bit_"));
            }
        }
        Map<String, Object> kuryeler = agac(f, "kuryeler");
        boolean sor = Boolean.TRUE.equals(i.a.get("sor"));
        for (Object t : teller) {
            if (!kuryeler.containsKey(String.valueOf(t))) throw new Islevler.Red(404, "Kuryeniz değil: " + t);
            for (Object p : paylasimlar(i, null)) {
                if (String.valueOf(t).equals(Islevler.harita(p).get("tel"))) throw new Islevler.Red(409, "Kurye zaten paylaşımda: " + t);
            }
        }
        List<Object> l = new ArrayList<>();
        for (Object t : teller) {
            String tel = String.valueOf(t);
            if (!sor) {
                SunucuStandin.agacYaz(Arrays.asList("firmalar", h, "yanKuryeler", tel), Islevler.harita("ad",
                        Islevler.harita(kuryeler.get(tel)).get("adSoyad"), "kaynak", f.get("kod"), "bitis", bitis));
            }
            long id = Islevler.sirali("kuryePaylasimi", 1L);
            Map<String, Object> p = Islevler.harita("paylasim", id, "yon", "giden", "tel", tel, "ad", Islevler.harita(kuryeler.get(tel)).get("adSoyad"),
                    "tur", "yan", "firma", h, "bitis", bitis, "durum", sor ? "kuryeyeSoruldu" : "aktif", "zaman", System.currentTimeMillis(),
                    "katilma", System.currentTimeMillis());
            Islevler.koleksiyon(f, "kuryePaylasimlari").put(String.valueOf(id), p);
            l.add(p);
        }
        return l;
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

    /**
     * {f, t, donemBas (ms)}: kuryenin bugün, bu hafta (pazartesiden), bu ay ve hakediş döneminde (donemBas'tan) şimdiye
     * {mesaiMs, paket, kazanc}; her bölüm kurye_hakedisleri'nin o dönemdeki satırıdır (iptallerin sayılması düzenindendir).
     */
    static Object hakedisOzeti(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String tel = Islevler.metin(Islevler.gerekli(i, "t"));
        Calendar gun = Calendar.getInstance();
        gun.set(Calendar.HOUR_OF_DAY, 0);
        gun.set(Calendar.MINUTE, 0);
        gun.set(Calendar.SECOND, 0);
        gun.set(Calendar.MILLISECOND, 0);
        Calendar hafta = (Calendar) gun.clone();
        hafta.setFirstDayOfWeek(Calendar.MONDAY);
        hafta.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        if (hafta.after(gun)) hafta.add(Calendar.DAY_OF_MONTH, -7);
        Calendar ay = (Calendar) gun.clone();
        ay.set(Calendar.DAY_OF_MONTH, 1);
        long[] baslar = {gun.getTimeInMillis(), hafta.getTimeInMillis(), ay.getTimeInMillis(), Islevler.sayi(Islevler.gerekli(i, "donemBas"))};
        String[] adlar = {"bugun", "hafta", "ay", "donem"};
        Map<String, Object> ozet = new java.util.LinkedHashMap<>();
        for (int k = 0; k < 4; k++) {
            for (Object o : Islevler.liste(hakedisler(new Islevler.Istek(Islevler.harita("f", f.get("kod"), "bas", baslar[k]), i.uid)))) {
                Map<String, Object> s = Islevler.harita(o);
                if (ozet.containsKey(adlar[k]) || !Islevler.telefonAyni(String.valueOf(s.get("")), tel)) continue;
                ozet.put(adlar[k], Islevler.harita("mesaiMs", s.get("mesaiMs"), "paket", s.get("paket"), "kazanc", s.get("kazanc")));
            }
        }
        if (ozet.isEmpty()) throw new Islevler.Red(404, "Kurye bulunamadı: " + tel);
        return ozet;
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
     * 0,5 (tek olayın en çok cezası) düşer; haftalık notların ortalaması kadar yüzde değişir. Oturumlardan (mesaiGecmisi):
     * mesaiGec, günün programındaki (mesaiProgrami/<gün>/baslangic, SS:dd) başlangıçtan en az bir dakika sonra açılan
     * mesailer; donusGec, molası 30 dakikayı (moladan sıraya dönüş süresi) en az bir dakika aşan mesailer.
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
                int mesaiGec = 0, donusGec = 0;
                for (Object o : Islevler.harita(kurye.get("mesaiGecmisi")).values()) {
                    Map<String, Object> m = Islevler.harita(o);
                    if (!(m.get("baslangic") instanceof Number) || Islevler.sayi(m.get("baslangic")) < bas) continue;
                    java.time.LocalDateTime b = Calisan.yerel(Islevler.sayi(m.get("baslangic")));
                    Object gun = Islevler.harita(kurye.get("mesaiProgrami")).get(Calisan.GUNLER[b.getDayOfWeek().getValue() - 1]);
                    java.time.LocalTime plan = gun instanceof Map ? Calisan.saat(Islevler.harita(gun).get("baslangic")) : null;
                    if (plan != null && Islevler.sayi(m.get("baslangic")) - Calisan.ms(b.toLocalDate().atTime(plan)) >= 60000L) mesaiGec++;
                    if (Islevler.sayi(m.get("molaMs")) - 30 * 60000L >= 60000L) donusGec++;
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
                        "paketGec", Islevler.harita("adet", gec), "mesaiGec", Islevler.harita("adet", mesaiGec),
                        "donusGec", Islevler.harita("adet", donusGec), "haftaNotu", buHafta));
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
        Islevler.koleksiyon(f, "kuryePaylari").put(payAnahtari(i), p);
        return p;
    }

    /** Pay düzeninin anahtarı: kurye firmasının no'su, esnaf payında "/esnaf" ekiyle. */
    static String payAnahtari(Islevler.Istek i) {
        return Islevler.metin(i.a.get("")) + (Boolean.TRUE.equals(i.a.get("esnaf")) ? "/esnaf" : "");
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

    /** {sahip, hedef (kuryenin telefonu ya da işletmenin Firma No'su), sebep}: firmanın engel listesine ("engeller") ekler; kuryenin katılım talebi silinir. */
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
        // engellenen kuryenin katılım talebi de kalkar
        Map<String, Object> talepler = Islevler.harita(SunucuStandin.agacOku(Arrays.asList("firmalar", (String) f.get("kod"), "katilimTalepleri")));
        for (String tel : new ArrayList<>(talepler.keySet())) {
            if (hedefTur.equals("kurye") && Islevler.telefonAyni(tel, hedef)) SunucuStandin.agacYaz(Arrays.asList("firmalar", (String) f.get("kod"), "katilimTalepleri", tel), null);
        }
        return e;
    }
}
