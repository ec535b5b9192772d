/*
 * BiConsumer encoder that accepts no value: every accept call throws the exception built by
 * Errors.create from the value passed in.
 */
package unnamed;

public final class UnsupportedTypeEncoder implements BiConsumer {
    public static final UnsupportedTypeEncoder INSTANCE = new UnsupportedTypeEncoder();

    static {
        // Runs once at class load, nesting SizeKindOption pairs with indices 2 to 6 around a
        // Factory(1) and passing the result to JsonUtils2.consume.
        JsonUtils2.consume(JsonUtils2.pair(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.pair(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.pair(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.pair(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.pair(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.pair(SizeKindOption.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
