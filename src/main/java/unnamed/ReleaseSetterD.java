package unnamed;

/**
 * Singleton hp0 whose a method never returns normally and throws r71.e of its first argument.
 * Loading the class runs jv.w over jv.q and jv.u calls on bd2, nested to depth 5, the deepest of
 * these setters.
 */
public final class ReleaseSetterD implements hp0 {
    public static final ReleaseSetterD INSTANCE = new ReleaseSetterD();

    static {
        Class<bd2> firstType = bd2.class;
        Class<bd2> secondType = bd2.class;
        Class<bd2> thirdType = bd2.class;
        Class<bd2> fourthType = bd2.class;
        jv.w(jv.q(bd2.class, jv.u(jv.q(fourthType, jv.u(jv.q(thirdType, jv.u(jv.q(secondType, jv.u(jv.q(firstType, new mc2(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw r71.e(obj);
    }
}
