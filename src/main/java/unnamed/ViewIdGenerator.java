/*
 * Shared atomic counter, seeded from elapsed realtime truncated to int.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class ViewIdGenerator {
    public static final AtomicInteger NEXT_ID = new AtomicInteger((int) SystemClock.elapsedRealtime());
}
