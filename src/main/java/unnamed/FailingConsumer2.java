/*
 * A stateless pair consumer whose accept always throws the throwable built by Errors.create from
 * its first argument and ignores the second. The static initializer runs the nested JsonUtils2
 * register, wrap and commit chain on SizeKindOption once, when the class loads.
 */
package unnamed;

public final class FailingConsumer2 implements PairConsumer {
    public static final FailingConsumer2 INSTANCE = new FailingConsumer2();

    static {
        JsonUtils2.commit(JsonUtils2.register(SizeKindOption.class, JsonUtils2.wrap(JsonUtils2.register(SizeKindOption.class, JsonUtils2.wrap(JsonUtils2.register(SizeKindOption.class, new Factory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object a, Object b) {
        throw Errors.create(a);
    }
}
