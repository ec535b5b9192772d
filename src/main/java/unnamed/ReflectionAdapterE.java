/*
 * When the class loads, it registers two nested FieldOption argument options around an ArgumentBox
 * of 1 with index 2. accept always throws from Errors.create.
 */
package unnamed;

public final class ReflectionAdapterE implements BiConsumer {

    public static final ReflectionAdapterE INSTANCE = new ReflectionAdapterE();

    static {
        Class<FieldOption> type = FieldOption.class;
        JsonUtils2.registerAll(JsonUtils2.createArgumentOption(FieldOption.class, JsonUtils2.withArgumentIndex(JsonUtils2.createArgumentOption(type, new ArgumentBox(1)), 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }
}
