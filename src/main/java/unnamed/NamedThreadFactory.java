/*
 * Thread factory with three modes chosen at construction: numbered arch_disk_io_ threads, numbered
 * ModernAsyncTask threads, or delegation to a wrapped factory with each Runnable wrapped in a
 * ModeRunnable.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    public final byte origin;

    /**
     * Holds an AtomicInteger in the naming modes and the wrapped ThreadFactory in mode 2.
     * newThread casts it by origin, so its default branch needs the second constructor.
     */
    public final Object count;

    public NamedThreadFactory(byte origin) {
        // Only origin 1 starts counting at 1, and every other byte starts at 0. Names therefore
        // run arch_disk_io_0, arch_disk_io_1 but ModernAsyncTask #1, #2.
        switch (this.origin = origin) {
            default:
                this.count = new AtomicInteger(0);
                break;
            case 1:
                this.count = new AtomicInteger(1);
                break;
        }
    }
    public NamedThreadFactory(ThreadFactory threadFactory) {
        this.origin = 2;
        this.count = threadFactory;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread;
        switch (this.origin) {
            case 0:
                thread = new Thread(runnable);
                StringBuilder sb = new StringBuilder();
                sb.append("arch_disk_io_");
                Object obj = count;
                int i;
                // getAndIncrement keeps names unique even when threads are created concurrently.
                i = ((AtomicInteger) obj).getAndIncrement();
                String s = sb.append(i).toString();
                thread.setName(s);
                return thread;
            case 1:
                thread = new Thread(runnable, "ModernAsyncTask #" + ((AtomicInteger) this.count).getAndIncrement());
                return thread;
            default:
                thread = ((ThreadFactory) this.count).newThread(new ModeRunnable(runnable, (byte) 3));
                return thread;
        }
    }
}
