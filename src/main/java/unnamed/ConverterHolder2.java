package unnamed;

/**
 * Registers a six-level nested entry chain when the class loads.
 */
public final class ConverterHolder2 implements BiConsumer {
    public static final ConverterHolder2 INSTANCE = new ConverterHolder2();

    static {
        SchemaLinks.register(SchemaLinks.entryOf(SchemaEntry.class,
                SchemaLinks.entryLevel(SchemaLinks.entryOf(SchemaEntry.class,
                SchemaLinks.entryLevel(SchemaLinks.entryOf(SchemaEntry.class,
                SchemaLinks.entryLevel(SchemaLinks.entryOf(SchemaEntry.class,
                SchemaLinks.entryLevel(SchemaLinks.entryOf(SchemaEntry.class,
                SchemaLinks.entryLevel(SchemaLinks.entryOf(SchemaEntry.class, new SchemaEntryLeaf(1)),
                2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object other, Object instance) {
        // This consumer is never meant to be called and always throws.
        throw Errors.create(other);
    }
}
