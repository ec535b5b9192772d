/*
 * A single shared instance whose call does nothing, for use wherever a Callable is required.
 */
package unnamed;

import java.util.concurrent.Callable;

/** Sonuç döndürmeyen boş görev. */
public final class VisionWarmupTask implements Callable {
    public static final VisionWarmupTask INSTANCE = new VisionWarmupTask();
    @Override public Object call() { return null; }
}
