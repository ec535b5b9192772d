/*
 * Singleton BiConsumer whose accept always throws the error Errors.create builds from its first
 * argument. Its static initializer registers a nested Holiday binding with JsonUtils2 when the
 * class loads.
 */
package unnamed;

public final class ReflectionBiConsumer implements BiConsumer {
    public static final ReflectionBiConsumer INSTANCE = new ReflectionBiConsumer();

    static {
        JsonUtils2.register(JsonUtils2.bind(Holiday.class, JsonUtils2.index(JsonUtils2.bind(Holiday.class, JsonUtils2.index(JsonUtils2.bind(Holiday.class, new ArgumentBox(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
