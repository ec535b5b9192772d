/*
 * Marker binder interface whose DESCRIPTOR is built at class load by replacing every '$' with '.'
 * in the stored name.
 */
package unnamed;

import android.os.IInterface;

public interface NotificationSideChannel extends IInterface {
    public static final String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
}
