/*
 * Registers SizeKindOption once, when the class loads, binding it with Factory(1) and then at
 * position 2 before JsonUtils2.finish, and its handle method throws for any value given.
 */
package unnamed;

public final class SingleClassRegistrar2 implements ValueHandler {
    public static final SingleClassRegistrar2 INSTANCE = new SingleClassRegistrar2();

    static {
        Class<SizeKindOption> cls = SizeKindOption.class;
        JsonUtils2.finish(JsonUtils2.bindKind(SizeKindOption.class, JsonUtils2.atPosition(JsonUtils2.bindKind(cls, new Factory(1)), 2)));
    }

    @Override
    public final void handle(Object value, Object extra) {
        throw ErrorFactory.unexpected(value);
    }
}
