/*
 * Process-wide foreground flag with listeners: setForeground stores the value under LOCK, wakes
 * threads waiting on LOCK when it turns true, then calls every listener outside the lock.
 * addListener registers a listener and can report the current state at once.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public abstract class StateNotifier {

   public static final Object LOCK = new Object();
   public static final CopyOnWriteArraySet LISTENERS = new CopyOnWriteArraySet();
   /**
    * Null until the first setForeground; addListener reports null as false.
    */
   public static volatile Boolean foreground;


   public static void setForeground(boolean foreground) {
      Object monitor = LOCK;
      Object obj = LOCK;
      synchronized (monitor) {
         // An unchanged value returns early, so listeners hear only real changes.
         if (DiffUtils.safeEquals(StateNotifier.foreground, Boolean.valueOf(foreground))) {
            return;
         }

         StateNotifier.foreground = Boolean.valueOf(foreground);
         if (foreground) {
            obj.notifyAll();
         }
      }

      Iterator iterator = LISTENERS.iterator();

      while (iterator.hasNext()) {
         Transformer listener = (Transformer)iterator.next();

         try {
            // Throwables from a listener are swallowed so the remaining listeners still run.
            listener.apply2(Boolean.valueOf(foreground));
         } catch (Throwable ignored) {
         }
      }

   }

   public static UiAction addListener(boolean notifyExisting, Transformer listener) {
      LISTENERS.add(listener);
      if (notifyExisting) {
         listener.apply2(Boolean.valueOf(DiffUtils.safeEquals(StateNotifier.foreground, Boolean.valueOf(true))));
      }

      return new UiAction(listener, (byte)0);
   }
}
