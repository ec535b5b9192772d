/*
 * Singleton BiConsumer whose accept always throws Errors.create of its first argument; its static
 * block registers a FieldOption entry, wrapped once more at index 2.
 */
package unnamed;

public final class FailingBd2HandlerC implements BiConsumer {
    public static final FailingBd2HandlerC INSTANCE = new FailingBd2HandlerC();

    static {
        JsonUtils2.register(JsonUtils2.forClass(FieldOption.class, JsonUtils2.withIndex(JsonUtils2.forClass(FieldOption.class, new ArgumentBox(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
