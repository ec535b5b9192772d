package unnamed;

/**
 * Registers an eight-level nested node chain when the class loads.
 */
public final class ClassMapHolderD implements BiConsumer {
    public static final ClassMapHolderD INSTANCE = new ClassMapHolderD();

    static {
        SchemaLinks.register(
                SchemaLinks.nodeOf(SchemaNode.class, SchemaLinks.nodeLevel(
                SchemaLinks.nodeOf(SchemaNode.class, SchemaLinks.nodeLevel(
                SchemaLinks.nodeOf(SchemaNode.class, SchemaLinks.nodeLevel(
                SchemaLinks.nodeOf(SchemaNode.class, SchemaLinks.nodeLevel(
                SchemaLinks.nodeOf(SchemaNode.class, SchemaLinks.nodeLevel(
                SchemaLinks.nodeOf(SchemaNode.class, SchemaLinks.nodeLevel(
                SchemaLinks.nodeOf(SchemaNode.class, SchemaLinks.nodeLevel(
                SchemaLinks.nodeOf(SchemaNode.class, new SchemaLeaf(1)),
                2)), 3)), 4)), 5)), 6)), 7)), 8)));
    }

    @Override
    public final void accept(Object other, Object instance) {
        // Always throws.
        throw Errors.create(other);
    }
}
