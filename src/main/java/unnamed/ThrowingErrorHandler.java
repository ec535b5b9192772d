package unnamed;

/**
 * BiConsumer that turns any reported error into a thrown exception built from the first argument.
 */
public final class ThrowingErrorHandler implements BiConsumer {

    public static final ThrowingErrorHandler INSTANCE = new ThrowingErrorHandler();

    static {
        // Runs once at class load, before INSTANCE is usable.
        JsonUtils2.build(JsonUtils2.bind(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.bind(SizeKindOption.class, JsonUtils2.withIndex(JsonUtils2.bind(SizeKindOption.class, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void onError(Object first, Object second) {
        // Never returns normally; the second argument is ignored.
        throw Errors.create(first);
    }
}
