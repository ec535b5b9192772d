/*
 * Singleton hp0 whose a method throws Errors.create of its first argument and ignores the second;
 * its static block builds FieldOption with numbers 1 and 2.
 */
package unnamed;

public final class FailingHandler3 implements hp0 {
    public static final FailingHandler3 INSTANCE = new FailingHandler3();

    static {
        Class<FieldOption> type = FieldOption.class;
        MiscUtils.build(MiscUtils.wrap(FieldOption.class, MiscUtils.withNumber(MiscUtils.wrap(type, new ArgumentBox(1)), 2)));
    }

    @Override // unnamed.hp0
    public final void a(Object obj, Object obj2) {
        throw Errors.create(obj);
    }
}
