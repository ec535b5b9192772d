/*
 * Immutable order record for one package, holding the order's text fields, its total, two flags
 * and an optional reserved courier. The reserved courier phone and name are the only fields that
 * may be null. withRezerveKurye makes a copy that differs only in those two fields. equals,
 * hashCode and toString cover every field, so two orders are equal only when all sixteen values
 * match.
 */
package unnamed;

public final class CourierOrder {
    public final String adisyonNo;
    public final String adres;
    public final String aciklama;
    public final String durum;
    public final boolean statusFlag;
    public final String musteriAdi;
    public final String paketId;
    public final String platform;
    public final String rezerveKuryeAd;
    /**
     * These two reserved-courier fields are the only String fields allowed to be null; hashCode
     * treats null as 0 and toString prints it as "null".
     */
    public final String rezerveKuryeTel;
    public final String siparisNo;
    public final String telefon;
    public final boolean teslimAlindi;
    public final double genelToplam;
    public final String extra;
    public final String urunler;

    /**
     * Each String argument except the two reserved-courier ones throws NullPointerException when
     * null.
     */
    public CourierOrder(String paketId, String adisyonNo, String telefon, String adres, String aciklama, String siparisNo, String extra, String urunler, double genelToplam, String platform, String rezerveKuryeTel, String rezerveKuryeAd, String durum, boolean statusFlag, boolean teslimAlindi, String musteriAdi) {
        paketId.getClass();
        adisyonNo.getClass();
        telefon.getClass();
        adres.getClass();
        aciklama.getClass();
        siparisNo.getClass();
        extra.getClass();
        urunler.getClass();
        platform.getClass();
        durum.getClass();
        musteriAdi.getClass();
        this.paketId = paketId;
        this.adisyonNo = adisyonNo;
        this.telefon = telefon;
        this.adres = adres;
        this.aciklama = aciklama;
        this.siparisNo = siparisNo;
        this.extra = extra;
        this.urunler = urunler;
        this.genelToplam = genelToplam;
        this.platform = platform;
        this.rezerveKuryeTel = rezerveKuryeTel;
        this.rezerveKuryeAd = rezerveKuryeAd;
        this.durum = durum;
        this.statusFlag = statusFlag;
        this.teslimAlindi = teslimAlindi;
        this.musteriAdi = musteriAdi;
    }

    /**
     * Returns a copy with only the reserved courier phone and name replaced; passing nulls clears
     * the reservation, and every other field, including durum and both flags, is kept.
     */
    public static CourierOrder withRezerveKurye(CourierOrder order, String rezerveKuryeTel, String rezerveKuryeAd) {
        String paketId = order.paketId;
        String adisyonNo = order.adisyonNo;
        String telefon = order.telefon;
        String adres = order.adres;
        String aciklama = order.aciklama;
        String siparisNo = order.siparisNo;
        String extra = order.extra;
        String urunler = order.urunler;
        double genelToplam = order.genelToplam;
        String platform = order.platform;
        String durum = order.durum;
        boolean statusFlag = order.statusFlag;
        boolean teslimAlindi = order.teslimAlindi;
        String musteriAdi = order.musteriAdi;
        // A null field in order fails here, before the constructor repeats the same checks.
        paketId.getClass();
        adisyonNo.getClass();
        telefon.getClass();
        adres.getClass();
        aciklama.getClass();
        siparisNo.getClass();
        extra.getClass();
        urunler.getClass();
        platform.getClass();
        durum.getClass();
        musteriAdi.getClass();
        return new CourierOrder(paketId, adisyonNo, telefon, adres, aciklama, siparisNo, extra, urunler, genelToplam, platform, rezerveKuryeTel, rezerveKuryeAd, durum, statusFlag, teslimAlindi, musteriAdi);
    }

    /**
     * Compares every field one after another and returns false at the first mismatch.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CourierOrder)) {
            return false;
        }
        CourierOrder courierOrder = (CourierOrder) obj;
        if (!DiffUtils.safeEquals(this.paketId, courierOrder.paketId)) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.adisyonNo, courierOrder.adisyonNo)) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.telefon, courierOrder.telefon)) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.adres, courierOrder.adres)) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.aciklama, courierOrder.aciklama)) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.siparisNo, courierOrder.siparisNo)) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.extra, courierOrder.extra)) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.urunler, courierOrder.urunler)) {
            return false;
        }
        // Double.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches
        // Double.hashCode used below.
        if (Double.compare(this.genelToplam, courierOrder.genelToplam) != 0) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.platform, courierOrder.platform)) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.rezerveKuryeTel, courierOrder.rezerveKuryeTel)) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.rezerveKuryeAd, courierOrder.rezerveKuryeAd)) {
            return false;
        }
        if (!DiffUtils.safeEquals(this.durum, courierOrder.durum)) {
            return false;
        }
        if (this.statusFlag != courierOrder.statusFlag) {
            return false;
        }
        if (this.teslimAlindi != courierOrder.teslimAlindi) {
            return false;
        }
        return DiffUtils.safeEquals(this.musteriAdi, courierOrder.musteriAdi);
    }

    public final int hashCode() {
        // Chains the fields through Errors.hashStep in the same order that equals compares them.
        int hash = Errors.hashStep(Errors.hashStep(Errors.hashStep(Errors.hashStep(Errors.hashStep(Errors.hashStep(Errors.hashStep(this.paketId.hashCode() * 31, 31, this.adisyonNo), 31, this.telefon), 31, this.adres), 31, this.aciklama), 31, this.siparisNo), 31, this.extra), 31, this.urunler);
        int withPlatform = Errors.hashStep((Double.hashCode(this.genelToplam) + hash) * 31, 31, this.platform);
        String rezerveKuryeTel = this.rezerveKuryeTel;
        // The nullable reserved fields add 0 when null, so an order without a reservation hashes
        // without throwing.
        int withTel = (withPlatform + (rezerveKuryeTel == null ? 0 : rezerveKuryeTel.hashCode())) * 31;
        String rezerveKuryeAd = this.rezerveKuryeAd;
        int withDurum = Errors.hashStep((withTel + (rezerveKuryeAd != null ? rezerveKuryeAd.hashCode() : 0)) * 31, 31, this.durum);
        int withFlag = (Boolean.hashCode(this.statusFlag) + withDurum) * 31;
        int withTeslim = (Boolean.hashCode(this.teslimAlindi) + withFlag) * 31;
        // musteriAdi is added last, with no multiply after it.
        return this.musteriAdi.hashCode() + withTeslim;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("");
        builder.append(this.paketId);
        builder.append(", adisyonNo=");
        builder.append(this.adisyonNo);
        builder.append(", telefon=");
        builder.append(this.telefon);
        builder.append(", adres=");
        builder.append(this.adres);
        builder.append(", aciklama=");
        builder.append(this.aciklama);
        builder.append(", siparisNo=");
        builder.append(this.siparisNo);
        builder.append("");
        builder.append(this.extra);
        builder.append(", urunler=");
        builder.append(this.urunler);
        builder.append(", genelToplam=");
        builder.append(this.genelToplam);
        builder.append(", platform=");
        builder.append(this.platform);
        builder.append(", rezerveKuryeTel=");
        builder.append(this.rezerveKuryeTel);
        builder.append(", rezerveKuryeAd=");
        builder.append(this.rezerveKuryeAd);
        builder.append(", durum=");
        builder.append(this.durum);
        builder.append("");
        builder.append(this.statusFlag);
        builder.append(", teslimAlindi=");
        builder.append(this.teslimAlindi);
        builder.append(", musteriAdi=");
        // Errors.closeWith receives the customer name and the closing ')' to finish the text.
        return Errors.closeWith(builder, this.musteriAdi, ')');
    }
}
