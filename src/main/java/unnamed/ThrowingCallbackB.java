/*
 * Callback that always throws the exception Errors.create makes from its first argument; loading
 * the class registers a three-level FieldOption binding with positions 2 and 3.
 */
package unnamed;

public final class ThrowingCallbackB implements BiConsumer {
    static {
        JsonUtils2.register(JsonUtils2.bind(FieldOption.class,
            JsonUtils2.withPosition(JsonUtils2.bind(FieldOption.class,
                JsonUtils2.withPosition(JsonUtils2.bind(FieldOption.class, new ArgumentBox(1)), 2)),
                3)));
    }

    public static final ThrowingCallbackB INSTANCE = new ThrowingCallbackB();

    @Override
    public final void accept(Object t, Object u) {
        throw Errors.create(t);
    }
}
