/*
 * A singleton consumer whose accept always throws the error Errors.create builds from its first
 * argument, ignoring the second; loading the class also registers a SizeKindOption wrapper with
 * Utils.
 */
package unnamed;

public final class ThrowingConsumer5 implements BiConsumer {
    public static final ThrowingConsumer5 INSTANCE = new ThrowingConsumer5();

    static {
        Class<SizeKindOption> type = SizeKindOption.class;
        Utils.register(Utils.wrapType(SizeKindOption.class, Utils.withCount(Utils.wrapType(type, new Factory(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
