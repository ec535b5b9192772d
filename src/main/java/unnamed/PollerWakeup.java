package unnamed;

/** Oturum değişince açık dinleyicilerin hepsini yeniden okutur. */
public abstract class PollerWakeup {
    /**
     * Every registered poller refreshes, whether or not its data changed.
     */
    public static void wake() {
        for (Object poller : ConditionalPoller.instances) {
            ((ConditionalPoller) poller).refresh();
        }
    }
}
