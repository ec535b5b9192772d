/*
 * A one-shot broadcast receiver. When a broadcast arrives, it calls initializeApis on every
 * registered app and then unregisters itself through the context it was built with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {

  public static final AtomicReference INSTANCE_REF;
  public final Context context;

  static {
    INSTANCE_REF = new AtomicReference<>();
  }

  public ShutdownReceiver(final Context context) {
    super();
    this.context = context;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    // Holding RegisteredApp.LOCK while the instance map is walked keeps other code that takes the
    // same lock from changing it meanwhile.
    synchronized (RegisteredApp.LOCK) {
      final Iterator iterator = ((MapValues) RegisteredApp.INSTANCES.values()).iterator();

      while (iterator.hasNext()) {
        ((RegisteredApp) iterator.next()).initializeApis();
      }
    }

    // Unregistering after the first delivery means later broadcasts are not received.
    this.context.unregisterReceiver(this);
  }
}
