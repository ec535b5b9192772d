package unnamed;

/**
 * Registers a three-level nested node chain when the class loads.
 */
public final class ClassMapHolderB implements BiConsumer {
    public static final ClassMapHolderB INSTANCE = new ClassMapHolderB();

    static {
        SchemaLinks.register(SchemaLinks.nodeOf(SchemaNode.class, SchemaLinks.nodeLevel(SchemaLinks.nodeOf(SchemaNode.class,
                SchemaLinks.nodeLevel(SchemaLinks.nodeOf(SchemaNode.class, new SchemaLeaf(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object other, Object instance) {
        // Always throws.
        throw Errors.create(other);
    }
}
