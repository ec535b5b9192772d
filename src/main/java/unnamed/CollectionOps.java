package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** List helpers of the kitchen and pool screens. */
public final class CollectionOps {
    public static ArrayList plus(Collection a, Iterable b) {
        // A new list of a's items, then b's; neither input changes.
        ArrayList out = new ArrayList(a);
        for (Object o : b) {
            out.add(o);
        }
        return out;
    }

    public static ArrayList plusElement(Collection a, Object b) {
        ArrayList out = new ArrayList(a);
        out.add(b);
        return out;
    }

    public static List reversed(Iterable it) {
        // A reversed copy; the input keeps its order.
        ArrayList out = toList(it);
        Collections.reverse(out);
        return out;
    }

    /** Items joined by sep; format maps each item when given; 62 means prefix, postfix and limit are defaults. */
    public static String joinToString(Iterable it, String sep, Transformer format, int defaults) {
        StringBuilder sb = new StringBuilder();
        for (Object o : it) {
            if (sb.length() > 0) {
                sb.append(sep);
            }
            // Without format, each item is appended in its string form, so null becomes "null".
            sb.append(format != null ? format.apply2(o) : o);
        }
        return sb.toString();
    }

    public static Set toSet(Iterable it) {
        // LinkedHashSet keeps first-seen order and drops later duplicates.
        LinkedHashSet out = new LinkedHashSet();
        for (Object o : it) {
            out.add(o);
        }
        return out;
    }

    public static List sortedWith(Iterable it, Comparator c) {
        ArrayList out = toList(it);
        // A null comparator sorts in natural order.
        out.sort(c);
        return out;
    }

    public static List chunked(Iterable it, int size) {
        ArrayList out = new ArrayList();
        ArrayList chunk = null;
        for (Object o : it) {
            // Example: 5 items, size 2 gives [[a,b],[c,d],[e]]; the last list may be shorter. Size
            // 0 or less puts every item in one list.
            if (chunk == null || chunk.size() == size) {
                chunk = new ArrayList();
                out.add(chunk);
            }
            chunk.add(o);
        }
        return out;
    }

    public static List take(Iterable it, int n) {
        ArrayList out = new ArrayList();
        Iterator i = it.iterator();
        // Stops after n items or at the end; n of 0 or less gives an empty list.
        while (out.size() < n && i.hasNext()) {
            out.add(i.next());
        }
        return out;
    }

    public static Object firstOrNull(Iterable it) {
        Iterator i = it.iterator();
        // Null both for empty input and for a null first item.
        return i.hasNext() ? i.next() : null;
    }

    public static List distinct(Iterable it) {
        // Duplicates removed, first occurrences kept in order.
        return new ArrayList(toSet(it));
    }

    public static List flatten(Iterable it) {
        ArrayList out = new ArrayList();
        for (Object o : it) {
            // Only one level: inner Iterables are expanded, other items are kept as they are.
            if (o instanceof Iterable) {
                for (Object x : (Iterable) o) {
                    out.add(x);
                }
            } else {
                out.add(o);
            }
        }
        return out;
    }

    static ArrayList toList(Iterable it) {
        ArrayList out = new ArrayList();
        for (Object o : it) {
            out.add(o);
        }
        return out;
    }
}
