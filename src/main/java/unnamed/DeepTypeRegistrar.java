/*
 * Registers a six-level nested chain of SizeKindOption type descriptors with JsonUtils2 when the
 * class loads, and provides a singleton PairConsumer whose accept throws the error built from its
 * first argument.
 */
package unnamed;

public final class DeepTypeRegistrar implements PairConsumer {

    public static final DeepTypeRegistrar INSTANCE = new DeepTypeRegistrar();

    // Registers the nested type chain once, when the class is loaded.
    static {
        // The depths run from 2 at the innermost withDepth to 6 at the outermost, wrapped around a
        // Factory(1) base.
        JsonUtils2.register(JsonUtils2.forClass(SizeKindOption.class, JsonUtils2.withDepth(JsonUtils2.forClass(SizeKindOption.class, JsonUtils2.withDepth(JsonUtils2.forClass(SizeKindOption.class, JsonUtils2.withDepth(JsonUtils2.forClass(SizeKindOption.class, JsonUtils2.withDepth(JsonUtils2.forClass(SizeKindOption.class, JsonUtils2.withDepth(JsonUtils2.forClass(SizeKindOption.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object value, Object extra) {
        throw Errors.create(value);
    }
}
