package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** Dinleyici okumalarının zamanlayıcısı (yenileme, gecikmeli okuma). */
public abstract class SharedScheduler {
    /**
     * There is a single thread, so scheduled reads run one at a time, in due-time order.
     */
    public static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
}
