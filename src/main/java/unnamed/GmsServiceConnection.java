/*
 * Reports binding events for a Google Play services client object to that client's Handler e as
 * messages. On connect it stores a GmsServiceBrokerProxy in the client's field h under lock g and
 * posts a ServiceConnectedTask, and on disconnect it clears h under the same lock and posts a
 * message. A connect with a null binder stores nothing and only posts a message whose code depends
 * on the client's field m.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
   public final com.google.android.gms.common.internal.a client;
   public final int connectionId;

   public GmsServiceConnection(com.google.android.gms.common.internal.a client, int connectionId) {
      this.client = client;
      this.connectionId = connectionId;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      com.google.android.gms.common.internal.a client = this.client;
      if (binder == null) {
         byte state;
         // m is read under the client's lock f, so the value matches what other threads wrote
         // while holding that lock.
         synchronized(client.f) {
            state = client.m;
         }

         int what;
         if (state == 3) {
            client.t = true;
            what = 5;
         } else {
            what = 4;
         }

         Handler handler = client.e;
         handler.sendMessage(handler.obtainMessage(what, client.v.get(), 16));
         return;
      }

      synchronized(client.g) {
         com.google.android.gms.common.internal.a current = this.client;
         // A binder already in the same process that is a GmsServiceBrokerProxy is used directly;
         // any other binder is wrapped in a new proxy.
         IInterface local = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
         current.h = local != null && local instanceof GmsServiceBrokerProxy ? (GmsServiceBrokerProxy)local : new GmsServiceBrokerProxy(binder);
      }

      com.google.android.gms.common.internal.a current = this.client;
      int connectionId = this.connectionId;
      ServiceConnectedTask task = new ServiceConnectedTask(current, 0);
      Handler handler = current.e;
      // The task travels as the message object, with the connectionId as the first int argument.
      handler.sendMessage(handler.obtainMessage(7, connectionId, -1, task));
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      com.google.android.gms.common.internal.a client;
      synchronized(this.client.g) {
         client = this.client;
         client.h = null;
      }

      int connectionId = this.connectionId;
      Handler handler = client.e;
      // h is cleared before the message is posted, so code run for this message no longer sees the
      // old proxy.
      handler.sendMessage(handler.obtainMessage(6, connectionId, 1));
   }
}
