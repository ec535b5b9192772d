/*
 * Stateless BiConsumer singleton whose accept ignores its second argument and always throws what
 * Errors.create builds from the first; class loading also registers a four-level nested
 * SizeKindOption mapping with JsonUtils2.
 */
package unnamed;

public final class ErrorAcceptor implements BiConsumer {
    public static final ErrorAcceptor INSTANCE = new ErrorAcceptor();

    @Override
    public final void accept(Object object, Object object2) {
        throw Errors.create(object);
    }

    static {
        JsonUtils2.register(JsonUtils2.mapping(SizeKindOption.class, JsonUtils2.option(JsonUtils2.mapping(SizeKindOption.class, JsonUtils2.option(JsonUtils2.mapping(SizeKindOption.class, JsonUtils2.option(JsonUtils2.mapping(SizeKindOption.class, new SizeKindValue(1)), 2)), 3)), 4)));
    }
}
