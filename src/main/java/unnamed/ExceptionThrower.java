/*
 * Singleton BiConsumer whose accept ignores its second argument and always throws the error that
 * Errors.create builds from the first. Loading the class also runs a static EncoderConfig chain
 * that nests FieldTag properties, tagged 2 to 6, around a FieldTagValue of 1.
 */
package unnamed;

public final class ExceptionThrower implements BiConsumer {

    public static final ExceptionThrower INSTANCE = new ExceptionThrower();

    static {
        Class<FieldTag> c = FieldTag.class;
        Class<FieldTag> c1 = FieldTag.class;
        Class<FieldTag> c2 = FieldTag.class;
        Class<FieldTag> c3 = FieldTag.class;
        Class<FieldTag> c4 = FieldTag.class;
        EncoderConfig.finish(EncoderConfig.property(FieldTag.class,
                EncoderConfig.tagged(EncoderConfig.property(c4,
                EncoderConfig.tagged(EncoderConfig.property(c3,
                EncoderConfig.tagged(EncoderConfig.property(c2,
                EncoderConfig.tagged(EncoderConfig.property(c1,
                EncoderConfig.tagged(EncoderConfig.property(c, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void accept(Object obj, Object value) {
        // Never returns normally.
        throw Errors.create(obj);
    }
}
