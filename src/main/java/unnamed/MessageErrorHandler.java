/*
 * Throws Errors.wrap(msg.obj) for message codes 0 and 1; for any other code it returns false,
 * leaving the message to the Handler's own handleMessage.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public final class MessageErrorHandler implements Handler.Callback {
   @Override
   public final boolean handleMessage(Message msg) {
      switch (msg.what) {
         case 0:
            throw Errors.wrap(msg.obj);
         case 1:
            throw Errors.wrap(msg.obj);
         default:
            return false;
      }
   }
}
