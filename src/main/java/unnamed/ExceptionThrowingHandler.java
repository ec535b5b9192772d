/*
 * Singleton hp0 whose a method throws whatever Errors.create builds from its first argument and
 * ignores the second; loading the class first runs a MiscUtils build over FieldOption with numbers
 * 1, 2 and 3.
 */
package unnamed;

public final class ExceptionThrowingHandler implements hp0 {
    public static final ExceptionThrowingHandler INSTANCE = new ExceptionThrowingHandler();

    static {
        Class<FieldOption> type = FieldOption.class;
        Class<FieldOption> type2 = FieldOption.class;
        MiscUtils.build(MiscUtils.wrap(FieldOption.class, MiscUtils.withNumber(MiscUtils.wrap(type2, MiscUtils.withNumber(MiscUtils.wrap(type, new ArgumentBox(1)), 2)), 3)));
    }

    @Override // unnamed.hp0
    public final void a(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
