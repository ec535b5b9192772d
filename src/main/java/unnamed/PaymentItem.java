/*
 * Immutable record of one collected payment, with value-based equality, a matching hash and a
 * labelled string form. Every field is set once, in the constructor.
 */
package unnamed;

public final class PaymentItem {
	public final String address;

	public final double amount;

	public final long deliveryTime;

	public final String courierPhone;

	public final String key;

	public final String customerName;

	public final boolean notDelivered;

	public final String paymentType;

	public final String orderNo;

	public PaymentItem(String key, String courierPhone, String orderNo, String address, String customerName, double amount,
	            String paymentType, long deliveryTime, boolean notDelivered) {
		this.key = key;
		this.courierPhone = courierPhone;
		this.orderNo = orderNo;
		this.address = address;
		this.customerName = customerName;
		this.amount = amount;
		this.paymentType = paymentType;
		this.deliveryTime = deliveryTime;
		this.notDelivered = notDelivered;
	}

	/**
	 * Each string field is compared by calling equals on this object's value, so none of them may
	 * be null. amount uses Double.compare, which counts NaN as equal to NaN and 0.0 as different
	 * from -0.0.
	 */
	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof PaymentItem)) {
			return false;
		}
		PaymentItem that = (PaymentItem) o;
		if (this.key.equals(that.key)
				&& this.courierPhone.equals(that.courierPhone)
				&& this.orderNo.equals(that.orderNo)
				&& this.address.equals(that.address)
				&& this.customerName.equals(that.customerName)
				&& Double.compare(this.amount, that.amount) == 0
				&& this.paymentType.equals(that.paymentType)
				&& this.deliveryTime == that.deliveryTime
				&& this.notDelivered == that.notDelivered) {
			return true;
		}
		return false;
	}

	/**
	 * Combines the fields in the same order that equals checks them, using Double.hashCode and
	 * Long.hashCode, so items that are equal also hash alike. A null key throws
	 * NullPointerException here.
	 */
	@Override
	public final int hashCode() {
		int h = Errors.hashStep(Errors.hashStep(Errors.hashStep(Errors.hashStep(
				this.key.hashCode() * 31, 31, this.courierPhone), 31, this.orderNo), 31, this.address), 31, this.customerName);
		int h1 = Errors.hashStep((Double.hashCode(this.amount) + h) * 31, 31, this.paymentType);
		int h2 = (Long.hashCode(this.deliveryTime) + h1) * 31;
		return Boolean.hashCode(this.notDelivered) + h2;
	}

	/**
	 * The labels in the output differ from the field names, so any text matched against this
	 * string must use the labels shown here.
	 */
	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TahsilatKalemi(");
		builder.append("anahtar=").append(key);
		builder.append(", ");
		builder.append("kuryeTel=").append(courierPhone);
		builder.append(", ");
		builder.append("adisyonNo=").append(orderNo);
		builder.append(", ");
		builder.append("adres=").append(address);
		builder.append(", ");
		builder.append("musteriAdi=").append(customerName);
		builder.append(", ");
		builder.append("tutar=").append(amount);
		builder.append(", ");
		builder.append("odemeTuru=").append(paymentType);
		builder.append(", ");
		builder.append("teslimZamani=").append(deliveryTime);
		builder.append(", ");
		builder.append("alinmadi=").append(notDelivered);
		builder.append(')');
		return builder.toString();
	}
}
