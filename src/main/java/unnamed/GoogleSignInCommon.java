/*
 * clearCaches initializes the ActivityHolder for the context and throws
 * UnsupportedOperationException if the ApiClient set has any entry. Otherwise, while holding
 * SyncService.LOCK, it raises the pending count of SyncService.instance, if that is set, and
 * queues message 10 ahead of all other messages on its handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;
import java.util.Set;

public abstract class GoogleSignInCommon {
    public static final HttpResponse LOG = new HttpResponse("GoogleSignInCommon", new String[0]);

    public static void clearCaches(Context context) {
        ActivityHolder.of(context).init();
        Set set = ApiClient.CLIENTS;
        synchronized (set) {
        }
        Iterator it = set.iterator();
        if (it.hasNext()) {
            ((ApiClient) it.next()).getClass();
            throw new UnsupportedOperationException();
        }
        synchronized (SyncService.LOCK) {
            SyncService m3 = SyncService.instance;
            if (m3 != null) {
                m3.pendingCount.incrementAndGet();
                Handler handler = m3.handler;
                handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
            }
        }
    }
}
