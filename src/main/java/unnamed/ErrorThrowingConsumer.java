/*
 * Consumer whose accept always throws the error that Errors.create builds from the first argument;
 * loading the class also registers a FieldOption binding.
 */
package unnamed;

/**
 * Rejects every value passed to it by throwing.
 */
public final class ErrorThrowingConsumer implements BiConsumer {

    public static final ErrorThrowingConsumer INSTANCE = new ErrorThrowingConsumer();

    static {
        JsonUtils2.register(JsonUtils2.bind(
                FieldOption.class, new ArgumentBox(1)));
    }

    @Override
    public final void accept(Object obj, Object i) {
        throw Errors.create(obj);
    }
}
