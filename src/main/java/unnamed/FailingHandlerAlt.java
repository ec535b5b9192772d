/*
 * A shared PairConsumer whose accept always throws Errors.create of its first argument and ignores
 * the second; at class load it passes Utils.finish a FieldTag chain built from FieldTagValue(1)
 * with tags 2 and 3.
 */
package unnamed;

public final class FailingHandlerAlt implements PairConsumer {
    public static final FailingHandlerAlt INSTANCE = new FailingHandlerAlt();

    static {
        Class<FieldTag> type1 = FieldTag.class;
        Class<FieldTag> type2 = FieldTag.class;
        Utils.finish(Utils.withAnnotation(FieldTag.class, Utils.withTag(Utils.withAnnotation(type2, Utils.withTag(Utils.withAnnotation(type1, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object o, Object o2) {
        throw Errors.create(o);
    }
}
