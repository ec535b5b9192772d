/*
 * Lets a patron switch between business profiles. onResult filters the known profiles by the
 * allowed list in a task result and, when at least two remain, shows a picker dialog. onSuccess
 * searches a response list for a profile whose id appears in profiles and, if it finds one, passes
 * it to PatronLauncher.savePatronAndRestart.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.ixnolia.yonetici.PatronActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class ProfilePickerCallback implements ActionHandler {

    public final PatronActivity activity;

    /**
     * onResult reads its elements as maps, while onSuccess checks it for an id string with
     * contains.
     */
    public final ArrayList profiles;

    public ProfilePickerCallback(PatronActivity patronActivity, ArrayList arrayList) {
        this.activity = patronActivity;
        this.profiles = arrayList;
    }

    public void onResult(Task task) {
        PatronActivity activity = this.activity;
        // A finishing activity gets no toast or dialog.
        if (activity.isFinishing()) {
            return;
        }
        Object result = task.getResult();
        Map map;
        // Each step falls back to null when the result isn't a Map or its profiller entry isn't a
        // List. A null allowedIds means no filter, so every profile counts.
        if (result instanceof Map) {
            map = (Map) result;
        } else {
            map = null;
        }
        Object allowed;
        if (map != null) {
            allowed = map.get("profiller");
        } else {
            allowed = null;
        }
        List allowedList;
        if (allowed instanceof List) {
            allowedList = (List) allowed;
        } else {
            allowedList = null;
        }
        ArrayList allowedIds;
        if (allowedList != null) {
            Iterable iterable = (Iterable) allowedList;
            // The list is presized from the input and filled one element at a time by
            // Errors.addNextAsString.
            allowedIds = new ArrayList<>(CollectionUtils3.sizeOrDefault(iterable));
            Iterator iterator = iterable.iterator();
            while (iterator.hasNext()) {
                Errors.addNextAsString(iterator, allowedIds);
            }
        } else {
            allowedIds = null;
        }
        ArrayList matching = new ArrayList<>();
        ArrayList profiles = this.profiles;
        int size = profiles.size();
        int i = 0;
        while (i < size) {
            Object profile = profiles.get(i);
            i++;
            Map profileMap = (Map) profile;
            // String.valueOf turns a missing entry into the text null, so such a profile passes
            // the filter only if the allowed list holds that text.
            if (allowedIds != null && !allowedIds.contains(String.valueOf(profileMap.get("")))) {
                continue;
            }
            matching.add(profile);
        }
        // With fewer than two matches there is nothing to switch to, so a long toast is shown
        // instead of the dialog.
        if (matching.size() < 2) {
            Toast.makeText(activity, "Başka işletme profiliniz yok (web › İşletmelerim'den ekleyebilirsiniz).", Toast.LENGTH_LONG).show();
            return;
        }
        // The saved selection comes from the private patron preferences and is null when nothing
        // was stored.
        String selectedId = activity.getSharedPreferences("patron", Context.MODE_PRIVATE).getString("", null);
        // labels is built in the same order as matching, so the index the dialog reports for a
        // tapped item points at the same profile in matching.
        ArrayList labels = new ArrayList<>(CollectionUtils3.sizeOrDefault(matching));
        int matchingSize = matching.size();
        int j = 0;
        while (j < matchingSize) {
            Object profile = matching.get(j);
            j++;
            Map profileMap = (Map) profile;
            StringBuilder builder = new StringBuilder();
            Object nameValue = profileMap.get("");
            String name;
            if (nameValue == null || (name = nameValue.toString()) == null) {
                name = String.valueOf(profileMap.get(""));
            }
            labels.add(builder.append(name).append(String.valueOf(profileMap.get("")).equals(selectedId) ? "" : "")
                    .toString());
        }
        String[] items = (String[]) labels.toArray(new String[0]);
        // The negative button has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(activity).setTitle("İşletme profili")
                .setItems((CharSequence[]) items, new ActionClickListener4(matching, selectedId, activity, (byte) 16))
                .setNegativeButton("Vazgeç", null).show();
    }

    @Override
    public void onSuccess(Object response) {
        // A response that isn't a List is treated as empty, and elements that aren't Maps are
        // dropped before the search.
        boolean isList = response instanceof List;
        Object found = null;
        List list;
        if (isList) {
            list = (List) response;
        } else {
            list = null;
        }
        Iterable iterable = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList maps = new ArrayList<>();
        for (Object item : iterable) {
            if (item instanceof Map) {
                maps.add(item);
            }
        }
        int size = maps.size();
        int i = 0;
        while (i < size) {
            Object item = maps.get(i);
            i++;
            String id = String.valueOf(((Map) item).get(""));
            // The first map whose id text is in profiles wins. With no match, the method does
            // nothing.
            if (this.profiles.contains(id)) {
                found = item;
                break;
            }
        }
        Map profile = (Map) found;
        if (profile != null) {
            PatronActivity registerPatronDevice = this.activity;
            if (!registerPatronDevice.isFinishing()) {
                Toast.makeText(registerPatronDevice, "Bu cihaz yalnız izinli profilleri açabilir: " + profile.get(""), Toast.LENGTH_LONG).show();
                String profileId = String.valueOf(profile.get(""));
                // The name falls back to an empty string when its entry is missing.
                Object nameValue = profile.get("");
                String name;
                if (nameValue == null || (name = nameValue.toString()) == null) {
                    name = "";
                }
                PatronLauncher.savePatronAndRestart(registerPatronDevice, profileId, name);
            }
        }
    }
}
