/*
 * Looks up extension info by message and field number in an always-empty map, so
 * findExtensionByNumber returns null for every input.
 */
package unnamed;

import java.util.Collections;

public final class ComponentRegistry {
    public static volatile ComponentRegistry instance;
    public static final ComponentRegistry DEFAULT = new ComponentRegistry();

    public final ExtensionInfo findExtensionByNumber(MessageContract messageLite, int i) {
        return (ExtensionInfo) Collections.emptyMap().get(new IdentityPair(messageLite, i));
    }
}
