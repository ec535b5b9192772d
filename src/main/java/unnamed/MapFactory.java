package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Maps built from pairs (Kotlin's MapsKt): the keys keep the order they are given in. */
public final class MapFactory {

    /**
     * A repeated key overwrites the earlier value but keeps the first one's position.
     */
    public static LinkedHashMap linkedMapOf(Pair2... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        withPairs(map, pairs);
        return map;
    }

    public static HashMap pairsToHashMap(Pair2... pairs) {
        // Copied into a HashMap, so the pair order is lost.
        return new HashMap(linkedMapOf(pairs));
    }

    public static LinkedHashMap toMap(Pair2[] pairs) {
        return linkedMapOf(pairs);
    }

    public static LinkedHashMap toMap(Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object o : pairs) {
            Pair2 pair = (Pair2) o;
            map.put(pair.first, pair.second);
        }
        return map;
    }

    // a copy of the map
    public static LinkedHashMap toMap(Map map) {
        return new LinkedHashMap(map);
    }

    // puts the pairs into the map and gives it back
    public static Map withPairs(Map map, Pair2[] pairs) {
        for (Pair2 pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }

    // a + b: a new map, b's values winning
    public static LinkedHashMap plus(Map first, Map second) {
        // first's keys come first; a key in both keeps first's position with second's value.
        LinkedHashMap map = new LinkedHashMap(first);
        map.putAll(second);
        return map;
    }

    public static LinkedHashMap plus(Map first, Iterable pairs) {
        LinkedHashMap map = new LinkedHashMap(first);
        // Duplicate keys within pairs resolve last-wins before the merge.
        map.putAll(toMap(pairs));
        return map;
    }

    // the entries as pairs
    public static List toList(Map map) {
        // Every empty map gives the shared EmptyList instance rather than a new list.
        if (map.isEmpty()) {
            return EmptyList.INSTANCE;
        }
        ArrayList list = new ArrayList(map.size());
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            list.add(new Pair2(e.getKey(), e.getValue()));
        }
        return list;
    }

}
