package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * Panel menüsünün sayfaları ve grupları. shopType dolu olan sayfa yalnız o işletme türünde,
 * requiresAccess olan yalnız patronun eklerinde ("ekler") varsa görünür. Kuryeler listesi menüde
 * sabit düğmedir.
 */
public abstract class MenuRegistry {
    /**
     * Only the "restoran" and "kiralama" pages have a shopType. requiresAccess is true for five
     * pages: ilan, muhasebe, site, whatsapp and asistan. Groups refer to pages by path string, so
     * a path renamed here must also change in groups.
     */
    public static final List allItems = Arrays.asList(
            new MenuItem2("/panel", "Özet", null, false),
            new MenuItem2("/panel/siparisler", "Siparişler", null, false),
            new MenuItem2("/panel/masalar", "Masalar", "restoran", false),
            new MenuItem2("/panel/bolum", "Bölüm ekranı", null, false),
            // the display's other sections: MenuNavigator gives the part after '#' as "bolum"
            new MenuItem2("/panel/bolum#masa", "Bölüm ekranı · Masalar", "restoran", false),
            new MenuItem2("/panel/bolum#calisanlar", "Bölüm ekranı · Çalışanlar", null, false),
            new MenuItem2("/panel/mutfak", "Mutfak", "restoran", false),
            new MenuItem2("/panel/urunler", "Ürünler", null, false),
            new MenuItem2("/panel/stok", "Stok", null, false),
            new MenuItem2("/panel/kiralama", "Kiralama", "kiralama", false),
            new MenuItem2("/panel/makineler", "Makineler", null, false),
            new MenuItem2("/panel/araclar", "Araçlar", null, false),
            new MenuItem2("/panel/paketler", "Paketler", null, false),
            new MenuItem2("/panel/dagitim", "Dağıtım", null, false),
            new MenuItem2("/panel/paket-duzeni", "Paket düzeni", null, false),
            new MenuItem2("/panel/havuzlar", "Havuzlar", null, false),
            new MenuItem2("/panel/havuz", "Havuz", null, false),
            new MenuItem2("/panel/ortak-havuz", "Ortak havuz", null, false),
            new MenuItem2("/panel/rezerve", "Rezerve paketler", null, false),
            new MenuItem2("/panel/bekleyen-onaylar", "Bekleyen onaylar", null, false),
            new MenuItem2("/panel/ilan", "İlan ver", null, true),
            new MenuItem2("/panel/gecmis", "Geçmiş", null, false),
            new MenuItem2("/panel/performans", "Performans", null, false),
            new MenuItem2("/panel/calisanlar", "Çalışanlar", null, false),
            new MenuItem2("/panel/mesai-plani", "Mesai planı", null, false),
            new MenuItem2("/panel/hareketler", "Günlük hareketler", null, false),
            new MenuItem2("/panel/muhasebe", "Muhasebe", null, true),
            new MenuItem2("/panel/site", "Site", null, true),
            new MenuItem2("/panel/whatsapp", "WhatsApp siparişleri", null, true),
            new MenuItem2("/panel/asistan", "Asistan", null, true),
            new MenuItem2("/panel/ayarlar", "Ayarlar", null, false));

    /**
     * Group lists hold path strings, not MenuItem2 objects, and their order can differ from
     * allItems. Kuryeler is absent because it is a fixed menu button.
     */
    public static final List groups = Arrays.asList(
            new MenuGroup("isletme", "İşletme", Arrays.asList("/panel", "/panel/siparisler", "/panel/masalar", "/panel/bolum", "/panel/bolum#masa",
                    "/panel/bolum#calisanlar", "/panel/mutfak",
                    "/panel/urunler", "/panel/stok", "/panel/kiralama", "/panel/makineler", "/panel/araclar")),
            new MenuGroup("teslimat", "Teslimat", Arrays.asList("/panel/paketler", "/panel/paket-duzeni", "/panel/dagitim", "/panel/havuzlar",
                    "/panel/havuz", "/panel/ortak-havuz", "/panel/rezerve", "/panel/bekleyen-onaylar", "/panel/ilan", "/panel/gecmis",
                    "/panel/performans")),
            new MenuGroup("personel", "Personel", Arrays.asList("/panel/calisanlar", "/panel/mesai-plani", "/panel/hareketler")),
            new MenuGroup("yonetim", "Yönetim", Arrays.asList("/panel/muhasebe", "/panel/site", "/panel/whatsapp",
                    "/panel/asistan", "/panel/ayarlar")));
}
