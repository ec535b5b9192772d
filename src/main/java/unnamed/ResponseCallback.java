/*
 * Applies one result value to a CalisanlarActivity, with kind fixed at construction so a single
 * class serves four result handlers. Cases 0 and 2 and the default case store the value and then
 * redraw through renderContent. Case 1 only merges labels and does not redraw.
 */
package unnamed;

import com.ixnolia.yonetici.BaseActivity;
import com.ixnolia.yonetici.CalisanlarActivity;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

/**
 * kind picks which CalisanlarActivity field the result updates: 0 sets the role flags, 1 sets
 * typeLabels, 2 sets data, and any other value sets reportRows. Every branch returns
 * ServiceFactory.TYPE_TWO.
 */
public final class ResponseCallback implements Transformer {
    public final byte kind;
    public final CalisanlarActivity activity;

    public ResponseCallback(CalisanlarActivity activity, byte kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object obj) {
        Map map = null;
        switch (kind) {
            case 0:
                Set set = (Set) obj;
                int n = CalisanlarActivity.FLAG_NONE;
                CalisanlarActivity calisanlarActivity = activity;
                // getClass() here only forces a NullPointerException when obj is null, before
                // contains is called.
                set.getClass();
                // When the set contains "muhasebe", readOnly becomes true and currentTab is forced
                // to "liste". Otherwise readOnly is cleared and currentTab is kept.
                boolean contains = set.contains("muhasebe");
                calisanlarActivity.readOnly = contains;
                if (contains) {
                    calisanlarActivity.currentTab = "liste";
                }
                calisanlarActivity.renderContent();
                return ServiceFactory.TYPE_TWO;
            case 1:
                int n2 = CalisanlarActivity.FLAG_NONE;
                CalisanlarActivity calisanlarActivity2 = activity;
                // A result that is not a Map leaves typeLabels untouched.
                Map map2 = obj instanceof Map ? (Map) obj : null;
                if (map2 != null) {
                    Map typeLabels = calisanlarActivity2.typeLabels;
                    ArrayList pairs = new ArrayList<>();
                    // Keep only entries whose key and value are both strings
                    for (Object item : map2.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        String keyText = key instanceof String ? (String) key : null;
                        Pair2 pair = null;
                        if (keyText != null) {
                            String valueText = value instanceof String ? (String) value : null;
                            if (valueText != null) {
                                pair = new Pair2(keyText, valueText);
                            }
                        }
                        if (pair != null) {
                            pairs.add(pair);
                        }
                    }
                    // The kept pairs go to MapFactory.plus with the old labels, and the returned
                    // map replaces the field. Example: {"a":"A","b":5,7:"x"} contributes only the
                    // pair ("a","A").
                    calisanlarActivity2.typeLabels = MapFactory.plus(typeLabels, pairs);
                }
                return ServiceFactory.TYPE_TWO;
            case 2:
                int n3 = CalisanlarActivity.FLAG_NONE;
                CalisanlarActivity calisanlarActivity3 = activity;
                // map is still null here, so a non-Map result clears data before the redraw.
                calisanlarActivity3.data = obj instanceof Map ? (Map) obj : map;
                calisanlarActivity3.renderContent();
                return ServiceFactory.TYPE_TWO;
            default:
                int n4 = CalisanlarActivity.FLAG_NONE;
                CalisanlarActivity calisanlarActivity4 = activity;
                // Any other kind parses obj with BaseActivity.parseRows and stores the rows before
                // redrawing.
                calisanlarActivity4.reportRows = BaseActivity.parseRows(obj);
                calisanlarActivity4.renderContent();
                return ServiceFactory.TYPE_TWO;
        }
    }
}
