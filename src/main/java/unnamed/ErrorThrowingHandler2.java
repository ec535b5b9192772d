/*
 * Error callback that never returns normally, throwing what Errors.wrap makes of its first
 * argument; class loading registers a two-level FieldOption description tagged 2 around
 * ArgumentBox(1).
 */
package unnamed;

public final class ErrorThrowingHandler2 implements BiConsumer {
    public static final ErrorThrowingHandler2 INSTANCE = new ErrorThrowingHandler2();

    static {
        Class<FieldOption> type = FieldOption.class;
        CommonUtils.register(CommonUtils.describe(FieldOption.class, CommonUtils.withTag(CommonUtils.describe(type, new ArgumentBox(1)), 2)));
    }

    @Override
    public final void handleError(Object arg1, Object arg2) {
        throw Errors.wrap(arg1);
    }
}
