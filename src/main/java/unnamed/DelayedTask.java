/*
 * Runs one deferred action chosen by the kind byte, casting target to the type that kind needs.
 * The creator must pair each kind with a matching target, or run throws ClassCastException.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class DelayedTask implements Runnable {
   public final byte kind;
   public final Object target;
   
   public DelayedTask(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }
   
   @Override
   public final void run() {
      switch (kind) {
         case 0:
            SessionHolder h = (SessionHolder) target;
            h.dispatcher.dispatch(new EventMessage(4));

            break;
         case 1:
            WakeLock w = (WakeLock) target;
            synchronized (w.lock) {
               if (w.isHeld()) {
                  Log.e("WakeLock", w.tag + " ** IS FORCE-RELEASED ON TIMEOUT **");
                  w.release();
                  // If one release still leaves the lock held, state is set to 1 and another timed
                  // release is scheduled.
                  if (w.isHeld()) {
                     w.state = 1;
                     w.scheduleRelease();
                  }
               }
            }
            break;
         case 2:
            TaskCompletionSource t = (TaskCompletionSource) target;
            // Logs only when trySetException reports that this call set the exception.
            if (t.trySetException(new IOException("TIMEOUT"))) {
               Log.w("Rpc", "No response");
            }
            break;
         // Every kind other than 0, 1 and 2 reloads while holding holder.lock.
         default:
            ReloadHolder holder = (ReloadHolder) target;
            synchronized (holder.lock) {
               ((Reloadable) holder.reloadable).reload();
            }
      }
   }
}
