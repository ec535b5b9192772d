package unnamed;

import android.view.View;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.PaketYonetimActivity;

import java.util.List;

/**
 * Dağıtımdaki (yola çıkmış) paketler: kurye, adisyon, adres. Satır ViewAdapterBase'in kartıdır: "Sil" paketi
 * siler (onDelete), "Geri Al" paketi havuza geri alır (onRevert).
 */
public final class DeliveryAdapter extends ViewAdapterBase {
    public final PaketYonetimActivity activity;
    public final Transformer onDelete;
    public final Transformer onRevert;
    public List items = EmptyList.INSTANCE;

    public DeliveryAdapter(PaketYonetimActivity activity, Transformer onDelete, Transformer onRevert) {
        this.activity = activity;
        this.onDelete = onDelete;
        this.onRevert = onRevert;
    }

    @Override
    public final void onBindViewHolder(ViewHolderBase holder, int position) {
        ButtonRowHolder h = (ButtonRowHolder) holder;
        DeliveryPackage p = (DeliveryPackage) items.get(position);
        h.titleView.setText(p.courierName + " · Adisyon " + (p.checkNo.length() == 0 ? "yok" : p.checkNo) + "\n" + p.address
                + (p.customerName.length() == 0 ? "" : " · " + p.customerName) + " · " + BaseActivity.formatMoney(p.grandTotal));
        h.primaryButton.setVisibility(p.ready ? View.GONE : View.VISIBLE);
        h.primaryButton.setOnClickListener(new ActionClickListener2(activity, p, (byte) 22));
        h.secondaryButton.setText("Sil");
        h.secondaryButton.setOnClickListener(v -> onDelete.apply2(p));
        h.deleteButton.setOnClickListener(v -> onRevert.apply2(p));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
