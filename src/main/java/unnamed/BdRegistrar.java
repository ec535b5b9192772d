package unnamed;

/**
 * accept always throws; loading the class registers a single-level FieldOption wrapper.
 */
public final class BdRegistrar implements BiConsumer {

    public static final BdRegistrar INSTANCE = new BdRegistrar();

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }

    static {
        JsonUtils2.register(JsonUtils2.wrapFieldClass(FieldOption.class, new ArgumentBox(1)));
    }
}
