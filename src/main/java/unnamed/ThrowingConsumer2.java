/*
 * Pair consumer whose accept always throws, building the exception from its first argument.
 */
package unnamed;

public final class ThrowingConsumer2 implements PairConsumer {
    public static final ThrowingConsumer2 INSTANCE = new ThrowingConsumer2();

    static {
        Class<SizeKindOption> cls = SizeKindOption.class;
        JsonUtils2.register(JsonUtils2.bind(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.bind(cls, new Factory(1)), 2)));
    }

    @Override // unnamed.PairConsumer
    public final void accept(Object obj, Object obj2) {
        // The second argument is ignored, and accept never returns normally.
        throw Errors.createException(obj);
    }
}
