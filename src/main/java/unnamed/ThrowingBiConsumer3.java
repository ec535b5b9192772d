/*
 * Value encoder whose encode always throws the error Errors.create builds for the value. Loading
 * the class registers a nested chain of TypeHolder pairs with JsonUtils2.
 */
package unnamed;

public final class ThrowingBiConsumer3 implements ValueEncoder {
    public static final ThrowingBiConsumer3 INSTANCE = new ThrowingBiConsumer3();

    @Override
    public final void encode(Object value, Object context) {
        throw Errors.create(value);
    }

    static {
        JsonUtils2.register(JsonUtils2.pair(TypeHolder.class, JsonUtils2.indexed(JsonUtils2.pair(TypeHolder.class, JsonUtils2.indexed(JsonUtils2.pair(TypeHolder.class, new Factory(1)), 2)), 3)));
    }
}
