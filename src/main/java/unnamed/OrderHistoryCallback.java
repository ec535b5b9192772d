/*
 * Handles an asynchronous reply for a history screen and picks one of three updates by kind:
 * replacing the courier list, rebuilding per-group date ranges, or storing a staff list under the
 * key. Kind 0 stores its list only while the activity's selected tab still equals the captured
 * key. Kind 1 always stores its ranges but redraws only on that match, and any other kind stores
 * and redraws unconditionally. Each path returns ServiceFactory.TYPE_TWO.
 */
package unnamed;

import com.ixnolia.yonetici.GecmisActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public final class OrderHistoryCallback implements Transformer {
    public final byte kind;
    public final GecmisActivity activity;
    public final String key;

    public OrderHistoryCallback(GecmisActivity activity, String key, byte kind) {
        this.kind = kind;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public final Object apply2(Object argument) {
        byte kind = this.kind;
        String key = this.key;
        GecmisActivity activity = this.activity;

        switch (kind) {
            case 0: {
                if (DiffUtils.safeEquals(activity.selectedTab, key)) {
                    activity.couriers = com.ixnolia.yonetici.BaseActivity.parseList(argument);
                    activity.renderCourierList();
                }
                break;
            }

            case 1: {
                int unwrapped = GecmisActivity.defaultCode;
                LinkedHashMap cache = new LinkedHashMap();
                ArrayList rawList = com.ixnolia.yonetici.BaseActivity.parseList(argument);
                for (Object raw : rawList) {
                    Map entry = (Map) raw;
                    // The group key joins two entry values with '|', and a null second value
                    // becomes an empty string.
                    StringBuilder builder = new StringBuilder().append(entry.get("")).append('|');
                    Object secondPart = entry.get("");
                    if (secondPart == null) {
                        secondPart = "";
                    }
                    String merged = builder.append(secondPart).toString();
                    long start = (long) com.ixnolia.yonetici.BaseActivity.parseLong(entry.get("baslangic"));
                    Object endValue = entry.get("bitis");
                    // When bitis is not a Number, the range collapses to its start.
                    long end = endValue instanceof Number ? ((Number) endValue).longValue() : start;
                    // Widen any range already collected for the same key.
                    Pair2 existing = (Pair2) cache.get(merged);
                    // Merging keeps the widest span, so an existing range (100, 200) plus a new
                    // entry (50, 150) becomes (50, 200), and a first entry simply stores its own
                    // start and end.
                    Long min = Math.min(existing != null ? ((Number) existing.first).longValue() : start, start);
                    Long max = Math.max(existing != null ? ((Number) existing.second).longValue() : end, end);
                    cache.put(merged, new Pair2(min, max));
                }
                // The whole map is replaced on each reply, and LinkedHashMap keeps the keys in
                // first-seen order.
                activity.periodRanges = cache;
                if (DiffUtils.safeEquals(activity.selectedTab, key)) {
                    activity.renderCourierList();
                }
                break;
            }

            default: {
                // The list is stored under the captured key, replacing any earlier list for that
                // section.
                activity.staffBySection.put(key, com.ixnolia.yonetici.BaseActivity.parseList(argument));
                activity.renderStaffList();
                break;
            }
        }

        return ServiceFactory.TYPE_TWO;
    }

}
