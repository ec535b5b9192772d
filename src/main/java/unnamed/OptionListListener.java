package unnamed;

import com.ixnolia.yonetici.HavuzEkleActivity;

import java.util.ArrayList;

/** Havuza paket ekleme: firmanın 0 teslim platformları, 1 ödeme şekilleri (fişten okunan yazı bunlarla eşlenir). */
public final class OptionListListener implements ResultListener {
    public final HavuzEkleActivity activity;
    public final byte kind;

    public OptionListListener(HavuzEkleActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(DataNode result) {
        // Null keys are skipped, and a repeated key is added once, keeping first-seen order.
        ArrayList adlar = new ArrayList();
        for (DataNode d : result.children()) {
            // Listeler ad: true biçiminde yazılır (OdemePlatformlariActivity); ad anahtardır.
            if (d.key != null && !adlar.contains(d.key)) {
                adlar.add(d.key);
            }
        }
        // kind 0 replaces pendingList and any other kind replaces selectedItems, each time with a
        // new list.
        if (kind == 0) {
            activity.pendingList = adlar;
        } else {
            activity.selectedItems = adlar;
        }
    }

    @Override
    public final void onFailure(ErrorInfo error) {
    }
}
