/*
 * Registers a chain at class load. FieldEntry(1) is linked to FieldOption twice and wrapped once
 * more, with tags 2 and 3 applied from the inside out. accept always throws whatever Errors.create
 * returns for its first argument.
 */
package unnamed;

public final class ValueTypeRegistration implements BiConsumer {
    public static final ValueTypeRegistration INSTANCE = new ValueTypeRegistration();

    static {
        Class<FieldOption> innerType = FieldOption.class;
        Class<FieldOption> outerType = FieldOption.class;
        ChainBuilder.register(ChainBuilder.linkField(FieldOption.class, ChainBuilder.tagField(ChainBuilder.linkField(outerType, ChainBuilder.tagField(ChainBuilder.linkField(innerType, new FieldEntry(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
      throw Errors.create(first);
    }
}
