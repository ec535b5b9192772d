/*
 * On class initialization, registers with JsonUtils2 three nested bindType levels on
 * SizeKindOption. Factory(1) is innermost, and withTypeArg wraps the outer levels with 2 and 3.
 * accept always throws what Errors.create returns for its first argument.
 */
package unnamed;

public final class TypeBindingsE implements BiConsumer {

    public static final TypeBindingsE INSTANCE = new TypeBindingsE();

    static {
        Class<SizeKindOption> tc = SizeKindOption.class;
        Class<SizeKindOption> tc0 = SizeKindOption.class;
        JsonUtils2.register(JsonUtils2.bindType(SizeKindOption.class, JsonUtils2.withTypeArg(JsonUtils2.bindType(tc0,
                JsonUtils2.withTypeArg(JsonUtils2.bindType(tc, new Factory(1)),
                        2)), 3)));
    }

    @Override
    public final void accept(Object r, Object k) {
        throw Errors.create(r);
    }

}
