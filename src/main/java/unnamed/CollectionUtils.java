package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** List helpers (Kotlin's CollectionsKt): several callers name the same helper differently. */
public final class CollectionUtils {

    // a + b: a new list holding the first collection, then the second
    public static ArrayList plus(Iterable first, Iterable second) {
        ArrayList result = new ArrayList();
        for (Object o : first) {
            result.add(o);
        }
        for (Object o : second) {
            result.add(o);
        }
        return result;
    }

    public static ArrayList plus(Iterable first, Object[] second) {
        // The array's items are copied into a new list; the array is not changed.
        return plus(first, Arrays.asList(second));
    }

    // a + element
    public static ArrayList plusElement(Iterable list, Object element) {
        // A copy with the element appended; the original list is left unchanged.
        ArrayList result = plus(list, Collections.emptyList());
        result.add(element);
        return result;
    }

    /** Joins the items with the separator; each item goes through transform when one is given. */
    public static String joinToString(Iterable items, CharSequence separator, Transformer transform, int flags) {
        StringBuilder sb = new StringBuilder();
        int count = 0;
        for (Object item : items) {
            // The separator goes before every item after the first, so items that render as empty
            // text still get one.
            if (++count > 1) {
                sb.append(separator);
            }
            Object value = transform != null ? transform.apply2(item) : item;
            // Text and characters are appended directly; anything else, null included, via
            // String.valueOf, so null becomes "null".
            if (value instanceof CharSequence) {
                sb.append((CharSequence) value);
            } else if (value instanceof Character) {
                sb.append(((Character) value).charValue());
            } else {
                sb.append(String.valueOf(value));
            }
        }
        return sb.toString();
    }

    // joins with ", " into the given builder
    public static StringBuilder joinTo(Iterable items, StringBuilder sb) {
        // Existing builder content is kept; the joined text goes after it.
        sb.append(joinToString(items, ", ", null, 0));
        return sb;
    }

    public static ArrayList toMutableList(Iterable items) {
        // Always a new ArrayList, even when items already is one.
        return plus(Collections.emptyList(), items);
    }

    public static LinkedHashSet toMutableSet(Iterable items) {
        LinkedHashSet result = new LinkedHashSet();
        for (Object o : items) {
            result.add(o);
        }
        return result;
    }

    public static Set setOf(Object[] items) {
        // Duplicates dropped; first order kept.
        return toMutableSet(Arrays.asList(items));
    }

    public static List listOf(Object... items) {
        // No items gives the shared EmptyList.INSTANCE. Otherwise the list is fixed-size over the
        // array: add and remove throw, and changes to the array show through.
        return items.length == 0 ? EmptyList.INSTANCE : Arrays.asList(items);
    }

    public static ArrayList arrayListOf(Object[] items) {
        // Unlike listOf, a resizable copy.
        return new ArrayList(Arrays.asList(items));
    }

    public static List distinct(Iterable items) {
        return toMutableList(toMutableSet(items));
    }

    public static Set intersect(Iterable first, Iterable second) {
        // Keeps first's order; duplicates drop out of the result.
        LinkedHashSet result = toMutableSet(first);
        result.retainAll(toMutableSet(second));
        return result;
    }

    public static Set subtract(Iterable first, Iterable second) {
        // Items of first not found in second, in first's order.
        LinkedHashSet result = toMutableSet(first);
        result.removeAll(toMutableSet(second));
        return result;
    }

    public static boolean contains(Iterable items, Object element) {
        for (Object o : items) {
            // Null-safe equality: a null element matches a null item.
            if (o == null ? element == null : o.equals(element)) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(Object[] items, Object element) {
        return contains(Arrays.asList(items), element);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        ArrayList result = toMutableList(items);
        // A null comparator sorts in natural order, and the sort is stable. Items that are not
        // Comparable then throw ClassCastException.
        Collections.sort(result, comparator);
        return result;
    }

    public static List sorted(Iterable items, Comparator comparator) {
        return sortedWith(items, comparator);
    }

    // natural order
    public static List sorted(Iterable items) {
        return sortedWith(items, null);
    }

    public static List reversed(Iterable items) {
        ArrayList result = toMutableList(items);
        Collections.reverse(result);
        return result;
    }

    // the first n items
    public static List take(Iterable items, int n) {
        ArrayList result = new ArrayList();
        // n of 0 or less returns before reading any item.
        if (n <= 0) {
            return result;
        }
        for (Object o : items) {
            result.add(o);
            // Stops once n items are taken, without reading further.
            if (result.size() == n) {
                break;
            }
        }
        return result;
    }

    // all but the first n items
    public static List drop(Iterable items, int n) {
        ArrayList result = new ArrayList();
        int i = 0;
        for (Object o : items) {
            // Example: [a,b,c] with n 1 gives [b,c]; n of 0 or less keeps all items.
            if (i++ >= n) {
                result.add(o);
            }
        }
        return result;
    }

    // items in lists of at most size
    public static List chunked(Iterable items, int size) {
        ArrayList result = new ArrayList();
        ArrayList chunk = null;
        for (Object o : items) {
            // Example: 5 items, size 2 gives [[a,b],[c,d],[e]]. Size 0 puts every item in one
            // list; a negative size throws when the first list is made.
            if (chunk == null || chunk.size() == size) {
                chunk = new ArrayList(size);
                result.add(chunk);
            }
            chunk.add(o);
        }
        return result;
    }

    public static Object first(Iterable items) {
        Iterator it = items.iterator();
        // Empty input throws; a null first item is returned as is.
        if (!it.hasNext()) {
            throw new java.util.NoSuchElementException("Collection is empty.");
        }
        return it.next();
    }

    public static Object firstOrNull(Iterable items) {
        Iterator it = items.iterator();
        return it.hasNext() ? it.next() : null;
    }

    public static Object last(List items) {
        if (items.isEmpty()) {
            throw new java.util.NoSuchElementException("List is empty.");
        }
        return items.get(items.size() - 1);
    }

    public static Object lastOrNull(List items) {
        // Null both for an empty list and for a null last item.
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    public static Object getOrNull(int index, List items) {
        // An index out of range, negative included, gives null, not an exception.
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public static Comparable maxOrNull(Iterable items) {
        Comparable max = null;
        for (Object o : items) {
            // Empty input gives null; only a strictly greater item replaces, so the first of equal
            // maxima is kept.
            if (max == null || max.compareTo(o) < 0) {
                max = (Comparable) o;
            }
        }
        return max;
    }

    public static Comparable minOrNull(Iterable items) {
        Comparable min = null;
        for (Object o : items) {
            // Only a strictly smaller item replaces, so the first of equal minima is kept.
            if (min == null || min.compareTo(o) > 0) {
                min = (Comparable) o;
            }
        }
        return min;
    }

    public static int collectionSizeOrDefault(Iterable items) {
        // 10 is only a starting size for a new list when the count is unknown.
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
