/*
 * Wraps a result value; the static exceptionOrNull returns the cause when given a Failure and null
 * for anything else.
 */
package unnamed;

import java.io.Serializable;

public final class Success implements Serializable {
    public final Object value;

    public Success(Object obj) {
        this.value = obj;
    }

    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof Failure) {
            return ((Failure) obj).cause;
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        // Both equals and hashCode call methods on value, so value must be non-null for them.
        return (obj instanceof Success) && this.value.equals(((Success) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        Object obj = this.value;
        // A Failure stored as the value prints its own text instead of being wrapped in
        // "Success(...)".
        if (obj instanceof Failure) {
            return obj.toString();
        }
        return "Success(" + obj + ')';
    }
}
