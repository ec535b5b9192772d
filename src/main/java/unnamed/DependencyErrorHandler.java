/*
 * Error callback that never returns normally: it throws whatever Errors.wrap makes of the first
 * argument and ignores the second. Loading the class also registers a layered FieldOption
 * description, tagged 2 through 6 from the inside out, around an ArgumentBox(1).
 */
package unnamed;

public final class DependencyErrorHandler implements BiConsumer {
    public static final DependencyErrorHandler INSTANCE = new DependencyErrorHandler();

    static {
        CommonUtils.register(CommonUtils.describe(FieldOption.class,
                CommonUtils.withTag(CommonUtils.describe(FieldOption.class,
                        CommonUtils.withTag(CommonUtils.describe(FieldOption.class,
                                CommonUtils.withTag(CommonUtils.describe(FieldOption.class,
                                        CommonUtils.withTag(CommonUtils.describe(FieldOption.class,
                                                CommonUtils.withTag(CommonUtils.describe(FieldOption.class, new ArgumentBox(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void handleError(Object arg1, Object arg2) {
        throw Errors.wrap(arg1);
    }
}
