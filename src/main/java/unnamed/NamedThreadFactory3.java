/*
 * Creates threads through the platform default factory. Each runnable is wrapped in a
 * ThreadStarter that is handed this factory. Each thread is then named from the prefix and a
 * running counter.
 */
package unnamed;

import android.os.StrictMode;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory3 implements ThreadFactory {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    /**
     * Atomic so that threads created concurrently still get distinct numbers, starting at 0.
     */
    public final AtomicLong threadCount = new AtomicLong();
    public final String namePrefix;
    public final byte priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public NamedThreadFactory3(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        // Kept as a byte, so an int outside -128..127 wraps when stored.
        this.priority = (byte) priority;
        this.threadPolicy = threadPolicy;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        ThreadStarter threadStarter = new ThreadStarter(this, runnable, (byte) 15);
        Thread newThread = defaultFactory.newThread(threadStarter);
        Locale locale = Locale.ROOT;
        long andIncrement = this.threadCount.getAndIncrement();
        // With prefix "io", the first two threads are named "io Thread #0" and "io Thread #1".
        newThread.setName(new StringBuilder(this.namePrefix).append(" Thread #").append(andIncrement).toString());
        return newThread;
    }
}
