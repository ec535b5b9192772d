/*
 * Provides a singleton TwoArgCallback whose reject throws the error that Errors.create builds from
 * its first argument. The second argument is ignored. When the class loads, its static block
 * builds a six-level nested SizeKindOption mapping around Factory(1) and passes the result to
 * requireFactory.
 */
package unnamed;

public final class DeepNestedClassRegistrar implements TwoArgCallback {
    public static final DeepNestedClassRegistrar INSTANCE = new DeepNestedClassRegistrar();

    @Override
    public final void reject(Object obj, Object cons) {
        throw Errors.create(obj);
    }

    static {
        // The innermost mapClass wraps Factory(1). Each outer mapClass and wrap pair adds one
        // level, numbered 2 up to 6.
        JsonUtils2.requireFactory(JsonUtils2.mapClass(SizeKindOption.class,
                JsonUtils2.wrap(JsonUtils2.mapClass(SizeKindOption.class,
                        JsonUtils2.wrap(JsonUtils2.mapClass(SizeKindOption.class,
                                JsonUtils2.wrap(JsonUtils2.mapClass(SizeKindOption.class,
                                        JsonUtils2.wrap(JsonUtils2.mapClass(SizeKindOption.class,
                                                JsonUtils2.wrap(JsonUtils2.mapClass(SizeKindOption.class, new Factory(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
