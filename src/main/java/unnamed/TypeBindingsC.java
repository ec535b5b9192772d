/*
 * On class initialization, registers with JsonUtils2 four nested bindType levels on
 * SizeKindOption. Factory(1) is innermost, and withTypeArg wraps the outer levels with 2, 3 and 4.
 * accept always throws the error that Errors.create builds from its first argument.
 */
package unnamed;

public final class TypeBindingsC implements BiConsumer {

    public static final TypeBindingsC INSTANCE = new TypeBindingsC();

    static {
        Class<SizeKindOption> innerType = SizeKindOption.class;
        Class<SizeKindOption> middleType = SizeKindOption.class;
        Class<SizeKindOption> outerType = SizeKindOption.class;
        JsonUtils2.register(JsonUtils2.bindType(SizeKindOption.class, JsonUtils2.withTypeArg(JsonUtils2.bindType(outerType, JsonUtils2.withTypeArg(
                JsonUtils2.bindType(middleType, JsonUtils2.withTypeArg(
                        JsonUtils2.bindType(innerType, new Factory(1)),
                        2)), 3)), 4)));
    }

    @Override
    public final void accept(Object r, Object k) {
        throw Errors.create(r);
    }

}
