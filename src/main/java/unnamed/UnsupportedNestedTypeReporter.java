/*
 * Loading the class registers with JsonUtils2 a SizeKindOption binding that wraps, through nest(…,
 * 2), a Factory(1) binding. accept throws the Errors.create result for its first argument and
 * ignores the second.
 */
package unnamed;

public final class UnsupportedNestedTypeReporter implements PairConsumer {
    public static final UnsupportedNestedTypeReporter INSTANCE;

    static {
        UnsupportedNestedTypeReporter unsupportedNestedTypeReporter = new UnsupportedNestedTypeReporter();
        INSTANCE = unsupportedNestedTypeReporter;
        Class<SizeKindOption> cls = SizeKindOption.class;
        JsonUtils2.register(JsonUtils2.bind(cls, JsonUtils2.nest(JsonUtils2.bind(cls, new Factory(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
