package unnamed;

public final class TypeMapInitializer implements PairConsumer {
    public static final TypeMapInitializer INSTANCE = new TypeMapInitializer();

    @Override
    public final void accept(Object first, Object second) {
        // Any call is treated as an error built from the first argument; the second argument is
        // ignored.
        throw Errors.create(first);
    }

    static {
        Class<SizeKindOption> firstType = SizeKindOption.class;
        Class<SizeKindOption> secondType = SizeKindOption.class;
        Class<SizeKindOption> thirdType = SizeKindOption.class;
        Class<SizeKindOption> fourthType = SizeKindOption.class;
        // Registers a binding nested five levels deep. The innermost level starts from a Factory
        // with 1, and each nest call adds the next depth, 2 through 5.
        JsonUtils2.register(JsonUtils2.bindSizeKind(SizeKindOption.class, JsonUtils2.nestSizeKind(JsonUtils2.bindSizeKind(fourthType, JsonUtils2.nestSizeKind(JsonUtils2.bindSizeKind(thirdType, JsonUtils2.nestSizeKind(JsonUtils2.bindSizeKind(secondType, JsonUtils2.nestSizeKind(JsonUtils2.bindSizeKind(firstType, new Factory(1)), 2)), 3)), 4)), 5)));
    }
}
