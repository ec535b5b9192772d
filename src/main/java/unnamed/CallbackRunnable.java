/*
 * Runs a fixed snapshot of callbacks. The constructor null-checks the given list and copies it.
 * run executes the callbacks in list order only when mode is 1; any other mode does nothing.
 */
package unnamed;

import androidx.core.util.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRunnable implements Runnable {
   public final ArrayList callbacks;
   public final byte mode;

   public CallbackRunnable(List callbacks, int mode, Throwable error) {
      Preconditions.checkNotNull(callbacks, "initCallbacks cannot be null");
      // Copying means later changes to the caller's list don't change which callbacks run.
      ArrayList copy = new ArrayList(callbacks);
      this.callbacks = copy;
      // The int is narrowed to a byte, so 257 becomes 1 and would still run the callbacks.
      byte modeValue = (byte)mode;
      this.mode = modeValue;
   }

   @Override
   public final void run() {
      ArrayList callbacks = this.callbacks;
      int size = callbacks.size();
      byte mode = this.mode;
      // Only mode 1 runs the callbacks.
      switch(mode) {
      case 1:
         for(int index = 0; index < size; ++index) {
            // Every element must be an AbstractAction, or the cast throws ClassCastException after
            // the earlier callbacks have already run.
            AbstractAction callback = (AbstractAction)callbacks.get(index);
            callback.execute();
         }

         return;
      }
   }
}
