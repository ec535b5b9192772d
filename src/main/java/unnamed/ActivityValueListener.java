package unnamed;

import com.ixnolia.yonetici.OdemePlatformlariActivity;

/** Ödeme şekli / platform düğümünün yeniden okunuşu: listeyi yeniden çizer. */
public final class ActivityValueListener implements ResultListener {
    public final OdemePlatformlariActivity activity;
    public final byte kind;

    public ActivityValueListener(OdemePlatformlariActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onFailure(ErrorInfo error) {
    }

    @Override
    public void onSuccess(DataNode result) {
        activity.showEntries(result);
    }
}
