/*
 * Registers a chain at class load. SizeKindEntry(1) is linked to SizeKindOption three times and
 * wrapped once more, with tags 2, 3 and 4 applied from the inside out. accept always throws
 * whatever Errors.create returns for its first argument.
 */
package unnamed;

public final class TypeRegistration implements BiConsumer {
    public static final TypeRegistration INSTANCE = new TypeRegistration();

    static {
        Class<SizeKindOption> innerType = SizeKindOption.class;
        Class<SizeKindOption> middleType = SizeKindOption.class;
        Class<SizeKindOption> outerType = SizeKindOption.class;
        ChainBuilder.register(ChainBuilder.link(SizeKindOption.class, ChainBuilder.tag(ChainBuilder.link(outerType, ChainBuilder.tag(ChainBuilder.link(middleType, ChainBuilder.tag(ChainBuilder.link(innerType, new SizeKindEntry(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object first, Object second) {
      throw Errors.create(first);
    }
}
