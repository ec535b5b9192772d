/*
 * Passes a remote binder, interface descriptor and marker straight to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class BinderConnection extends RemoteProxy {
   public BinderConnection(IBinder remote, String interfaceDescriptor, byte marker) {
      super(remote, interfaceDescriptor, marker);
   }
}
