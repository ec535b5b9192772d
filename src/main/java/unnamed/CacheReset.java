package unnamed;

/** Koşullu bir yazım kabul edilince açık dinleyicilerin hepsini yeniden okutur. */
public abstract class CacheReset {
    /**
     * All the work is PollerWakeup.wake; this class keeps no state.
     */
    public static void run() {
        PollerWakeup.wake();
    }
}
