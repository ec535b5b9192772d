/*
 * Throws the error built by Errors.create from the first argument and ignores the second.
 */
package unnamed;

public final class ErrorThrower implements BiConsumer {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        JsonUtils2.register(JsonUtils2.option(FieldOption.class, new ArgumentBox(1)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }
}
