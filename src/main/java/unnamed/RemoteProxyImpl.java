/*
 * Concrete RemoteProxy that passes its constructor arguments straight to the base.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteProxyImpl extends unnamed.RemoteProxy {
  public RemoteProxyImpl(IBinder remote, String interfaceDescriptor, byte mode) {
    super(remote, interfaceDescriptor, mode);
  }
}
