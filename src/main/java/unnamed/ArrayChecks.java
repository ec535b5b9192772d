/*
 * Checks that the first size entries of an array are non-null and reports the index of the first
 * null found.
 */
package unnamed;

public abstract class ArrayChecks {

    public static void checkNotNullElements(
            final int size,
            final Object[] elements
    ) {
        int i;
        for (i = 0; i < size; ++i) {
            if (elements[i] == null) {
                break;
            }
        }

        // i reaches size only when the loop finds no null, so reaching the throw means elements[i]
        // is null.
        if (i >= size) {
            return;
        }

        MessagingCompat.throwNullPointer(JsonUtils2.concat(i, "at index "));
    }

}
