/*
 * Sunucu stand-in'i: firma kaydı, işletme profilleri ve profil ekranı işlevleri. Gerçek arka uç değildir.
 * Bir firma (işletme profili) stand-in verisinin "firmalar" bölümünde koduyla tutulur:
 * {kod, ad, firmaNo, vergiNo, sahip, ana, profil, cevaplar, kurye, gizli, ekler, adlar, ...}; ağaçta da
 * firmalar/<kod> düğümü açılır. Firmalar arası bağlar "firmaBaglantilari" bölümünde, iletişim
 * hatırlatmaları firmanın "hatirlatmalar" koleksiyonundadır.
 */
package sunucu;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Firma {
    private Firma() {
    }

    /** Stand-in'in tanıdığı iş türleri: anahtarlar uygulamanın kodunda geçen türler, adlar stand-in'in. */
    static final String[][] TURLER = {
            {"restoran", "Restoran"}, {"market", "Market"}, {"toptanci", "Toptancı"}, {"uretici", "Üretici"},
            {"hirdavat", "Hırdavat"}, {"eczane", "Eczane"}, {"kiralama", "Kiralama"}, {"kurye_firma", "Kurye firması"},
    };

    static final int EN_COK_PROFIL = 8;

    static void kaydet() {
        Islevler.KAYIT.put("firma_kaydi_olustur", Firma::kayitOlustur);
        Islevler.KAYIT.put("iletisim_hatirlat", Firma::hatirlat);
        Islevler.KAYIT.put("firma_listem", Firma::listem);
        Islevler.KAYIT.put("firma_katalogu_gor", Firma::katalog);
        Islevler.KAYIT.put("firma_urun_talebi", Firma::urunTalebi);
        Islevler.KAYIT.put("kurye_gorsel_kaydet", i -> {
            String g = Islevler.metin(Islevler.gerekli(i, "gorsel"));
            i.kullanici().put("foto", g);
            return Islevler.harita("ok", true);
        });
        Islevler.KAYIT.put("kurye_gorseli", i -> {
            String tel = Islevler.metin(Islevler.gerekli(i, "tel"));
            for (Object o : Islevler.tablo("kullanicilar").values()) {
                Map<String, Object> k = Islevler.harita(o);
                if (k.get("telefon") != null && Islevler.telefonAyni(tel, String.valueOf(k.get("telefon")))) return k.get("foto");
            }
            return null;
        });
        Islevler.KAYIT.put("profil_stoklari", i -> profilKoleksiyonu(i, "stoklar"));
        Islevler.KAYIT.put("profil_calisanlari", i -> profilKoleksiyonu(i, "calisanlar"));
        Islevler.KAYIT.put("profil_araclari", i -> profilKoleksiyonu(i, "araclar"));
        Islevler.KAYIT.put("profil_stok_aktar", Firma::stokAktar);
        Islevler.KAYIT.put("profil_arac_al", i -> {
            Map<String, Object> kaynak = profil(i, i.a.get("h"));
            Map<String, Object> hedef = i.firma();
            Map<String, Object> a = Islevler.kayit(Islevler.koleksiyon(kaynak, "araclar"), Islevler.gerekli(i, "arac"), "Araç");
            Islevler.koleksiyon(kaynak, "araclar").remove(String.valueOf(Islevler.sayi(a.get("id"))));
            Islevler.koleksiyon(hedef, "araclar").put(String.valueOf(Islevler.sayi(a.get("id"))), a);
            return a;
        });
        Islevler.KAYIT.put("profil_calisan_gorevlendir", i -> {
            Map<String, Object> kaynak = profil(i, i.a.get("h"));
            Map<String, Object> hedef = Islevler.koleksiyon(i.firma(), "calisanlar");
            List<Object> l = new ArrayList<>();
            for (Object id : Islevler.liste(i.a.get("idler"))) {
                Map<String, Object> c = Islevler.kayit(Islevler.koleksiyon(kaynak, "calisanlar"), id, "Çalışan");
                // Görevli çalışan kendi profilinde de kalır; bu firmanın listesine kaydının bir kopyası girer
                hedef.put(String.valueOf(Islevler.sayi(c.get("id"))), new LinkedHashMap<>(c));
                l.add(c);
            }
            return l;
        });
        Islevler.KAYIT.put("firma_listesine_ekle", Firma::listeyeEkle);
        Islevler.KAYIT.put("firma_baglanti_yanitla", Firma::baglantiYanitla);
        Islevler.KAYIT.put("firma_listesinden_cikar", i -> {
            String a = (String) i.firma().get("kod"), b = Islevler.metin(Islevler.gerekli(i, ""));
            if (Islevler.tablo("firmaBaglantilari").remove(bagAnahtari(a, b)) == null) throw new Islevler.Red(404, "Bu firmayla bağ yok.");
            return Islevler.harita("ok", true);
        });
        Islevler.KAYIT.put("iletisim_hatirlatmalarim", Firma::hatirlatmalarim);
        Islevler.KAYIT.put("iletisim_hatirlatma_kapat", i -> {
            Map<String, Object> h = Islevler.kayit(Islevler.koleksiyon(i.firma(), "hatirlatmalar"), Islevler.gerekli(i, "id"), "Hatırlatma");
            h.put("durum", Islevler.metin(Islevler.gerekli(i, "durum")));
            return h;
        });
        Islevler.KAYIT.put("isletme_profilim", i -> profil(i.firma()));
        Islevler.KAYIT.put("isletme_profillerim", Firma::profillerim);
        Islevler.KAYIT.put("is_profilleri", i -> turler());
        Islevler.KAYIT.put("isletme_profili_kaydet", Firma::profilKaydet);
        Islevler.KAYIT.put("isletme_profili_ekle", Firma::profilEkle);
        Islevler.KAYIT.put("isletme_profili_sil", Firma::profilSil);
        Islevler.KAYIT.put("isletme_kurye_ayari", Firma::kuryeAyari);
        Islevler.KAYIT.put("isletme_kurye_ayarla", Firma::kuryeAyari);
        Islevler.KAYIT.put("firma_profili", Firma::firmaProfili);
        Islevler.KAYIT.put("firma_profili_kaydet", Firma::firmaProfiliKaydet);
        Islevler.KAYIT.put("kurye_profilim", i -> Islevler.harita("adSoyad", i.kullanici().get("adSoyad"),
                "tel", i.kullanici().get("telefon")));
        Islevler.KAYIT.put("kurye_profil_kaydet", Firma::kisiselKaydet);
    }

    static String turAdi(Object profil) {
        for (String[] t : TURLER) {
            if (t[0].equals(profil)) return t[1];
        }
        return null;
    }

    static List<Object> turler() {
        List<Object> l = new ArrayList<>();
        for (String[] t : TURLER) l.add(Islevler.harita("profil", t[0], "ad", t[1]));
        return l;
    }

    /** Yeni firma kodu: 6 karakter, karışmayan harf ve rakamlar. */
    static String yeniKod() {
        String abc = "ABCDEFGHJKLMNPRSTUVYZ23456789";
        while (true) {
            StringBuilder sb = new StringBuilder();
            for (int k = 0; k < 6; k++) sb.append(abc.charAt(SunucuStandin.RASTGELE.nextInt(abc.length())));
            if (!Islevler.tablo("firmalar").containsKey(sb.toString())) return sb.toString();
        }
    }

    /** Firma No 6 hanelidir: giriş ekranı 6-9 haneli girdiyi Firma No (ortak cihaz girişi) sayar. */
    static Map<String, Object> yeniFirma(String sahip, String ad, boolean ana) {
        Map<String, Object> f = Islevler.harita("kod", yeniKod(), "ad", ad,
                "firmaNo", Islevler.sirali("firmaNo", 100001L), "sahip", sahip, "ana", ana,
                "profil", null, "cevaplar", new LinkedHashMap<>(), "kurye", true,
                "gizli", new ArrayList<>(), "ekler", new ArrayList<>(), "adlar", new LinkedHashMap<>(),
                "olusturma", System.currentTimeMillis());
        Islevler.tablo("firmalar").put((String) f.get("kod"), f);
        agacaYaz(f);
        return f;
    }

    /** Ağaçtaki firmalar/<kod> düğümü: panel firmaNo'yu metin olarak okur, düğüm yoksa firmayı silinmiş sayar. */
    static void agacaYaz(Map<String, Object> f) {
        String kod = (String) f.get("kod");
        SunucuStandin.agacYaz(List.of("firmalar", kod, "firmaNo"), String.valueOf(f.get("firmaNo")));
        SunucuStandin.agacYaz(List.of("firmalar", kod, "firmaAdi"), f.get("ad"));
        SunucuStandin.agacYaz(List.of("firmalar", kod, "firmaKodu"), kod);
        // deneme süresi (ResponseHandler2 1) kuruluştan sayılır; ödeme (odemeYapildi) stand-in'de yoktur
        SunucuStandin.agacYaz(List.of("firmalar", kod, "olusturmaZamani"), f.get("olusturma"));
        if (f.get("vergiNo") != null) SunucuStandin.agacYaz(List.of("firmalar", kod, "vergiNo"), f.get("vergiNo"));
        if (f.get("eposta") != null) SunucuStandin.agacYaz(List.of("firmalar", kod, "eposta"), f.get("eposta"));
    }

    /** Başvurunun onay durumu ağaçtaki başvuru kaydındadır (patronlar/<uid>/onayDurumu). */
    static Object onayDurumu(Map<String, Object> f) {
        return SunucuStandin.agacOku(List.of("patronlar", String.valueOf(f.get("sahip")), "onayDurumu"));
    }

    /** Profilin uygulamaya giden biçimi (menü yapısı da buradan okunur). */
    static Map<String, Object> profil(Map<String, Object> f) {
        Map<String, Object> m = Islevler.harita("kod", f.get("kod"), "ad", f.get("ad"), "firmaNo", f.get("firmaNo"),
                "ana", Boolean.TRUE.equals(f.get("ana")), "profil", f.get("profil"), "profilAd", turAdi(f.get("profil")),
                "kurye", !Boolean.FALSE.equals(f.get("kurye")), "cevaplar", f.get("cevaplar"),
                "gizli", f.get("gizli"), "ekler", f.get("ekler"), "adlar", f.get("adlar"),
                "vergiNo", f.get("vergiNo"), "onayDurumu", onayDurumu(f));
        // Panelin profil seçicisi profilin kodunu "" anahtarından okur.
        m.put("", f.get("kod"));
        return m;
    }

    /**
     * RegisterActivity: {ad_soyad, telefon, eposta, firma_adi, vergi_no}. Çağıranın ana firmasını açar
     * (varsa bilgilerini günceller) ve kişisel bilgilerini hesabına yazar. Kayıt onay bekler.
     */
    static Object kayitOlustur(Islevler.Istek i) {
        String adSoyad = Islevler.metin(Islevler.gerekli(i, "ad_soyad"));
        String telefon = Islevler.metin(Islevler.gerekli(i, "telefon"));
        String firmaAdi = Islevler.metin(Islevler.gerekli(i, "firma_adi"));
        String vergiNo = Islevler.metin(Islevler.gerekli(i, "vergi_no"));
        if (!vergiNo.matches("[0-9]{10}")) throw new Islevler.Red(400, "KAYIT: Vergi No 10 haneli olmalı");
        for (Object o : Islevler.tablo("kullanicilar").values()) {
            Map<String, Object> k = Islevler.harita(o);
            String tel = Islevler.metin(k.get("telefon"));
            if (!i.uid.equals(k.get("id")) && tel != null && Islevler.telefonAyni(tel, telefon)) {
                throw new Islevler.Red(409, "KAYIT: Bu telefon numarası başka bir hesapta kayıtlı.");
            }
        }
        Map<String, Object> k = i.kullanici();
        k.put("adSoyad", adSoyad);
        k.put("telefon", telefon);
        Map<String, Object> f = null;
        for (Map<String, Object> b : i.firmalar()) {
            if (Boolean.TRUE.equals(b.get("ana"))) f = b;
        }
        if (f == null) f = yeniFirma(i.uid, firmaAdi, true);
        f.put("ad", firmaAdi);
        f.put("vergiNo", vergiNo);
        f.put("eposta", k.get("email"));
        agacaYaz(f);
        // Başvuru kaydı, uygulamanın kayıt formundaki alan adlarıyla ağaçta patronlar/<uid> altında;
        // giriş onu e-postasıyla arar. Onay stand-in'de elle verilir (PUT /agac/patronlar/<uid>/onayDurumu).
        Map<String, Object> basvuru = Islevler.harita("adSoyad", adSoyad, "telefon", telefon,
                "eposta", k.get("email"), "rol", "patron", "onayDurumu", "bekliyor",
                "basvuruZamani", System.currentTimeMillis(), "firmaAdi", firmaAdi, "vergiNo", vergiNo,
                "firmaKodu", f.get("kod"));
        // LoginResultHandler rolü "" anahtarından okur.
        basvuru.put("", "patron");
        for (Map.Entry<String, Object> e : basvuru.entrySet()) {
            if (e.getKey().equals("onayDurumu") && onayDurumu(f) != null) continue;
            SunucuStandin.agacYaz(List.of("patronlar", i.uid, e.getKey()), e.getValue());
        }
        return Islevler.harita("tamam", true, "kod", f.get("kod"), "firmaNo", f.get("firmaNo"),
                "onayDurumu", onayDurumu(f));
    }

    static Object profillerim(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> f : i.firmalar()) l.add(profil(f));
        return l;
    }

    /** AyarlarActivity: {f, profil, cevaplar}: iş türünü ve sorulara verilen cevapları yazar. */
    static Object profilKaydet(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String tur = Islevler.metin(Islevler.gerekli(i, "profil"));
        if (turAdi(tur) == null) throw new Islevler.Red(400, "Bilinmeyen iş türü: " + tur);
        f.put("profil", tur);
        if (i.a.containsKey("cevaplar")) f.put("cevaplar", i.a.get("cevaplar") instanceof Map ? i.a.get("cevaplar") : new LinkedHashMap<>());
        return profil(f);
    }

    /** {profil, kurye}: çağıranın yeni işletme profili (en çok 8; adı ana firmanın adı ve sırası), profiller listesiyle. */
    static Object profilEkle(Islevler.Istek i) {
        List<Map<String, Object>> benim = i.firmalar();
        if (benim.isEmpty()) throw new Islevler.Red(403, "Önce işletme kaydı yapın.");
        if (benim.size() >= EN_COK_PROFIL) throw new Islevler.Red(400, "En çok " + EN_COK_PROFIL + " işletme profili açılabilir.");
        String tur = Islevler.metin(i.a.get("profil"));
        if (tur != null && turAdi(tur) == null) throw new Islevler.Red(400, "Bilinmeyen iş türü: " + tur);
        Map<String, Object> ana = benim.get(0);
        Map<String, Object> f = yeniFirma(i.uid, ana.get("ad") + " " + (benim.size() + 1), false);
        f.put("profil", tur);
        f.put("kurye", !Boolean.FALSE.equals(i.a.get("kurye")));
        f.put("vergiNo", ana.get("vergiNo"));
        agacaYaz(f);
        Map<String, Object> m = profil(f);
        m.put("profiller", profillerim(i));
        return m;
    }

    /** {kod}: ana olmayan profili siler; kalan profilleri döner (ayarlar listeyi yanıttan yeniden çizer). */
    static Object profilSil(Islevler.Istek i) {
        String kod = Islevler.metin(Islevler.gerekli(i, "kod"));
        for (Map<String, Object> f : i.firmalar()) {
            if (kod.equals(f.get("kod"))) {
                if (Boolean.TRUE.equals(f.get("ana"))) throw new Islevler.Red(400, "Ana işletme profili silinemez.");
                Islevler.tablo("firmalar").remove(kod);
                SunucuStandin.agacYaz(List.of("firmalar", kod), null);
                return profillerim(i);
            }
        }
        throw new Islevler.Red(404, "Profil bulunamadı: " + kod);
    }

    /** {f, kurye} ya da {acik} (Bölümler'deki kutu): profil kuryeyle çalışıyor mu. */
    static Object kuryeAyari(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        f.put("kurye", !Boolean.FALSE.equals(Islevler.gerekli(i, i.a.containsKey("acik") ? "acik" : "kurye")));
        return profil(f);
    }

    /** {f | firma}: profil ekranının firma bilgileri. */
    static Object firmaProfili(Islevler.Istek i) {
        return firmaBilgisi(i.firma());
    }

    static Map<String, Object> firmaBilgisi(Map<String, Object> f) {
        return Islevler.harita("firmaAdi", f.get("ad"), "firmaNo", f.get("firmaNo"), "vergiNo", f.get("vergiNo"),
                "adres", f.get("adres"), "iban", f.get("iban"), "belgeler", Islevler.liste(f.get("belgeler")));
    }

    /** {firma, veri: {firmaAdi | adres | iban}}: yalnız bu alanlar yazılır. */
    static Object firmaProfiliKaydet(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> veri = Islevler.harita(Islevler.gerekli(i, "veri"));
        if (veri.containsKey("firmaAdi")) {
            String ad = Islevler.metin(veri.get("firmaAdi"));
            if (ad == null) throw new Islevler.Red(400, "PROFIL: Firma adı boş olamaz.");
            f.put("ad", ad);
            agacaYaz(f);
        }
        if (veri.containsKey("adres")) f.put("adres", Islevler.metin(veri.get("adres")));
        if (veri.containsKey("iban")) f.put("iban", Islevler.metin(veri.get("iban")));
        return firmaProfili(i);
    }

    /**
     * Önbellekli okuma (CacheHelper.postAndCache; işlev adı ""): {"": süzgeç, ozet}. Süzgeç yoksa
     * çağıranın kişisel profili, çağıranın bir firma koduysa o firmanın profil bilgileri döner:
     * {veri, ozet, ayni}; özet değişmediyse (ayni) veri gönderilmez. Başka süzgeçte null.
     */
    static Object onbellekli(Islevler.Istek i) {
        Object suzgec = i.a.get("");
        Map<String, Object> k = i.kullanici();
        Map<String, Object> veri = suzgec == null ? Islevler.harita("adSoyad", k.get("adSoyad"), "telefon", k.get("telefon"),
                "tel", k.get("telefon"), "gorseller", k.get("foto") == null ? new ArrayList<>() : List.of("foto")) : null;
        for (Map<String, Object> f : i.firmalar()) {
            if (f.get("kod").equals(suzgec)) veri = firmaBilgisi(f);
        }
        if (veri == null) return null;
        String ozet = Integer.toHexString(Json.yaz(veri).hashCode());
        boolean ayni = ozet.equals(i.a.get("ozet"));
        return Islevler.harita("ayni", ayni, "veri", ayni ? null : veri, "ozet", ozet);
    }

    /** {veri: {adSoyad}}: kişisel bilgi. */
    static Object kisiselKaydet(Islevler.Istek i) {
        String ad = Islevler.metin(Islevler.harita(Islevler.gerekli(i, "veri")).get("adSoyad"));
        if (ad == null) throw new Islevler.Red(400, "PROFIL: Ad soyad boş olamaz.");
        i.kullanici().put("adSoyad", ad);
        return Islevler.harita("adSoyad", ad, "tel", i.kullanici().get("telefon"));
    }

    /** Arama / mesajdan bu kadar dakika sonra "cevap geldi mi?" sorulur (stand-in'in seçtiği süre). */
    static final long HATIRLATMA_DK = 30;

    /** {f, hedef_kod, hedef_ad, kanal (arama|whatsapp), telefon}: başka firmaya ulaşma denemesi ("hatirlatmalar"). */
    static Object hatirlat(Islevler.Istek i) {
        long id = Islevler.sirali("hatirlatma", 1L);
        String tel = Islevler.metin(i.a.get("telefon"));
        String rakam = tel == null ? "" : tel.replaceAll("[^0-9]", "");
        Map<String, Object> h = Islevler.harita("id", id, "hedefKod", Islevler.metin(i.a.get("hedef_kod")), "hedefAd", Islevler.metin(i.a.get("hedef_ad")),
                "kanal", Islevler.metin(i.a.get("kanal")), "telefon", tel, "sabit", rakam.length() >= 10 && rakam.charAt(rakam.length() - 10) != '5',
                "zaman", System.currentTimeMillis(), "durum", null);
        Islevler.koleksiyon(i.firma(), "hatirlatmalar").put(String.valueOf(id), h);
        return h;
    }

    /** Açık ve süresi dolmuş hatırlatmalar, dk (geçen dakika) ile. */
    static Object hatirlatmalarim(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "hatirlatmalar").values()) {
            Map<String, Object> h = Islevler.harita(o);
            long dk = (System.currentTimeMillis() - Islevler.sayi(h.get("zaman"))) / 60_000L;
            if (h.get("durum") != null || dk < HATIRLATMA_DK) continue;
            Map<String, Object> r = new LinkedHashMap<>(h);
            r.put("dk", dk);
            l.add(r);
        }
        return l;
    }

    // ---------------------------------------------------------------- firmalar arası bağlar ("firmaBaglantilari": {kimden, kime, durum})

    static String bagAnahtari(String a, String b) {
        return a.compareTo(b) < 0 ? a + "|" + b : b + "|" + a;
    }

    /** Çağıranın profilleri (profil: true) ve ana firmasının bağlı / istekteki firmaları [{kod, ad, tur, durum (bagli; istek: isteyende, gelen: istenende), gelen}]. */
    static Object listem(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> f : i.firmalar()) l.add(Islevler.harita("kod", f.get("kod"), "ad", f.get("ad"), "no", Islevler.metin(f.get("firmaNo")), "tur", f.get("profil"), "profil", true));
        String ben = (String) i.firma().get("kod");
        for (Object o : Islevler.tablo("firmaBaglantilari").values()) {
            Map<String, Object> b = Islevler.harita(o);
            boolean gelen = ben.equals(b.get("kime"));
            if (!gelen && !ben.equals(b.get("kimden"))) continue;
            Map<String, Object> diger = Islevler.harita(Islevler.tablo("firmalar").get(gelen ? b.get("kimden") : b.get("kime")));
            boolean gelenIstek = gelen && "istek".equals(b.get("durum"));
            l.add(Islevler.harita("kod", diger.get("kod"), "ad", diger.get("ad"), "no", Islevler.metin(diger.get("firmaNo")), "tur", diger.get("profil"),
                    "durum", gelenIstek ? "gelen" : b.get("durum"), "gelen", gelenIstek ? 1 : 0));
        }
        // Firma kartına dokunulunca (FirmaTask) firmanın kodu "" anahtarından okunur.
        for (Object o : l) Islevler.harita(o).put("", Islevler.harita(o).get("kod"));
        // yetenek.havuz: firma bir ortak havuz kurmuş (kartı kurduğu havuzları listeler)
        for (Object o : l) {
            Object kod = Islevler.harita(o).get("kod");
            boolean havuz = Islevler.tablo("ortakHavuzlar").values().stream().anyMatch(h -> kod.equals(Islevler.harita(h).get("sahip")));
            Islevler.harita(o).put("yetenek", Islevler.harita("havuz", havuz));
        }
        return l;
    }

    /** {numara (Firma No; bölge aramasının kartı firma kodunu gönderir)}: o firmaya bağ isteği; karşı taraf da istemişse bağ kurulur. */
    static Object listeyeEkle(Islevler.Istek i) {
        String ben = (String) i.firma().get("kod");
        String no = Islevler.metin(Islevler.gerekli(i, "numara"));
        for (Object o : Islevler.tablo("firmalar").values()) {
            Map<String, Object> f = Islevler.harita(o);
            if (!no.equals(Islevler.metin(f.get("firmaNo"))) && !no.equals(f.get("kod"))) continue;
            String kod = (String) f.get("kod");
            if (kod.equals(ben)) throw new Islevler.Red(400, "Kendi firmanızı ekleyemezsiniz.");
            Map<String, Object> b = Islevler.harita(Islevler.tablo("firmaBaglantilari").get(bagAnahtari(ben, kod)));
            if ("bagli".equals(b.get("durum"))) throw new Islevler.Red(409, "Bu firma zaten listenizde.");
            if (kod.equals(b.get("kimden"))) b.put("durum", "bagli");
            else b = Islevler.harita("kimden", ben, "kime", kod, "durum", "istek");
            Islevler.tablo("firmaBaglantilari").put(bagAnahtari(ben, kod), b);
            return Islevler.harita("kod", kod, "ad", f.get("ad"), "durum", b.get("durum"));
        }
        throw new Islevler.Red(404, "Bu numarada firma yok: " + no);
    }

    /** {"": isteyen firmanın kodu, kabul}: gelen bağ isteği kabul edilir ya da silinir. */
    static Object baglantiYanitla(Islevler.Istek i) {
        String ben = (String) i.firma().get("kod");
        String kod = Islevler.metin(Islevler.gerekli(i, ""));
        Map<String, Object> b = Islevler.harita(Islevler.tablo("firmaBaglantilari").get(bagAnahtari(ben, kod)));
        if (!"istek".equals(b.get("durum")) || !ben.equals(b.get("kime"))) throw new Islevler.Red(404, "Bekleyen istek yok.");
        if (Boolean.TRUE.equals(i.a.get("kabul"))) b.put("durum", "bagli");
        else Islevler.tablo("firmaBaglantilari").remove(bagAnahtari(ben, kod));
        return Islevler.harita("ok", true, "kod", kod, "durum", Boolean.TRUE.equals(i.a.get("kabul")) ? "bagli" : null);
    }

    // ---------------------------------------------------------------- çağıranın öbür profilleri

    /** Çağıranın verilen kodlu profili (başkasınınsa 403). */
    static Map<String, Object> profil(Islevler.Istek i, Object kod) {
        for (Map<String, Object> f : i.firmalar()) {
            if (f.get("kod").equals(Islevler.metin(kod))) return f;
        }
        throw new Islevler.Red(403, "Bu işletmeye erişiminiz yok: " + Islevler.metin(kod));
    }

    /** {"": profil kodu}: o profilin koleksiyonundaki kayıtlar. */
    static Object profilKoleksiyonu(Islevler.Istek i, String koleksiyon) {
        return new ArrayList<>(Islevler.koleksiyon(profil(i, Islevler.gerekli(i, "")), koleksiyon).values());
    }

    /** {h (hedef profil), kalemler [{stokId, miktar}]}: çağıranın firmasından hedefe stok aktarılır (aynı adlı kaleme, yoksa açılır). */
    static Object stokAktar(Islevler.Istek i) {
        Map<String, Object> hedef = profil(i, Islevler.gerekli(i, "h"));
        Map<String, Object> kaynak = i.firma();
        if (kaynak == hedef) throw new Islevler.Red(400, "Aynı işletmeye aktarılamaz.");
        Map<String, Object> hs = Islevler.koleksiyon(hedef, "stoklar");
        for (Object o : Islevler.liste(i.a.get("kalemler"))) {
            Map<String, Object> k = Islevler.harita(o);
            Map<String, Object> st = Islevler.kayit(Islevler.koleksiyon(kaynak, "stoklar"), k.get("stokId"), "Stok kalemi");
            double miktar = Kurye.ondalik(k.get("miktar"));
            if (miktar <= 0 || miktar > Kurye.ondalik(st.get("miktar"))) throw new Islevler.Red(400, st.get("ad") + ": aktarılacak miktar stoktan fazla ya da sıfır.");
            Map<String, Object> h = null;
            for (Object x : hs.values()) {
                if (String.valueOf(st.get("ad")).equalsIgnoreCase(String.valueOf(Islevler.harita(x).get("ad")))) h = Islevler.harita(x);
            }
            if (h == null) {
                long id = Islevler.sirali("stok", 1L);
                h = Islevler.harita("id", id, "ad", st.get("ad"), "birim", st.get("birim"), "kritik", st.get("kritik"), "kategori", st.get("kategori"), "miktar", 0.0);
                hs.put(String.valueOf(id), h);
            }
            st.put("miktar", Kurye.ondalik(st.get("miktar")) - miktar);
            h.put("miktar", Kurye.ondalik(h.get("miktar")) + miktar);
        }
        return Islevler.harita("ok", true);
    }

    /** {"": firma kodu}: bağlı (ya da kendi) firmanın satıştaki fiyatlı, etkin ürünleri. */
    static Object katalog(Islevler.Istek i) {
        String kod = Islevler.metin(Islevler.gerekli(i, ""));
        String ben = (String) i.firma().get("kod");
        boolean kendi = false;
        for (Map<String, Object> f : i.firmalar()) kendi |= kod.equals(f.get("kod"));
        Map<String, Object> b = Islevler.harita(Islevler.tablo("firmaBaglantilari").get(bagAnahtari(ben, kod)));
        if (!kendi && !"bagli".equals(b.get("durum"))) throw new Islevler.Red(403, "Bu firmayla anlaşmanız yok.");
        Map<String, Object> f = Islevler.harita(Islevler.tablo("firmalar").get(kod));
        if (f.isEmpty()) throw new Islevler.Red(404, "Firma bulunamadı: " + kod);
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "urunler").values()) {
            Map<String, Object> u = Islevler.harita(o);
            if (u.get("fiyat") instanceof Number && !Boolean.FALSE.equals(u.get("aktif"))) l.add(u);
        }
        return l;
    }

    /** {h, kalemler [{urunId, adet}]}: bağlı firmaya ürün siparişi; h'nin "siparisler"ine firma kaynaklı sipariş düşer. */
    static Object urunTalebi(Islevler.Istek i) {
        String h = Islevler.metin(Islevler.gerekli(i, "h"));
        Map<String, Object> ben = i.firma();
        if (!"bagli".equals(Islevler.harita(Islevler.tablo("firmaBaglantilari").get(bagAnahtari((String) ben.get("kod"), h))).get("durum"))) {
            throw new Islevler.Red(403, "Bu firmayla anlaşmanız yok.");
        }
        Map<String, Object> satici = Islevler.harita(Islevler.tablo("firmalar").get(h));
        Map<String, Object> urunler = Islevler.koleksiyon(satici, "urunler");
        List<Object> kalemler = new ArrayList<>();
        double toplam = 0;
        for (Object o : Islevler.liste(i.a.get("kalemler"))) {
            Map<String, Object> k = Islevler.harita(o);
            Map<String, Object> u = Islevler.kayit(urunler, k.get("urunId"), "Ürün");
            if (!(u.get("fiyat") instanceof Number) || Boolean.FALSE.equals(u.get("aktif"))) throw new Islevler.Red(409, u.get("ad") + " satışta değil.");
            long adet = Math.max(1, Islevler.sayi(k.get("adet")));
            kalemler.add(Islevler.harita("urunId", u.get("id"), "ad", u.get("ad"), "adet", adet, "fiyat", Kurye.ondalik(u.get("fiyat")), "bitti", false));
            toplam += adet * Kurye.ondalik(u.get("fiyat"));
        }
        if (kalemler.isEmpty()) throw new Islevler.Red(400, "Kalem yok.");
        long id = Islevler.sirali("siparis", 1L);
        Map<String, Object> s = Islevler.harita("id", id, "kaynak", "firma", "alici", ben.get("kod"), "aliciAd", ben.get("ad"), "durum", "bekliyor",
                "zaman", System.currentTimeMillis(), "kalemler", kalemler, "toplam", toplam);
        Islevler.koleksiyon(satici, "siparisler").put(String.valueOf(id), s);
        return s;
    }
}
