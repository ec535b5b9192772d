/*
 * Another concrete RemoteProxy; its constructor only forwards remote, descriptor and mode.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteProxyVariant extends unnamed.RemoteProxy {
  public RemoteProxyVariant(IBinder remote, String interfaceDescriptor, byte mode) {
    super(remote, interfaceDescriptor, mode);
  }
}
