package unnamed;

public final class ErrorConsumer2 implements BiConsumer {

    public static final ErrorConsumer2 INSTANCE = new ErrorConsumer2();

    static {
        // Wraps the base factory in nested SizeKindOption bindings for indices 2 to 4 and registers the result.
        JsonUtils2.register(JsonUtils2.bind(SizeKindOption.class, JsonUtils2.atIndex(JsonUtils2.bind(SizeKindOption.class, JsonUtils2.atIndex(JsonUtils2.bind(SizeKindOption.class, JsonUtils2.atIndex(JsonUtils2.bind(SizeKindOption.class, new Factory(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object first, Object second) {
        // Never returns normally. Every call turns the first argument into an exception and throws
        // it, and the second argument is ignored.
        throw Errors.create(first);
    }
}
