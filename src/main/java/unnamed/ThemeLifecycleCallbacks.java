/*
 * Applies a saved theme to activities whose simple class name is not in
 * ThemeManager.themedActivityNames, and recreates them when their theme state changes. Before
 * creation it records a theme state key in activityThemes and sets the resource mapped from the
 * saved theme. After creation it may hang a ripple-styling layout listener on the decor view, kept
 * in a view tag so the next registration can remove it. On resume, a freshly built key that
 * differs from the recorded one triggers recreate.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.Map;
import java.util.WeakHashMap;

public final class ThemeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
   /**
    * Activities are held as weak keys, so entries vanish once an activity is collected; a missing
    * entry means onActivityResumed never recreates that activity.
    */
   public final WeakHashMap activityThemes;
   /**
    * Maps the saved theme value to a style resource; a value with no mapping leaves the activity
    * on its current theme.
    */
   public final Map themeResIds;

   public ThemeLifecycleCallbacks(final WeakHashMap activityThemes, final Map themeResIds) {
      this.activityThemes = activityThemes;
      this.themeResIds = themeResIds;
   }

   @Override
   public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
   }

   @Override
   public void onActivityDestroyed(final Activity activity) {
   }

   @Override
   public void onActivityPaused(final Activity activity) {
   }

   @Override
   public void onActivityPostCreated(final Activity activity, final Bundle savedInstanceState) {
      if (!ThemeManager.themedActivityNames.contains(activity.getClass().getSimpleName())) {
         final View decorView = activity.getWindow().getDecorView();
         final int tagKey = ThemeManager.themeTagKey;
         // The tag under ThemeManager.themeTagKey is how a listener installed by an earlier call
         // is found again.
         final Object tag = decorView.getTag(tagKey);
         final ViewTreeObserver.OnGlobalLayoutListener oldListener;
         if (tag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            oldListener = (ViewTreeObserver.OnGlobalLayoutListener)tag;
         } else {
            oldListener = null;
         }

         // Drop a layout listener left over from an earlier registration on this decor view.
         if (oldListener != null) {
            decorView.getViewTreeObserver().removeOnGlobalLayoutListener(oldListener);
         }

         // Cleared even when no new listener is added, so the tag never points at a listener that
         // was already removed.
         decorView.setTag(tagKey, null);
         // When ThemeManager.isTransitionEnabled reports true, no listener is installed and no
         // legacy migration runs.
         if (!ThemeManager.isTransitionEnabled(activity)) {
            ThemeManager.migrateLegacyTheme(activity);
            final int primaryColor = ThemeManager.getPrimaryColor(activity);
            final float density = activity.getResources().getDisplayMetrics().density;
            // primaryColor and density are captured now, and the listener reapplies them on every
            // global layout until removed, without reading them again.
            final ViewTreeObserver.OnGlobalLayoutListener listener = () -> {
               ThemeManager.applyRippleStyle(decorView, primaryColor, density);
            };
            decorView.setTag(tagKey, listener);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
         }
      }

   }

   @Override
   public void onActivityPreCreated(final Activity activity, final Bundle savedInstanceState) {
      if (!ThemeManager.themedActivityNames.contains(activity.getClass().getSimpleName())) {
         // Recorded before setTheme so onActivityResumed can compare against the state the
         // activity was built with.
         this.activityThemes.put(activity, ThemeManager.buildThemeStateKey(activity));
         final Integer themeResId = (Integer)this.themeResIds.get(ThemeManager.getSavedTheme(activity));
         if (themeResId != null) {
            final int resId = themeResId;
            activity.setTheme(resId);
         }
      }

   }

   @Override
   public void onActivityResumed(final Activity activity) {
      // Activities skipped in onActivityPreCreated have no entry, so get returns null and they are
      // never recreated here.
      final String themeState = (String)this.activityThemes.get(activity);
      // Recreate when the theme state changed since the activity was created.
      if (themeState != null && !themeState.equals(ThemeManager.buildThemeStateKey(activity))) {
         activity.recreate();
      }

   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
   }

   @Override
   public void onActivityStopped(Activity activity) {
   }
}
