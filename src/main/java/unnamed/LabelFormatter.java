package unnamed;

import com.ixnolia.yonetici.FirmaKuryeActivity;

import java.util.Map;

/**
 * Liste öğesini yazıya çeviren (ya da süzen) küçük işlev; kind dalı seçer.
 * 1: CSV satırında sütunun hücresi. 3: verilen öğeye eşit olanı seçer (listeden silmek için).
 * 2: kuryenin haftalık programında günün kısa adı ve saatleri ("Pzt 09:00–18:00").
 */
public final class LabelFormatter implements Transformer {
    public final byte kind;
    public final Map map;
    public final FirmaKuryeActivity activity;

    public LabelFormatter(Map map, byte kind) {
        this.kind = kind;
        this.map = map;
        // Kinds 1 and 3 need no activity.
        this.activity = null;
    }

    public LabelFormatter(Map program, FirmaKuryeActivity activity) {
        this.kind = 2;
        this.map = program;
        this.activity = activity;
    }

    @Override
    public final Object apply2(Object o) {
        switch (kind) {
            case 1: {
                // A missing column gives an empty cell.
                Object value = map.get(o);
                String cell = value == null ? "" : value.toString();
                // a cell holding the separator, a quote or a line break is quoted
                if (cell.contains(";") || cell.contains("\"") || cell.contains("\n") || cell.contains("\r")) {
                    // Inner quotes are doubled and the cell is wrapped, e.g. a"b becomes "a""b".
                    cell = "\"" + cell.replace("\"", "\"\"") + "\"";
                }
                return cell;
            }
            case 3:
                // Here map holds the item to match, and the Boolean result serves as a filter.
                return Boolean.valueOf(DiffUtils.safeEquals(o, map));
            default: {
                Pair2 gun = (Pair2) o;
                Object saat = map != null ? map.get(gun.first) : null;
                // A day without hours shows its short name and a dash, e.g. "Pzt –".
                if (!(saat instanceof Map)) {
                    return gun.second + " –";
                }
                return gun.second + " " + ((Map) saat).get("bas") + "–" + ((Map) saat).get("bit");
            }
        }
    }
}
