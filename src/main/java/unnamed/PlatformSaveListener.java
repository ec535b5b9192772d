package unnamed;

import com.ixnolia.yonetici.OdemePlatformlariActivity;

/** Varsayılan platformlar yazılınca listeyi yeniden okur. */
public final class PlatformSaveListener implements EventListener {
    public final byte kind;
    public final OdemePlatformlariActivity activity;

    public PlatformSaveListener(OdemePlatformlariActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Reloads on every event without checking the task's outcome.
     */
    @Override
    public final void onEvent(Object task) {
        activity.reload();
    }
}
