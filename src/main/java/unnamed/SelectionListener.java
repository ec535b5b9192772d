package unnamed;

import com.ixnolia.yonetici.OzetActivity;

/** Kind 0: kasa tuş takımının bir tuşu. Kind 1: ürün grubu seçimi. */
public final class SelectionListener implements Callable2 {
    public final OzetActivity activity;
    public final String key;
    public final byte kind;

    public SelectionListener(OzetActivity activity, String key, byte kind) {
        this.activity = activity;
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        OzetActivity activity = this.activity;
        String key = this.key;
        // Kind 1 only switches the category and redraws products; the keypad buffer is untouched.
        if (this.kind == 1) {
            activity.selectedCategory = key;
            activity.renderProducts();
            return ServiceFactory.TYPE_TWO;
        }
        String buffer = activity.barcodeBuffer;
        // Parsed before the switch with comma as decimal point: "2,5" gives 2.5, an unparsable
        // buffer gives null.
        Double value = NumberParser.toDoubleOrNull(StringUtils.replace(buffer, ",", "."));
        switch (key) {
            case "⌫":
                // Backspace on an empty buffer leaves it empty.
                activity.barcodeBuffer = buffer.isEmpty() ? buffer : buffer.substring(0, buffer.length() - 1);
                break;
            case "C":
                activity.barcodeBuffer = "";
                break;
            case "Barkod":
                // Tuşlanan barkod ya da ürün numarası sepete eklenir.
                if (!buffer.isEmpty()) {
                    // Returns early, so the cart is not redrawn here; an empty buffer only
                    // redraws.
                    activity.lookupProduct(buffer);
                    return ServiceFactory.TYPE_TWO;
                }
                break;
            case "Adet":
                // Tuşlanan değer seçili satırın adedi olur.
                Integer selected = activity.selectedIndex;
                // Rejected input (zero, negative, no selection or an index past the cart) keeps
                // the buffer.
                if (value != null && value > 0.0d && selected != null && selected < activity.cart.size()) {
                    ((ExtraCharge) activity.cart.get(selected)).quantity = value;
                    activity.barcodeBuffer = "";
                }
                break;
            case "TL":
                // Tuşlanan tutar sepete ek ücret olarak girer.
                if (value != null) {
                    // Any number, including zero or a negative, is accepted as the fee.
                    activity.extraFee = value;
                    activity.barcodeBuffer = "";
                }
                break;
            default:
                activity.barcodeBuffer = buffer + key;
                break;
        }
        activity.renderCart();
        return ServiceFactory.TYPE_TWO;
    }
}
