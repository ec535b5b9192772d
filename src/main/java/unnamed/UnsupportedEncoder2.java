/*
 * An encoder whose encode throws whatever Errors.create returns for the value. The static
 * initializer builds a four-level nested tag map through JsonUtils2 helpers, with tags 1 to 4, and
 * freezes it.
 */
package unnamed;

public final class UnsupportedEncoder2 implements ValueEncoder {
    public static final UnsupportedEncoder2 INSTANCE = new UnsupportedEncoder2();

    static {
        Class<FieldTag> firstTag = FieldTag.class;
        Class<FieldTag> secondTag = FieldTag.class;
        Class<FieldTag> thirdTag = FieldTag.class;
        JsonUtils2.freeze(JsonUtils2.singletonMap(FieldTag.class, JsonUtils2.withTag(JsonUtils2.singletonMap(thirdTag, JsonUtils2.withTag(JsonUtils2.singletonMap(secondTag, JsonUtils2.withTag(JsonUtils2.singletonMap(firstTag, new FieldTagImpl(1)), 2)), 3)), 4)));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object value, Object context) {
        throw Errors.create(value);
    }
}
