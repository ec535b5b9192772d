/*
 * When the class loads, it registers three nested argument options for FieldOption around an
 * ArgumentBox of 1, using indices 2 and 3. accept always throws the error that Errors.create
 * builds from its first argument.
 */
package unnamed;

public final class ReflectionAdapterB implements BiConsumer {

    public static final ReflectionAdapterB INSTANCE = new ReflectionAdapterB();

    static {
        Class<FieldOption> type = FieldOption.class;
        Class<FieldOption> type2 = FieldOption.class;
        JsonUtils2.registerAll(JsonUtils2.createArgumentOption(FieldOption.class, JsonUtils2.withArgumentIndex(JsonUtils2.createArgumentOption(type2, JsonUtils2.withArgumentIndex(JsonUtils2.createArgumentOption(type, new ArgumentBox(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }
}
