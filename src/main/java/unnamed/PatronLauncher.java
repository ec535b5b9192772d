/*
 * Saves a value and a company name into the private "patron" preferences. It then relaunches
 * PatronActivity as the only activity of a new task and finishes the current one.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.ixnolia.yonetici.PatronActivity;

public abstract class PatronLauncher {
   public static final void savePatronAndRestart(PatronActivity activity, String value, String companyName) {
      SharedPreferences preferences = activity.getSharedPreferences("patron", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = preferences.edit().putString("", value).putString("firmaAdi", companyName);
      // apply updates the in-memory preferences at once and writes them to disk in the background,
      // so the restarted activity reads the new values.
      editor.apply();
      // Restarts the activity in a fresh task.
      Intent intent = (new Intent(activity, PatronActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
      // CLEAR_TASK removes the old task's activities when the new one starts; finish also closes
      // this instance right away.
      activity.finish();
   }
}
