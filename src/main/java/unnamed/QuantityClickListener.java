package unnamed;

import android.view.View;

/** İade sepetindeki satırın − (0) / + (1) düğmesi: adedi bir değiştirir, sepeti yeniden çizer (CartRenderer). */
public final class QuantityClickListener implements View.OnClickListener {
    public final CartItem item;
    public final SerializableHolder redraw;
    public final byte kind;

    public QuantityClickListener(CartItem item, SerializableHolder redraw, byte kind) {
        this.item = item;
        this.redraw = redraw;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // − düğmesi adet 1'deyken kapalıdır (CartRenderer); satırı ✕ kaldırır
        item.quantity += kind == 0 ? -1 : 1;
        ((Callable2) redraw.value).call();
    }
}
