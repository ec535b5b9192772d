/*
 * Keeps two registries. listenersByType maps an event class to a ConcurrentHashMap from each
 * listener to this instance's executor, and the one-argument register fills it. The static
 * cleanups map keeps a list of Callable2 per listener, which remove runs and then discards.
 * INSTANCE uses Runnable::run, so work handed to its executor runs on the calling thread.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements EventSubscriber, EventPublisher {
    // cleanups to run when a listener is removed, keyed by the listener
    public static final ListenerRegistry INSTANCE = new ListenerRegistry(Runnable::run);
    public static final HashMap cleanups = new HashMap();

    public ArrayDeque queue;
    public final Executor executor;
    public final HashMap listenersByType;

    public ListenerRegistry(Executor executor) {
        super();
        this.listenersByType = new HashMap();
        this.queue = new ArrayDeque();
        this.executor = executor;
    }

    public final void register(Preconditions2 listener) {
        Executor executor = this.executor;
        synchronized(this) {
            // Throws NullPointerException here when executor is null, so a missing executor fails
            // at registration.
            executor.getClass();

            HashMap listenersByType = this.listenersByType;
            // The per-type map is created on first use; registering the same listener again only
            // overwrites its executor entry.
            if(!listenersByType.containsKey(ChangeEvent.class)) {
                listenersByType.put(ChangeEvent.class, new ConcurrentHashMap());
            }

            ((ConcurrentHashMap)listenersByType.get(ChangeEvent.class)).put(listener, executor);
            return;
        }
    }

    /**
     * Cleanups pile up in call order, duplicates included, under this instance's lock.
     */
    public final void register(Object listener, Callable2 cleanup) {
        synchronized (this) {
            List list = (List) cleanups.get(listener);
            if (list == null) {
                list = new java.util.ArrayList();
                cleanups.put(listener, list);
            }
            list.add(cleanup);
        }
    }

    // runs and drops the listener's cleanups
    public static void remove(Object listener) {
        synchronized (INSTANCE) {
            // The list is removed before running, so a second remove for the same listener runs
            // nothing; the cleanups run in registration order while INSTANCE stays locked.
            List list = (List) cleanups.remove(listener);
            if (list != null) {
                for (Object cleanup : list) {
                    ((Callable2) cleanup).call();
                }
            }
        }
    }
}
