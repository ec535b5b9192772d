/*
 * A single shared hp0 whose method a always throws the error that Errors.create builds from its
 * first argument.
 */
package unnamed;

public final class ThrowingBiConsumer2 implements hp0 {
    public static final ThrowingBiConsumer2 INSTANCE = new ThrowingBiConsumer2();

    static {
        // Runs once at class load, wrapping Factory(1) in four SizeKindOption pairs with indexes
        // 2, 3 and 4 and passing the result to consume.
        JsonUtils2.consume(JsonUtils2.pair(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.pair(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.pair(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.pair(SizeKindOption.class, new Factory(1)), 2)), 3)), 4)));
    }

    // never expected to be called
    @Override
    public final void a(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
