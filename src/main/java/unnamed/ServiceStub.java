/*
 * Base Binder for NotificationSideChannel implementations, defining the constant defaultCode as 0.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceStub extends Binder implements NotificationSideChannel {
    public static final int defaultCode = 0;
}
