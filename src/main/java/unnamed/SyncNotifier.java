package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

/** Yazım gönderimi beklemeye girince ya da bir yazım düşünce dinleyicilere haber verir. */
public abstract class SyncNotifier {
    public static final CopyOnWriteArraySet<Runnable> LISTENERS = new CopyOnWriteArraySet<>();

    /**
     * Each listener is posted to the main thread; the copy-on-write set lets listeners be added or
     * removed during the loop.
     */
    public static void notifyChanged() {
        for (Runnable listener : LISTENERS) {
            SupabaseClient.runOnMain(listener);
        }
    }
}
