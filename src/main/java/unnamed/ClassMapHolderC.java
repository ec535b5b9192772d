package unnamed;

/**
 * Registers a five-level nested node chain when the class loads.
 */
public final class ClassMapHolderC implements BiConsumer {
    public static final ClassMapHolderC INSTANCE = new ClassMapHolderC();

    static {
        SchemaLinks.register(SchemaLinks.nodeOf(SchemaNode.class,
                SchemaLinks.nodeLevel(SchemaLinks.nodeOf(SchemaNode.class,
                SchemaLinks.nodeLevel(SchemaLinks.nodeOf(SchemaNode.class,
                SchemaLinks.nodeLevel(SchemaLinks.nodeOf(SchemaNode.class,
                SchemaLinks.nodeLevel(SchemaLinks.nodeOf(SchemaNode.class, new SchemaLeaf(1)),
                2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object other, Object instance) {
        // Always throws if called.
        throw Errors.create(other);
    }
}
