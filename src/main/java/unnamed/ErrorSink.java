/*
 * Encoder that throws Errors.create(obj) on every encode call. The static block builds a
 * PropertyTag descriptor for value 1, wrapped once with tag 2.
 */
package unnamed;

public final class ErrorSink implements Encoder {
    public static final ErrorSink INSTANCE = new ErrorSink();

    static {
        Class<PropertyTag> tagType = PropertyTag.class;
        Descriptors.build(Descriptors.ofType(PropertyTag.class,
                Descriptors.tagged(Descriptors.ofType(tagType, new PropertyTagValue(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
