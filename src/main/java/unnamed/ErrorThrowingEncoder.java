/*
 * BiConsumer singleton whose accept never returns normally: it throws whatever Errors.create
 * builds from the first argument and ignores the second.
 */
package unnamed;

public final class ErrorThrowingEncoder implements BiConsumer {
    public static final ErrorThrowingEncoder INSTANCE = new ErrorThrowingEncoder();

    static {
        // the built descriptor is not kept
        Class<SizeKindOption> optionClass = SizeKindOption.class;
        JsonUtils2.buildDescriptor(JsonUtils2.mapOf(SizeKindOption.class, JsonUtils2.withTag(JsonUtils2.mapOf(optionClass, new Factory(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
