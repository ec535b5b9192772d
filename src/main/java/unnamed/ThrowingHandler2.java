package unnamed;

public final class ThrowingHandler2 implements BiConsumer {

    public static final ThrowingHandler2 INSTANCE = new ThrowingHandler2();

    @Override
    public final void accept(Object first, Object second) {
        // Every call throws, so this instance exists only for its static registration.
        throw Errors.create(first);
    }

    static {
        Class<SizeKindOption> cls = SizeKindOption.class;
        // Loading this class registers the SizeKindOption wrapping chain once, at depth 2.
        JsonUtils2.register(JsonUtils2.wrapClass(SizeKindOption.class, JsonUtils2.withDepth(JsonUtils2.wrapClass(cls, new Factory(1)), 2)));
    }
}
