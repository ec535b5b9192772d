/*
 * One callback class serving three activities, with kind fixed by the constructor used. Kind 0
 * formats a time-window label for MesaiPlaniActivity, kind 1 builds a JSON body from entered text
 * and sends it through StokTelefonKayitlariActivity, and kind 2 continues UrunlerActivity's
 * sequential posting at the next index. target2, target3, owner and mode hold different objects
 * per kind, so apply2 casts them according to kind.
 */
package unnamed;

import com.ixnolia.yonetici.MesaiPlaniActivity;
import com.ixnolia.yonetici.StokTelefonKayitlariActivity;
import com.ixnolia.yonetici.UrunlerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProductActionCallback implements Transformer {
    public final byte kind;
    public final int mode;
    public final Object target2;
    public final Object target3;
    public final Object owner;

    /**
     * Kind 2: mode is the current index, and apply2 passes mode + 1 on.
     */
    public ProductActionCallback(int index, Callable2 onDone, UrunlerActivity urunlerActivity, ArrayList items) {
        this.kind = 2;
        this.mode = index;
        this.target2 = items;
        this.target3 = urunlerActivity;
        this.owner = onDone;
    }

    /**
     * Kind 1: mode carries satirId, which apply2 passes to PairDialogAction.
     */
    public ProductActionCallback(StokTelefonKayitlariActivity act, Map unitMap, Map kaydedenMap, int satirId) {
        this.kind = 1;
        this.target2 = act;
        this.target3 = unitMap;
        this.owner = kaydedenMap;
        this.mode = satirId;
    }

    /**
     * Kind 0: target2 is the starting index, mode the window count and target3 a cache of start
     * and end pairs keyed by position.
     */
    public ProductActionCallback(Integer num, int i, Map map, MesaiPlaniActivity mesaiPlaniActivity) {
        this.kind = 0;
        this.target2 = num;
        this.mode = i;
        this.target3 = map;
        this.owner = mesaiPlaniActivity;
    }

    @Override
    public Object apply2(Object obj) {
        switch (this.kind) {
            case 0: {
                final Integer index = (Integer) this.target2;
                final int count = this.mode;
                final Map cache = (Map) this.target3;
                MesaiPlaniActivity mp = (MesaiPlaniActivity) this.owner;
                ArrayList windows = mp.shiftWindows;
                int intValue = (Integer) obj;
                int offset = MesaiPlaniActivity.initialOffset;
                // The position wraps around the window list: start 3, step 4 and count 5 give
                // position 2; count must not be zero.
                int position = (index.intValue() + intValue) % count;
                Pair2 it = (Pair2) cache.get(position);
                // On a cache miss the pair is built from the ShiftDefinition at that position and
                // is not stored back in the cache.
                if (it == null) {
                    String start = ((ShiftDefinition) windows.get(position)).startTime;
                    String end = ((ShiftDefinition) windows.get(position)).endTime;
                    it = new Pair2(start, end);
                }
                return mp.windowLabel(position) + " " + (String) it.first + "" + (String) it.second;
            }
            case 1: {
                final StokTelefonKayitlariActivity act = (StokTelefonKayitlariActivity) this.target2;
                final Map unitMap = (Map) this.target3;
                final Map kaydedenMap = (Map) this.owner;
                final String manual = (String) obj;
                List units = StokTelefonKayitlariActivity.UNITS;
                JSONObject request = new JSONObject();
                Object value;
                // An empty entry is sent as JSON null rather than as an empty string.
                if (manual.length() == 0) {
                    value = null;
                } else {
                    value = manual;
                }
                JSONObject body;
                try {
                    body = request.put("", value == null ? JSONObject.NULL : value)
                            .put("", JSONObject.NULL).put("azalan", false).put("", 0);
                } catch (JSONException e) {
                    // JSONException is rethrown unchecked because apply2 declares no checked
                    // exceptions.
                    throw sneakyThrow(e);
                }
                // The reply goes to a PairDialogAction that holds the entered text, both maps and
                // the mode value.
                act.sendRequest("", body, new PairDialogAction(act, manual, unitMap, kaydedenMap, this.mode));
                return ServiceFactory.INSTANCE;
            }
            default: {
                final ArrayList arrayList = (ArrayList) this.target2;
                final UrunlerActivity urunlerActivity = (UrunlerActivity) this.target3;
                final Callable2 callable2 = (Callable2) this.owner;
                // Hands the next index to postAllSequentially; this callback does no posting
                // itself.
                UrunlerActivity.postAllSequentially(this.mode + 1, callable2, urunlerActivity, arrayList);
                return ServiceFactory.INSTANCE;
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
