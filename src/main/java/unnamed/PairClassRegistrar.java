/*
 * Provides a singleton TwoArgCallback whose reject throws the error that Errors.create builds from
 * its first argument. Loading the class passes a three-level FieldOption mapping, built with
 * mapClassArg and wrapArg around ArgumentBox(1), to requireFactory.
 */
package unnamed;

public final class PairClassRegistrar implements TwoArgCallback {
    public static final PairClassRegistrar INSTANCE = new PairClassRegistrar();

    @Override
    public final void reject(Object obj, Object cons) {
        throw Errors.create(obj);
    }

    static {
        JsonUtils2.requireFactory(JsonUtils2.mapClassArg(FieldOption.class,
                JsonUtils2.wrapArg(JsonUtils2.mapClassArg(FieldOption.class,
                        JsonUtils2.wrapArg(JsonUtils2.mapClassArg(FieldOption.class, new ArgumentBox(1)), 2)), 3)));
    }
}
