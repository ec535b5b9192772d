/*
 * Singleton BiConsumer whose accept always throws the error Errors.create builds from its first
 * argument. Loading the class registers a FieldOption entry made by nesting forClass five times
 * around an ArgumentBox, with withIndex indices 2 through 5 from the innermost outward.
 */
package unnamed;

public final class FailingBd2HandlerD implements BiConsumer {
    public static final FailingBd2HandlerD INSTANCE = new FailingBd2HandlerD();

    static {
        Class<FieldOption> c = FieldOption.class;
        JsonUtils2.register(JsonUtils2.forClass(c, JsonUtils2.withIndex(JsonUtils2.forClass(c, JsonUtils2.withIndex(JsonUtils2.forClass(c, JsonUtils2.withIndex(JsonUtils2.forClass(c, JsonUtils2.withIndex(JsonUtils2.forClass(c, new ArgumentBox(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
