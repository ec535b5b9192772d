package unnamed;

import com.ixnolia.yonetici.AraciFirmaActivity;
import com.ixnolia.yonetici.HavuzActivity;

import java.util.ArrayList;
import java.util.List;

/** Kind 0: aracıdan gelen kuryeler (yanKuryeler) listesini yazar; kind 4: havuzdaki paketleri listeye koyar. */
public final class CourierDataListener implements ResultListener {
    public final Object owner;
    public final byte kind;

    public CourierDataListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onSuccess(DataNode result) {
        if (kind == 0) {
            AraciFirmaActivity activity = (AraciFirmaActivity) owner;
            // A closing screen gets no view updates.
            if (activity.isFinishing()) {
                return;
            }
            // Cleared first so each result replaces the list instead of adding to it.
            activity.gelenKuryeler.removeAllViews();
            for (DataNode kurye : result.children()) {
                Object ad = kurye.child("ad").getValue();
                // Label is "ad · key", or only the key when ad is missing.
                activity.gelenKuryeler.addView(activity.makeLabel((ad != null ? ad + " · " : "") + kurye.getKey(), null));
            }
            // The empty-state line is added only when there are no children.
            if (!result.hasChildren()) {
                activity.gelenKuryeler.addView(activity.makeLabel("Aracıdan gelen kurye yok.", null));
            }
            return;
        }
        // Any kind other than 0 takes this path.
        HavuzActivity activity = (HavuzActivity) owner;
        // Copied into a new list before it goes to the adapter.
        List<DataNode> paketler = new ArrayList<>(result.children());
        activity.adapter.setItems(paketler);
        activity.txtBos.setText("Havuz boş");
        // The text is set every time but is visible only when the list is empty.
        activity.txtBos.setVisibility(paketler.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void onFailure(ErrorInfo error) {
    }
}
