/*
 * An encoder whose encode throws whatever Errors.create returns for the value. Its static
 * initializer freezes a three-level nested tag map built with tags 1 to 3.
 */
package unnamed;

public final class UnsupportedKeyEncoder implements ValueEncoder {
    public static final UnsupportedKeyEncoder INSTANCE = new UnsupportedKeyEncoder();

    static {
        Class<FieldTag> firstTag = FieldTag.class;
        Class<FieldTag> secondTag = FieldTag.class;
        JsonUtils2.freeze(JsonUtils2.singletonMap(FieldTag.class, JsonUtils2.withTag(JsonUtils2.singletonMap(secondTag, JsonUtils2.withTag(JsonUtils2.singletonMap(firstTag, new FieldTagImpl(1)), 2)), 3)));
    }

    @Override // unnamed.ValueEncoder
    public final void encode(Object value, Object context) {
        throw Errors.create(value);
    }
}
