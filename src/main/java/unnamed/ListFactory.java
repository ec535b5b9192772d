package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListFactory {
    public static List listOf(Object... items) {
        // Fixed size and backed by the array: add or remove throws, and set writes through.
        return Arrays.asList(items);
    }

    public static List listOfOne(Object item) {
        // Immutable, so any change throws UnsupportedOperationException.
        return Collections.singletonList(item);
    }

    public static ArrayList single(Object item) {
        ArrayList l = new ArrayList();
        l.add(item);
        return l;
    }

    public static ArrayList singleton(Object item) {
        return single(item);
    }

    public static ArrayList arrayListOf(Object... items) {
        // A growable copy, independent of the argument array.
        return new ArrayList(Arrays.asList(items));
    }
}
