/*
 * Lazily builds one process-wide ActivityHolder on the first call and returns that same holder on
 * every later call. Locking on INSTANCE stops two threads that call first at the same time from
 * each building their own.
 */
package unnamed;

import android.content.Context;

public final class AppSingleton {
   public static final AppSingleton INSTANCE;
   public ActivityHolder store;

   static {
      AppSingleton singleton = new AppSingleton();
      singleton.store = null;
      INSTANCE = singleton;
   }

   public static ActivityHolder getStore(Context context) {
      AppSingleton instance = INSTANCE;
      ActivityHolder store;
      synchronized (instance) {
         store = instance.store;
         if (store == null) {
            // Uses the passed context itself only when getApplicationContext() returns null.
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            store = new ActivityHolder((Object) appContext);
            instance.store = store;
         }
      }
      return store;
   }
}
