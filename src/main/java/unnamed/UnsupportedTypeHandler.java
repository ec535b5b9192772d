/*
 * Provides a singleton BiConsumer whose handle never returns normally, throwing what Errors.create
 * builds from its first argument. Loading the class builds a two-level tagged descriptor.
 */
package unnamed;

public final class UnsupportedTypeHandler implements BiConsumer {
    public static final UnsupportedTypeHandler INSTANCE = new UnsupportedTypeHandler();

    static {
        Class<TagAnnotation> tagType = TagAnnotation.class;
        // Evaluated only for its side effects; the result is discarded.
        Helpers.buildDescriptor(Helpers.propertyMap(TagAnnotation.class, Helpers.withTag(Helpers.propertyMap(tagType, new TagValue(1)), 2)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
