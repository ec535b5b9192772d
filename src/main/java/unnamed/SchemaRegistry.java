/*
 * Provides a singleton BiConsumer whose handle never returns normally. It throws whatever
 * Errors.create builds from its first argument. Loading the class builds a four-level tagged
 * descriptor.
 */
package unnamed;

public final class SchemaRegistry implements BiConsumer {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    static {
        // The innermost map holds TagValue(1), and each enclosing withTag adds tag 2, then 3, then
        // 4 outward.
        Class<TagAnnotation> tagType = TagAnnotation.class;
        Class<TagAnnotation> tagType2 = TagAnnotation.class;
        Class<TagAnnotation> tagType3 = TagAnnotation.class;
        // Evaluated only for its side effects; the result is discarded.
        Helpers.buildDescriptor(Helpers.propertyMap(TagAnnotation.class, Helpers.withTag(Helpers.propertyMap(tagType3, Helpers.withTag(Helpers.propertyMap(tagType2, Helpers.withTag(Helpers.propertyMap(tagType, new TagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
