package unnamed;

import java.util.Random;

/** push() kimliklerinin durumu: son zaman ve son rastgele parça. */
public abstract class PushIdGenerator {
    /**
     * Shared static state across all ids made in this process. There are 12 slots for the random
     * part of the last id.
     */
    public static final Object lock = new Object();
    public static long lastPushTime;
    public static final int[] lastRandomChars = new int[12];
    public static final Random random = new Random();
}
