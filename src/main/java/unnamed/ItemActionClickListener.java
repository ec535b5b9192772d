package unnamed;

import android.view.View;

import com.ixnolia.yonetici.OdemePlatformlariActivity;

/** Ödeme şekli / platform satırının "Sil" düğmesi: kaydı firmanın düğümünden siler. */
public final class ItemActionClickListener implements View.OnClickListener {
    public final OdemePlatformlariActivity activity;
    public final String ad;
    public final String firmaKodu;
    public final byte kind;

    public ItemActionClickListener(OdemePlatformlariActivity activity, String ad, String firmaKodu, byte kind) {
        this.activity = activity;
        this.ad = ad;
        this.firmaKodu = firmaKodu;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        new DbRef(CollectionUtils.plus(EmptyListHolder.INSTANCE, FirmRegistry.pathSegments("firmalar")), null)
                .child(firmaKodu).child(activity.dugumAdi).child(ad).setValue(null)
                .addListener(obj -> activity.reload());
    }
}
