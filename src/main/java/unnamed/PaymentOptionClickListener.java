package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Kasa iadesi düğmeleri: 0 nakit, 1 kart. Sepet boşsa uyarır; kartta tutar önce POS onayına
 * gider, sonra iade kasaya işlenir (OrderDialogs.submitCashRefund).
 */
public final class PaymentOptionClickListener implements View.OnClickListener {
    public final byte kind;
    public final Button cashButton;
    public final Button cardButton;
    public final String ownerCode;
    public final ArrayList products;
    public final Activity activity;
    public final String billingId;
    public final DialogListener onResult;
    public final TextView statusLabel;
    public final SerializableHolder drawHolder;

    public PaymentOptionClickListener(Button cashButton, Button cardButton, String ownerCode, ArrayList products, Activity activity, String billingId, DialogListener onResult, TextView statusLabel, SerializableHolder drawHolder, byte kind) {
        this.kind = kind;
        this.cashButton = cashButton;
        this.cardButton = cardButton;
        this.ownerCode = ownerCode;
        this.products = products;
        this.activity = activity;
        this.billingId = billingId;
        this.onResult = onResult;
        this.statusLabel = statusLabel;
        this.drawHolder = drawHolder;
    }

    @Override
    public final void onClick(View view) {
        // With no products the label explains why and no dialog opens; nothing is totalled or
        // sent.
        if (products.isEmpty()) {
            statusLabel.setText("İade edilecek ürünü ekleyin");
            statusLabel.setVisibility(View.VISIBLE);
            return;
        }
        // Hides a warning left over from an earlier click on an empty cart.
        statusLabel.setVisibility(View.GONE);
        // Any kind other than 0 is treated as card.
        String payment = kind == 0 ? "nakit" : "kart";
        double total = 0.0d;
        // Every element must be a CartItem or the cast throws. Example: 12.5 × 2 plus 3.0 × 1
        // gives 28.0.
        for (Object o : products) {
            CartItem item = (CartItem) o;
            total += item.price * item.quantity;
        }
        // The refund is submitted only from inside the confirmation callback, once the
        // confirmation calls back.
        OrderDialogs.confirmCardPayment(activity, payment, total, () -> {
            OrderDialogs.submitCashRefund(cashButton, cardButton, ownerCode, products, activity, billingId, onResult, statusLabel, drawHolder, payment);
            return UnitValue.INSTANCE;
        });
    }
}
