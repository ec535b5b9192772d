/*
 * On class initialization, registers with JsonUtils2 a two-level bindType binding on
 * SizeKindOption, with Factory(1) innermost and withTypeArg 2 outside. accept always throws what
 * Errors.create returns.
 */
package unnamed;

public final class TypeBindingsB implements BiConsumer {

    public static final TypeBindingsB INSTANCE = new TypeBindingsB();

    static {
        Class<SizeKindOption> tc = SizeKindOption.class;
        JsonUtils2.register(JsonUtils2.bindType(SizeKindOption.class, JsonUtils2.withTypeArg(JsonUtils2.bindType(tc,
                new Factory(1)), 2)));
    }

    @Override
    public final void accept(Object r, Object k) {
        throw Errors.create(r);
    }

}
