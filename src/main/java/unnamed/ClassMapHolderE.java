package unnamed;

public final class ClassMapHolderE implements BiConsumer {
    /**
     * Registers a two-level nested entry chain when the class loads.
     */
    public static final ClassMapHolderE INSTANCE = new ClassMapHolderE();

    static {
        SchemaLinks.register(SchemaLinks.entryOf(SchemaEntry.class,
                SchemaLinks.entryLevel(SchemaLinks.entryOf(SchemaEntry.class, new SchemaEntryLeaf(1)), 2)));
    }

    @Override
    public final void accept(Object other, Object instance) {
        // Always throws.
        throw Errors.create(other);
    }
}
