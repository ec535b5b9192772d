/*
 * Provides a singleton BiConsumer whose accept throws the error built by
 * ErrorFactory.unexpectedValue for the incoming value, ignoring the context. Loading the class
 * registers, with Descriptors, a tag 1 annotation nested under tag 2.
 */
package unnamed;

public final class SingleFieldSchemaGuard implements BiConsumer {

    public static final SingleFieldSchemaGuard INSTANCE = new SingleFieldSchemaGuard();

    static {
        // Registers the descriptor chain for tag 1 nested under tag 2.
        Class<TagAnnotation> annotationType = TagAnnotation.class;
        Descriptors.register(Descriptors.annotate(TagAnnotation.class,
                Descriptors.withTag(Descriptors.annotate(annotationType, new TagValue(1)), 2)));
    }

    @Override
    public final void accept(Object value, Object context) {
        // Always throws and never returns normally.
        throw ErrorFactory.unexpectedValue(value);
    }
}
