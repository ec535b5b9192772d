/*
 * Sunucu stand-in'i: ayarlar bölümünün ekranlarının işlevleri (güvenlik cihazları, rehber önerileri,
 * site, muhasebe, aktarım). Gerçek arka uç değildir. Güvenlik cihazları "guvenlikCihazlari",
 * olayları "guvenlikOlaylari" koleksiyonundadır.
 */
package sunucu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Ayarlar {
    private Ayarlar() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("guvenlik_durumu", Ayarlar::guvenlikDurumu);
        // Uygulama kullanım bedeli (kademeler, bu ayın bedeli) yapımcının faturalamasıdır: stand-in bilmez, reddeder
        Islevler.KAYIT.put("kullanim_bedelim", i -> {
            throw new Islevler.Red(402, "Kullanım bedeli bilgisi bu sunucuda yok.");
        });
        Islevler.KAYIT.put("takip_ve_kanit_ayarlari", i -> Islevler.harita(i.firma().get("takipAyari")));
        Islevler.KAYIT.put("takip_ve_kanit_ayarla", i -> birlestir(i.firma(), "takipAyari", Islevler.harita(Islevler.gerekli(i, "ayar"))));
        Islevler.KAYIT.put("paket_ilani_secim_modu", i -> Islevler.harita(i.firma().get("ilanSecimModu")));
        Islevler.KAYIT.put("paket_ilani_secim_modu_yaz", i -> {
            long dk = Islevler.sayi(i.a.get("sure_dk"));
            if (dk < 1) throw new Islevler.Red(400, "Süre en az 1 dakika olmalı.");
            return birlestir(i.firma(), "ilanSecimModu", Islevler.harita("mod", Islevler.metin(Islevler.gerekli(i, "mod")), "sureDk", dk));
        });
        Islevler.KAYIT.put("paket_ilani_ozel_ayari", i -> Islevler.harita(i.firma().get("ilanOzelAyari")));
        Islevler.KAYIT.put("paket_ilani_ozel_ayarla", i -> birlestir(i.firma(), "ilanOzelAyari", Islevler.harita("acik", Boolean.TRUE.equals(i.a.get("acik")))));
        Islevler.KAYIT.put("paket_ilani_odeyen_ayarla", i -> {
            String odeyen = Islevler.metin(Islevler.gerekli(i, "odeyen"));
            if (!"isletme".equals(odeyen) && !"musteri".equals(odeyen)) throw new Islevler.Red(400, "Ödeyen isletme ya da musteri olmalı.");
            return birlestir(i.firma(), "ilanOzelAyari", Islevler.harita("ucretOdeyen", odeyen));
        });
        Islevler.KAYIT.put("ilan_otomatik_ayarim", i -> Islevler.harita(i.firma().get("ilanOtomatik")));
        Islevler.KAYIT.put("ilan_otomatik_kaydet", i -> birlestir(i.firma(), "ilanOtomatik", new java.util.LinkedHashMap<>(i.a)));
        Islevler.KAYIT.put("kupon_kaydet", Ayarlar::kuponKaydet);
        Islevler.KAYIT.put("kanallarim", i -> {
            Map<String, Object> k = Islevler.harita(i.firma().get("kanalSecimi"));
            return Islevler.harita("seviye", k.get("seviye"), "kanallar", Islevler.harita(k.get("kanallar")), "platformlar", Islevler.liste(k.get("platformlar")));
        });
        Islevler.KAYIT.put("kanal_secimi_kaydet", i -> {
            Map<String, Object> k = Islevler.harita(i.firma().get("kanalSecimi"));
            k.put("seviye", Islevler.metin(Islevler.gerekli(i, "seviye")));
            if (i.a.get("ozel") != null) k.put("kanallar", Islevler.harita(i.a.get("ozel")));
            if (i.a.get("platformlar") != null) k.put("platformlar", Islevler.liste(i.a.get("platformlar")));
            if (i.a.get("notlar") != null) k.put("notlar", Islevler.metin(i.a.get("notlar")));
            k.put("kaynak", Islevler.metin(i.a.get("kaynak")));
            i.firma().put("kanalSecimi", k);
            return k;
        });
        // Kullanılmış kupon silinmez, kapatılır
        Islevler.KAYIT.put("kupon_sil", i -> {
            Map<String, Object> c = Islevler.kayit(Islevler.koleksiyon(i.firma(), "kuponlar"), Islevler.gerekli(i, "id"), "Kupon");
            if (Islevler.sayi(c.get("kullanim")) == 0) return Islevler.sil(i, "kuponlar", i.a.get("id"), "Kupon");
            c.put("aktif", false);
            return c;
        });
        Islevler.KAYIT.put("sadakat_yonetimi", i -> {
            Map<String, Object> s = new java.util.LinkedHashMap<>(Islevler.harita(i.firma().get("sadakat")));
            s.put("kuponlar", new ArrayList<>(Islevler.koleksiyon(i.firma(), "kuponlar").values()));
            return s;
        });
        Islevler.KAYIT.put("sadakat_ayari_kaydet", Ayarlar::sadakatKaydet);
        Islevler.KAYIT.put("kurye_firmasi_ilan_ayarlarim", i -> Islevler.harita(ilanFirmasi(i).get("kuryeIlanAyari")));
        Islevler.KAYIT.put("kurye_firmasi_ilan_ayarla", Ayarlar::kuryeIlanAyarla);
        Islevler.KAYIT.put("guvenlik_cihazi_kaydet", Ayarlar::cihazKaydet);
        Islevler.KAYIT.put("guvenlik_cihazi_sil", Ayarlar::cihazSil);
        Islevler.KAYIT.put("guvenlik_jetonu_yenile", Ayarlar::jetonYenile);
        Islevler.KAYIT.put("guvenlik_olayi", Ayarlar::guvenlikOlayi);
        Islevler.KAYIT.put("firma_cari_durumu", i -> cari(i.firma()));
        Islevler.KAYIT.put("firma_cari_iste", Ayarlar::cariIste);
        Islevler.KAYIT.put("firma_cari_kapat", i -> {
            i.firma().remove("cari");
            return cari(i.firma());
        });
        // Paket ilanlarının teslim sınırı (ortak_havuzlarim'ın "cizgi"si); null siler
        Islevler.KAYIT.put("firma_calisma_alani_kaydet", i -> {
            Object cizgi = i.a.containsKey("cizgi") ? i.a.get("cizgi") : i.a.get("");
            if (cizgi != null && !(cizgi instanceof List)) throw new Islevler.Red(400, "Sınır köşelerin listesi olmalı.");
            if (cizgi == null) i.firma().remove("havuzSiniri");
            else i.firma().put("havuzSiniri", cizgi);
            return Islevler.harita("cizgi", cizgi);
        });
        Islevler.KAYIT.put("ozellik_onerilerim", Ayarlar::onerilerim);
        Islevler.KAYIT.put("ozellik_oner", Ayarlar::oner);
        Islevler.KAYIT.put("ozellik_onerisini_geri_al", Ayarlar::oneriGeriAl);
        Islevler.KAYIT.put("ice_aktar", Ayarlar::iceAktar);
        Islevler.KAYIT.put("firma_aktarim_durumu", Ayarlar::aktarimDurumu);
        Islevler.KAYIT.put("firma_disa_aktar", Ayarlar::disaAktar);
        Islevler.KAYIT.put("firma_disa_aktarma_kaydi", i -> {
            Islevler.koleksiyon(i.firma(), "disaAktarmalar").put(String.valueOf(Islevler.sirali("disaAktarma", 1)),
                    Islevler.harita("uid", i.uid, "musteri", Boolean.TRUE.equals(i.a.get("musteri")), "zaman", System.currentTimeMillis()));
            return Islevler.harita("tamam", true);
        });
        Islevler.KAYIT.put("baglantilarim", Ayarlar::baglantilarim);
        Islevler.KAYIT.put("baglanti_kaydet", Ayarlar::baglantiKaydet);
        Islevler.KAYIT.put("baglanti_kaldir", i -> {
            Islevler.harita(i.firma().get("baglantilar")).remove(Islevler.metin(Islevler.gerekli(i, "tur")));
            return baglantilarim(i);
        });
    }

    // ---------------------------------------------------------------- aktarım

    /**
     * Aktarılan türlerin alanları, sütun başlığında aranan sözcüklerle (her seçenekteki sözcüklerin hepsi
     * bir kelimenin başında geçmeli); sıra önceliktir ("Kurye telefonu" kuryeTel olur, "Adres" ad değil adres).
     */
    static final Map<String, Object> ALANLAR = Islevler.harita(
            "dukkanlar", Islevler.harita("telefon", "tel|gsm|cep", "adres", "adres", "ad", "ad|isim|unvan|dukkan|firma|isyeri"),
            "paketler", Islevler.harita("kuryeTel", "kurye tel", "kuryeAd", "kurye", "musteriTel", "tel|gsm|cep", "adres", "adres",
                    "musteriAd", "musteri|ad|isim", "zaman", "tarih|zaman|saat", "genelToplam", "tutar|toplam|fiyat|ucret",
                    "odemeTuru", "odeme", "platform", "platform|kanal|kaynak", "durumKategori", "kategori", "durum", "durum"));

    static String sade(Object o) {
        String s = String.valueOf(o).toLowerCase(new java.util.Locale("tr", "TR"));
        return java.text.Normalizer.normalize(s.replace('ı', 'i'), java.text.Normalizer.Form.NFD).replaceAll("[^a-z0-9 ]", "");
    }

    /**
     * Sütun eşleştirme (yz-asistan, {sutunEslestir: {"": tur, sutunlar: [{baslik, "": sütun türü}]}}): her sütun,
     * başlığı bir alanın adı ya da sözcükleri olan ilk boş alana eşlenir; boş sütun eşlenmez. {eslestirme: {sıra: alan}}.
     */
    static Object sutunEslestir(Map<String, Object> istek) {
        Map<String, Object> alanlar = Islevler.harita(ALANLAR.get(istek.get("")));
        if (alanlar.isEmpty()) return Islevler.harita("hata", "Bu tür eşleştirilemez: " + istek.get(""));
        Map<String, Object> eslestirme = new java.util.LinkedHashMap<>();
        List<Object> sutunlar = Islevler.liste(istek.get("sutunlar"));
        for (int k = 0; k < sutunlar.size(); k++) {
            Map<String, Object> sutun = Islevler.harita(sutunlar.get(k));
            String baslik = sade(sutun.get("baslik"));
            if ("".equals(sutun.get("")) || baslik.isBlank()) continue;
            for (Map.Entry<String, Object> a : alanlar.entrySet()) {
                boolean uyar = baslik.replace(" ", "").equals(a.getKey().toLowerCase());
                for (String secenek : String.valueOf(a.getValue()).split("\\|")) {
                    uyar |= java.util.Arrays.stream(secenek.split(" ")).allMatch(s -> java.util.Arrays.stream(baslik.split(" ")).anyMatch(w -> w.startsWith(s)));
                }
                if (uyar && !eslestirme.containsValue(a.getKey())) {
                    eslestirme.put(String.valueOf(k), a.getKey());
                    break;
                }
            }
        }
        return Islevler.harita("eslestirme", eslestirme);
    }

    /**
     * Değer eşleştirme (yz-asistan, {degerEslestir: {alanlar: {alan: [dosyadaki değerler]}, hedefler: {alan: [uygulamadaki
     * değerler]}}}): her değer, sadeleşmiş hâli bir hedefinkiyle aynı olan ya da onunla başlayan hedefe eşlenir; hedefi
     * olmayan alan ve eşi bulunmayan değer eşlenmez. {degerler: {alan: {değer: hedef}}}.
     */
    static Object degerEslestir(Map<String, Object> istek) {
        Map<String, Object> hedefler = Islevler.harita(istek.get("hedefler"));
        Map<String, Object> degerler = new java.util.LinkedHashMap<>();
        for (Map.Entry<String, Object> a : Islevler.harita(istek.get("alanlar")).entrySet()) {
            Map<String, Object> esler = new java.util.LinkedHashMap<>();
            for (Object d : Islevler.liste(a.getValue())) {
                String s = sade(d).trim();
                for (Object h : Islevler.liste(hedefler.get(a.getKey()))) {
                    if (!s.isEmpty() && !sade(h).isEmpty() && (sade(h).equals(s) || sade(h).startsWith(s) || s.startsWith(sade(h)))) {
                        esler.put(String.valueOf(d), h);
                        break;
                    }
                }
            }
            degerler.put(a.getKey(), esler);
        }
        return Islevler.harita("degerler", degerler);
    }

    /**
     * {tur: dukkanlar|paketler, satirlar: [{alan: değer}], aktarim: id|null}: satırın türün bildiği dolu alanları
     * saklanır: dükkânlar firmanın koleksiyonuna, paketler ağaçtaki firmalar/<kod>/paketOzet'e (tutar sayı, tarih
     * ms). Bilinen alanı boş satır atlanır; hiçbiri saklanmazsa ret. Aynı aktarımın parçaları aynı numarayla gelir.
     * {aktarim, eklenen, atlanan}.
     */
    static Object iceAktar(Islevler.Istek i) {
        String tur = Islevler.metin(i.a.get("tur"));
        if (!ALANLAR.containsKey(tur)) throw new Islevler.Red(400, "AKTAR: Bu tür aktarılamaz: " + tur);
        List<Object> satirlar = Islevler.liste(i.a.get("satirlar"));
        if (satirlar.isEmpty()) throw new Islevler.Red(400, "AKTAR: Aktarılacak kayıt yok.");
        long aktarim = i.a.get("aktarim") == null ? Islevler.sirali("aktarim", 1) : Islevler.sayi(i.a.get("aktarim"));
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), tur);
        int eklenen = 0;
        for (Object o : satirlar) {
            Map<String, Object> r = new java.util.LinkedHashMap<>();
            for (String alan : Islevler.harita(ALANLAR.get(tur)).keySet()) {
                if (Islevler.metin(Islevler.harita(o).get(alan)) != null) r.put(alan, Islevler.metin(Islevler.harita(o).get(alan)));
            }
            if (r.isEmpty()) continue;
            long id = Islevler.sirali(tur, 1);
            r.put("aktarim", aktarim);
            eklenen++;
            if ("dukkanlar".equals(tur)) {
                r.put("id", id);
                k.put(String.valueOf(id), r);
                continue;
            }
            try {
                String tutar = String.valueOf(r.getOrDefault("genelToplam", "0"));
                r.put("genelToplam", Double.parseDouble(tutar.contains(",") ? tutar.replace(".", "").replace(',', '.') : tutar));
            } catch (NumberFormatException e) {
                throw new Islevler.Red(400, "AKTAR: Tutar sayı değil: " + r.get("genelToplam"));
            }
            r.put("zaman", zaman(r.get("zaman")));
            SunucuStandin.agacYaz(List.of("firmalar", (String) i.firma().get("kod"), "paketOzet", "aktarim" + aktarim + "_" + id), r);
        }
        if (eklenen == 0) throw new Islevler.Red(400, "AKTAR: Eşlenen sütunlarda değer yok; kayıt aktarılmadı.");
        return Islevler.harita("aktarim", aktarim, "eklenen", eklenen, "atlanan", satirlar.size() - eklenen);
    }

    /** Dosyadaki tarih (gg.aa.yyyy [ss:dd] ya da yyyy-aa-gg [ss:dd]) ms olarak; yoksa aktarım anı. */
    static long zaman(Object tarih) {
        if (tarih == null) return System.currentTimeMillis();
        for (String bicim : new String[]{"dd.MM.yyyy HH:mm", "dd.MM.yyyy", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "dd/MM/yyyy HH:mm", "dd/MM/yyyy"}) {
            try {
                java.text.SimpleDateFormat f = new java.text.SimpleDateFormat(bicim);
                f.setLenient(false);
                return f.parse(String.valueOf(tarih)).getTime();
            } catch (java.text.ParseException e) {
                // sonraki biçim
            }
        }
        throw new Islevler.Red(400, "AKTAR: Tarih okunamadı: " + tarih);
    }

    /** {dukkanlar: [{ad, telefon, firma (aynı telefonlu patronun ana firması), baglanti}], firmaNo}. */
    static Object aktarimDurumu(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "dukkanlar").values()) {
            Map<String, Object> d = Islevler.harita(o);
            String tel = Islevler.metin(d.get("telefon"));
            Object firma = null;
            for (Object k : Islevler.tablo("kullanicilar").values()) {
                Map<String, Object> u = Islevler.harita(k);
                if (tel == null || u.get("telefon") == null || !Islevler.telefonAyni(tel, String.valueOf(u.get("telefon")))) continue;
                for (Object b : Islevler.tablo("firmalar").values()) {
                    Map<String, Object> m = Islevler.harita(b);
                    if (u.get("id") != null && u.get("id").equals(m.get("sahip")) && Boolean.TRUE.equals(m.get("ana"))) firma = m.get("kod");
                }
            }
            l.add(Islevler.harita("ad", d.get("ad"), "telefon", tel, "firma", firma, "baglanti", d.get("baglanti")));
        }
        return Islevler.harita("dukkanlar", l, "firmaNo", f.get("firmaNo"));
    }

    static final int SAYFA = 100;

    /**
     * {bolum, musteri, sonra}: firmanın bir bölümünün satırları, 100'lük sayfalarla ({satirlar, sonraki}).
     * Müşteri istenmedikçe paketlerden müşteri bilgisi, kuryelerden kişisel bilgiler çıkarılır.
     */
    static Object disaAktar(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String kod = (String) f.get("kod");
        String bolum = Islevler.metin(Islevler.gerekli(i, "bolum"));
        boolean musteri = Boolean.TRUE.equals(i.a.get("musteri"));
        List<Object> satirlar = new ArrayList<>();
        Map<String, Object> kuryeler = Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", kod, "kuryeler")));
        switch (bolum) {
            case "paketler":
                for (Object o : Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", kod, "paketOzet"))).values()) {
                    Map<String, Object> p = new java.util.LinkedHashMap<>(Islevler.harita(o));
                    if (!musteri) p.keySet().removeIf(a -> a.startsWith("musteri") || a.equals("adres"));
                    satirlar.add(p);
                }
                break;
            case "mesailer":
                for (Map.Entry<String, Object> k : kuryeler.entrySet()) {
                    for (Object m : Islevler.harita(Islevler.harita(k.getValue()).get("mesaiGecmisi")).values()) {
                        Map<String, Object> r = new java.util.LinkedHashMap<>(Islevler.harita(m));
                        r.put("kurye", Islevler.harita(k.getValue()).get("ad"));
                        satirlar.add(r);
                    }
                }
                break;
            case "kuryeler":
                for (Object o : kuryeler.values()) {
                    Map<String, Object> k = new java.util.LinkedHashMap<>(Islevler.harita(o));
                    k.keySet().removeAll(List.of("tel", "telefon", "iban", "belgeler", "mesaiGecmisi"));
                    satirlar.add(k);
                }
                break;
            case "tahsilatlar":
            case "urunler":
                satirlar.addAll(Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", kod, bolum.equals("urunler") ? "urunler" : "tahsilatKayitlari"))).values());
                break;
            case "site":
                satirlar.add(Muhasebe.site(f));
                break;
            case "ayarlar":
                satirlar.add(Islevler.harita("takipAyari", f.get("takipAyari"), "ilanSecimModu", f.get("ilanSecimModu"),
                        "kanalSecimi", f.get("kanalSecimi"), "muhasebeAyari", f.get("muhasebeAyari")));
                break;
            default:
                throw new Islevler.Red(400, "Bilinmeyen bölüm: " + bolum);
        }
        int bas = (int) Islevler.sayi(i.a.get("sonra"));
        int son = Math.min(satirlar.size(), bas + SAYFA);
        return Islevler.harita("satirlar", new ArrayList<>(satirlar.subList(Math.min(bas, son), son)), "sonraki", son < satirlar.size() ? son : null);
    }

    // ---------------------------------------------------------------- bağlantılar

    static Map<String, Object> alan(String ad, String etiket, boolean gizli) {
        return Islevler.harita("ad", ad, "etiket", etiket, "gizli", gizli);
    }

    /** Bağlantı türleri ve alanları; firmanın girdiği değerler "baglantilar" haritasında (tür -> {degerler, durum}). */
    static final Map<String, Object> BAGLANTI_TURLERI = Islevler.harita(
            "paket_api", Islevler.harita("ad", "Kasa / POS programı", "alanlar", List.of()),
            "webhook", Islevler.harita("ad", "Dış sisteme bildirim", "alanlar", List.of(alan("adres", "Bildirim adresi (https://…)", false), alan("imza", "İmza anahtarı", true))),
            "fis_yazici", Islevler.harita("ad", "Fiş yazıcısı", "alanlar", List.of(alan("genislik", "Fiş genişliği (58 / 80)", false))),
            "whatsapp", Islevler.harita("ad", "Mesaj hattı", "alanlar", List.of(alan("numara", "İşletme numaranız", false), alan("jeton", "Erişim jetonu", true))),
            "paytr", Islevler.harita("ad", "Online ödeme", "alanlar", List.of(alan("magaza_no", "Mağaza no", false), alan("anahtar", "Mağaza anahtarı", true))),
            "twilio", Islevler.harita("ad", "Telefon hattı", "alanlar", List.of(alan("numara", "Twilio numaranız", false), alan("jeton", "Erişim jetonu", true))));

    /** [{tur, ad, durum, alanlar, ayar (gizli olmayan değerler), kayitliSirlar {alan: true}}]. */
    static Object baglantilarim(Islevler.Istek i) {
        Map<String, Object> kayitli = Islevler.harita(i.firma().get("baglantilar"));
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, Object> t : BAGLANTI_TURLERI.entrySet()) {
            Map<String, Object> tanim = Islevler.harita(t.getValue());
            Map<String, Object> b = Islevler.harita(kayitli.get(t.getKey()));
            Map<String, Object> degerler = Islevler.harita(b.get("degerler"));
            Map<String, Object> ayar = new java.util.LinkedHashMap<>(), sirlar = new java.util.LinkedHashMap<>();
            for (Object a : Islevler.liste(tanim.get("alanlar"))) {
                Map<String, Object> alan = Islevler.harita(a);
                Object v = degerler.get(alan.get("ad"));
                if (v == null) continue;
                if (Boolean.TRUE.equals(alan.get("gizli"))) sirlar.put((String) alan.get("ad"), true);
                else ayar.put((String) alan.get("ad"), v);
            }
            l.add(Islevler.harita("tur", t.getKey(), "ad", tanim.get("ad"), "durum", b.isEmpty() ? "kurulmadi" : b.get("durum"),
                    "alanlar", tanim.get("alanlar"), "ayar", ayar, "kayitliSirlar", sirlar));
        }
        return l;
    }

    /** {tur, degerler}: boş bırakılan alanın eski değeri kalır; bağlantı denenene dek "bekliyor". */
    static Object baglantiKaydet(Islevler.Istek i) {
        String tur = Islevler.metin(Islevler.gerekli(i, "tur"));
        if (!BAGLANTI_TURLERI.containsKey(tur)) throw new Islevler.Red(400, "Bilinmeyen bağlantı: " + tur);
        Map<String, Object> degerler = Islevler.harita(i.a.get("degerler"));
        Map<String, Object> hepsi = Islevler.harita(i.firma().get("baglantilar"));
        Map<String, Object> b = Islevler.harita(hepsi.get(tur));
        Map<String, Object> eski = Islevler.harita(b.get("degerler"));
        eski.putAll(degerler);
        b.put("degerler", eski);
        b.put("durum", "bekliyor");
        hepsi.put(tur, b);
        i.firma().put("baglantilar", hepsi);
        return baglantilarim(i);
    }

    // ---------------------------------------------------------------- rehber önerileri (kullanıcının)

    /** [{id, konu, metin, arama, durum, yanit, zaman}], yeniden eskiye. */
    static Object onerilerim(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.tablo("ozellikOnerileri").values()) {
            Map<String, Object> m = Islevler.harita(o);
            if (i.uid.equals(m.get("uid"))) {
                Map<String, Object> c = new java.util.LinkedHashMap<>(m);
                c.remove("uid");
                c.put("", m.get("id"));
                l.add(0, c);
            }
        }
        return l;
    }

    /** {metin, konu|null, arama|null}: metin ya da konu gerekir; aynı konuya ikinci oy alınmaz. */
    static Object oner(Islevler.Istek i) {
        String metin = Islevler.metin(i.a.get("metin"));
        String konu = Islevler.metin(i.a.get("konu"));
        if (metin == null && konu == null) throw new Islevler.Red(400, "Önerinizi yazın.");
        if (metin != null && metin.length() > 1000) metin = metin.substring(0, 1000);
        Map<String, Object> t = Islevler.tablo("ozellikOnerileri");
        for (Object o : t.values()) {
            Map<String, Object> m = Islevler.harita(o);
            if (konu != null && i.uid.equals(m.get("uid")) && konu.equals(m.get("konu"))) {
                throw new Islevler.Red(409, "Bu konuyu zaten istediniz.");
            }
        }
        long id = Islevler.sirali("ozellikOnerisi", 1);
        t.put(String.valueOf(id), Islevler.harita("id", id, "uid", i.uid, "konu", konu, "metin", metin,
                "arama", Islevler.metin(i.a.get("arama")), "durum", "yeni", "yanit", null, "zaman", System.currentTimeMillis()));
        return Islevler.harita("id", id);
    }

    /** {oneri: id}: yalnız "yeni" durumdaki kendi önerisi geri alınır. */
    static Object oneriGeriAl(Islevler.Istek i) {
        Map<String, Object> t = Islevler.tablo("ozellikOnerileri");
        Map<String, Object> m = Islevler.kayit(t, i.a.get("oneri"), "Öneri");
        if (!i.uid.equals(m.get("uid"))) throw new Islevler.Red(404, "Öneri bulunamadı: " + Islevler.metin(i.a.get("oneri")));
        if (!"yeni".equals(m.get("durum"))) throw new Islevler.Red(409, "İncelenen öneri geri alınamaz.");
        t.remove(String.valueOf(Islevler.sayi(i.a.get("oneri"))));
        return Islevler.harita("tamam", true);
    }

    // ---------------------------------------------------------------- güvenlik cihazları

    static final Map<String, Object> TURLER = Islevler.harita("alarm", "Alarm", "kamera", "Kamera",
            "gaz", "Gaz kaçağı dedektörü", "duman", "Duman dedektörü", "diger", "Diğer");

    static String yeniJeton() {
        byte[] b = new byte[16];
        SunucuStandin.RASTGELE.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** Cihazın olayda çağıracağı adres (jetonla). */
    static String adres(Object jeton) {
        int port = SunucuStandin.sunucu == null ? SunucuStandin.VARSAYILAN_PORT : SunucuStandin.sunucu.getAddress().getPort();
        return "http://127.0.0.1:" + port + "/functions/v1/guvenlik_olayi?jeton=" + jeton;
    }

    /** {turler: {tur: ad}, cihazlar: [{id, ad, tur, konum, aktif, adres, kameraAdresi, sonOlay, sonDurum}], olaylar: [...]}. */
    static Object guvenlikDurumu(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        List<Object> cihazlar = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "guvenlikCihazlari").values()) {
            Map<String, Object> c = Islevler.harita(o);
            Map<String, Object> satir = Islevler.harita("id", c.get("id"), "ad", c.get("ad"), "tur", c.get("tur"),
                    "konum", c.get("konum"), "aktif", c.get("aktif"), "adres", adres(c.get("jeton")),
                    "kameraAdresi", c.get("kameraAdresi"), "sonOlay", c.get("sonOlay"), "sonDurum", c.get("sonDurum"));
            cihazlar.add(satir);
        }
        List<Object> olaylar = new ArrayList<>(Islevler.koleksiyon(f, "guvenlikOlaylari").values());
        java.util.Collections.reverse(olaylar);
        return Islevler.harita("turler", TURLER, "cihazlar", cihazlar, "olaylar", olaylar);
    }

    /** {cihaz: id|null, ad, tur, konum, kamera_adresi, aktif}: ekler ya da düzenler; durumu döner. */
    static Object cihazKaydet(Islevler.Istek i) {
        String ad = Islevler.metin(Islevler.gerekli(i, "ad"));
        String tur = Islevler.metin(i.a.get("tur"));
        if (tur == null || !TURLER.containsKey(tur)) tur = "diger";
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "guvenlikCihazlari");
        Map<String, Object> c;
        if (i.a.get("cihaz") == null) {
            long id = Islevler.sirali("guvenlikCihazi", 1);
            c = Islevler.harita("id", id, "jeton", yeniJeton());
            k.put(String.valueOf(id), c);
        } else {
            c = Islevler.kayit(k, i.a.get("cihaz"), "Cihaz");
        }
        c.put("ad", ad);
        c.put("tur", tur);
        c.put("konum", Islevler.metin(i.a.get("konum")));
        c.put("kameraAdresi", Islevler.metin(i.a.get("kamera_adresi")));
        c.put("aktif", !Boolean.FALSE.equals(i.a.get("aktif")));
        return guvenlikDurumu(i);
    }

    /** {cihaz: id}: siler; durumu döner. */
    static Object cihazSil(Islevler.Istek i) {
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "guvenlikCihazlari");
        Islevler.kayit(k, i.a.get("cihaz"), "Cihaz");
        k.remove(String.valueOf(Islevler.sayi(i.a.get("cihaz"))));
        return guvenlikDurumu(i);
    }

    /** {cihaz: id}: cihaza yeni jeton (yeni adres) verir; durumu döner. */
    static Object jetonYenile(Islevler.Istek i) {
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "guvenlikCihazlari");
        Islevler.kayit(k, i.a.get("cihaz"), "Cihaz").put("jeton", yeniJeton());
        return guvenlikDurumu(i);
    }

    /**
     * Cihazın olay adresi (oturumsuz, jetonla): {jeton, durum (yoksa "alarm"; "Dene" test gönderir)}: olay cihazın
     * firmasının "guvenlikOlaylari"na yazılır, cihazın son olayı olur. Etkisiz cihazın olayı alınmaz.
     */
    static Object guvenlikOlayi(Islevler.Istek i) {
        String jeton = Islevler.metin(Islevler.gerekli(i, "jeton"));
        for (Map.Entry<String, Object> f : Islevler.harita(Islevler.tablo("kayitlar").get("guvenlikCihazlari")).entrySet()) {
            for (Object o : Islevler.harita(f.getValue()).values()) {
                Map<String, Object> c = Islevler.harita(o);
                if (!jeton.equals(c.get("jeton"))) continue;
                if (Boolean.FALSE.equals(c.get("aktif"))) throw new Islevler.Red(409, "Cihaz etkin değil.");
                String durum = Islevler.metin(i.a.get("durum"));
                long id = Islevler.sirali("guvenlikOlayi", 1), zaman = System.currentTimeMillis();
                Islevler.koleksiyon(Islevler.harita("kod", f.getKey()), "guvenlikOlaylari").put(String.valueOf(id), Islevler.harita("id", id,
                        "cihaz", c.get("id"), "baslik", c.get("ad"), "metin", c.get("konum"), "durum", durum == null ? "alarm" : durum, "zaman", zaman));
                c.put("sonOlay", zaman);
                c.put("sonDurum", durum == null ? "alarm" : durum);
                return Islevler.harita("tamam", true, "olay", id);
            }
        }
        throw new Islevler.Red(404, "Cihaz bulunamadı.");
    }

    /**
     * Paket ilanlarında kurye ücretinin dönem sonunda ödenmesi (cari): {durum (bekliyor; onayı admin verir, stand-in
     * vermez), yazi, tur, kesim, odeme, unvan, vkn, metinler}; başvuru yoksa durum null.
     */
    static Map<String, Object> cari(Map<String, Object> f) {
        Map<String, Object> c = new java.util.LinkedHashMap<>(Islevler.harita(f.get("cari")));
        if (!c.isEmpty()) c.put("yazi", ("haftalik".equals(c.get("tur")) ? "Haftalık" : "Aylık") + " · kesim " + c.get("kesim") + " · ödeme " + c.get("odeme"));
        c.put("metinler", Islevler.harita("taahhut", "Dönem sonunda kurye ücretlerini ödeme gününde ödemeyi taahhüt ederim.",
                "kurye", "Bu işletme kurye ücretini dönem sonunda öder."));
        return c;
    }

    /** {tur: haftalik|aylik, kesim, odeme, unvan, vkn, taahhut}: başvuru (ya da değişikliği) onay bekler. */
    static Object cariIste(Islevler.Istek i) {
        String tur = Islevler.metin(i.a.get("tur"));
        long kesim = Islevler.sayi(i.a.get("kesim")), odeme = Islevler.sayi(i.a.get("odeme"));
        if (!"haftalik".equals(tur) && !"aylik".equals(tur)) throw new Islevler.Red(400, "Dönem haftalık ya da aylık olmalı.");
        if (kesim < 1 || kesim > ("haftalik".equals(tur) ? 7 : 31) || odeme < 1 || odeme > 31) throw new Islevler.Red(400, "Kesim ve ödeme günü geçersiz.");
        if (!Boolean.TRUE.equals(i.a.get("taahhut"))) throw new Islevler.Red(400, "Taahhüt onaylanmalı.");
        i.firma().put("cari", Islevler.harita("durum", "bekliyor", "tur", tur, "kesim", kesim, "odeme", odeme,
                "unvan", Islevler.metin(Islevler.gerekli(i, "unvan")), "vkn", Islevler.metin(Islevler.gerekli(i, "vkn"))));
        return cari(i.firma());
    }

    /** {tur, damga_sayisi, hediye_turu, hediye_urun, hediye_tutar, puan_yuzde}: firmanın sadakat düzeni. */
    static Object sadakatKaydet(Islevler.Istek i) {
        long damga = Islevler.sayi(i.a.get("damga_sayisi"));
        if (damga < 1) throw new Islevler.Red(400, "Damga sayısı en az 1 olmalı.");
        double yuzde = i.a.get("puan_yuzde") instanceof Number ? ((Number) i.a.get("puan_yuzde")).doubleValue() : 0;
        if (yuzde < 0 || yuzde > 100) throw new Islevler.Red(400, "Puan yüzdesi 0–100 olmalı.");
        Map<String, Object> s = Islevler.harita("tur", Islevler.metin(i.a.get("tur")), "damga_sayisi", damga,
                "hediye_turu", Islevler.metin(i.a.get("hediye_turu")), "hediye_urun", i.a.get("hediye_urun"),
                "hediye_tutar", i.a.get("hediye_tutar"), "puan_yuzde", yuzde);
        i.firma().put("sadakat", s);
        return s;
    }

    /** Kurye firmasının ilan ayarı isteklerinde firma "k" ile gelir. */
    static Map<String, Object> ilanFirmasi(Islevler.Istek i) {
        if (i.a.get("f") == null) i.a.put("f", i.a.get("k"));
        return i.firma();
    }

    /** {k, v}: v'deki alanlar (nakitSiniri, posNo, acik, altUcret, nakitPayi, ...) firmanın ilan ayarına işlenir. */
    static Object kuryeIlanAyarla(Islevler.Istek i) {
        Map<String, Object> f = ilanFirmasi(i);
        Map<String, Object> ayar = Islevler.harita(f.get("kuryeIlanAyari"));
        ayar.putAll(Islevler.harita(Islevler.gerekli(i, "v")));
        f.put("kuryeIlanAyari", ayar);
        return ayar;
    }

    /** Firmanın adlı ayar haritasına verilen alanları işler; haritayı döner. */
    static Map<String, Object> birlestir(Map<String, Object> f, String ad, Map<String, Object> alanlar) {
        Map<String, Object> ayar = Islevler.harita(f.get(ad));
        alanlar.remove("f");
        ayar.putAll(alanlar);
        f.put(ad, ayar);
        return ayar;
    }

    /** {id (null = yeni), kod, tur, deger, altSinir, baslangic, bitis, toplamSinir, kisiSinir, aktif, kanallar}; kod firmada tek. */
    static Object kuponKaydet(Islevler.Istek i) {
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "kuponlar");
        String kod = Islevler.metin(Islevler.gerekli(i, "kod"));
        if (!(i.a.get("deger") instanceof Number) || ((Number) i.a.get("deger")).doubleValue() <= 0) throw new Islevler.Red(400, "İndirimi yazın.");
        for (Object o : k.values()) {
            Map<String, Object> m = Islevler.harita(o);
            if (kod.equals(m.get("kod")) && Islevler.sayi(m.get("id")) != Islevler.sayi(i.a.get("id"))) throw new Islevler.Red(409, "Bu kodda kupon var: " + kod);
        }
        Map<String, Object> c;
        if (i.a.get("id") != null) {
            c = Islevler.kayit(k, i.a.get("id"), "Kupon");
        } else {
            long id = Islevler.sirali("kupon", 1L);
            c = Islevler.harita("id", id, "kullanim", 0L);
            k.put(String.valueOf(id), c);
        }
        for (String ad : new String[]{"kod", "tur", "deger", "altSinir", "baslangic", "bitis", "toplamSinir", "kisiSinir", "kanallar"}) c.put(ad, i.a.get(ad));
        c.put("aktif", Boolean.TRUE.equals(i.a.get("aktif")));
        return c;
    }
}
