package unnamed;

public final class TypeMapInitializerE implements PairConsumer {
    /**
     * Any call is treated as an error built from the first argument.
     */
    public static final TypeMapInitializerE INSTANCE = new TypeMapInitializerE();

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }

    static {
        Class<FieldOption> firstType = FieldOption.class;
        // Registers a field binding nested two levels deep, starting from an ArgumentBox with 1.
        JsonUtils2.register(JsonUtils2.bindField(FieldOption.class, JsonUtils2.nestField(JsonUtils2.bindField(firstType, new ArgumentBox(1)), 2)));
    }
}
