/*
 * A singleton consumer whose accept always throws the error Errors.create builds from its first
 * argument; loading the class also registers, with Utils, a FieldOption wrapper built through the
 * variant helpers.
 */
package unnamed;

public final class ThrowingRegistrar implements BiConsumer {
    public static final ThrowingRegistrar INSTANCE = new ThrowingRegistrar();

    static {
        Class<FieldOption> type = FieldOption.class;
        Utils.register(Utils.wrapTypeVariant(FieldOption.class, Utils.withCountVariant(Utils.wrapTypeVariant(type, new ArgumentBox(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
