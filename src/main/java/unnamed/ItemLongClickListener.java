package unnamed;

import android.view.View;

import com.ixnolia.yonetici.OzetActivity;

/** Sepet satırına uzun basınca adedi elle girdirir. */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final OzetActivity activity;
    public final ExtraCharge item;

    public ItemLongClickListener(OzetActivity activity, ExtraCharge item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        com.ixnolia.yonetici.BaseActivity.inputDialog(this.activity, this.item.name, "Adet", OzetActivity.formatAmount(this.item.quantity), true, "Tamam", value -> {
            Double quantity = NumberParser.toDoubleOrNull(StringUtils.replace((String) value, ",", "."));
            if (quantity != null && quantity > 0.0d) {
                this.item.quantity = quantity;
                this.activity.renderCart();
            }
            return ServiceFactory.TYPE_TWO;
        });
        return true;
    }
}
