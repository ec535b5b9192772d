/*
 * Turns a fetched log result into ListRow entries and hands both row lists to
 * GunlukLogActivity.populateSections. Success and failure pass the two lists in opposite orders.
 */
package unnamed;

import com.ixnolia.yonetici.GunlukLogActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LogEntriesCallback implements ActionHandler, FailureListener {
    public final ChangeCollector collector;
    public final GunlukLogActivity activity;
    public final ArrayList<ListRow> entries;
    public final ArrayList<ListRow> otherEntries;

    /**
     * Reads islem, zaman, kategori and cumle from each map. Missing or non-string text becomes ""
     * and a missing or non-numeric time becomes 0. The color depends on islem: ekle gives #059669,
     * sil gives #DC2626, and anything else, including a missing islem, gives #2563EB.
     */
    @Override
    public void onSuccess(Object obj) {
        List list = obj instanceof List ? (List) obj : null;
        // A result that is not a List falls back to the empty list. Elements that are not Maps are skipped.
        Iterable source = (Iterable) (list == null ? EmptyList.INSTANCE : list);
        ArrayList parsed = new ArrayList();
        for (Object obj2 : source) {
            if (obj2 instanceof Map) {
                parsed.add(obj2);
            }
        }
        int size = parsed.size();
        for (int index = 0; index < size; index++) {
            Map rowMap = (Map) parsed.get(index);
            Object islem = rowMap.get("islem");
            String str = islem instanceof String ? (String) islem : null;
            if (str == null) {
                str = "";
            }
            Object zaman = rowMap.get("zaman");
            Number number = zaman instanceof Number ? (Number) zaman : null;
            Object kategori = rowMap.get("kategori");
            String category = kategori instanceof String ? (String) kategori : null;
            Object cumle = rowMap.get("cumle");
            String sentence = cumle instanceof String ? (String) cumle : null;
            this.entries.add(new ListRow(number != null ? number.longValue() : 0L,
                    category == null ? "" : category, str,
                    sentence == null ? "" : sentence,
                    str.equals("ekle") ? "#059669" : str.equals("sil") ? "#DC2626" : "#2563EB"));
        }
        // On success otherEntries is passed before entries; onFailure swaps them, and entries then
        // holds only rows it had before the call.
        GunlukLogActivity.populateSections(this.collector, this.activity, this.otherEntries, this.entries);
    }

    @Override
    public void onFailure(Exception e) {
        GunlukLogActivity.populateSections(this.collector, this.activity, this.entries, this.otherEntries);
    }

    /**
     * Both constructors set the same four fields and differ only in parameter order.
     */
    public LogEntriesCallback(ChangeCollector collector, GunlukLogActivity activity, ArrayList<ListRow> entries, ArrayList<ListRow> otherEntries) {
        this.collector = collector;
        this.activity = activity;
        this.entries = entries;
        this.otherEntries = otherEntries;
    }

    public LogEntriesCallback(ArrayList<ListRow> entries, ChangeCollector collector, GunlukLogActivity activity, ArrayList<ListRow> otherEntries) {
        this.entries = entries;
        this.collector = collector;
        this.activity = activity;
        this.otherEntries = otherEntries;
    }
}
