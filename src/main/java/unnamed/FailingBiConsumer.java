/*
 * A BiConsumer whose accept always throws the error that Errors.create builds from its first
 * argument. Loading the class also runs the JsonUtils2 setup for FieldOption once.
 */
package unnamed;

public final class FailingBiConsumer implements BiConsumer {
    public static final FailingBiConsumer INSTANCE = new FailingBiConsumer();

    static
    {
        final Class<FieldOption> clazz = FieldOption.class;
        JsonUtils2.build(JsonUtils2.attach(FieldOption.class, JsonUtils2.withDepth(JsonUtils2.attach(clazz, new ArgumentBox(1)), 2)));
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        throw Errors.create(o);
    }
}
