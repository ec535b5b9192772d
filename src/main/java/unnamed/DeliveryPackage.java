package unnamed;

public final class DeliveryPackage {
    public final String poolId;
    public final String courierPhone;
    public final String courierName;
    public final String checkNo;
    public final String phone;
    public final String address;
    public final String description;
    public final String orderNo;
    public final String orderRef;
    public final String products;
    public final double grandTotal;
    public final String platform;
    public final boolean dispatched;
    public final long assignedTime;
    public final boolean ready;
    public final boolean delivered;
    public final String customerName;

    public DeliveryPackage(String poolId, String courierPhone, String courierName, String checkNo, String phone, String address, String description, String orderNo, String orderRef, String products, double grandTotal, String platform, boolean dispatched, long assignedTime, boolean ready, boolean delivered, String customerName) {
        this.poolId = poolId;
        this.courierPhone = courierPhone;
        this.courierName = courierName;
        this.checkNo = checkNo;
        this.phone = phone;
        this.address = address;
        this.description = description;
        this.orderNo = orderNo;
        this.orderRef = orderRef;
        this.products = products;
        this.grandTotal = grandTotal;
        this.platform = platform;
        this.dispatched = dispatched;
        this.assignedTime = assignedTime;
        this.ready = ready;
        this.delivered = delivered;
        this.customerName = customerName;
    }

    @Override
    public boolean equals(Object other) {
        boolean arg;
        if (this != other) {
            if (other instanceof DeliveryPackage) {
                if (this.poolId.equals(((DeliveryPackage)other).poolId) && this.courierPhone.equals(((DeliveryPackage)other).courierPhone) && this.courierName.equals(((DeliveryPackage)other).courierName) && this.checkNo.equals(((DeliveryPackage)other).checkNo) && this.phone.equals(((DeliveryPackage)other).phone) && this.address.equals(((DeliveryPackage)other).address) && this.description.equals(((DeliveryPackage)other).description) && this.orderNo.equals(((DeliveryPackage)other).orderNo) && this.orderRef.equals(((DeliveryPackage)other).orderRef) && this.products.equals(((DeliveryPackage)other).products) && Double.compare(this.grandTotal, ((DeliveryPackage)other).grandTotal) == 0 && this.platform.equals(((DeliveryPackage)other).platform) && this.dispatched == ((DeliveryPackage)other).dispatched && this.assignedTime == ((DeliveryPackage)other).assignedTime && this.ready == ((DeliveryPackage)other).ready && this.delivered == ((DeliveryPackage)other).delivered && this.customerName.equals(((DeliveryPackage)other).customerName)) {
                    arg = true;
                } else {
                    arg = false;
                }
            } else {
                arg = false;
            }
        } else {
            arg = true;
        }

        return arg;
    }

    @Override
    public int hashCode() {
        int result = Errors.hashStep(Errors.hashStep(Errors.hashStep(Errors.hashStep(Errors.hashStep(
                Errors.hashStep(Errors.hashStep(Errors.hashStep(Errors.hashStep(
                this.poolId.hashCode() * 31, 31, this.courierPhone), 31, this.courierName), 31, this.checkNo),
                31, this.phone), 31, this.address), 31, this.description), 31, this.orderNo), 31, this.orderRef),
                31, this.products);
        result = Errors.hashStep((Double.hashCode(this.grandTotal) + result) * 31, 31, this.platform);
        result = (Boolean.hashCode(this.dispatched) + result) * 31;
        result = (Long.hashCode(this.assignedTime) + result) * 31;
        result = (Boolean.hashCode(this.ready) + result) * 31;
        result = (Boolean.hashCode(this.delivered) + result) * 31;
        return this.customerName.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("DagitimListesiPaket(havuzId=").append(this.poolId).append(", kuryeTel=");
        builder.append(this.courierPhone).append(", kuryeAd=").append(this.courierName).append(", adisyonNo=");
        builder.append(this.checkNo).append(", telefon=").append(this.phone).append(", adres=").append(this.address);
        builder.append(", aciklama=").append(this.description).append(", siparisNo=").append(this.orderNo).append("")
                .append(this.orderRef).append(", urunler=").append(this.products).append(", genelToplam=").append(this.grandTotal);
        builder.append(", platform=").append(this.platform).append(", yolaCikti=").append(this.dispatched).append(", atanmaZamani=").append(this.assignedTime).append(", hazir=");
        builder.append(this.ready).append(", teslimAlindi=").append(this.delivered).append(", musteriAdi=").append(this.customerName).append(")");
        return builder.toString();
    }

}
