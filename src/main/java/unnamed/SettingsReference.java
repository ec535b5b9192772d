package unnamed;

import java.util.List;


import org.json.JSONObject;

/** DatabaseReference'ın bu adla kullanıldığı yerler için: aynı yol, aynı okuma ve yazma. */
public class SettingsReference extends DatabaseReference {
    public SettingsReference(List path, JSONObject query) {
        super(path, query);
    }

    @Override
    public SettingsReference child(String childPath) {
        // The child is rebuilt from the path segments with a null query, so any query is not
        // carried over.
        return new SettingsReference(super.child(childPath).segments, null);
    }
}
