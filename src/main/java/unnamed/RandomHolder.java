/*
 * Static holder shared process-wide for one SecureRandom, a 12-int scratch buffer and a lastNanos
 * timestamp.
 */
package unnamed;

import java.security.SecureRandom;

public final class RandomHolder {
    public static final RandomHolder INSTANCE;
    public static final int[] buffer;
    public static long lastNanos;
    public static final SecureRandom RANDOM;

    static {
        INSTANCE = new RandomHolder();
        buffer = new int[12];
        RANDOM = new SecureRandom();
    }
}
