/*
 * A singleton BiConsumer whose accept ignores its second argument and always throws the error that
 * Errors.create builds from the first. Loading the class also registers a SizeKindOption entry
 * with JsonUtils2.
 */
package unnamed;

public final class ChainedRethrowHook implements BiConsumer {
    public static final ChainedRethrowHook INSTANCE;

    static {
        ChainedRethrowHook chainedRethrowHook = new ChainedRethrowHook();
        INSTANCE = chainedRethrowHook;
        Class<SizeKindOption> cls = SizeKindOption.class;
        // Builds an entry from Factory(1), wraps it in tagged layers 2, 3, 4 and then 5 from the
        // inside out, and registers only the outermost entry.
        JsonUtils2.register(JsonUtils2.entry(SizeKindOption.class, JsonUtils2.tagged(JsonUtils2.entry(cls, JsonUtils2.tagged(JsonUtils2.entry(cls, JsonUtils2.tagged(JsonUtils2.entry(cls, JsonUtils2.tagged(JsonUtils2.entry(cls, new Factory(1)), 2)), 3)), 4)), 5)));
    }

    @Override // unnamed.BiConsumer
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
