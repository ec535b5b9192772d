/*
 * BiConsumer whose accept always throws the error Errors.create builds from its first argument;
 * loading the class runs a nested JsonUtils2 bind and build chain once.
 */
package unnamed;

public final class ErrorThrower2 implements BiConsumer {
    public static final ErrorThrower2 INSTANCE = new ErrorThrower2();

    static {
        Class<SizeKindOption> cls = SizeKindOption.class;
        JsonUtils2.build(JsonUtils2.bind(cls, JsonUtils2.withIndex(JsonUtils2.bind(cls, JsonUtils2.withIndex(JsonUtils2.bind(cls, JsonUtils2.withIndex(JsonUtils2.bind(cls, new Factory(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.BiConsumer
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
