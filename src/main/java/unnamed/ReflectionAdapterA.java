/*
 * When the class loads, it registers five factory options for SizeKindOption. The options are
 * nested, starting from a Factory of 1 and wrapped with indices 2 through 5. accept always throws
 * the error that Errors.create builds from its first argument, so it never completes normally.
 */
package unnamed;

public final class ReflectionAdapterA implements BiConsumer {

    public static final ReflectionAdapterA INSTANCE = new ReflectionAdapterA();

    static {
        Class<SizeKindOption> type = SizeKindOption.class;
        Class<SizeKindOption> type2 = SizeKindOption.class;
        Class<SizeKindOption> type3 = SizeKindOption.class;
        Class<SizeKindOption> type4 = SizeKindOption.class;
        JsonUtils2.registerAll(JsonUtils2.createFactoryOption(SizeKindOption.class, JsonUtils2.withFactoryIndex(JsonUtils2.createFactoryOption(type4, JsonUtils2.withFactoryIndex(JsonUtils2.createFactoryOption(type3, JsonUtils2.withFactoryIndex(JsonUtils2.createFactoryOption(type2, JsonUtils2.withFactoryIndex(JsonUtils2.createFactoryOption(type, new Factory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }
}
