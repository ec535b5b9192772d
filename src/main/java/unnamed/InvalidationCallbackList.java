/*
 * Callback list for Room's multi-instance invalidation service; when a client's binder dies, the
 * client's Integer cookie is removed from the service's d.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteCallbackList;

import androidx.room.MultiInstanceInvalidationService;

public final class InvalidationCallbackList extends RemoteCallbackList {

    public final MultiInstanceInvalidationService service;

    public InvalidationCallbackList(MultiInstanceInvalidationService multiInstanceInvalidationService) {
        this.service = multiInstanceInvalidationService;
    }

    @Override
    public final void onCallbackDied(IInterface iInterface, Object cookie) {
        InvalidationClient invalidationClient = (InvalidationClient) iInterface;
        // getClass on each argument throws NullPointerException for null before d is changed.
        invalidationClient.getClass();
        cookie.getClass();
        this.service.d.remove((Integer) cookie);
    }
}
