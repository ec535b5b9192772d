/*
 * Sunucu stand-in'i: WhatsApp konuşmaları ve öğrenilen ifadeler, Çarşı Asistanı'nın istekleri,
 * önerileri, kuralları, günlüğü ve otomatik çalışma durumu. Gerçek arka uç değildir.
 * Kayıtlar firmanın "waKonusmalar", "siparisOgrenmeleri", "yzIstekleri", "yzOnerileri",
 * "yzKurallari", "yzGunlugu", "yzGonderimleri" (asistana giden sorular) koleksiyonlarında; otomatik durum
 * firmanın "otomatik", paylaşım ayarı "yzPaylasim" / "yzGelistirme" alanlarındadır. Müşteri şikâyetleri "sikayetler"de.
 * Siparişler (kasa, WhatsApp, firma kaynaklı; mutfak paneli, ödeme, hazırlık süreleri) "siparisler"
 * koleksiyonunda; alınan ödemeler muhasebeye gelir olarak yazılır.
 */
package sunucu;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Panel {
    private Panel() {
    }

    static void kaydet() {
        Islevler.KAYIT.put("wa_konusmalar", Panel::konusmalar);
        Islevler.KAYIT.put("wa_birak", Panel::birak);
        Islevler.KAYIT.put("wa_konusma", i -> Islevler.liste(konusma(i).get("mesajlar")));
        Islevler.KAYIT.put("wa_patron_yaz", i -> {
            Map<String, Object> k = konusma(i);
            String metin = Islevler.metin(Islevler.gerekli(i, "metin"));
            List<Object> m = Islevler.liste(k.get("mesajlar"));
            // Stand-in WhatsApp'a göndermez: ileti gönderilmeyi bekler
            m.add(Islevler.harita("yon", "giden", "kaynak", "patron", "metin", metin, "zaman", System.currentTimeMillis(), "durum", "bekliyor"));
            k.put("mesajlar", m);
            k.put("devralmada", true);
            k.put("son", System.currentTimeMillis());
            return m;
        });
        Islevler.KAYIT.put("siparis_ogrenmelerim", i -> liste(i, "siparisOgrenmeleri"));
        Islevler.KAYIT.put("siparis_ogrenmesi_sil", Panel::ogrenmeSil);
        Islevler.KAYIT.put("siparis_onayla", Panel::siparisOnayla);
        Islevler.KAYIT.put("siparislerim", Panel::siparislerim);
        Islevler.KAYIT.put("siparis_ekle", Panel::siparisEkle);
        Islevler.KAYIT.put("cok_satanlar", Panel::cokSatanlar);
        Islevler.KAYIT.put("kasa_satis_sayilari", i -> {
            // Son 30 günün iptal edilmemiş siparişlerinden ürün başına satılan adet: [{id, satis}]
            Map<String, Map<String, Object>> say = new java.util.LinkedHashMap<>();
            long sinir = System.currentTimeMillis() - 30 * 86_400_000L;
            for (Object o : Islevler.koleksiyon(i.firma(), "siparisler").values()) {
                Map<String, Object> s = Islevler.harita(o);
                if ("iptal".equals(s.get("durum")) || Islevler.sayi(s.get("zaman")) < sinir) continue;
                for (Object ko : Islevler.liste(s.get("kalemler"))) {
                    Map<String, Object> k = Islevler.harita(ko);
                    Map<String, Object> u = say.computeIfAbsent(String.valueOf(Islevler.sayi(k.get("urunId"))), x -> Islevler.harita("id", Islevler.sayi(k.get("urunId")), "satis", 0.0));
                    u.put("satis", Kurye.ondalik(u.get("satis")) + Kurye.ondalik(k.get("adet")));
                }
            }
            return new ArrayList<>(say.values());
        });
        Islevler.KAYIT.put("hazirlik_onerisi", i -> {
            // haftada bir sorulur: son 7 günde sorulduysa ya da ölçülmüş sipariş yoksa öneri yok
            Map<String, Object> f = i.firma(), o = hazirlik(f, 7, null);
            long simdi = System.currentTimeMillis();
            if (Islevler.sayi(o.get("olcum")) == 0 || simdi - Islevler.sayi(f.get("hazirlikOnerisi")) < 7 * 86_400_000L) return null;
            f.put("hazirlikOnerisi", simdi);
            o.put("tabanDk", f.get("hazirlikTabani") != null ? f.get("hazirlikTabani") : o.get("ortalama"));
            return o;
        });
        Islevler.KAYIT.put("hazirlik_tabani_yaz", i -> {
            Map<String, Object> o = hazirlik(i.firma(), 7, null);
            if (Islevler.sayi(o.get("olcum")) == 0) throw new Islevler.Red(409, "SIPARIS: Son 7 günde ölçülmüş sipariş yok.");
            i.firma().put("hazirlikTabani", o.get("ortalama"));
            return Islevler.harita("tabanDk", o.get("ortalama"));
        });
        Islevler.KAYIT.put("hazirlik_tahmini", i -> {
            Object taban = i.firma().get("hazirlikTabani");
            return Islevler.harita("tabanDk", taban != null ? taban : hazirlik(i.firma(), 7, null).get("ortalama"));
        });
        Islevler.KAYIT.put("urun_hazirlik_ortalamasi", i -> {
            Map<String, Object> o = hazirlik(i.firma(), Math.max(1, Islevler.sayi(i.a.get("gun"))), Islevler.sayi(Islevler.gerekli(i, "urun")));
            return Islevler.harita("dk", o.get("ortalama"), "saatler", o.get("saatler"));
        });
        Islevler.KAYIT.put("kasa_satisi", Panel::kasaSatisi);
        Islevler.KAYIT.put("kasa_satisi_iptal", i -> {
            Map<String, Object> f = i.firma();
            Map<String, Object> s = Islevler.kayit(Islevler.koleksiyon(f, "siparisler"), i.a.get(""), "Satış");
            if (!"kasa".equals(s.get("kaynak")) || "iptal".equals(s.get("durum"))) throw new Islevler.Red(409, "SIPARIS: Bu satış iptal edilemez.");
            s.put("durum", "iptal");
            Islevler.koleksiyon(f, "muhasebeKayitlari").values().removeIf(o -> Islevler.sayi(Islevler.harita(o).get("siparis")) == Islevler.sayi(s.get("id")));
            return s;
        });
        Islevler.KAYIT.put("kasa_urun_ara", i -> {
            String m = Islevler.metin(Islevler.gerekli(i, "metin"));
            String ara = m.toLowerCase(new java.util.Locale("tr", "TR"));
            List<Object> l = new ArrayList<>();
            for (Object o : Islevler.koleksiyon(i.firma(), "urunler").values()) {
                Map<String, Object> u = Islevler.harita(o);
                if (m.equals(Islevler.metin(u.get("barkod"))) || String.valueOf(u.get("ad")).toLowerCase(new java.util.Locale("tr", "TR")).contains(ara)) l.add(u);
            }
            return l;
        });
        Islevler.KAYIT.put("siparis_hazir", i -> {
            Map<String, Object> s = siparis(i);
            boolean hazir = !Boolean.FALSE.equals(i.a.get("hazir"));
            s.put("durum", hazir ? "hazir" : "hazirlaniyor");
            s.put("hazirZamani", hazir ? (Object) System.currentTimeMillis() : null);
            return s;
        });
        Islevler.KAYIT.put("siparis_iptal", i -> {
            Map<String, Object> s = siparis(i);
            if ("teslim".equals(s.get("durum"))) throw new Islevler.Red(409, "SIPARIS: Teslim edilmiş sipariş iptal edilemez.");
            s.put("durum", "iptal");
            s.put("iptalNotu", Islevler.metin(i.a.get("notu")));
            return s;
        });
        Islevler.KAYIT.put("siparis_teslim_edildi", i -> {
            Map<String, Object> s = siparis(i);
            if ("iptal".equals(s.get("durum"))) throw new Islevler.Red(409, "SIPARIS: Sipariş iptal edilmiş.");
            s.put("durum", "teslim");
            s.put("teslimAlindi", System.currentTimeMillis());
            return s;
        });
        Islevler.KAYIT.put("siparis_odeme_sekli", i -> {
            Map<String, Object> s = siparis(i);
            String sekil = Islevler.metin(Islevler.gerekli(i, "sekil"));
            s.put("odeme", sekil);
            // alınmış ödemeler ve muhasebedeki gelir kayıtları da yeni şekle geçer
            for (Object o : Islevler.liste(s.get("odemeler"))) Islevler.harita(o).put("sekil", sekil);
            for (Object o : Islevler.koleksiyon(i.firma(), "muhasebeKayitlari").values()) {
                Map<String, Object> k = Islevler.harita(o);
                if (Islevler.sayi(k.get("siparis")) == Islevler.sayi(s.get("id"))) k.put("odeme", sekil);
            }
            return s;
        });
        Islevler.KAYIT.put("siparis_masasi", i -> {
            Map<String, Object> s = siparis(i);
            Map<String, Object> m = Islevler.kayit(Islevler.koleksiyon(i.firma(), "masalar"), Islevler.gerekli(i, "masa"), "Masa");
            s.put("masaId", m.get("id"));
            s.put("masa", m.get("ad"));
            return s;
        });
        Islevler.KAYIT.put("siparis_odeme_al", Panel::odemeAl);
        Islevler.KAYIT.put("siparis_odeme_geri_al", i -> {
            Map<String, Object> f = i.firma();
            Map<String, Object> s = siparis(i);
            if (Islevler.liste(s.get("odemeler")).isEmpty() && s.get("odendi") == null) throw new Islevler.Red(409, "SIPARIS: Siparişte alınmış ödeme yok.");
            // Ödemenin gelir kayıtları silinir
            Islevler.koleksiyon(f, "muhasebeKayitlari").values().removeIf(o -> Islevler.sayi(Islevler.harita(o).get("siparis")) == Islevler.sayi(s.get("id")));
            s.put("odemeler", new ArrayList<>());
            s.put("odenen", 0.0);
            s.remove("odendi");
            return s;
        });
        Islevler.KAYIT.put("mutfak_paneli", Panel::mutfakPaneli);
        Islevler.KAYIT.put("mutfak_cevap", i -> {
            Map<String, Object> s = siparis(i);
            List<Object> c = Islevler.liste(s.get("cevaplar"));
            c.add(Islevler.harita("metin", Islevler.metin(Islevler.gerekli(i, "metin")), "zaman", System.currentTimeMillis()));
            s.put("cevaplar", c);
            return s;
        });
        Islevler.KAYIT.put("mutfak_uyarilari", i -> {
            List<Object> l = new ArrayList<>();
            for (Object o : Islevler.koleksiyon(i.firma(), "siparisler").values()) {
                Map<String, Object> s = Islevler.harita(o);
                if (Islevler.liste(s.get("uyarilar")).stream().anyMatch(u -> Islevler.harita(u).get("cozuldu") == null)) l.add(s);
            }
            return l;
        });
        Islevler.KAYIT.put("mutfak_paneli_basla", i -> mutfakta(i, s -> s.put("basladi", Boolean.FALSE.equals(i.a.get("basla")) ? null : (Object) System.currentTimeMillis())));
        Islevler.KAYIT.put("mutfak_paneli_hazir", i -> mutfakta(i, s -> {
            boolean hazir = !Boolean.FALSE.equals(i.a.get("hazir"));
            s.put("hazir", hazir);
            s.put("durum", hazir ? "hazir" : "hazirlaniyor");
            s.put("hazirZamani", hazir ? (Object) System.currentTimeMillis() : null);
        }));
        Islevler.KAYIT.put("mutfak_paneli_kaldir", i -> mutfakta(i, s -> s.put("mutfaktanKalkti", true)));
        Islevler.KAYIT.put("mutfak_paneli_kalem", i -> mutfakta(i, s -> {
            List<Object> k = Islevler.liste(s.get("kalemler"));
            int n = (int) Islevler.sayi(i.a.get(""));
            if (n < 0 || n >= k.size()) throw new Islevler.Red(404, "SIPARIS: Kalem bulunamadı.");
            Islevler.harita(k.get(n)).put("bitti", !Boolean.FALSE.equals(i.a.get("bitti")));
        }));
        Islevler.KAYIT.put("mutfak_uyari_ekle", i -> mutfakta(i, s -> {
            List<Object> u = Islevler.liste(s.get("uyarilar"));
            u.add(Islevler.harita("kalemler", Islevler.liste(i.a.get("kalemler")), "nedenler", Islevler.liste(i.a.get("nedenler")),
                    "icerik", Islevler.liste(i.a.get("icerik")), "zaman", System.currentTimeMillis()));
            s.put("uyarilar", u);
            s.put("mutfakUyarilari", u);
        }));
        Islevler.KAYIT.put("mutfak_uyari_coz", i -> mutfakta(i, s -> {
            List<Object> u = Islevler.liste(s.get("uyarilar"));
            int n = (int) Islevler.sayi(i.a.get("i"));
            if (n < 0 || n >= u.size()) throw new Islevler.Red(404, "SIPARIS: Uyarı bulunamadı.");
            Islevler.harita(u.get(n)).put("cozuldu", System.currentTimeMillis());
            s.put("mutfakUyarilari", u);
        }));
        Islevler.KAYIT.put("siparis_reddet", Panel::siparisReddet);
        Islevler.KAYIT.put("mutfak_eksik_cikar", Panel::eksikCikar);
        Islevler.KAYIT.put("indirim_onizle", i -> Islevler.harita("indirim", kuponIndirimi(i, i.firma(), araToplam(i.firma(), i.a.get("kalemler")),
                Boolean.TRUE.equals(i.a.get("kasa")) ? "kasa" : null, false)));
        Islevler.KAYIT.put("iade_kaynagi", Panel::iadeKaynagi);
        Islevler.KAYIT.put("iade_baslat", Panel::iadeBaslat);
        Islevler.KAYIT.put("firmadan_alim", Panel::firmadanAlim);
        Islevler.KAYIT.put("isletme_gostergesi", Panel::gosterge);
        Islevler.KAYIT.put("yz-asistan", Panel::asistan);
        // Stand-in'in WhatsApp tarafı: müşteriden gelen ileti konuşmaya yazılır
        Islevler.KAYIT.put("wa_gelen", i -> {
            String tel = Islevler.metin(Islevler.gerekli(i, "tel"));
            Map<String, Object> k = null;
            for (Object o : Islevler.koleksiyon(i.firma(), "waKonusmalar").values()) {
                if (Islevler.telefonAyni(tel, String.valueOf(Islevler.harita(o).get("telefon")))) k = Islevler.harita(o);
            }
            if (k == null) {
                long id = Islevler.sirali("waKonusma", 1L);
                k = Islevler.harita("id", id, "telefon", tel, "ad", Islevler.metin(i.a.get("ad")), "bekleyen", 0L, "devralmada", false, "mesajlar", new ArrayList<>());
                Islevler.koleksiyon(i.firma(), "waKonusmalar").put(String.valueOf(id), k);
            }
            String metin = Islevler.metin(Islevler.gerekli(i, "metin"));
            Islevler.liste(k.get("mesajlar")).add(Islevler.harita("yon", "gelen", "kaynak", "musteri", "metin", metin, "zaman", System.currentTimeMillis()));
            k.put("son", System.currentTimeMillis());
            k.put("sonMetin", metin);
            k.put("bekleyen", Islevler.sayi(k.get("bekleyen")) + 1);
            return k;
        });
        Islevler.KAYIT.put("siparis_ozeti", Panel::siparisOzeti);
        Islevler.KAYIT.put("kurye_firmasi_durumu", Panel::kuryeFirmasi);
        Islevler.KAYIT.put("yz_isteklerim", i -> liste(i, "yzIstekleri"));
        Islevler.KAYIT.put("yz_istek_gonder", Panel::istekGonder);
        Islevler.KAYIT.put("yz_onerilerim", Panel::oneriler);
        Islevler.KAYIT.put("yz_oneri_karari", Panel::oneriKarari);
        Islevler.KAYIT.put("yz_firma_kurallari", i -> liste(i, "yzKurallari"));
        Islevler.KAYIT.put("yz_firma_kurali_ekle", Panel::kuralEkle);
        Islevler.KAYIT.put("yz_firma_kurali_sil", Panel::kuralSil);
        Islevler.KAYIT.put("yz_gunlugu", Panel::gunluk);
        Islevler.KAYIT.put("otomatik_durumum", Panel::otomatikDurum);
        Islevler.KAYIT.put("otomatik_seviye", Panel::otomatikSeviye);
        // {acik, saat, talimat}: dükkân saat saatliğine talimatla yapay zekâya bırakılır; acik false bırakmayı bitirir
        Islevler.KAYIT.put("otomatik_ayarla", i -> {
            Map<String, Object> d = otomatik(i);
            if (Boolean.FALSE.equals(i.a.get("acik"))) {
                d.put("acik", false);
                d.remove("bitis");
                return otomatikDurum(i);
            }
            long saat = Islevler.sayi(i.a.get("saat"));
            if (saat < 1 || saat > 24) throw new Islevler.Red(400, "YZ: Süre 1–24 saat olmalı.");
            if (!Boolean.TRUE.equals(d.get("acik"))) d.put("baslangic", System.currentTimeMillis());
            d.put("acik", true);
            d.put("saat", saat);
            d.put("bitis", System.currentTimeMillis() + saat * 3_600_000L);
            d.put("talimat", Islevler.metin(i.a.get("talimat")));
            return otomatikDurum(i);
        });
        // {sahip, tutar_paylas, hakedis_paylas}: asistana tutarlar ve kurye hakedişleri gitsin mi
        Islevler.KAYIT.put("yz_paylasim_ayarla", i -> {
            if (i.a.get("f") == null) i.a.put("f", i.a.get("sahip"));
            Map<String, Object> p = Islevler.harita("tutarlar", Boolean.TRUE.equals(i.a.get("tutar_paylas")), "hakedis", Boolean.TRUE.equals(i.a.get("hakedis_paylas")));
            i.firma().put("yzPaylasim", p);
            return p;
        });
        // {sahip, acik}: yazışmalar asistanın geliştirilmesi için paylaşılsın mı
        Islevler.KAYIT.put("yz_gelistirme_paylasimi", i -> {
            if (i.a.get("f") == null) i.a.put("f", i.a.get("sahip"));
            i.firma().put("yzGelistirme", Boolean.TRUE.equals(i.a.get("acik")));
            return Islevler.harita("acik", Boolean.TRUE.equals(i.a.get("acik")));
        });
        // yz_gonderim_kaydi, yz-asistan'ın "durum"u ve baglanti'nın dissite=durum'u (Muhasebe'nin baglanti'sı buraya verir) burada seçilmiş adlar (uygulama adlandırmıyor)
        Islevler.KAYIT.put("yz_gonderim_kaydi", Panel::gonderimKaydi);
        Islevler.KAYIT.put("gider_oneri_uygula", Panel::giderUygula);
        Islevler.KAYIT.put("masa_plani_uygula", Panel::masaPlaniUygula);
        Islevler.KAYIT.put("yogunluk_ayari_uygula", Panel::yogunlukUygula);
        Islevler.KAYIT.put("sikayet_karari", Panel::sikayetKarari);
        Islevler.KAYIT.put("otomatik_siklik", i -> {
            otomatik(i).put("siklik", Islevler.gerekli(i, "siklik"));
            return otomatikDurum(i);
        });
        // Uygulamanın en yeni sürümü: "surumler" kovasına sürüm koduyla (surumler/<kod>.apk) yüklenenlerin en büyüğü
        Islevler.KAYIT.put("uygulama_surumu", i -> {
            long kod = 0;
            for (String k : Islevler.tablo("depo").keySet()) {
                if (k.matches("surumler/\\d{1,18}\\.apk")) kod = Math.max(kod, Long.parseLong(k.substring(9, k.length() - 4)));
            }
            return kod == 0 ? null : Islevler.harita("surumKodu", kod,
                    "adres", "http://127.0.0.1:" + SunucuStandin.sunucu.getAddress().getPort() + "/storage/v1/object/public/surumler/" + kod + ".apk");
        });
        Islevler.KAYIT.put("otomatik_geri_al", i -> {
            Map<String, Object> islem = null;
            for (Object o : Islevler.liste(otomatik(i).get("islemler"))) {
                if (Islevler.sayi(Islevler.harita(o).get("id")) == Islevler.sayi(Islevler.gerekli(i, "islem"))) islem = Islevler.harita(o);
            }
            if (islem == null) throw new Islevler.Red(404, "İşlem bulunamadı.");
            if (Boolean.TRUE.equals(islem.get("geriAlindi"))) throw new Islevler.Red(409, "İşlem zaten geri alındı.");
            islem.put("geriAlindi", true);
            return otomatikDurum(i);
        });
    }

    static List<Object> liste(Islevler.Istek i, String koleksiyon) {
        return new ArrayList<>(Islevler.koleksiyon(i.firma(), koleksiyon).values());
    }

    /** Bugünün konuşmaları, en yenisi önce: [{telefon, ad, son, bekleyen, devralmada}]. */
    static Object konusmalar(Islevler.Istek i) {
        long gunBasi = System.currentTimeMillis() - 86_400_000L;
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "waKonusmalar").values()) {
            if (Islevler.sayi(Islevler.harita(o).get("son")) >= gunBasi) l.add(o);
        }
        l.sort((a, b) -> Long.compare(Islevler.sayi(Islevler.harita(b).get("son")), Islevler.sayi(Islevler.harita(a).get("son"))));
        return l;
    }

    /** {tel}: telefonun konuşması ({telefon, ad, son, bekleyen, devralmada, mesajlar [{yon, kaynak, metin, zaman, durum}]}); yoksa 404. */
    static Map<String, Object> konusma(Islevler.Istek i) {
        String tel = Islevler.metin(Islevler.gerekli(i, "tel"));
        for (Object o : Islevler.koleksiyon(i.firma(), "waKonusmalar").values()) {
            if (Islevler.telefonAyni(tel, String.valueOf(Islevler.harita(o).get("telefon")))) return Islevler.harita(o);
        }
        throw new Islevler.Red(404, "Konuşma bulunamadı: " + tel);
    }

    /** {tel, karar: devam|iptal}: yönetici konuşmayı asistana bırakır. */
    static Object birak(Islevler.Istek i) {
        String tel = Islevler.metin(Islevler.gerekli(i, "tel"));
        for (Object o : Islevler.koleksiyon(i.firma(), "waKonusmalar").values()) {
            Map<String, Object> k = Islevler.harita(o);
            if (Islevler.telefonAyni(tel, String.valueOf(k.get("telefon")))) {
                k.put("devralmada", false);
                k.put("karar", Islevler.metin(i.a.get("karar")));
                return Islevler.harita("tamam", true);
            }
        }
        throw new Islevler.Red(404, "Konuşma bulunamadı: " + tel);
    }

    /** {ifade}: öğrenilen ifade → ürün eşleştirmesini siler. */
    static Object ogrenmeSil(Islevler.Istek i) {
        String ifade = Islevler.metin(Islevler.gerekli(i, "ifade"));
        boolean silindi = Islevler.koleksiyon(i.firma(), "siparisOgrenmeleri").values()
                .removeIf(o -> ifade.equals(Islevler.harita(o).get("ifade")));
        if (!silindi) throw new Islevler.Red(404, "Öğrenme bulunamadı: " + ifade);
        return Islevler.harita("tamam", true);
    }

    /** {istek (null = yeni), metin}: ekibe istek ya da var olan isteğe ek; isteklerin güncel listesini döner. */
    static Object istekGonder(Islevler.Istek i) {
        String metin = Islevler.metin(Islevler.gerekli(i, "metin"));
        if (metin.length() < 3) throw new Islevler.Red(400, "İstek en az 3 harf olmalı.");
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "yzIstekleri");
        if (i.a.get("istek") != null) {
            Map<String, Object> m = Islevler.kayit(k, i.a.get("istek"), "İstek");
            m.put("metin", m.get("metin") + "\n" + metin);
            return liste(i, "yzIstekleri");
        }
        long id = Islevler.sirali("yzIstek", 1L);
        Map<String, Object> m = Islevler.harita("id", id, "metin", metin, "durum", "bekliyor", "zaman", System.currentTimeMillis());
        k.put(String.valueOf(id), m);
        return liste(i, "yzIstekleri");
    }

    /** Karar bekleyen öneriler. */
    static Object oneriler(Islevler.Istek i) {
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "yzOnerileri").values()) {
            if ("bekliyor".equals(Islevler.harita(o).get("durum"))) l.add(o);
        }
        return l;
    }

    /** {oneri, karar: onaylandi|reddedildi}. */
    static Object oneriKarari(Islevler.Istek i) {
        String karar = Islevler.metin(Islevler.gerekli(i, "karar"));
        if (!"onaylandi".equals(karar) && !"reddedildi".equals(karar)) throw new Islevler.Red(400, "Geçersiz karar: " + karar);
        Map<String, Object> m = bekleyenOneri(i, null);
        m.put("durum", karar);
        return m;
    }

    /** {oneri}: karar bekleyen öneri (tur verilmişse o türden); değilse "YZ:" önekli ret. */
    static Map<String, Object> bekleyenOneri(Islevler.Istek i, String tur) {
        Map<String, Object> m = Islevler.kayit(Islevler.koleksiyon(i.firma(), "yzOnerileri"), Islevler.gerekli(i, "oneri"), "Öneri");
        if (!"bekliyor".equals(m.get("durum"))) throw new Islevler.Red(409, "YZ: Öneri zaten karara bağlanmış.");
        if (tur != null && !tur.equals(m.get("tur"))) throw new Islevler.Red(400, "YZ: Öneri " + tur + " önerisi değil.");
        return m;
    }

    /** {oneri}: gider önerisinin verisi (kategori, tutar, tarih?, aciklama?) muhasebeye gider yazılır; öneri onaylanır. */
    static Object giderUygula(Islevler.Istek i) {
        Map<String, Object> o = bekleyenOneri(i, "gider");
        Map<String, Object> v = Islevler.harita(o.get("veri"));
        if (!(v.get("tutar") instanceof Number) || Muhasebe.ondalik(v.get("tutar")) <= 0) throw new Islevler.Red(400, "YZ: Giderin tutarı yok.");
        if (Islevler.metin(v.get("kategori")) == null) throw new Islevler.Red(400, "YZ: Giderin kategorisi yok.");
        long id = Islevler.sirali("muhasebeKaydi", 1L);
        Map<String, Object> k = Islevler.harita("id", id, "tur", "gider", "kategori", Islevler.metin(v.get("kategori")),
                "tutar", Muhasebe.ondalik(v.get("tutar")), "tarih", v.get("tarih") instanceof Number ? Islevler.sayi(v.get("tarih")) : System.currentTimeMillis(),
                "aciklama", Islevler.metin(v.get("aciklama")), "oneri", o.get("id"));
        Islevler.koleksiyon(i.firma(), "muhasebeKayitlari").put(String.valueOf(id), k);
        o.put("durum", "onaylandi");
        return k;
    }

    /**
     * {oneri}: masa_plani önerisinin verisi ({alan, masalar [{masa (var olan masa; yoksa yeni), ad, x, y, sekil, kisi, grup}]})
     * masa_plan_kaydet'in kurallarıyla masalara yazılır (var olan masanın verilmeyen alanları kalır); öneri onaylanır.
     */
    static Object masaPlaniUygula(Islevler.Istek i) {
        Map<String, Object> o = bekleyenOneri(i, "masa_plani");
        Map<String, Object> v = Islevler.harita(o.get("veri"));
        if (Islevler.liste(v.get("masalar")).isEmpty()) throw new Islevler.Red(400, "YZ: Planda masa yok.");
        // önce hepsi denetlenir: bulunmayan masa varsa hiçbiri yazılmaz
        List<Map<String, Object>> istekler = new ArrayList<>();
        for (Object x : Islevler.liste(v.get("masalar"))) {
            Map<String, Object> m = Islevler.harita(x), a = new java.util.LinkedHashMap<>();
            if (m.get("masa") != null) a.putAll(Islevler.kayit(Islevler.koleksiyon(i.firma(), "masalar"), m.get("masa"), "YZ: Masa"));
            a.putAll(m);
            a.put("alan", v.get("alan"));
            a.put("f", i.firma().get("kod"));
            istekler.add(a);
        }
        List<Object> masalar = new ArrayList<>();
        for (Map<String, Object> a : istekler) masalar.add(Masa.planKaydet(new Islevler.Istek(a, i.uid)));
        o.put("durum", "onaylandi");
        return Islevler.harita("alan", Masa.alan(v.get("alan")), "masalar", masalar);
    }

    /**
     * {oneri}: yogunluk_ayari önerisinin verisi ({bolum, ayar {ad: değer}}) bölümün gereken çalışan kurallarına eklenir;
     * öneri onaylanır. Kurallar firmanın "yogunluk"unda, mesai planının (ShiftPlanHandler 2) okuduğu biçimde durur:
     * {ayarlar: {bolum: {ad: değer}}}; mesai planı onları adı boş bir işlevle ister (MesaiPlaniAction 3), burada sunulmaz.
     */
    static Object yogunlukUygula(Islevler.Istek i) {
        Map<String, Object> o = bekleyenOneri(i, "yogunluk_ayari");
        Map<String, Object> v = Islevler.harita(o.get("veri"));
        String bolum = Islevler.metin(v.get("bolum"));
        if (bolum == null || Islevler.harita(v.get("ayar")).isEmpty()) throw new Islevler.Red(400, "YZ: Önerinin bölümü ya da ayarı yok.");
        Map<String, Object> y = Islevler.harita(i.firma().get("yogunluk")), ayarlar = Islevler.harita(y.get("ayarlar"));
        Map<String, Object> kurallar = Islevler.harita(ayarlar.get(bolum));
        kurallar.putAll(Islevler.harita(v.get("ayar")));
        ayarlar.put(bolum, kurallar);
        y.put("ayarlar", ayarlar);
        i.firma().put("yogunluk", y);
        o.put("durum", "onaylandi");
        return kurallar;
    }

    /**
     * {sikayet, eksik_gonder}: müşteri şikâyeti ("sikayetler": {id, siparis, metin, durum}) kapanır; eksik_gonder ile şikâyetin
     * siparişinin kalemleri fiyatsız, yeni bekleyen bir siparişe (ucretsiz) yazılır, yönetici Siparişler'de düzeltip onaylar.
     * Şikâyetin bekleyen önerileri onaylanır. {siparis: yeni siparişin no'su}.
     */
    static Object sikayetKarari(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> k = Islevler.kayit(Islevler.koleksiyon(f, "sikayetler"), Islevler.gerekli(i, "sikayet"), "YZ: Şikâyet");
        if ("kapandi".equals(k.get("durum"))) throw new Islevler.Red(409, "YZ: Şikâyet zaten kapanmış.");
        Object yeni = null;
        if (Boolean.TRUE.equals(i.a.get("eksik_gonder"))) {
            Map<String, Object> s = Islevler.kayit(Islevler.koleksiyon(f, "siparisler"), k.get("siparis"), "YZ: Sipariş");
            List<Object> kalemler = new ArrayList<>();
            for (Object x : Islevler.liste(s.get("kalemler"))) {
                Map<String, Object> kalem = new java.util.LinkedHashMap<>(Islevler.harita(x));
                kalem.put("fiyat", 0.0);
                kalem.put("bitti", false);
                kalemler.add(kalem);
            }
            long id = Islevler.sirali("siparis", 1L);
            Islevler.koleksiyon(f, "siparisler").put(String.valueOf(id), Islevler.harita("", id, "id", id, "kaynak", s.get("kaynak"), "tur", s.get("tur"),
                    "durum", "bekliyor", "zaman", System.currentTimeMillis(), "musteri", new java.util.LinkedHashMap<>(Islevler.harita(s.get("musteri"))),
                    "kalemler", kalemler, "toplam", 0.0, "ucretsiz", true, "sikayet", k.get("id")));
            yeni = id;
        }
        k.put("durum", "kapandi");
        k.put("yeniSiparis", yeni);
        for (Object x : Islevler.koleksiyon(f, "yzOnerileri").values()) {
            Map<String, Object> o = Islevler.harita(x);
            if ("sikayet".equals(o.get("tur")) && "bekliyor".equals(o.get("durum"))
                    && Islevler.sayi(Islevler.harita(o.get("veri")).get("sikayet")) == Islevler.sayi(k.get("id"))) o.put("durum", "onaylandi");
        }
        return Islevler.harita("siparis", yeni);
    }

    /**
     * Firmanın kendi (dış) sitesi: kaydı (site.kendiSite) varsa ve altyapısının istediği anahtarların hepsi girilmişse
     * bağlıdır. ?dissite=durum: {bagli, alanAdi, platform, ayarlar}; ?dissite=uygula {oneri}: dis_site önerisinin
     * değişiklikleri ([{ad, ayar, deger}]) sitenin ayarlarına yazılır: {sonuc [{ad, tamam, not}]} ya da {hata}.
     */
    static Object disSite(Islevler.Istek i) {
        String islem = Islevler.metin(i.a.get("dissite"));
        if (islem == null) throw new Islevler.Red(404, "Sunulmayan baglanti işlemi: " + i.a.keySet());
        Map<String, Object> kendi = Islevler.harita(Islevler.harita(i.firma().get("site")).get("kendiSite"));
        boolean bagli = !kendi.isEmpty() && Islevler.harita(kendi.get("anahtarlar")).keySet().containsAll(Islevler.harita(kendi.get("alanlar")).keySet());
        if (islem.equals("durum")) {
            return Islevler.harita("bagli", bagli, "alanAdi", kendi.get("alanAdi"), "platform", kendi.get("platform"), "ayarlar", Islevler.harita(kendi.get("ayarlar")));
        }
        if (!islem.equals("uygula")) throw new Islevler.Red(400, "Bilinmeyen işlem: " + islem);
        Map<String, Object> o = Islevler.kayit(Islevler.koleksiyon(i.firma(), "yzOnerileri"), Islevler.gerekli(i, "oneri"), "Öneri");
        if (!"dis_site".equals(o.get("tur")) || !"bekliyor".equals(o.get("durum"))) return Islevler.harita("hata", "Bu öneri sitede uygulanamaz.");
        if (!bagli) return Islevler.harita("hata", "Siteniz bağlı değil (Site › Kendi siteniz › anahtarlar).");
        Map<String, Object> ayarlar = new java.util.LinkedHashMap<>(Islevler.harita(kendi.get("ayarlar")));
        List<Object> sonuc = new ArrayList<>();
        for (Object d : Islevler.liste(Islevler.harita(o.get("veri")).get("degisiklikler"))) {
            Map<String, Object> dm = Islevler.harita(d);
            String ayar = Islevler.metin(dm.get("ayar"));
            boolean tamam = ayar != null && dm.get("deger") != null;
            if (tamam) ayarlar.put(ayar, dm.get("deger"));
            sonuc.add(Islevler.harita("ad", dm.get("ad"), "tamam", tamam, "not", tamam ? null : "neyin değişeceği yazılı değil"));
        }
        kendi.put("ayarlar", ayarlar);
        o.put("durum", "onaylandi");
        return Islevler.harita("sonuc", sonuc);
    }

    /** {metin}: asistanın uyacağı firma kuralı (en çok 500 harf). */
    static Object kuralEkle(Islevler.Istek i) {
        String metin = Islevler.metin(Islevler.gerekli(i, "metin"));
        if (metin.length() > 500) throw new Islevler.Red(400, "Kural en çok 500 harf olabilir.");
        long id = Islevler.sirali("yzKural", 1L);
        Map<String, Object> m = Islevler.harita("id", id, "metin", metin, "zaman", System.currentTimeMillis());
        Islevler.koleksiyon(i.firma(), "yzKurallari").put(String.valueOf(id), m);
        return m;
    }

    /** {kural}. */
    static Object kuralSil(Islevler.Istek i) {
        Map<String, Object> k = Islevler.koleksiyon(i.firma(), "yzKurallari");
        Islevler.kayit(k, Islevler.gerekli(i, "kural"), "Kural");
        k.remove(String.valueOf(Islevler.sayi(i.a.get("kural"))));
        return Islevler.harita("tamam", true);
    }

    /** {kaynak: "" | otomatik | telefon | whatsapp}: günlük kayıtları, kaynağa göre. */
    static Object gunluk(Islevler.Istek i) {
        String kaynak = Islevler.metin(i.a.get("kaynak"));
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "yzGunlugu").values()) {
            if (kaynak == null || kaynak.equals(Islevler.harita(o).get("kaynak"))) l.add(o);
        }
        return l;
    }

    /** {acik, seviye, baslangic, islemler}; otomatik çalışmayı hiç kullanmamış firmada kapalı. */
    static Object otomatikDurum(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> d = Islevler.harita(f.get("otomatik"));
        // saatliğine bırakma süresi dolunca otomatik kapanır
        if (d.get("bitis") != null && Islevler.sayi(d.get("bitis")) <= System.currentTimeMillis()) {
            d.put("acik", false);
            d.remove("bitis");
        }
        return Islevler.harita("acik", Boolean.TRUE.equals(d.get("acik")), "seviye", d.get("seviye"),
                "baslangic", d.get("baslangic"), "islemler", Islevler.liste(d.get("islemler")),
                "saat", d.get("saat"), "bitis", d.get("bitis"), "talimat", d.get("talimat"));
    }

    /** Firmanın otomatik çalışma haritası (yoksa açılır). */
    static Map<String, Object> otomatik(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> d = Islevler.harita(f.get("otomatik"));
        f.put("otomatik", d);
        return d;
    }

    /** {seviye: kapali | yari | tam}. */
    static Object otomatikSeviye(Islevler.Istek i) {
        String seviye = Islevler.metin(Islevler.gerekli(i, "seviye"));
        if (!"kapali".equals(seviye) && !"yari".equals(seviye) && !"tam".equals(seviye)) throw new Islevler.Red(400, "Geçersiz seviye: " + seviye);
        Map<String, Object> f = i.firma();
        Map<String, Object> d = Islevler.harita(f.get("otomatik"));
        f.put("otomatik", d);
        boolean acik = !"kapali".equals(seviye);
        if (acik && !Boolean.TRUE.equals(d.get("acik"))) d.put("baslangic", System.currentTimeMillis());
        d.put("acik", acik);
        d.put("seviye", seviye);
        return otomatikDurum(i);
    }

    // ---------------------------------------------------------------- siparişler ("siparisler" koleksiyonu)

    /** Bekleyen sipariş; sonuçlanmışsa 409. */
    static Map<String, Object> bekleyenSiparis(Islevler.Istek i) {
        Map<String, Object> s = Islevler.kayit(Islevler.koleksiyon(i.firma(), "siparisler"), Islevler.gerekli(i, "siparis"), "Sipariş");
        if (!"bekliyor".equals(s.get("durum"))) throw new Islevler.Red(409, "SIPARIS: Sipariş zaten sonuçlandı.");
        return s;
    }

    /**
     * {siparis, musteri {adres} | null, kalemler [{urunId, adet, ifade}]}: kalemler ürün fiyatlarıyla yazılır, ifadeler
     * öğrenilir ("siparisOgrenmeleri"), yeni adres müşterinin kaydına geçer; sipariş onaylanır.
     */
    static Object siparisOnayla(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> s = bekleyenSiparis(i);
        Map<String, Object> urunler = Islevler.koleksiyon(f, "urunler");
        List<Object> kalemler = new ArrayList<>();
        double toplam = 0;
        for (Object o : Islevler.liste(i.a.get("kalemler"))) {
            Map<String, Object> k = Islevler.harita(o);
            Map<String, Object> u = Islevler.kayit(urunler, k.get("urunId"), "Ürün");
            long adet = Math.max(1, Islevler.sayi(k.get("adet")));
            // şikâyet için açılan ücretsiz sipariş (sikayet_karari) düzeltilip onaylanınca da ücretsiz kalır
            double fiyat = Boolean.TRUE.equals(s.get("ucretsiz")) || !(u.get("fiyat") instanceof Number) ? 0 : ((Number) u.get("fiyat")).doubleValue();
            kalemler.add(Islevler.harita("urunId", u.get("id"), "ad", u.get("ad"), "adet", adet, "fiyat", fiyat));
            toplam += adet * fiyat;
            String ifade = Islevler.metin(k.get("ifade"));
            if (ifade != null) {
                Islevler.koleksiyon(f, "siparisOgrenmeleri").values().removeIf(x -> ifade.equals(Islevler.harita(x).get("ifade")));
                long id = Islevler.sirali("siparisOgrenmesi", 1L);
                Islevler.koleksiyon(f, "siparisOgrenmeleri").put(String.valueOf(id), Islevler.harita("id", id, "ifade", ifade, "urun", u.get("ad"), "urunId", u.get("id")));
            }
        }
        if (kalemler.isEmpty()) kalemler = Islevler.liste(s.get("kalemler"));
        if (kalemler.isEmpty()) throw new Islevler.Red(400, "SIPARIS: Kalem yok.");
        Map<String, Object> musteri = Islevler.harita(s.get("musteri"));
        String adres = Islevler.metin(Islevler.harita(i.a.get("musteri")).get("adres"));
        if (adres != null) {
            musteri.put("adres", adres);
            for (Object o : Islevler.koleksiyon(f, "musteriler").values()) {
                Map<String, Object> m = Islevler.harita(o);
                if (musteri.get("telefon") != null && Islevler.telefonAyni(String.valueOf(musteri.get("telefon")), String.valueOf(m.get("telefon")))) m.put("adres", adres);
            }
            s.put("musteri", musteri);
        }
        s.put("kalemler", kalemler);
        if (toplam > 0) s.put("toplam", toplam);
        // onaylanan sipariş türünün durumuna geçer (gelal / pakette / masada); adresle onaylanan (WhatsApp) sipariş pakete eklenir
        s.put("durum", Islevler.metin(musteri.get("adres")) != null || s.get("tur") == null ? "pakette" : s.get("tur"));
        s.put("karar", "yonetici");
        return s;
    }

    /** {siparis, not_}: bekleyen sipariş reddedilir. */
    static Object siparisReddet(Islevler.Istek i) {
        Map<String, Object> s = bekleyenSiparis(i);
        s.put("durum", "reddedildi");
        s.put("redNotu", Islevler.metin(i.a.get("not_")));
        return s;
    }

    /** {tumu}: siparişler yeniden eskiye; tumu verilmezse 24 saatten eski teslim edilmiş, iptal ve reddedilmiş olanlar çıkar. */
    static Object siparislerim(Islevler.Istek i) {
        boolean tumu = Boolean.TRUE.equals(i.a.get("tumu"));
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(i.firma(), "siparisler").values()) {
            Object d = Islevler.harita(o).get("durum");
            // Kapanmış siparişler de son 24 saat boyunca listede kalır (WhatsApp'ın "son 24 saatte işlenenler"i)
            if (tumu || !("teslim".equals(d) || "iptal".equals(d) || "reddedildi".equals(d))
                    || Islevler.sayi(Islevler.harita(o).get("zaman")) >= System.currentTimeMillis() - 86_400_000L) l.add(0, o);
        }
        return l;
    }

    static Map<String, Object> siparis(Islevler.Istek i) {
        return Islevler.kayit(Islevler.koleksiyon(i.firma(), "siparisler"), Islevler.gerekli(i, "siparis"), "Sipariş");
    }

    /**
     * {siparis, odemeler [{sekil, tutar}], sekil, iskonto ("%10" ya da tutar), servis, kuver, kuverFiyat, haric [kalem sırası]}:
     * ödenecek tutar sipariş toplamından hariç kalemler ve iskonto düşülüp servis ve kuver eklenerek bulunur; ödemeler
     * yazılır, toplamları ödenecek tutara ulaşınca sipariş ödendi olur. Her ödeme gelir kaydı olarak muhasebeye geçer.
     */
    static Object odemeAl(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> s = siparis(i);
        if (s.get("odendi") != null) throw new Islevler.Red(409, "SIPARIS: Sipariş zaten ödendi.");
        List<Object> kalemler = Islevler.liste(s.get("kalemler"));
        double taban = Kurye.ondalik(s.get("toplam"));
        for (Object o : Islevler.liste(i.a.get("haric"))) {
            int n = (int) Islevler.sayi(o);
            if (n < 0 || n >= kalemler.size()) throw new Islevler.Red(404, "SIPARIS: Kalem bulunamadı.");
            Map<String, Object> k = Islevler.harita(kalemler.get(n));
            taban -= Kurye.ondalik(k.get("fiyat")) * Kurye.ondalik(k.get("adet"));
        }
        String isk = Islevler.metin(i.a.get("iskonto"));
        double iskonto = 0;
        try {
            if (isk != null) iskonto = isk.startsWith("%") ? taban * Double.parseDouble(isk.substring(1)) / 100 : Math.min(Double.parseDouble(isk), taban);
        } catch (NumberFormatException e) {
            throw new Islevler.Red(400, "SIPARIS: İskonto okunamadı.");
        }
        double servis = Kurye.ondalik(i.a.get("servis"));
        double kuver = Islevler.sayi(i.a.get("kuver")) * Kurye.ondalik(i.a.get("kuverFiyat"));
        double odenecek = Math.round((taban - iskonto + servis + kuver) * 100) / 100.0;
        List<Object> odemeler = Islevler.liste(i.a.get("odemeler"));
        if (odemeler.isEmpty()) odemeler = List.of(Islevler.harita("sekil", i.a.get("sekil"), "tutar", odenecek));
        double alinan = 0;
        for (Object o : odemeler) {
            Map<String, Object> od = Islevler.harita(o);
            double tutar = Kurye.ondalik(od.get("tutar"));
            if (tutar <= 0) continue;
            alinan += tutar;
            long id = Islevler.sirali("muhasebeKaydi", 1L);
            Islevler.koleksiyon(f, "muhasebeKayitlari").put(String.valueOf(id), Islevler.harita("id", id, "tur", "gelir",
                    "kategori", "Satış", "tutar", tutar, "tarih", System.currentTimeMillis(), "odeme", Islevler.metin(od.get("sekil")),
                    "siparis", s.get("id")));
        }
        List<Object> gecmis = Islevler.liste(s.get("odemeler"));
        gecmis.addAll(odemeler);
        s.put("odemeler", gecmis);
        double odenen = Kurye.ondalik(s.get("odenen")) + alinan;
        s.put("odenen", odenen);
        s.put("odeme", Islevler.metin(i.a.get("sekil")));
        s.put("iskonto", Math.round(iskonto * 100) / 100.0);
        s.put("servis", servis);
        s.put("kuver", kuver);
        s.put("odenecek", odenecek);
        // "odendi" ödemenin zamanıdır; uygulama bir değer görünce ödenmiş sayar
        if (odenen + 0.005 >= odenecek) s.put("odendi", System.currentTimeMillis());
        else s.remove("odendi");
        return s;
    }

    // ---------------------------------------------------------------- mutfak paneli

    /** {f, siparis, ist}: siparişi değiştirir, güncel paneli döner. */
    static Object mutfakta(Islevler.Istek i, java.util.function.Consumer<Map<String, Object>> degis) {
        degis.accept(siparis(i));
        return mutfakPaneli(i);
    }

    /**
     * {f, ist}: {istasyonlar (ürünlerin istasyonları), siparisler}: son 24 saatin teslim edilmemiş, mutfaktan
     * kaldırılmamış siparişleri; ist verilirse yalnız o istasyonun kalemleri (i = siparişteki sırası).
     */
    static Object mutfakPaneli(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String ist = Islevler.metin(i.a.get("ist"));
        java.util.Set<String> istasyonlar = new java.util.TreeSet<>();
        Map<String, Object> urunler = Islevler.koleksiyon(f, "urunler");
        for (Object o : urunler.values()) {
            String s = Islevler.metin(Islevler.harita(o).get("istasyon"));
            if (s != null) istasyonlar.add(s);
        }
        long sinir = System.currentTimeMillis() - 86_400_000L;
        List<Object> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "siparisler").values()) {
            Map<String, Object> s = Islevler.harita(o);
            Object d = s.get("durum");
            if (Islevler.sayi(s.get("zaman")) < sinir || "teslim".equals(d) || "reddedildi".equals(d) || Boolean.TRUE.equals(s.get("mutfaktanKalkti"))) continue;
            List<Object> kalemler = new ArrayList<>();
            List<Object> hepsi = Islevler.liste(s.get("kalemler"));
            for (int n = 0; n < hepsi.size(); n++) {
                Map<String, Object> k = new java.util.LinkedHashMap<>(Islevler.harita(hepsi.get(n)));
                Object kIst = Islevler.harita(urunler.get(String.valueOf(Islevler.sayi(k.get("urunId"))))).get("istasyon");
                if (ist != null && !ist.equals(kIst)) continue;
                k.put("i", n);
                kalemler.add(k);
            }
            if (ist != null && kalemler.isEmpty()) continue;
            Map<String, Object> r = new java.util.LinkedHashMap<>(s);
            r.put("kalemler", kalemler);
            l.add(r);
        }
        return Islevler.harita("istasyonlar", new ArrayList<>(istasyonlar), "siparisler", l);
    }

    /**
     * {tur (gelal|pakette|masada), kalemler [{urunId, adet, secim}], masa, masaId (kayıtlı masa), ad, telefon, adres, not, odeme, ekUcret,
     * siparis (null = yeni, yoksa düzenlenir), rezerveZamani, kisi, sureDk}: kasadan sipariş; toplam ürün fiyatlarından.
     */
    static Object siparisEkle(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> urunler = Islevler.koleksiyon(f, "urunler");
        List<Object> kalemler = new ArrayList<>();
        double toplam = Kurye.ondalik(i.a.get("ekUcret"));
        for (Object o : Islevler.liste(i.a.get("kalemler"))) {
            Map<String, Object> k = Islevler.harita(o);
            Map<String, Object> u = Islevler.kayit(urunler, k.get("urunId"), "Ürün");
            long adet = Math.max(1, Islevler.sayi(k.get("adet")));
            double fiyat = Kurye.ondalik(u.get("fiyat"));
            kalemler.add(Islevler.harita("urunId", u.get("id"), "ad", u.get("ad"), "adet", adet, "fiyat", fiyat, "secim", Islevler.harita(k.get("secim")), "bitti", false));
            toplam += adet * fiyat;
        }
        // WhatsApp / telefon siparişi kalemsiz, yalnız müşterinin yazısıyla gelir (yapay zekâ sonra çözer); tuş takımının
        // hızlı siparişi kalemsiz, yalnız tutarla (ek ücret)
        String metin = Islevler.metin(i.a.get("metin"));
        if (kalemler.isEmpty() && metin == null && toplam <= 0) throw new Islevler.Red(400, "SIPARIS: Kalem ekleyin.");
        double indirim = kuponIndirimi(i, f, toplam - Kurye.ondalik(i.a.get("ekUcret")),
                i.a.get("kaynak") != null ? Islevler.metin(i.a.get("kaynak")) : "kasa", i.a.get("siparis") == null);
        toplam -= indirim;
        Map<String, Object> s;
        if (i.a.get("siparis") != null) {
            s = siparis(i);
            if ("teslim".equals(s.get("durum")) || "iptal".equals(s.get("durum"))) throw new Islevler.Red(409, "SIPARIS: Kapanmış sipariş düzenlenemez.");
        } else {
            long id = Islevler.sirali("siparis", 1L);
            s = Islevler.harita("", id, "id", id, "kaynak", i.a.get("kaynak") != null ? Islevler.metin(i.a.get("kaynak")) : "kasa", "durum", "bekliyor",
                    "zaman", System.currentTimeMillis(), "metin", metin);
            Islevler.koleksiyon(f, "siparisler").put(String.valueOf(id), s);
        }
        String tur = Islevler.metin(i.a.get("tur"));
        s.put("tur", tur == null ? "gelal" : tur);
        s.put("kalemler", kalemler);
        s.put("toplam", toplam);
        s.put("indirim", indirim);
        s.put("ekUcret", Kurye.ondalik(i.a.get("ekUcret")));
        s.put("masa", Islevler.metin(i.a.get("masa")));
        // masaId verilince masa kayıtlı masadır: adı masanın adından
        if (i.a.get("masaId") != null) {
            Map<String, Object> m = Islevler.kayit(Islevler.koleksiyon(f, "masalar"), i.a.get("masaId"), "Masa");
            s.put("masaId", m.get("id"));
            s.put("masa", m.get("ad"));
        }
        s.put("musteri", i.a.get("musteri") instanceof Map ? Islevler.harita(i.a.get("musteri"))
                : Islevler.harita("ad", Islevler.metin(i.a.get("ad")), "telefon", Islevler.metin(i.a.get("telefon")), "adres", Islevler.metin(i.a.get("adres"))));
        s.put("not", Islevler.metin(i.a.get("not")));
        s.put("odeme", Islevler.metin(i.a.get("odeme")));
        if (i.a.get("rezerveZamani") != null) {
            s.put("rezerveZamani", Islevler.sayi(i.a.get("rezerveZamani")));
            s.put("kisi", Islevler.sayi(i.a.get("kisi")));
            s.put("sureDk", Islevler.sayi(i.a.get("sureDk")));
        }
        return s;
    }

    /** {f, kalemler [{urunId, adet}], odeme, ek_ucret}: kasadan ödenmiş satış (teslim edilmiş sipariş) ve gelir kaydı. */
    static Object kasaSatisi(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        Map<String, Object> urunler = Islevler.koleksiyon(f, "urunler");
        List<Object> kalemler = new ArrayList<>();
        double toplam = Kurye.ondalik(i.a.get("ek_ucret"));
        for (Object o : Islevler.liste(i.a.get("kalemler"))) {
            Map<String, Object> k = Islevler.harita(o);
            Map<String, Object> u = Islevler.kayit(urunler, k.get("urunId"), "Ürün");
            double adet = Kurye.ondalik(k.get("adet")) > 0 ? Kurye.ondalik(k.get("adet")) : 1;
            kalemler.add(Islevler.harita("urunId", u.get("id"), "ad", u.get("ad"), "adet", adet, "fiyat", Kurye.ondalik(u.get("fiyat"))));
            toplam += adet * Kurye.ondalik(u.get("fiyat"));
        }
        // Kasa kalemsiz, yalnız ek ücretli satışa da izin verir
        if (kalemler.isEmpty() && toplam <= 0) throw new Islevler.Red(400, "SIPARIS: Sepet boş.");
        double indirim = kuponIndirimi(i, f, toplam - Kurye.ondalik(i.a.get("ek_ucret")), "kasa", true);
        toplam -= indirim;
        long id = Islevler.sirali("siparis", 1L);
        long simdi = System.currentTimeMillis();
        Map<String, Object> s = Islevler.harita("", id, "id", id, "kaynak", "kasa", "tur", "gelal", "durum", "teslim", "zaman", simdi,
                "kalemler", kalemler, "toplam", toplam, "indirim", indirim, "odendi", simdi, "odenen", toplam, "odeme", Islevler.metin(i.a.get("odeme")));
        Islevler.koleksiyon(f, "siparisler").put(String.valueOf(id), s);
        long mid = Islevler.sirali("muhasebeKaydi", 1L);
        Islevler.koleksiyon(f, "muhasebeKayitlari").put(String.valueOf(mid), Islevler.harita("id", mid, "tur", "gelir", "kategori", "Satış",
                "tutar", toplam, "tarih", simdi, "odeme", Islevler.metin(i.a.get("odeme")), "siparis", id));
        return s;
    }

    /** Kalemlerin [{urunId, adet}] firmanın ürün fiyatlarıyla ara toplamı. */
    static double araToplam(Map<String, Object> f, Object kalemler) {
        double t = 0;
        for (Object o : Islevler.liste(kalemler)) {
            Map<String, Object> k = Islevler.harita(o);
            t += Math.max(1, Kurye.ondalik(k.get("adet"))) * Kurye.ondalik(Islevler.kayit(Islevler.koleksiyon(f, "urunler"), k.get("urunId"), "Ürün").get("fiyat"));
        }
        return t;
    }

    /**
     * {kupon, telefon}: kuponun (Ayarlar'ın "kuponlar"ı, kod büyük/küçük harf ayırmadan) ara toplama indirimi; kupon yoksa 0.
     * Kapalı, başlamamış ya da süresi dolmuş, kanalında (kanallar boşsa her yerde) geçmeyen, alt sınırın altındaki ya da
     * toplam / kişi sınırı dolmuş kupon "SADAKAT:" ile reddedilir. kullan ise kullanım (ve telefonun kullanımı) sayılır.
     */
    static double kuponIndirimi(Islevler.Istek i, Map<String, Object> f, double araToplam, String kanal, boolean kullan) {
        java.util.Locale tr = new java.util.Locale("tr", "TR");
        String kod = Islevler.metin(i.a.get("kupon"));
        if (kod == null) return 0;
        Map<String, Object> c = null;
        for (Object o : Islevler.koleksiyon(f, "kuponlar").values()) {
            if (kod.toUpperCase(tr).equals(String.valueOf(Islevler.harita(o).get("kod")).toUpperCase(tr))) c = Islevler.harita(o);
        }
        if (c == null) throw new Islevler.Red(404, "SADAKAT: Kupon bulunamadı: " + kod);
        long simdi = System.currentTimeMillis();
        String tel = Islevler.metin(i.a.get("telefon")) == null ? null : Islevler.metin(i.a.get("telefon")).replaceAll("[^0-9]", "").replaceFirst("^.*(.{10})$", "$1");
        Map<String, Object> kisiler = Islevler.harita(c.get("kullananlar"));
        List<Object> kanallar = Islevler.liste(c.get("kanallar"));
        if (!Boolean.TRUE.equals(c.get("aktif"))) throw new Islevler.Red(409, "SADAKAT: Kupon kapalı.");
        if (c.get("baslangic") != null && simdi < Islevler.sayi(c.get("baslangic"))) throw new Islevler.Red(409, "SADAKAT: Kupon henüz başlamadı.");
        if (c.get("bitis") != null && simdi > Islevler.sayi(c.get("bitis"))) throw new Islevler.Red(409, "SADAKAT: Kuponun süresi doldu.");
        if (kanal != null && !kanallar.isEmpty() && !kanallar.contains(kanal)) throw new Islevler.Red(409, "SADAKAT: Kupon bu kanalda geçmez.");
        if (c.get("altSinir") != null && araToplam < Kurye.ondalik(c.get("altSinir"))) {
            throw new Islevler.Red(409, "SADAKAT: Kupon en az " + String.format(tr, "%,.2f TL", Kurye.ondalik(c.get("altSinir"))) + " siparişte geçer.");
        }
        if (c.get("toplamSinir") != null && Islevler.sayi(c.get("kullanim")) >= Kurye.ondalik(c.get("toplamSinir"))) throw new Islevler.Red(409, "SADAKAT: Kuponun kullanım sınırı doldu.");
        if (c.get("kisiSinir") != null && tel != null && Islevler.sayi(kisiler.get(tel)) >= Kurye.ondalik(c.get("kisiSinir"))) throw new Islevler.Red(409, "SADAKAT: Bu müşteri kuponu kullandı.");
        double d = "tutar".equals(c.get("tur")) ? Math.min(Kurye.ondalik(c.get("deger")), araToplam) : Math.min(araToplam, Math.round(araToplam * Kurye.ondalik(c.get("deger"))) / 100.0);
        if (kullan) {
            c.put("kullanim", Islevler.sayi(c.get("kullanim")) + 1);
            if (tel != null) kisiler.put(tel, Islevler.sayi(kisiler.get(tel)) + 1);
            c.put("kullananlar", kisiler);
        }
        return d;
    }

    /**
     * {siparis}: mutfağın eksik dediği kalemler (çözülmemiş uyarıların "kalemler"i: siparişteki sıraları) siparişten çıkar,
     * tutarları toplamdan düşer; o uyarılar çözülür (cozuldu: zaman, cozum). Ödenmiş siparişe dokunulmaz.
     */
    static Object eksikCikar(Islevler.Istek i) {
        Map<String, Object> s = siparis(i);
        if (s.get("odendi") != null) throw new Islevler.Red(409, "SIPARIS: Ödenmiş siparişten kalem çıkarılamaz.");
        List<Object> kalemler = Islevler.liste(s.get("kalemler"));
        List<Object> uyarilar = Islevler.liste(s.get("uyarilar"));
        java.util.TreeSet<Integer> eksik = new java.util.TreeSet<>(java.util.Collections.reverseOrder());
        List<Map<String, Object>> cozulen = new ArrayList<>();
        for (Object o : uyarilar) {
            Map<String, Object> u = Islevler.harita(o);
            if (u.get("cozuldu") != null || Islevler.liste(u.get("kalemler")).isEmpty()) continue;
            for (Object n : Islevler.liste(u.get("kalemler"))) {
                if (Islevler.sayi(n) >= 0 && Islevler.sayi(n) < kalemler.size()) eksik.add((int) Islevler.sayi(n));
            }
            cozulen.add(u);
        }
        if (eksik.isEmpty()) throw new Islevler.Red(409, "SIPARIS: Mutfağın eksik dediği kalem yok.");
        double cikan = 0;
        for (int n : eksik) {
            Map<String, Object> k = Islevler.harita(kalemler.remove(n));
            cikan += Kurye.ondalik(k.get("adet")) * Kurye.ondalik(k.get("fiyat"));
        }
        s.put("toplam", Math.max(0, Kurye.ondalik(s.get("toplam")) - cikan));
        for (Map<String, Object> u : cozulen) {
            u.put("cozuldu", System.currentTimeMillis());
            u.put("cozum", "eksikler siparişten çıkarıldı");
        }
        s.put("mutfakUyarilari", uyarilar);
        return s;
    }

    /**
     * {f, siparis_no}: iade edilen paketin siparişi (no'su ya da siparisNo'su bu olan): {kalemler [{urunId, ad, adet, fiyat}],
     * isaretli (müşterinin yanlış geldi dediği kalem adları, siparişte saklıysa)}; sipariş yoksa 404 (uygulama paketin
     * ürün yazısına döner).
     */
    static Object iadeKaynagi(Islevler.Istek i) {
        String no = Islevler.metin(Islevler.gerekli(i, "siparis_no"));
        for (Object o : Islevler.koleksiyon(i.firma(), "siparisler").values()) {
            Map<String, Object> s = Islevler.harita(o);
            if (!no.equals(Islevler.metin(s.get("id"))) && !no.equals(Islevler.metin(s.get("siparisNo")))) continue;
            List<Object> kalemler = new ArrayList<>();
            for (Object ko : Islevler.liste(s.get("kalemler"))) {
                Map<String, Object> k = Islevler.harita(ko);
                kalemler.add(Islevler.harita("urunId", k.get("urunId"), "ad", k.get("ad"), "adet", k.get("adet"), "fiyat", k.get("fiyat")));
            }
            return Islevler.harita("kalemler", kalemler, "isaretli", Islevler.liste(s.get("isaretli")));
        }
        throw new Islevler.Red(404, "SIPARIS: Sipariş bulunamadı: " + no);
    }

    /** Havuza (ağaçta firmalar/<kod>/havuz) uygulamanın elle eklediği hazır paket biçiminde bir alım paketi yazar; anahtarını döner. */
    static String alimPaketi(Islevler.Istek i, String platform, String ad, String telefon, String adres, String urunler, double tutar, Map<String, Object> ek) {
        String kod = (String) i.firma().get("kod");
        long simdi = System.currentTimeMillis();
        String anahtar = "alim" + Islevler.sirali("alimPaketi", 1L);
        Map<String, Object> p = Islevler.harita("hazirZamani", simdi, "adisyonNo", "", "musteriAdi", ad, "telefon", telefon, "adres", adres,
                "aciklama", urunler, "urunler", urunler, "genelToplam", tutar, "platform", platform, "odemeTuru", "", "siparisNo", "",
                "fisNo", "", "durum", "hazir", "zaman", simdi, "ekleyen", "Yönetici uygulaması", "ekleyenUid", i.uid, "kaynakFirmaKodu", kod);
        p.putAll(ek);
        SunucuStandin.agacYaz(List.of("firmalar", kod, "havuz", anahtar), p);
        return anahtar;
    }

    /**
     * {f, tur (iade | degisim), kaynak {siparisNo, adisyonNo, paketAnahtar, musteriAdi, telefon, adres}, alinacak, goturulecek
     * [{urunId, ad, adet, fiyat}], paket_sayilsin}: teslim edilmiş paket (paketGecmisi'nde) için müşteriden alınacakları
     * alan, değişimde yerine verilecekleri götüren alım paketi havuza düşer ("Alım · İade" / "Alım · Değişim"). Tutarı kuryenin
     * kapıda alacağı: götürülen - alınan (eksi ise müşteriye öder). {anahtar, tutar, alinan, verilen}.
     */
    static Object iadeBaslat(Islevler.Istek i) {
        Map<String, Object> k = Islevler.harita(i.a.get("kaynak"));
        String anahtar = Islevler.metin(k.get("paketAnahtar"));
        if (anahtar == null || !(SunucuStandin.agacOku(List.of("firmalar", (String) i.firma().get("kod"), "paketGecmisi", anahtar)) instanceof Map)) {
            throw new Islevler.Red(404, "SIPARIS: Paket geçmişte bulunamadı.");
        }
        boolean degisim = "degisim".equals(i.a.get("tur"));
        double[] tutar = new double[2];
        StringBuilder urunler = new StringBuilder();
        String[] bolum = {"alinacak", "goturulecek"};
        for (int b = 0; b < 2; b++) {
            for (Object o : Islevler.liste(i.a.get(bolum[b]))) {
                Map<String, Object> u = Islevler.harita(o);
                double adet = Kurye.ondalik(u.get("adet"));
                if (adet <= 0) continue;
                urunler.append(urunler.length() == 0 ? "" : "\n").append(b == 0 ? "Alınacak: " : "Götürülecek: ")
                        .append(Islevler.metin(adet)).append(" × ").append(u.get("ad"));
                tutar[b] += adet * Kurye.ondalik(u.get("fiyat"));
            }
        }
        if (urunler.length() == 0) throw new Islevler.Red(400, "SIPARIS: Alınacak ya da götürülecek ürün seçin.");
        double kapida = Math.round((tutar[1] - tutar[0]) * 100) / 100.0;
        String yeni = alimPaketi(i, degisim ? "Alım · Değişim" : "Alım · İade", Islevler.metin(k.get("musteriAdi")), Islevler.metin(k.get("telefon")),
                Islevler.metin(k.get("adres")), urunler.toString(), kapida, Islevler.harita("siparisNo", String.valueOf(k.getOrDefault("siparisNo", "")),
                        "adisyonNo", String.valueOf(k.getOrDefault("adisyonNo", "")), "kaynakPaket", anahtar,
                        "paketSayilsin", Boolean.TRUE.equals(i.a.get("paket_sayilsin"))));
        return Islevler.harita("anahtar", yeni, "tutar", kapida, "alinan", tutar[0], "verilen", tutar[1]);
    }

    /**
     * {f, cari, ad, telefon, adres, liste, getiren (biz | firma)}: firmadan alım kaydı ("firmaAlimlari"); bizim kurye
     * getirecekse firmanın adresinden alınacak paket havuza düşer ("Alım · Firmadan"). Kaydı, telefon verilmişse firmaya
     * gidecek listeyle (whatsapp) döner.
     */
    static Object firmadanAlim(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        String ad = Islevler.metin(Islevler.gerekli(i, "ad"));
        String liste = Islevler.metin(Islevler.gerekli(i, "liste"));
        String tel = Islevler.metin(i.a.get("telefon"));
        String adres = Islevler.metin(i.a.get("adres"));
        boolean biz = "biz".equals(i.a.get("getiren"));
        if (biz && adres == null) throw new Islevler.Red(400, "SIPARIS: Firmanın adresini yazın.");
        long id = Islevler.sirali("firmaAlimi", 1L);
        Map<String, Object> r = Islevler.harita("id", id, "cari", i.a.get("cari"), "ad", ad, "telefon", tel, "adres", adres, "liste", liste,
                "getiren", biz ? "biz" : "firma", "zaman", System.currentTimeMillis());
        if (biz) r.put("paket", alimPaketi(i, "Alım · Firmadan", ad, tel, adres, liste, 0, Islevler.harita()));
        Islevler.koleksiyon(f, "firmaAlimlari").put(String.valueOf(id), r);
        Map<String, Object> cevap = new java.util.LinkedHashMap<>(r);
        if (tel != null) {
            cevap.put("whatsapp", "Merhaba, " + f.get("ad") + " olarak sipariş veriyoruz:\n" + liste
                    + (biz ? "\nKuryemiz " + adres + " adresinden alacak." : "\nKuryenizle göndermenizi rica ederiz."));
        }
        return cevap;
    }

    /**
     * {f, ilk, son (yyyy-MM-dd, ikisi dahil)}: iptal edilmemiş siparişlerden ürün başına {urunId, ad, adet, tutar, onceki
     * (bir önceki aynı uzunluktaki dönemin adedi)}, adede göre; {urunler, toplamAdet, toplamTutar, satmayanlar (satılmamış ürün adları)}.
     */
    static Object cokSatanlar(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long bas = Muhasebe.gun(i, "ilk", 0), bit = Muhasebe.gun(i, "son", 1);
        long onceBas = bas - (bit - bas);
        Map<String, Map<String, Object>> urun = new java.util.LinkedHashMap<>();
        double toplamAdet = 0, toplamTutar = 0;
        for (Object o : Islevler.koleksiyon(f, "siparisler").values()) {
            Map<String, Object> s = Islevler.harita(o);
            long z = Islevler.sayi(s.get("zaman"));
            if ("iptal".equals(s.get("durum")) || "reddedildi".equals(s.get("durum")) || z < onceBas || z >= bit) continue;
            for (Object ko : Islevler.liste(s.get("kalemler"))) {
                Map<String, Object> k = Islevler.harita(ko);
                String id = String.valueOf(Islevler.sayi(k.get("urunId")));
                Map<String, Object> u = urun.computeIfAbsent(id, x -> Islevler.harita("urunId", k.get("urunId"), "ad", k.get("ad"), "adet", 0.0, "tutar", 0.0, "onceki", 0.0));
                double adet = Kurye.ondalik(k.get("adet"));
                if (z < bas) {
                    u.put("onceki", Kurye.ondalik(u.get("onceki")) + adet);
                    continue;
                }
                u.put("adet", Kurye.ondalik(u.get("adet")) + adet);
                u.put("tutar", Kurye.ondalik(u.get("tutar")) + adet * Kurye.ondalik(k.get("fiyat")));
                toplamAdet += adet;
                toplamTutar += adet * Kurye.ondalik(k.get("fiyat"));
            }
        }
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> u : urun.values()) {
            if (Kurye.ondalik(u.get("adet")) > 0) l.add(u);
        }
        l.sort((a, b) -> Double.compare(Kurye.ondalik(Islevler.harita(b).get("adet")), Kurye.ondalik(Islevler.harita(a).get("adet"))));
        List<Object> satmayan = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "urunler").values()) {
            Map<String, Object> u = Islevler.harita(o);
            if (Kurye.ondalik(Islevler.harita(urun.get(String.valueOf(Islevler.sayi(u.get("id"))))).get("adet")) == 0 && !Boolean.FALSE.equals(u.get("aktif"))) satmayan.add(u.get("ad"));
        }
        return Islevler.harita("urunler", l, "toplamAdet", toplamAdet, "toplamTutar", toplamTutar, "satmayanlar", satmayan);
    }

    /** Son gun günde hazır olan (urun verilirse o ürünü içeren) siparişlerin hazırlanma süresi: {olcum, ortalama (dk, yoksa null)}. */
    static Map<String, Object> hazirlik(Map<String, Object> f, long gun, Long urun) {
        long sinir = System.currentTimeMillis() - gun * 86_400_000L;
        long olcum = 0, toplamMs = 0;
        Map<Integer, long[]> saatler = new java.util.TreeMap<>(); // saat -> {ölçüm, toplam ms}
        for (Object o : Islevler.koleksiyon(f, "siparisler").values()) {
            Map<String, Object> s = Islevler.harita(o);
            if (!(s.get("hazirZamani") instanceof Number) || Islevler.sayi(s.get("zaman")) < sinir) continue;
            if (urun != null && Islevler.liste(s.get("kalemler")).stream().noneMatch(k -> Islevler.sayi(Islevler.harita(k).get("urunId")) == urun)) continue;
            olcum++;
            long ms = Islevler.sayi(s.get("hazirZamani")) - Islevler.sayi(s.get("zaman"));
            toplamMs += ms;
            long[] saat = saatler.computeIfAbsent(java.time.Instant.ofEpochMilli(Islevler.sayi(s.get("zaman"))).atZone(java.time.ZoneId.systemDefault()).getHour(), h -> new long[2]);
            saat[0]++;
            saat[1] += ms;
        }
        List<Object> saatlik = new ArrayList<>();
        saatler.forEach((h, t) -> saatlik.add(Islevler.harita("saat", h, "ortalama", Math.round(t[1] / (double) t[0] / 60_000))));
        return Islevler.harita("olcum", olcum, "ortalama", olcum == 0 ? null : (Object) Math.round(toplamMs / (double) olcum / 60_000), "saatler", saatlik);
    }

    /** Bugünün (gece yarısından) başı. */
    static long gunBasi(long zaman) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(zaman);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** [bas, bit) arasında verilmiş, iptal ya da ret olmamış siparişler. */
    static List<Map<String, Object>> satislar(Map<String, Object> f, long bas, long bit) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "siparisler").values()) {
            Map<String, Object> s = Islevler.harita(o);
            long z = Islevler.sayi(s.get("zaman"));
            if (z >= bas && z < bit && !"iptal".equals(s.get("durum")) && !"reddedildi".equals(s.get("durum"))) l.add(s);
        }
        return l;
    }

    /** Ürün başına satılan adet, çoktan aza: [{ad, adet}] (en çok 5). */
    static List<Object> enCok(List<Map<String, Object>> satislar) {
        Map<String, Double> adet = new java.util.LinkedHashMap<>();
        for (Map<String, Object> s : satislar) {
            for (Object k : Islevler.liste(s.get("kalemler"))) adet.merge(String.valueOf(Islevler.harita(k).get("ad")), Kurye.ondalik(Islevler.harita(k).get("adet")), Double::sum);
        }
        List<Object> l = new ArrayList<>();
        adet.entrySet().stream().sorted((a, b) -> Double.compare(b.getValue(), a.getValue())).limit(5)
                .forEach(e -> l.add(Islevler.harita("ad", e.getKey(), "adet", e.getValue())));
        return l;
    }

    /** Kapanmamış masa hesapları. */
    static List<Map<String, Object>> acikHesaplar(Map<String, Object> f) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object o : Islevler.koleksiyon(f, "hesaplar").values()) {
            if (Islevler.harita(o).get("kapanis") == null) l.add(Islevler.harita(o));
        }
        return l;
    }

    static double hesapToplami(Map<String, Object> h) {
        double t = 0;
        for (Object k : Islevler.liste(h.get("kalemler"))) t += Kurye.ondalik(Islevler.harita(k).get("adet")) * Kurye.ondalik(Islevler.harita(k).get("fiyat"));
        return t;
    }

    /**
     * İşletme göstergesi (Özet, Kasa özeti): bugünkü ciro ve satış, geçen haftanın aynı günü (aynı saate kadar),
     * bekleyen/hazırlanan sipariş, kritik stok, masa doluluğu, havuzdaki paket, saatlik satış, en çok satanlar,
     * ödeme türleri, son siparişler.
     */
    static Object gosterge(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long simdi = System.currentTimeMillis(), bugun = gunBasi(simdi), hafta = 7 * 86_400_000L;
        List<Map<String, Object>> bu = satislar(f, bugun, simdi + 1), gecen = satislar(f, bugun - hafta, bugun - hafta + 86_400_000L);
        double ciro = 0, gecenAyniSaat = 0;
        int bekleyen = 0, hazirlanan = 0;
        double[][] saat = new double[24][2];
        Map<String, Double> odeme = new java.util.LinkedHashMap<>();
        for (Map<String, Object> s : bu) {
            double t = Kurye.ondalik(s.get("toplam"));
            ciro += t;
            if ("bekliyor".equals(s.get("durum"))) bekleyen++;
            if ("hazirlaniyor".equals(s.get("durum"))) hazirlanan++;
            saat[(int) ((Islevler.sayi(s.get("zaman")) - bugun) / 3_600_000L)][0] += t;
            if (s.get("odendi") != null && s.get("odeme") != null) odeme.merge(String.valueOf(s.get("odeme")), t, Double::sum);
        }
        for (Map<String, Object> s : gecen) {
            long z = Islevler.sayi(s.get("zaman")) - (bugun - hafta);
            saat[(int) (z / 3_600_000L)][1] += Kurye.ondalik(s.get("toplam"));
            if (z <= simdi - bugun) gecenAyniSaat += Kurye.ondalik(s.get("toplam"));
        }
        List<Object> saatlik = new ArrayList<>(), odemeTurleri = new ArrayList<>(), stokListe = new ArrayList<>(), son = new ArrayList<>();
        for (int h = 0; h < 24; h++) saatlik.add(Islevler.harita("s", h, "bu", saat[h][0], "gecen", saat[h][1]));
        odeme.forEach((k, v) -> odemeTurleri.add(Islevler.harita("tur", k, "tutar", v)));
        for (Object o : Islevler.koleksiyon(f, "stoklar").values()) {
            Map<String, Object> k = Islevler.harita(o);
            if (Kurye.ondalik(k.get("kritik")) > 0 && Kurye.ondalik(k.get("miktar")) <= Kurye.ondalik(k.get("kritik"))) {
                stokListe.add(Islevler.harita("ad", k.get("ad"), "miktar", k.get("miktar"), "birim", k.get("birim"), "kritik", k.get("kritik")));
            }
        }
        for (int n = bu.size() - 1; n >= 0 && son.size() < 5; n--) {
            Map<String, Object> s = bu.get(n);
            son.add(Islevler.harita("saat", new java.text.SimpleDateFormat("HH:mm").format(new java.util.Date(Islevler.sayi(s.get("zaman")))),
                    "kaynak", s.get("kaynak"), "durum", s.get("durum"), "toplam", s.get("toplam"), "masa", s.get("masa")));
        }
        List<Object> enCok = enCok(bu);
        boolean enCokBugun = !enCok.isEmpty();
        if (!enCokBugun) enCok = enCok(satislar(f, bugun - hafta, simdi + 1));
        Object havuz = SunucuStandin.agacOku(List.of("firmalar", String.valueOf(f.get("kod")), "havuz"));
        return Islevler.harita("ciro", ciro, "adet", bu.size(), "gecenAyniSaat", gecenAyniSaat, "gecenAdet", gecen.size(),
                "bekleyen", bekleyen, "hazirlanan", hazirlanan, "stokAzalan", stokListe.size(), "stokListe", stokListe,
                "masa", Islevler.harita("toplam", Islevler.koleksiyon(f, "masalar").size(), "dolu", acikHesaplar(f).size()),
                "havuzda", havuz instanceof Map ? ((Map<?, ?>) havuz).size() : 0, "saat", (simdi - bugun) / 3_600_000L,
                "saatlik", saatlik, "enCok", enCok, "enCokBugun", enCokBugun, "odemeTurleri", odemeTurleri, "sonSiparisler", son);
    }

    /**
     * Kurye özetinin sipariş ve masa kartları: {siparis {toplam, bekleyen, kaynaklar {kaynak: adet}, ciro},
     * masa {dolu, toplam, acikTutar, kapanan, ciro}, tahmin {teslimDk, hazirlikDk, mutfak}}.
     */
    static Object siparisOzeti(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        long simdi = System.currentTimeMillis(), bugun = gunBasi(simdi);
        List<Map<String, Object>> bu = satislar(f, bugun, simdi + 1);
        Map<String, Object> kaynaklar = new java.util.LinkedHashMap<>();
        double ciro = 0;
        int bekleyen = 0, mutfak = 0;
        for (Map<String, Object> s : bu) {
            kaynaklar.merge(String.valueOf(s.get("kaynak")), 1L, (a, b) -> (Long) a + (Long) b);
            ciro += Kurye.ondalik(s.get("toplam"));
            if ("bekliyor".equals(s.get("durum"))) bekleyen++;
            if ("hazirlaniyor".equals(s.get("durum"))) mutfak++;
        }
        double acikTutar = 0, masaCiro = 0;
        int kapanan = 0;
        for (Map<String, Object> h : acikHesaplar(f)) acikTutar += hesapToplami(h);
        for (Object o : Islevler.koleksiyon(f, "hesaplar").values()) {
            Map<String, Object> h = Islevler.harita(o);
            if (h.get("kapanis") != null && Islevler.sayi(h.get("kapanis")) >= bugun) {
                kapanan++;
                masaCiro += hesapToplami(h);
            }
        }
        Object hazirlikDk = hazirlik(f, 7, null).get("ortalama");
        Object taban = f.get("hazirlikTabani");
        // Teslim süresi: son 7 günde teslim edilmiş siparişlerin verilişten teslime ortalaması
        long teslimMs = 0, teslim = 0;
        for (Map<String, Object> s : satislar(f, simdi - 7 * 86_400_000L, simdi + 1)) {
            if (s.get("teslimAlindi") instanceof Number) {
                teslim++;
                teslimMs += Islevler.sayi(s.get("teslimAlindi")) - Islevler.sayi(s.get("zaman"));
            }
        }
        return Islevler.harita("siparis", Islevler.harita("toplam", bu.size(), "bekleyen", bekleyen, "kaynaklar", kaynaklar, "ciro", ciro),
                "masa", Islevler.harita("dolu", acikHesaplar(f).size(), "toplam", Islevler.koleksiyon(f, "masalar").size(),
                        "acikTutar", acikTutar, "kapanan", kapanan, "ciro", masaCiro),
                "tahmin", Islevler.harita("hazirlikDk", taban != null ? taban : hazirlikDk, "teslimDk", teslim == 0 ? 0 : Math.round(teslimMs / (double) teslim / 60_000), "mutfak", mutfak));
    }

    /**
     * Yapay zekâ stand-in'i (yz-asistan). {siparisCoz: id}: siparişin yazısı virgül/satır/"ve" ile bölünür; her parça
     * öğrenilmiş ifadeyle ya da adı geçen ürünle eşleşirse kalem (baştaki sayı adet), yoksa "eslesmeyen" olur.
     * {siparisMetni}: kasada söylenen sipariş aynı yolla, ayrıca her sayıdan önce de bölünerek ("2 çorba 1 ayran") çözülür:
     * {kalemler, eslesmeyen}.
     * {mesaj, gecmis, ekler, yol}: bugünün sipariş verisini okuyup özetler: {metin, gidenSoru, gonderilenler}.
     */
    static Object asistan(Islevler.Istek i) {
        Map<String, Object> f = i.firma();
        if (i.a.get("siparisCoz") != null || i.a.get("siparisMetni") != null) {
            Map<String, Object> s = i.a.get("siparisCoz") == null ? null : Islevler.kayit(Islevler.koleksiyon(f, "siparisler"), i.a.get("siparisCoz"), "Sipariş");
            String metin = s == null ? Islevler.metin(i.a.get("siparisMetni")) : String.valueOf(s.get("metin"));
            List<Object> kalemler = new ArrayList<>(), eslesmeyen = new ArrayList<>();
            for (String parca : metin.split(s == null ? "[,\\n]|\\s+ve\\s+|\\s+(?=\\d)" : "[,\\n]|\\s+ve\\s+")) {
                String p = parca.trim(), kucuk = p.toLowerCase(new java.util.Locale("tr", "TR"));
                if (p.isEmpty()) continue;
                Map<String, Object> urun = null;
                for (Object o : Islevler.koleksiyon(f, "siparisOgrenmeleri").values()) {
                    if (p.equalsIgnoreCase(String.valueOf(Islevler.harita(o).get("ifade")))) urun = Islevler.harita(Islevler.koleksiyon(f, "urunler").get(String.valueOf(Islevler.sayi(Islevler.harita(o).get("urunId")))));
                }
                for (Object o : Islevler.koleksiyon(f, "urunler").values()) {
                    if ((urun == null || urun.isEmpty()) && kucuk.contains(String.valueOf(Islevler.harita(o).get("ad")).toLowerCase(new java.util.Locale("tr", "TR")))) urun = Islevler.harita(o);
                }
                if (urun == null || urun.isEmpty()) {
                    eslesmeyen.add(p);
                    continue;
                }
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("^(\\d+)").matcher(p);
                kalemler.add(Islevler.harita("urunId", urun.get("id"), "ad", urun.get("ad"), "fiyat", urun.get("fiyat"), "adet", m.find() ? Long.parseLong(m.group(1)) : 1L, "ifade", p));
            }
            if (s == null) return Islevler.harita("kalemler", kalemler, "eslesmeyen", eslesmeyen);
            s.put("kalemler", kalemler);
            s.put("eslesmeyen", eslesmeyen);
            s.put("yzCozdu", true);
            return Islevler.harita("tamam", true);
        }
        if (i.a.get("durum") != null) return yzDurum(f);
        // Yalnız ek de gönderilebilir: metin ekinin satırları sayılır, resim ve PDF okunamaz
        List<Object> ekler = Islevler.liste(i.a.get("ekler"));
        String mesaj = ekler.isEmpty() ? Islevler.metin(Islevler.gerekli(i, "mesaj")) : String.valueOf(i.a.getOrDefault("mesaj", ""));
        StringBuilder ekNotu = new StringBuilder();
        for (Object o : ekler) {
            Map<String, Object> ek = Islevler.harita(o);
            ekNotu.append(ek.get("ad")).append("metin".equals(ek.get("tur"))
                    ? ": " + String.valueOf(ek.get("veri")).split("\\R").length + " satır okudum. " : " dosyasını okuyamıyorum. ");
        }
        long simdi = System.currentTimeMillis();
        List<Map<String, Object>> bu = satislar(f, gunBasi(simdi), simdi + 1);
        double ciro = 0;
        for (Map<String, Object> s : bu) ciro += Kurye.ondalik(s.get("toplam"));
        // Kişi bilgisi (e-posta, telefon, IBAN) yapay zekâya gitmeden süzülür
        java.util.regex.Matcher kisisel = java.util.regex.Pattern.compile("[\\w.+-]+@[\\w-]+\\.[\\w.]+|TR\\d{24}|\\+?\\d[\\d ]{9,13}\\d").matcher(mesaj);
        int gizlenen = 0;
        StringBuffer giden = new StringBuffer();
        while (kisisel.find()) {
            gizlenen++;
            kisisel.appendReplacement(giden, "[gizli]");
        }
        kisisel.appendTail(giden);
        // Sayfa okuyamaz: sorudaki bağlantıyı cevabında anar; tutarlar paylaşılmıyorsa tutarı söylemez
        java.util.regex.Matcher baglanti = java.util.regex.Pattern.compile("https?://\\S+").matcher(mesaj);
        boolean tutarlar = !Boolean.FALSE.equals(paylasim(f).get("tutarlar"));
        String metin = ekNotu + (baglanti.find() ? baglanti.group() + " adresindeki sayfayı okuyamıyorum. " : "") + "Bugün " + bu.size() + " sipariş var"
                + (tutarlar ? ", tutarı " + String.format(new java.util.Locale("tr", "TR"), "%,.2f TL", ciro) : "") + ".";
        List<Object> araclar = List.of(Islevler.harita("arac", "siparisler", "sonuc", bu.size() + " sipariş" + (tutarlar ? ", " + ciro + " TL" : "")));
        // Gönderim kaydı: giden soru, okunan veriler ve harcanan token (yaklaşık 4 harf bir token)
        long id = Islevler.sirali("yzGonderim", 1L);
        Islevler.koleksiyon(f, "yzGonderimleri").put(String.valueOf(id), Islevler.harita("id", id, "zaman", java.time.Instant.ofEpochMilli(simdi).toString(),
                "soru", giden.toString(), "soru_gizlenen", gizlenen, "arac_gizlenen", 0, "araclar", araclar, "token", (giden.length() + metin.length() + 3) / 4));
        Map<String, Object> cevap = Islevler.harita("metin", metin, "gidenSoru", giden.toString(), "soruGizlenen", gizlenen, "gonderilenler", araclar);
        cevap.putAll(yzDurum(f));
        cevap.remove("paylasim");
        cevap.remove("gelistirme");
        return cevap;
    }

    /** Aylık yapay zekâ hakkı (token): firmanın "yzSinir"i, yoksa stand-in'in payı. */
    static final long YZ_AYLIK_SINIR = 100_000L;

    /** {ay, maliyet (bu ay harcanan token), sinir, paylasim {tutarlar, hakedis}, gelistirme}. */
    static Map<String, Object> yzDurum(Map<String, Object> f) {
        String ay = java.time.YearMonth.now(java.time.ZoneOffset.UTC).toString();
        long maliyet = 0;
        for (Object o : Islevler.koleksiyon(f, "yzGonderimleri").values()) {
            Map<String, Object> g = Islevler.harita(o);
            if (String.valueOf(g.get("zaman")).startsWith(ay)) maliyet += Islevler.sayi(g.get("token"));
        }
        return Islevler.harita("ay", ay, "maliyet", maliyet, "sinir", f.get("yzSinir") != null ? Islevler.sayi(f.get("yzSinir")) : YZ_AYLIK_SINIR,
                "paylasim", paylasim(f), "gelistirme", Boolean.TRUE.equals(f.get("yzGelistirme")));
    }

    /** Paylaşım ayarı; hiç kaydedilmemişse tutarlar paylaşılır, kurye hakedişleri paylaşılmaz. */
    static Map<String, Object> paylasim(Map<String, Object> f) {
        return f.get("yzPaylasim") instanceof Map ? Islevler.harita(f.get("yzPaylasim")) : Islevler.harita("tutarlar", true, "hakedis", false);
    }

    /** Asistana giden sorular, en yenisi önce. */
    static Object gonderimKaydi(Islevler.Istek i) {
        List<Object> l = liste(i, "yzGonderimleri");
        java.util.Collections.reverse(l);
        return l;
    }

    /**
     * Firmanın önümüzdeki 3 günde ödeme günü gelen onaylı ödeme takvimleri (Kurye'nin "odemeTakvimleri": haftalık gün
     * 1 = pazartesi, aylık ayın günü): [{ad (karşı firma), tarih (yyyy-MM-dd), kalan (gün)}].
     */
    static List<Object> odemeler(Map<String, Object> f, java.time.LocalDate bugun) {
        List<Object> l = new ArrayList<>();
        for (Map.Entry<String, Object> e : Islevler.tablo("odemeTakvimleri").entrySet()) {
            Map<String, Object> t = Islevler.harita(e.getValue());
            List<String> taraflar = List.of(e.getKey().split("\\|"));
            if (!Boolean.TRUE.equals(t.get("onayli")) || !taraflar.contains(f.get("kod"))) continue;
            int gun = (int) Islevler.sayi(t.get("gun"));
            java.time.LocalDate tarih = "haftalik".equals(t.get("periyot"))
                    ? bugun.with(java.time.temporal.TemporalAdjusters.nextOrSame(java.time.DayOfWeek.of(gun)))
                    : (bugun.getDayOfMonth() > gun ? bugun.plusMonths(1) : bugun).withDayOfMonth(gun);
            long kalan = java.time.temporal.ChronoUnit.DAYS.between(bugun, tarih);
            String karsi = taraflar.get(0).equals(f.get("kod")) ? taraflar.get(1) : taraflar.get(0);
            if (kalan <= 3) l.add(Islevler.harita("ad", Islevler.harita(Islevler.tablo("firmalar").get(karsi)).get("ad"), "tarih", tarih.toString(), "kalan", kalan));
        }
        return l;
    }

    /**
     * Kurye firmasının özeti, ağaçtaki kuryelerinden (firmalar/<kod>/kuryeler/<tel>: mesaideMi, firmalar) ve paket
     * geçmişinden: {kuryeler [{tel, mesaide, firmalar}], bostaKurye (mesaide, üstünde canlı teslimat yok), bugun {teslim,
     * firma (paketlerin geldiği işletme sayısı)}, eksikler [{firmaAd, eksik}] (işletmelerin bu firmadan sabit kurye talebi
     * (sabitKuryeTalepleri) toplamından, oraya gönderilmiş yan kuryeler düşülür), istekler (kuryelerin katilimTalepleri),
     * mesaiIstekleri (bu firmanın gönderdiği kuryeler için işletmelerin bekleyen firmaIstekleri), alacak (teslim edilmiş,
     * ücreti cari olan paketlerin kuryeUcreti toplamı)}.
     */
    static Object kuryeFirmasi(Islevler.Istek i) {
        String kod = String.valueOf(i.firma().get("kod"));
        java.util.function.Function<String, Map<String, Object>> dal = ad -> Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", kod, ad)));
        java.util.Set<String> dagitimda = new java.util.HashSet<>();
        for (Object o : dal.apply("canliTeslimatlar").values()) dagitimda.add(String.valueOf(Islevler.harita(o).get("kuryeTel")).replaceAll("\\D", ""));
        List<Object> kuryeler = new ArrayList<>();
        int bosta = 0;
        for (Map.Entry<String, Object> e : dal.apply("kuryeler").entrySet()) {
            Map<String, Object> k = Islevler.harita(e.getValue());
            boolean mesaide = Boolean.TRUE.equals(k.get("mesaideMi"));
            if (mesaide && !dagitimda.contains(e.getKey())) bosta++;
            Object firmalar = k.get("firmalar");
            kuryeler.add(Islevler.harita("tel", e.getKey(), "mesaide", mesaide,
                    "firmalar", firmalar instanceof Map ? ((Map<?, ?>) firmalar).keySet().stream().map(x -> Islevler.harita("kod", x)).collect(java.util.stream.Collectors.toList())
                            : Islevler.liste(firmalar)));
        }
        long bugun = gunBasi(System.currentTimeMillis());
        int teslim = 0;
        java.util.Set<Object> firmalar = new java.util.HashSet<>();
        for (Object o : dal.apply("paketGecmisi").values()) {
            Map<String, Object> p = Islevler.harita(o);
            if ("teslimEdildi".equals(p.get("durum")) && Islevler.sayi(p.get("teslimZamani")) >= bugun) {
                teslim++;
                if (p.get("kaynakFirmaKodu") != null) firmalar.add(p.get("kaynakFirmaKodu"));
            }
        }
        double alacak = 0;
        for (Object o : dal.apply("paketGecmisi").values()) {
            Map<String, Object> p = Islevler.harita(o);
            if ("teslimEdildi".equals(p.get("durum")) && "cari".equals(p.get("ilanOdeme"))) alacak += Kurye.ondalik(p.get("kuryeUcreti"));
        }
        List<Object> eksikler = new ArrayList<>();
        Map<String, Object> kayitlar = Islevler.tablo("kayitlar");
        for (Map.Entry<String, Object> e : Islevler.harita(kayitlar.get("sabitKuryeTalepleri")).entrySet()) {
            Object talep = Islevler.harita(e.getValue()).get(kod);
            if (talep == null) continue;
            long gelen = Islevler.harita(SunucuStandin.agacOku(List.of("firmalar", e.getKey(), "yanKuryeler"))).values().stream()
                    .filter(y -> kod.equals(Islevler.harita(y).get("kaynak"))).count();
            long eksik = Islevler.sayi(Islevler.harita(talep).get("toplam")) - gelen;
            if (eksik > 0) eksikler.add(Islevler.harita("firmaAd", Islevler.harita(Islevler.tablo("firmalar").get(e.getKey())).get("ad"), "eksik", eksik));
        }
        long mesaiIstekleri = 0;
        for (Map.Entry<String, Object> e : Islevler.harita(kayitlar.get("firmaIstekleri")).entrySet()) {
            for (Object o : Islevler.harita(e.getValue()).values()) {
                Map<String, Object> r = Islevler.harita(o);
                if ("bekliyor".equals(r.get("durum")) && kod.equals(Firmalar.kaynak(e.getKey(), (String) r.get("tel")))) mesaiIstekleri++;
            }
        }
        return Islevler.harita("kuryeler", kuryeler, "bostaKurye", bosta, "bugun", Islevler.harita("teslim", teslim, "firma", firmalar.size()),
                "eksikler", eksikler, "istekler", new ArrayList<>(dal.apply("katilimTalepleri").values()), "mesaiIstekleri", mesaiIstekleri, "alacak", alacak);
    }
}
