package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Map helpers: maps built from pairs keep the pairs' order. */
public final class MapUtils {

    public static LinkedHashMap linkedMapOf(Pair2... pairs) {
        // The capacity comes from the pair count through CapacityCalculator.
        LinkedHashMap map = new LinkedHashMap(CapacityCalculator.mapCapacity(pairs.length));
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    /**
     * A mutable map, unlike Collections.singletonMap.
     */
    public static HashMap singletonHashMap(Object key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static int mapCapacity(int expectedSize) {
        return CapacityCalculator.mapCapacity(expectedSize);
    }

    /** The map's entries as pairs, in its order. */
    public static List toPairList(Map map) {
        // Unlike MapFactory.toList, an empty map gives a new empty ArrayList.
        List list = new ArrayList(map.size());
        for (Object o : map.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            list.add(new Pair2(entry.getKey(), entry.getValue()));
        }
        return list;
    }
}
