package unnamed;

/**
 * accept always throws; the class is loaded only for the registration below.
 */
public final class BdChainRegistrarAlt implements BiConsumer {

    public static final BdChainRegistrarAlt INSTANCE = new BdChainRegistrarAlt();

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }

    static {
        Class<FieldOption> cls = FieldOption.class;
        // Registers the same four-level FieldOption chain as BdChainRegistrar.
        JsonUtils2.register(JsonUtils2.wrapFieldClass(FieldOption.class, JsonUtils2.withFieldDepth(JsonUtils2.wrapFieldClass(cls, JsonUtils2.withFieldDepth(JsonUtils2.wrapFieldClass(cls, JsonUtils2.withFieldDepth(JsonUtils2.wrapFieldClass(cls, new ArgumentBox(1)), 2)), 3)), 4)));
    }
}
