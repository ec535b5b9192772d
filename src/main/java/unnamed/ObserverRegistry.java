/*
 * Keeps observer methods grouped by the lifecycle event each one listens for and invokes them by
 * reflection on a target object. The constructor keeps the given method-to-event map and builds
 * the reverse event-to-list map from it. dispatchEvent takes one of those lists and calls each
 * entry, passing up to two arguments chosen by the entry's call type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap observersByMethod;
    public final HashMap observersByEvent;

    public ObserverRegistry(HashMap methodEvents) {
        this.observersByMethod = methodEvents;
        this.observersByEvent = new HashMap();
        // Each method goes into exactly one list, the one for its mapped event. An event with no
        // methods gets no key, so looking it up yields null, which dispatchEvent treats as nothing
        // to do.
        for (Map.Entry entry : (Set<Map.Entry>) methodEvents.entrySet()) {
            LifecycleEvent lifecycleEvent = (LifecycleEvent) entry.getValue();
            List list = (List) this.observersByEvent.get(lifecycleEvent);
            if (list == null) {
                list = new ArrayList();
                this.observersByEvent.put(lifecycleEvent, list);
            }
            list.add((ObserverMethod) entry.getKey());
        }
    }

    public static void dispatchEvent(List list, LifecycleHost host, LifecycleEvent lifecycleEvent, Object obj) {
        if (list != null) {
            RuntimeException failure = null;
            // Walks the list from the end, so observers run in reverse of insertion order; for a
            // list [a, b, c], c is called first.
            for (int size = list.size() - 1; size >= 0; size--) {
                ObserverMethod observerMethod = (ObserverMethod) list.get(size);
                Method method = observerMethod.method;
                try {
                    // the call type tells how many arguments the observer method takes
                    int callType = observerMethod.callType;
                    // Type 0 passes no arguments, type 1 the host, type 2 the host and the event;
                    // any other value invokes nothing.
                    if (callType == 0) {
                        method.invoke(obj, new Object[0]);
                    } else if (callType == 1) {
                        method.invoke(obj, host);
                    } else if (callType == 2) {
                        method.invoke(obj, host, lifecycleEvent);
                    }
                } catch (InvocationTargetException e) {
                    // A failure inside an observer is reported and dispatch goes on to the remaining
                    // observers in the list; the first such failure is rethrown once all were called.
                    // An access failure is rethrown at once.
                    Logger2.report("Failed to call observer method", e.getCause());
                    if (failure == null) {
                        failure = new RuntimeException("Failed to call observer method", e.getCause());
                    }
                } catch (IllegalAccessException e2) {
                    throw new RuntimeException(e2);
                }
            }
            if (failure != null) {
                throw failure;
            }
        }
    }
}
