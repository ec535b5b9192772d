/*
 * Creates unstarted threads that all share one fixed name and one daemon setting.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory2 implements ThreadFactory {

    public final String name;
    public final boolean daemon;

    public NamedThreadFactory2(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, this.name);
        // Daemon threads do not keep the JVM running once all non-daemon threads have ended.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
