/*
 * A stateless singleton BiConsumer whose accept ignores the value and always throws the error that
 * Errors.create builds from the key.
 */
package unnamed;

public final class ThrowingErrorHandler2 implements BiConsumer {

    public static final ThrowingErrorHandler2 INSTANCE = new ThrowingErrorHandler2();

    static {
        JsonUtils2.register(JsonUtils2.describe(SizeKindOption.class, new Factory(1)));
    }

    @Override
    public final void accept(Object key, Object value) {
        throw Errors.create(key);
    }
}
