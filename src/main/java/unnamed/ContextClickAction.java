package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ixnolia.yonetici.BaseActivity;

import java.util.List;

/**
 * Sipariş penceresindeki seçenek düğmesi; kind dalı seçer. 26: ödeme şekli listeden seçilir.
 * 27: gel-al açılıp kapanır; gel-al siparişte teslimat adresi gizlenir.
 */
public final class ContextClickAction implements View.OnClickListener {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ContextClickAction(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View v) {
        if (kind == 27) {
            BooleanRef pickup = (BooleanRef) first;
            pickup.value = !pickup.value;
            ((TextView) second).setText(pickup.value ? "\ud83e\udd61 Gel-Al: Evet" : "\ud83e\udd61 Gel-Al: Hay\u0131r");
            ((View) third).setVisibility(pickup.value ? View.GONE : View.VISIBLE);
            return;
        }
        Activity activity = (Activity) first;
        SerializableHolder payment = (SerializableHolder) second;
        TextView option = (TextView) third;
        List methods = BaseActivity.DEFAULT_PAYMENT_TYPES;
        new AlertDialog.Builder(activity).setTitle("Ödeme şekli")
                .setItems((CharSequence[]) methods.toArray(new String[0]), (dialog, which) -> {
                    payment.value = methods.get(which);
                    option.setText("Ödeme: " + methods.get(which));
                })
                .show();
    }
}
