/*
 * BiConsumer whose accept always throws the error Errors.create builds from its first argument;
 * loading the class runs one JsonUtils2 bind and build chain.
 */
package unnamed;

public final class ThrowingAction implements BiConsumer {
    public static final ThrowingAction INSTANCE = new ThrowingAction();

    static {
        Class<SizeKindOption> cls = SizeKindOption.class;
        JsonUtils2.build(JsonUtils2.bind(cls, JsonUtils2.withIndex(JsonUtils2.bind(cls, new Factory(1)), 2)));
    }

    @Override // unnamed.BiConsumer
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
