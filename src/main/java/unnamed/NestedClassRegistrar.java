/*
 * Provides a singleton TwoArgCallback whose reject throws the error that Errors.create builds from
 * its first argument. Loading the class passes a four-level nested SizeKindOption mapping around
 * Factory(1) to requireFactory.
 */
package unnamed;

public final class NestedClassRegistrar implements TwoArgCallback {
    public static final NestedClassRegistrar INSTANCE = new NestedClassRegistrar();

    @Override
    public final void reject(Object obj, Object cons) {
        throw Errors.create(obj);
    }

    static {
        // Levels are numbered from 2 at the wrap nearest Factory(1) up to 4 at the outermost wrap.
        JsonUtils2.requireFactory(JsonUtils2.mapClass(SizeKindOption.class,
                JsonUtils2.wrap(JsonUtils2.mapClass(SizeKindOption.class,
                        JsonUtils2.wrap(JsonUtils2.mapClass(SizeKindOption.class,
                                JsonUtils2.wrap(JsonUtils2.mapClass(SizeKindOption.class, new Factory(1)), 2)), 3)), 4)));
    }
}
