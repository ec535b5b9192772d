package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Array helpers (Kotlin's ArraysKt). */
public final class ArrayUtils {

    // the non-null elements, in order
    public static ArrayList filterNotNull(Object[] elements) {
        ArrayList list = new ArrayList();
        for (Object o : elements) {
            if (o != null) {
                list.add(o);
            }
        }
        return list;
    }

    /**
     * The list is backed by the array: writes go through both ways and the size is fixed, so add
     * and remove throw.
     */
    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }

    // copies source[start, end) into dest at destOffset
    public static byte[] copyInto(byte[] source, byte[] dest, int destOffset, int start, int end) {
        // Copies end - start elements. For example, start 2 and end 5 copy three bytes to
        // dest[destOffset] through dest[destOffset + 2]. Bad bounds throw from System.arraycopy.
        System.arraycopy(source, start, dest, destOffset, end - start);
        return dest;
    }

    /**
     * Same range rule as copyInto, with the destination offset as the first argument.
     */
    public static void copyInts(int destOffset, int start, int end, int[] source, int[] dest) {
        System.arraycopy(source, start, dest, destOffset, end - start);
    }

    public static void copyIntRange(int destOffset, int start, int end, int[] source, int[] dest) {
        copyInts(destOffset, start, end, source, dest);
    }

    public static void copyObjects(int destOffset, int start, int end, Object[] source, Object[] dest) {
        System.arraycopy(source, start, dest, destOffset, end - start);
    }

    public static void copyObjectRange(int destOffset, int start, int end, Object[] source, Object[] dest) {
        copyObjects(destOffset, start, end, source, dest);
    }
}
