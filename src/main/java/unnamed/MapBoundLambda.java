package unnamed;

import java.util.Map;

/** Gün adını haritadaki saat aralığıyla yazar: 4 "Pzt 09:00–18:00" (yoksa "Pzt izin"), 5 "09:00-18:00" (yoksa ""). */
public final class MapBoundLambda implements Transformer {
    // Pazartesi/Pazar ve Cuma/Cumartesi ilk üç harfte karışır: kısa adlar ayrı
    static final Map KISA = MapFactory.linkedMapOf(new Pair2("Pazartesi", "Pzt"), new Pair2("Salı", "Sal"), new Pair2("Çarşamba", "Çar"),
            new Pair2("Perşembe", "Per"), new Pair2("Cuma", "Cum"), new Pair2("Cumartesi", "Cmt"), new Pair2("Pazar", "Paz"));
    public final Map map;
    public final byte kind;

    public MapBoundLambda(Map map, byte kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object apply2(Object day) {
        // Each map value is a start/end Pair2; a day missing from the map counts as a day off.
        Pair2 r = (Pair2) map.get(day);
        if (kind == 4) {
            // A day absent from KISA keeps its full name.
            Object kisa = KISA.get(day);
            return (kisa != null ? kisa : day) + " " + (r == null ? "izin" : r.first + "–" + r.second);
        }
        // Any kind other than 4 uses a plain hyphen and gives "" for a day off.
        return r == null ? "" : r.first + "-" + r.second;
    }
}
