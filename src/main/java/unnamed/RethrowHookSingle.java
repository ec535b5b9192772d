/*
 * Singleton BiConsumer whose accept always throws Errors.create built from its first argument.
 * Class loading registers a SizeKindOption entry from Factory(1), wrapped in a single tagged layer
 * with value 2.
 */
package unnamed;

public final class RethrowHookSingle implements BiConsumer {
    public static final RethrowHookSingle INSTANCE;

    static {
        RethrowHookSingle rethrowHookSingle = new RethrowHookSingle();
        INSTANCE = rethrowHookSingle;
        JsonUtils2.register(JsonUtils2.entry(SizeKindOption.class, JsonUtils2.tagged(JsonUtils2.entry(SizeKindOption.class, new Factory(1)), 2)));
    }

    @Override // unnamed.BiConsumer
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
