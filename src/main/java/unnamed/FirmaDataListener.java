package unnamed;

import com.ixnolia.yonetici.AraciFirmaActivity;

/** Firmanın bağlı aracı kurumlarını (kod → ad) okur, kurum seçicisini yeniler. Kök referansı kullanılmaz. */
public final class FirmaDataListener implements ResultListener {
    public final AraciFirmaActivity activity;
    public final byte kind;

    public FirmaDataListener(AraciFirmaActivity activity, DbRef root, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(DataNode result) {
        // The list is cleared first, so it holds only the entries from this answer.
        activity.kurumlar.clear();
        for (DataNode kurum : result.children()) {
            Object deger = kurum.getValue();
            // A child is either plain text, which is the name itself, or an object with an ad
            // field.
            String ad = deger instanceof String ? (String) deger : (String) kurum.child("ad").getValue(String.class);
            // A missing name falls back to the code, so every entry has a label.
            activity.kurumlar.add(new Pair2(kurum.getKey(), ad != null ? ad : kurum.getKey()));
        }
        activity.refreshKurumlar();
    }

    @Override
    public void onFailure(ErrorInfo error) {
    }
}
