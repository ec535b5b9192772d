/*
 * Contract mapping a ComponentRegistrar to its component list, with a shared default
 * MessagingCompat instance.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface ComponentRegistrarProvider {
    MessagingCompat DEFAULT_INSTANCE = new MessagingCompat((byte) 4); // 0x4

    List getComponents(ComponentRegistrar registrar);
}
