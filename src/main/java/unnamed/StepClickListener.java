package unnamed;

import com.ixnolia.yonetici.OzetActivity;

/** Sepet satırının − (kind 0) ve + (kind 1) düğmeleri; satır seçili olur. */
public final class StepClickListener implements Callable2 {
    public final ExtraCharge item;
    public final OzetActivity activity;
    public final int index;
    public final byte kind;

    public StepClickListener(ExtraCharge item, OzetActivity activity, int index, byte kind) {
        this.item = item;
        this.activity = activity;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        if (this.kind == 0) {
            // Adet 1'in altına inmez; satırı ✕ kaldırır.
            if (this.item.quantity > 1.0d) {
                this.item.quantity -= 1.0d;
            }
        } else {
            // There is no upper limit on the count.
            this.item.quantity += 1.0d;
        }
        // The touched row becomes the selected one before the redraw, so renderCart sees it.
        this.activity.selectedIndex = this.index;
        this.activity.renderCart();
        return ServiceFactory.TYPE_TWO;
    }
}
