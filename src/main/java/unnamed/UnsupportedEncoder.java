/*
 * Encoder whose encode always throws the exception Errors.create builds from the value; its static
 * block builds nested TagAnnotation descriptors with tags 1, 2 and 3.
 */
package unnamed;

public final class UnsupportedEncoder implements BiConsumer {
  public static final UnsupportedEncoder INSTANCE = new UnsupportedEncoder();

  static {
    // The result is not stored.
    Class<TagAnnotation> tagType = TagAnnotation.class;
    Class<TagAnnotation> secondTagType = TagAnnotation.class;
    Helpers.toDescriptor(Helpers.propertyMap(TagAnnotation.class,
        Helpers.withTag(Helpers.propertyMap(secondTagType,
            Helpers.withTag(Helpers.propertyMap(tagType, new TagAnnotationImpl(1)), 2)), 3)));
  }

  @Override
  public void encode(Object o, Object encoder) {
    throw Errors.create(o);
  }
}
