/*
 * On class initialization, registers with JsonUtils2 five nested bindKey levels on FieldOption.
 * ArgumentBox(1) is innermost, and withArg wraps the outer levels with 2, 3, 4 and 5, one more per
 * level. accept always throws the error that Errors.create builds from its first argument.
 */
package unnamed;

public final class TypeBindingsD implements BiConsumer {

    public static final TypeBindingsD INSTANCE = new TypeBindingsD();

    static {
        Class<FieldOption> firstType = FieldOption.class;
        Class<FieldOption> secondType = FieldOption.class;
        Class<FieldOption> thirdType = FieldOption.class;
        Class<FieldOption> fourthType = FieldOption.class;
        JsonUtils2.register(JsonUtils2.bindKey(FieldOption.class, JsonUtils2.withArg(JsonUtils2.bindKey(fourthType, JsonUtils2.withArg(
                JsonUtils2.bindKey(thirdType, JsonUtils2.withArg(
                        JsonUtils2.bindKey(secondType, JsonUtils2.withArg(
                                JsonUtils2.bindKey(firstType, new ArgumentBox(1)), 2
                                )), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object r, Object k) {
        throw Errors.create(r);
    }

}
