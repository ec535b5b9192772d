package unnamed;

/**
 * A ready package of the package screen, as stored under the firm's ready orders: times are epoch
 * milliseconds (null when unknown); mutfak, rezerveKuryeTel/rezerveKuryeAd and acceptedAt may be null.
 */
public final class PoolOrder {
    public final String id;
    public final String adisyonNo;
    public final String telefon;
    public final String adres;
    public final String aciklama;
    public final String ekleyen;
    public final Long zaman;
    public final Long siparisAlinmaSaati;
    public final String siparisNo;
    public final String extra;
    public final String urunler;
    /**
     * A primitive, so never null, unlike the Long times.
     */
    public final double genelToplam;
    public final String platform;
    public final String durum;
    public final String mutfak;
    public final String rezerveKuryeTel;
    public final String rezerveKuryeAd;
    public final Long acceptedAt;
    public final String musteriAdi;

    /**
     * Many String parameters sit side by side and a swapped argument still compiles, so callers
     * must keep this exact order.
     */
    public PoolOrder(String id, String adisyonNo, String telefon, String adres, String aciklama, String ekleyen, Long zaman,
                     Long siparisAlinmaSaati, String siparisNo, String extra, String urunler, double genelToplam,
                     String platform, String durum, String mutfak, String rezerveKuryeTel, String rezerveKuryeAd,
                     Long acceptedAt, String musteriAdi) {
        this.id = id;
        this.adisyonNo = adisyonNo;
        this.telefon = telefon;
        this.adres = adres;
        this.aciklama = aciklama;
        this.ekleyen = ekleyen;
        this.zaman = zaman;
        this.siparisAlinmaSaati = siparisAlinmaSaati;
        this.siparisNo = siparisNo;
        this.extra = extra;
        this.urunler = urunler;
        this.genelToplam = genelToplam;
        this.platform = platform;
        this.durum = durum;
        this.mutfak = mutfak;
        this.rezerveKuryeTel = rezerveKuryeTel;
        this.rezerveKuryeAd = rezerveKuryeAd;
        this.acceptedAt = acceptedAt;
        this.musteriAdi = musteriAdi;
    }
}
