package unnamed;

/** Bu türün kodlanmasını desteklemeyen kodlayıcı. */
public final class TypeRegistrar2 implements ValueEncoder {
    public static final TypeRegistrar2 INSTANCE = new TypeRegistrar2();

    // Sınıf yüklenirken alan tanımı kurulur.
    static {
        JsonUtils2.register(JsonUtils2.bind(FieldOption.class, JsonUtils2.withFlags(JsonUtils2.bind(FieldOption.class, new ArgumentBox(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Errors.create(value);
    }
}
