/*
 * Consumer whose accept throws the error Errors.create builds from the first argument, ignoring
 * the second. INSTANCE is the shared object.
 */
package unnamed;

/**
 * Çağrıldığında her zaman hata fırlatan işleyici.
 */
public final class ThrowingHandler4 implements PairConsumer {
    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }

    static {
        Class<FieldTag> openReq = FieldTag.class;
        Class<FieldTag> openChain6 = FieldTag.class;
        Class<FieldTag> openChain = FieldTag.class;
        // At class load, registers a field descriptor nested four deep on FieldTag, with IntArg(1)
        // innermost and options 2, 3 and 4 wrapped around it.
        JsonUtils2.register(JsonUtils2.field(FieldTag.class, JsonUtils2.option(JsonUtils2.field(openChain, JsonUtils2.option(JsonUtils2.field(openChain6, JsonUtils2.option(JsonUtils2.field(openReq, new IntArg(1)), 2)), 3)), 4)));
    }
}
