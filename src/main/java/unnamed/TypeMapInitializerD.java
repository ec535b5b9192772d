package unnamed;

public final class TypeMapInitializerD implements PairConsumer {
    public static final TypeMapInitializerD INSTANCE = new TypeMapInitializerD();

    @Override
    public final void accept(Object first, Object second) {
        // Any call is treated as an error built from the first argument.
        throw Errors.create(first);
    }

    static {
        Class<FieldOption> firstType = FieldOption.class;
        Class<FieldOption> secondType = FieldOption.class;
        Class<FieldOption> thirdType = FieldOption.class;
        // Registers a field binding nested four levels deep, starting from an ArgumentBox with 1.
        JsonUtils2.register(JsonUtils2.bindField(FieldOption.class, JsonUtils2.nestField(JsonUtils2.bindField(thirdType, JsonUtils2.nestField(JsonUtils2.bindField(secondType, JsonUtils2.nestField(JsonUtils2.bindField(firstType, new ArgumentBox(1)), 2)), 3)), 4)));
    }
}
