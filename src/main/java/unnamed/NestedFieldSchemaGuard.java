package unnamed;

public final class NestedFieldSchemaGuard implements BiConsumer {

    public static final NestedFieldSchemaGuard INSTANCE = new NestedFieldSchemaGuard();

    static {
        // Registers the descriptor chain for tags 1, 2 and 3.
        Class<TagAnnotation> annotationType = TagAnnotation.class;
        Class<TagAnnotation> nestedAnnotationType = TagAnnotation.class;
        Descriptors.register(Descriptors.annotate(TagAnnotation.class,
                Descriptors.withTag(Descriptors.annotate(nestedAnnotationType,
                        Descriptors.withTag(Descriptors.annotate(annotationType, new TagValue(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object value, Object context) {
        throw ErrorFactory.unexpectedValue(value);
    }
}
