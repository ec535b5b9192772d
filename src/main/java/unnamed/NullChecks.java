/*
 * Returns when obj is non-null, otherwise passes message to NullFailures.raise.
 */
package unnamed;

public abstract class NullChecks {
    public static void checkNotNull(Object obj, String message) {
        if (obj != null) {
            return;
        }
        NullFailures.raise(message);
    }
}
