/*
 * When the class is first initialized, for example on first use of INSTANCE, registers with
 * JsonUtils2 one binding made of three nested bindKey levels on FieldOption. ArgumentBox(1) is
 * innermost, and withArg wraps the outer levels with 2 and 3. accept always throws the error that
 * Errors.create builds from its first argument.
 */
package unnamed;

public final class TypeBindingsA implements BiConsumer {

    public static final TypeBindingsA INSTANCE = new TypeBindingsA();

    static {
        Class<FieldOption> innerType = FieldOption.class;
        Class<FieldOption> middleType = FieldOption.class;
        // The number grows by one per level going outward.
        JsonUtils2.register(JsonUtils2.bindKey(FieldOption.class, JsonUtils2.withArg(JsonUtils2.bindKey(middleType,
                JsonUtils2.withArg(JsonUtils2.bindKey(innerType, new ArgumentBox(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object r, Object k) {
        throw Errors.create(r);
    }

}
