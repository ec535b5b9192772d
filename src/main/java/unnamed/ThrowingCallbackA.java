/*
 * Two-argument callback that always throws: accept turns its first argument into an exception
 * through Errors.create and ignores the second. Loading the class registers a four-level nested
 * FieldOption binding with positions 2 to 4.
 */
package unnamed;

public final class ThrowingCallbackA implements BiConsumer {
    static {
        JsonUtils2.register(JsonUtils2.bind(FieldOption.class,
            JsonUtils2.withPosition(JsonUtils2.bind(FieldOption.class,
                JsonUtils2.withPosition(JsonUtils2.bind(FieldOption.class,
                    JsonUtils2.withPosition(JsonUtils2.bind(FieldOption.class, new ArgumentBox(1)), 2)),
                    3)),
                4)));
    }

    public static final ThrowingCallbackA INSTANCE = new ThrowingCallbackA();

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }
}
