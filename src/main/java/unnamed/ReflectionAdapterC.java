/*
 * When the class loads, it registers five nested argument options for FieldOption around an
 * ArgumentBox of 1, using indices 2 through 5. accept always throws the error that Errors.create
 * builds from its first argument, so the shared INSTANCE never completes a call normally.
 */
package unnamed;

public final class ReflectionAdapterC implements BiConsumer {

    public static final ReflectionAdapterC INSTANCE = new ReflectionAdapterC();

    static {
        Class<FieldOption> type = FieldOption.class;
        Class<FieldOption> type2 = FieldOption.class;
        Class<FieldOption> type3 = FieldOption.class;
        Class<FieldOption> type4 = FieldOption.class;
        JsonUtils2.registerAll(JsonUtils2.createArgumentOption(FieldOption.class, JsonUtils2.withArgumentIndex(JsonUtils2.createArgumentOption(type4, JsonUtils2.withArgumentIndex(JsonUtils2.createArgumentOption(type3, JsonUtils2.withArgumentIndex(JsonUtils2.createArgumentOption(type2, JsonUtils2.withArgumentIndex(JsonUtils2.createArgumentOption(type, new ArgumentBox(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }
}
