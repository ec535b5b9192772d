/*
 * Provides a singleton TwoArgCallback whose reject throws the error built from its first argument.
 * Loading the class registers one SizeKindOption mapping over Factory(1).
 */
package unnamed;

public final class SingleClassRegistrar implements TwoArgCallback {
    public static final SingleClassRegistrar INSTANCE = new SingleClassRegistrar();

    @Override
    public final void reject(Object obj, Object cons) {
        throw Errors.create(obj);
    }

    static {
        JsonUtils2.requireFactory(JsonUtils2.mapClass(SizeKindOption.class, new Factory(1)));
    }
}
