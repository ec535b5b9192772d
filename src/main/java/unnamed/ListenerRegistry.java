package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry implements EventSubscriber, EventPublisher {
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
            executor.getClass();

            HashMap listenersByType = this.listenersByType;
            if(!listenersByType.containsKey(ChangeEvent.class)) {
                listenersByType.put(ChangeEvent.class, new ConcurrentHashMap());
            }

            ((ConcurrentHashMap)listenersByType.get(ChangeEvent.class)).put(listener, executor);
            return;
        }
    }
}
