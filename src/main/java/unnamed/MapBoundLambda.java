package unnamed;

import java.util.Map;

/** Gün adını haritadaki saat aralığıyla yazar: 4 "Pzt 09:00–18:00" (yoksa "Pzt izin"), 5 "09:00-18:00" (yoksa ""). */
public final class MapBoundLambda implements Transformer {
    public final Map map;
    public final byte kind;

    public MapBoundLambda(Map map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object apply2(Object day) {
        Pair2 r = (Pair2) map.get(day);
        if (kind == 4) {
            String gun = String.valueOf(day);
            return (gun.length() > 3 ? gun.substring(0, 3) : gun) + " " + (r == null ? "izin" : r.first + "–" + r.second);
        }
        return r == null ? "" : r.first + "-" + r.second;
    }
}
