/*
 * Rejects a map entry with a null key or a null value by calling throwNullPointer with a message
 * that shows the entry.
 */
package unnamed;

public abstract class EntryValidator {
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            MessagingCompat.throwNullPointer("null key in entry: null=".concat(String.valueOf(value)));
            // After a null key, the value is not checked.
            return;
        }
        if (value == null) {
            MessagingCompat.throwNullPointer(Errors.concat("null value in entry: ", key.toString(), "=null"));
        }
    }
}
