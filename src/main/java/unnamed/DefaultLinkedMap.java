/*
 * Starts as a copy of the default overlay map in the same insertion order; adding or removing keys
 * here leaves the default map unchanged.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class DefaultLinkedMap extends LinkedMapBase {
    public DefaultLinkedMap() {
        super((byte) 0);
        LinkedMapBase defaults = OverlayState.DEFAULT;
        ((LinkedHashMap) map).putAll((LinkedHashMap) defaults.map);
    }
}
