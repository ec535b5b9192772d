package unnamed;

public final class UnsupportedSetter implements BiConsumer {
    public static final UnsupportedSetter INSTANCE = new UnsupportedSetter();

    @Override
    public final void set(Object obj, Object obj2) {
        // Every call throws; this setter never stores a value.
        throw Errors.create(obj);
    }

    static {
        // Runs once at class load; the result of build is not kept here.
        JsonUtils2.build(JsonUtils2.bind(RegisteredType.class, JsonUtils2.setOption(JsonUtils2.bind(RegisteredType.class,
                JsonUtils2.setOption(JsonUtils2.bind(RegisteredType.class, new Factory(1)), 2)),
                3)));
    }
}
