package unnamed;

import java.util.List;

/** What a printed receipt shows; text is the print job's name. */
public final class ReceiptData {
    public final String title;
    public final String orderNo;
    public final long createdAt;
    public final String subtitle;
    public final List items;
    public final double total;
    public final String text;
    public final double extraFee;
    // not given by the till's caller: left empty
    public final double deliveryFee;
    public final String payment;
    public final String notes;
    public final String detail;

    // defaults: a mask of the left-out trailing values (all of them here)
    public ReceiptData(String title, String orderNo, long createdAt, String subtitle, List items, double total, String text, double extraFee, int defaults) {
        this.title = title;
        this.orderNo = orderNo;
        this.createdAt = createdAt;
        this.subtitle = subtitle;
        this.items = items;
        this.total = total;
        this.text = text;
        this.extraFee = extraFee;
        // In this form the trailing values are always filled in here. Delivery fee is 0; payment,
        // notes and detail are null.
        this.deliveryFee = 0.0d;
        this.payment = null;
        this.notes = null;
        this.detail = null;
    }

    // all values given (the till's sale): the table goes under the subtitle, the customer lines at the end
    public ReceiptData(String title, String orderNo, long createdAt, String subtitle, List items, double total, String text, double extraFee, String detail, String notes, double deliveryFee) {
        this.title = title;
        this.orderNo = orderNo;
        this.createdAt = createdAt;
        this.subtitle = subtitle;
        this.items = items;
        this.total = total;
        this.text = text;
        this.extraFee = extraFee;
        this.deliveryFee = deliveryFee;
        // payment repeats text, the print job's name, so both hold the same string.
        this.payment = text;
        this.notes = notes;
        this.detail = detail;
    }
}
