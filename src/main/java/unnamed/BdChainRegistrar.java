package unnamed;

/**
 * accept always throws; the class is loaded for its static registration.
 */
public final class BdChainRegistrar implements BiConsumer {

    public static final BdChainRegistrar INSTANCE = new BdChainRegistrar();

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }

    static {
        Class<FieldOption> cls = FieldOption.class;
        // Registers FieldOption wrapped four levels deep, with depths 2, 3 and 4 applied from the
        // inside out.
        JsonUtils2.register(JsonUtils2.wrapFieldClass(FieldOption.class, JsonUtils2.withFieldDepth(JsonUtils2.wrapFieldClass(cls, JsonUtils2.withFieldDepth(JsonUtils2.wrapFieldClass(cls, JsonUtils2.withFieldDepth(JsonUtils2.wrapFieldClass(cls, new ArgumentBox(1)), 2)), 3)), 4)));
    }
}
