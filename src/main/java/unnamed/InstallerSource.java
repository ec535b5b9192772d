/*
 * Callback that receives a finished Task; implementations may throw JSONException while reading
 * it.
 */
package unnamed;

import org.json.JSONException;

public interface InstallerSource {
   void onResult(Task task) throws JSONException;
}
