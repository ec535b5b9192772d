package unnamed;

import android.app.AlertDialog;

import com.ixnolia.yonetici.OzetActivity;

import java.util.List;

/** Kind 2: satırı sepetten çıkarır. Kind 3: tüm ürün gruplarını listeden seçtirir. */
public final class OzetListAction implements Callable2 {
    public final OzetActivity activity;
    public final ExtraCharge item;
    public final List groups;
    public final byte kind;

    public OzetListAction(OzetActivity activity, ExtraCharge item, byte kind) {
        this.activity = activity;
        this.item = item;
        this.groups = null;
        this.kind = kind;
    }

    public OzetListAction(List groups, OzetActivity activity, byte kind) {
        this.groups = groups;
        this.activity = activity;
        this.item = null;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        OzetActivity activity = this.activity;
        if (this.kind == 2) {
            activity.cart.remove(this.item);
            activity.selectedIndex = null;
            activity.renderCart();
            return ServiceFactory.TYPE_TWO;
        }
        // Satır 0 "Hepsi"dir; DialogActionListener (kind 11) seçimi i - 1 ile gruba çevirir.
        String[] names = new String[this.groups.size() + 1];
        names[0] = "Hepsi";
        for (int i = 0; i < this.groups.size(); i++) {
            names[i + 1] = String.valueOf(this.groups.get(i));
        }
        new AlertDialog.Builder(activity).setTitle("Ürün grubu")
                .setItems(names, new DialogActionListener(activity, this.groups, (byte) 11)).show();
        return ServiceFactory.TYPE_TWO;
    }
}
