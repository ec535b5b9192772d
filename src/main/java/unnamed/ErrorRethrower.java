package unnamed;

public final class ErrorRethrower implements BiConsumer {

public static final ErrorRethrower INSTANCE = new ErrorRethrower();

// Registers the descriptor binding when the class is loaded.
static {
    Class<Descriptor> type = Descriptor.class;
    Registry.register(Registry.bind(Descriptor.class, Registry.withTag(Registry.bind(type, new DescriptorOption(1)), 2)));
}

/**
 * Never returns. The second argument is ignored, and the first is turned into a throwable and
 * thrown.
 */
@Override // unnamed.BiConsumer
public final void accept(Object obj, Object obj2) {
    throw Errors.create(obj);
}
}
