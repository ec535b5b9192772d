/*
 * Singleton BiConsumer that throws the result of Errors.create(first argument) on every accept.
 * Its static initializer registers an untagged SizeKindOption entry made from Factory(1) with
 * JsonUtils2.
 */
package unnamed;

public final class RethrowHookPlain implements BiConsumer {
    public static final RethrowHookPlain INSTANCE;

    static {
        RethrowHookPlain rethrowHookPlain = new RethrowHookPlain();
        INSTANCE = rethrowHookPlain;
        JsonUtils2.register(JsonUtils2.entry(SizeKindOption.class, new Factory(1)));
    }

    @Override // unnamed.BiConsumer
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
