/*
 * BiConsumer whose a method always throws the exception that Errors.create builds from its first
 * argument.
 */
package unnamed;

public final class FailingConsumer implements BiConsumer {
    public static final FailingConsumer INSTANCE;

    static {
        // Class loading also registers an object built through JsonUtils2 from FieldOption.class.
        INSTANCE = new FailingConsumer();
        Class clazz = FieldOption.class;
        ArgumentBox box = new ArgumentBox(1);
        Object object = JsonUtils2.typed(clazz, box);
        Class clazz2 = FieldOption.class;
        Object object2 = JsonUtils2.typed(clazz2, JsonUtils2.indexed(object, 2));
        JsonUtils2.register(object2);
    }

    @Override
    public final void a(Object object, Object object2) {
        throw Errors.create(object);
    }
}
