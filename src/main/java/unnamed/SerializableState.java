/*
 * Serializable state whose MapHolder store is transient, so serialization does not write it.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableState extends StateBase implements Serializable {
    public transient MapHolder store;

    public SerializableState() {
        super(0);
    }
}
