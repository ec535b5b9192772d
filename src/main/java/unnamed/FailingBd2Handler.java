/*
 * Shared BiConsumer whose accept always throws the error Errors.create builds from its first
 * argument; loading the class registers a FieldOption entry.
 */
package unnamed;

public final class FailingBd2Handler implements BiConsumer {
    public static final FailingBd2Handler INSTANCE = new FailingBd2Handler();

    static {
        JsonUtils2.register(JsonUtils2.forClass(FieldOption.class, new ArgumentBox(1)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
