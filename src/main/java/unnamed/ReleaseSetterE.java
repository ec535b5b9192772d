package unnamed;

/**
 * Singleton hp0 whose a method never returns normally and throws r71.e of its first argument.
 * Loading the class runs jv.w over jv.q and jv.u calls on bd2, nested to depth 4.
 */
public final class ReleaseSetterE implements hp0 {
    public static final ReleaseSetterE INSTANCE = new ReleaseSetterE();

    static {
        Class<bd2> firstType = bd2.class;
        Class<bd2> secondType = bd2.class;
        Class<bd2> thirdType = bd2.class;
        jv.w(jv.q(bd2.class, jv.u(jv.q(thirdType, jv.u(jv.q(secondType, jv.u(jv.q(firstType, new mc2(1)), 2)), 3)), 4)));
    }

    @Override
    public final void a(Object obj, Object obj2) {
        throw r71.e(obj);
    }
}
