/*
 * Routes asynchronous results back into a PoolScreenBase screen, with one instance built per
 * callback and a kind byte that selects what onSuccess does. Kind 0 turns a list of maps into
 * Pair2 profile entries stored on the screen, and any other kind stores a map result as the
 * membership and redraws. As an event listener it takes an Intent from an ActivityResultData
 * event, records the drawn zone key and the per-area numbers parsed from JSON, clears the filter
 * and redraws.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import com.ixnolia.yonetici.BaseActivity;

public final class ActivityResultHandler implements ActionHandler, EventListener {
    /**
     * Fixed at construction: 0 selects the profile-list branch, and every other value selects the
     * membership branch.
     */
    public final byte kind;
    public final PoolScreenBase activity;

    public ActivityResultHandler(PoolScreenBase poolScreen, byte kind) {
        this.kind = kind;
        this.activity = poolScreen;
    }

    @Override
    public final void onSuccess(Object obj) {
        byte kind = this.kind;
        PoolScreenBase activity = this.activity;
        switch (kind) {
            case 0: {
                ArrayList profiles = BaseActivity.toList(obj);
                ArrayList arrayList = new ArrayList<>(CollectionUtils3.sizeOrDefault(profiles));
                for (Object item : profiles) {
                    Map map = (Map) item;
                    // String.valueOf turns a missing key into the text "null" rather than a null
                    // entry.
                    arrayList.add(new Pair2(String.valueOf(map.get("profil")), String.valueOf(map.get(""))));
                }

                activity.profileTypes = arrayList;
                return;
            }

            default:
                // Skipped while the screen is finishing, so a late response does not refresh a
                // closing screen.
                if (!activity.isFinishing()) {
                    // A non-map result, null included, sets the membership to null instead of
                    // failing on the cast.
                    activity.membership = obj instanceof Map ? (Map) obj : null;
                    activity.refreshContent();
                }
                return;
        }
    }

    @Override
    public final void onEvent(Object event) {
        Intent intent = ((ActivityResultData) event).data;
        if (intent != null) {
            String stringExtra = intent.getStringExtra("sonuc");
            // Nothing changes when the Intent or its "sonuc" extra is absent.
            if (stringExtra != null) {

                PoolScreenBase activity = this.activity;
                activity.drawnZoneKey = stringExtra;
                Object obj;
                try {
                    String areaJson = intent.getStringExtra("");
                    // A missing extra is parsed as an empty JSON object, which gives an empty map.
                    JSONObject areas = new JSONObject(areaJson == null ? "{}" : areaJson);
                    Iterator<String> keys = areas.keys();
                    IterableSource keySequence = SequenceUtil.asSequence(keys);
                    LinkedHashMap areaShares = new LinkedHashMap();
                    obj = areaShares;
                    for (Iterator keyIterator = ((LineIterable) keySequence).iterator(); keyIterator.hasNext();) {
                        Object key = keyIterator.next();
                        // The LinkedHashMap keeps the JSON key order; getDouble throws on a value
                        // it cannot read as a number, and that lands in the catch below.
                        areaShares.put(key, areas.getDouble((String) key));
                    }
                } catch (Throwable thrown) {
                    // A parse failure is wrapped, not thrown, so the screen still gets its filter
                    // reset and refresh.
                    obj = new Failure(thrown);
                }
                Map runningFunctions = (Map) (obj instanceof Failure ? null : obj);
                // On failure the area map falls back to EmptyMap.c, and any entries gathered
                // before the error are dropped.
                activity.drawnArea = runningFunctions == null ? EmptyMap.c : runningFunctions;
                activity.selectedFilter = "";
                activity.refreshContent();
            }
        }
    }
}
