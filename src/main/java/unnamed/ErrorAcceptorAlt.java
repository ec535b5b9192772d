/*
 * Behaves like ErrorAcceptor: accept always throws Errors.create of its first argument and ignores
 * the second, while class loading registers a three-level nested SizeKindOption mapping.
 */
package unnamed;

public final class ErrorAcceptorAlt implements BiConsumer {
    public static final ErrorAcceptorAlt INSTANCE = new ErrorAcceptorAlt();

    public ErrorAcceptorAlt() {
    }

    @Override
    public final void accept(Object object, Object object2) {
        throw Errors.create(object);
    }

    static {
        JsonUtils2.register(JsonUtils2.mapping(SizeKindOption.class, JsonUtils2.option(JsonUtils2.mapping(SizeKindOption.class, JsonUtils2.option(JsonUtils2.mapping(SizeKindOption.class, new SizeKindValue(1)), 2)), 3)));
    }
}
