/*
 * A single shared hp0 whose method a always throws the error built by Errors.create from its first
 * argument.
 */
package unnamed;

public final class ThrowingBiConsumer22 implements hp0 {
    public static final ThrowingBiConsumer22 INSTANCE = new ThrowingBiConsumer22();

    static {
        // At class load, three SizeKindOption pairs wrap Factory(3), with indexes 4 and 5.
        JsonUtils2.consume(JsonUtils2.pair(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.pair(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.pair(SizeKindOption.class, new Factory(3)), 4)), 5)));
    }

    // never expected to be called
    @Override
    public final void a(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
