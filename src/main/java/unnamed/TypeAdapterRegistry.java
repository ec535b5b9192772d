/*
 * Builds one static EncoderRegistry when the class loads. It maps three classes to encoder
 * singletons in the object-encoder map, and the value-encoder map ends up empty.
 */
package unnamed;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
    public static final EncoderRegistry REGISTRY;

    static {
        HashMap objectEncoders = new HashMap<>();
        HashMap valueEncoders = new HashMap<>();
        // Each type is registered in one map and removed from the other.
        objectEncoders.put(TypeAdapterRegistry.class, MessagingEventExtension.INSTANCE);
        // At this point the value map is still empty, so the removal has no effect.
        valueEncoders.remove(TypeAdapterRegistry.class);
        objectEncoders.put(ClientEvent.class, MessagingClientEventEncoder.INSTANCE);
        valueEncoders.remove(ClientEvent.class);
        objectEncoders.put(ClientEventWrapper.class, EventRecordEncoder.INSTANCE);
        valueEncoders.remove(ClientEventWrapper.class);
        // Both maps are copied into new HashMaps before being handed to the registry.
        REGISTRY = new EncoderRegistry(new HashMap(objectEncoders), new HashMap(valueEncoders));
    }
}
