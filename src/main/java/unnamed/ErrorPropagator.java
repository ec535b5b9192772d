/*
 * Encoder whose encode throws what Errors.create builds from the first argument and ignores the
 * second. The static block hands Descriptors.build a FieldTag descriptor for value 1, wrapped
 * twice with tags 2 and then 3.
 */
package unnamed;

public final class ErrorPropagator implements Encoder {
    public static final ErrorPropagator INSTANCE = new ErrorPropagator();

    static {
        Class<FieldTag> tagType = FieldTag.class;
        Class<FieldTag> tagTypeAgain = FieldTag.class;
        Descriptors.build(Descriptors.forType(FieldTag.class, Descriptors.withTag(
                Descriptors.forType(tagTypeAgain, Descriptors.withTag(
                        Descriptors.forType(tagType, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object error, Object ignored) {
        throw Errors.create(error);
    }
}
