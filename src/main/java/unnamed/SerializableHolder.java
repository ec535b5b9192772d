/*
 * Serializable box for one value whose toString returns "null" while the value is null.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableHolder implements Serializable {

    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
