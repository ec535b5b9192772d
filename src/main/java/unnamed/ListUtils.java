package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/** List helpers. */
public final class ListUtils {

    /**
     * An empty call gives the shared immutable empty list. Otherwise it is a fixed-size view over
     * the array: add and remove throw, and writes reach the array.
     */
    public static List listOf(Object... items) {
        return items.length == 0 ? Collections.emptyList() : Arrays.asList(items);
    }

    public static List singletonList(Object item) {
        return Collections.singletonList(item);
    }

    /**
     * A growable copy, unlike listOf.
     */
    public static ArrayList arrayListOf(Object... items) {
        return new ArrayList(Arrays.asList(items));
    }

    /** The list followed by every element of the other. */
    public static ArrayList plus(Collection list, Iterable other) {
        ArrayList result = new ArrayList(list);
        for (Object item : other) {
            result.add(item);
        }
        return result;
    }

    /** The list followed by one more element. */
    public static ArrayList plus(Collection list, Object item) {
        // Sized for the one extra element, so the add never grows the backing array.
        ArrayList result = new ArrayList(list.size() + 1);
        result.addAll(list);
        result.add(item);
        return result;
    }

    /** The elements of every inner iterable, in order. */
    public static List flatten(Iterable lists) {
        ArrayList result = new ArrayList();
        for (Object inner : lists) {
            // Every element must itself be Iterable, or the cast throws ClassCastException.
            for (Object item : (Iterable) inner) {
                result.add(item);
            }
        }
        return result;
    }

    public static Object lastOrNull(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static int sizeOf(Collection collection) {
        return collection.size();
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static int sizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /**
     * Joins the items with the separator; transform (may be null) turns each into text. mask 62
     * (bit 32 set) leaves transform at its default.
     */
    public static String joinToString(Iterable items, String separator, Transformer transform, int mask) {
        // Bit 32 drops any given transform, so items are appended in their own string form.
        if ((mask & 32) != 0) {
            transform = null;
        }
        StringBuilder sb = new StringBuilder();
        Iterator it = items.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            sb.append(transform != null ? transform.apply2(item) : item);
            // The separator goes only between items, e.g. [a, b] with ", " gives "a, b"; empty
            // input gives "".
            if (it.hasNext()) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    /**
     * Always throws; it never returns normally.
     */
    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
