/*
 * Loads classes normally except for one fixed name, which returns MessengerCompatReplacement
 * without the parent lookup; every other name, including null, goes to ClassLoader.loadClass.
 */
package unnamed;

import android.util.Log;

// Redirects the legacy MessengerCompat class name to its renamed replacement.
public final class CompatClassLoader extends ClassLoader {
   @Override
   public final Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
      // The reference check matches an interned constant cheaply, and the null-guarded equals
      // catches equal strings built elsewhere.
      if ("com.google.android.gms.iid.MessengerCompat" == name
            || (name != null && name.equals("com.google.android.gms.iid.MessengerCompat"))) {
         // 3 is the value of Log.DEBUG, so the message appears only when debug logging is enabled
         // for the tag.
         final byte level = 3;
         final String tag = "CloudMessengerCompat";
         if (Log.isLoggable(tag, level)) {
            Log.d(tag, "Using renamed FirebaseIidMessengerCompat class");
         }

         return MessengerCompatReplacement.class;
      } else {
         return super.loadClass(name, resolve);
      }
   }
}
