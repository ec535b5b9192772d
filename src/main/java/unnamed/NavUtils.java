/*
 * Resolves an activity's parent for up-navigation. getParentActivityName reads the manifest's
 * parentActivityName and falls back to the android.support.PARENT_ACTIVITY meta-data, prefixing
 * the package name to names that start with '.'. Both intent builders use that name as the target.
 * They give a main-activity intent when the parent has no parent of its own, and a plain component
 * intent otherwise. getParentActivityIntent first asks the activity itself and logs and returns
 * null for an unresolvable parent. getParentActivityIntentFor lets the lookup exception escape.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.util.Log;

public abstract class NavUtils {
   public static Intent getParentActivityIntent(BaseActivity activity) {
      // An intent the activity supplies itself takes precedence over the manifest lookup.
      Intent parentIntent = activity.getParentActivityIntent();
      if(parentIntent != null) {
         return parentIntent;
      } else {
         String parentName;
         try {
            ComponentName componentName = activity.getComponentName();
            parentName = getParentActivityName(activity, componentName);
         } catch (PackageManager.NameNotFoundException e) {
            // A missing entry for the activity's own component becomes an unchecked exception
            // rather than a null result.
            IllegalArgumentException error = new IllegalArgumentException(e);
            throw error;
         }

         Intent result = null;
         if(parentName == null) {
            return result;
         } else {
            // The Context constructor builds the parent component in the activity's own package.
            ComponentName target = new ComponentName(activity, parentName);

            try {
               String targetParentName = getParentActivityName(activity, target);
               // A parent with no parent of its own is treated as a task root and gets
               // makeMainActivity's ACTION_MAIN and CATEGORY_LAUNCHER intent.
               if(targetParentName == null) {
                  result = Intent.makeMainActivity(target);
               } else {
                  result = (new Intent()).setComponent(target);
               }

               return result;
            } catch (PackageManager.NameNotFoundException e) {
               // A named parent that cannot be found is logged, and null is returned instead of
               // throwing.
               StringBuilder message = new StringBuilder().append("getParentActivityIntent: bad parentActivityName \'").append(parentName);
               String suffix = "\' in manifest";
               String text = message.append(suffix).toString();
               Log.e("NavUtils", text);
               return result;
            }
         }
      }
   }

   public static Intent getParentActivityIntentFor(BaseActivity activity, ComponentName componentName) throws PackageManager.NameNotFoundException {
      String parentName = getParentActivityName(activity, componentName);
      if(parentName == null) {
         return null;
      } else {
         String packageName = componentName.getPackageName();
         // Unlike getParentActivityIntent, the target uses the given component's package, not the
         // caller's package.
         ComponentName target = new ComponentName(packageName, parentName);
         String targetParentName = getParentActivityName(activity, target);
         if(targetParentName == null) {
            return Intent.makeMainActivity(target);
         } else {
            Intent intent = (new Intent()).setComponent(target);
            return intent;
         }
      }
   }

   public static String getParentActivityName(Context context, ComponentName componentName) throws PackageManager.NameNotFoundException {
      PackageManager packageManager = context.getPackageManager();
      String metaDataKey = "android.support.PARENT_ACTIVITY";
      ActivityInfo info = packageManager.getActivityInfo(componentName, 269222528);
      String parentName = info.parentActivityName;
      if(parentName != null) {
         return parentName;
      }

      // Meta-data is consulted only when parentActivityName is null.
      BaseBundle metaData = info.metaData;
      String declaredName;
      if(metaData == null) {
         declaredName = null;
      } else {
         declaredName = metaData.getString(metaDataKey);
      }

      String result;
      if(declaredName == null) {
         result = null;
      } else {
         char first = declaredName.charAt(0);
         // 46 is the character code of '.', so for package app.x the value .Home becomes
         // app.x.Home.
         char dot = 46;
         if(first == dot) {
            // A name starting with '.' is relative to the package.
            result = context.getPackageName() + declaredName;
            return result;
         }

         result = declaredName;
      }

      return result;
   }
}
