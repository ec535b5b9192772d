package unnamed;

/**
 * Holds the three-level nested registration of SizeKindOption; throwError always throws and never
 * returns.
 */
public final class TypeRegistrar implements PairConsumer {

    public static final TypeRegistrar INSTANCE = new TypeRegistrar();

    // Registers the nested type chain once, when the class is loaded.
    static {
        JsonUtils2.register(JsonUtils2.forClass(SizeKindOption.class, JsonUtils2.withDepth(JsonUtils2.forClass(SizeKindOption.class, JsonUtils2.withDepth(JsonUtils2.forClass(SizeKindOption.class, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object extra) {
        throw Errors.create(value);
    }
}
