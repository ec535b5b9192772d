/*
 * Shared BiConsumer whose accept never returns normally: every call throws what Errors.create
 * builds from the first argument.
 */
package unnamed;

public final class NoOpThrowingConsumer implements BiConsumer {

    public final static NoOpThrowingConsumer INSTANCE = new NoOpThrowingConsumer();

    static {
        // Runs once when the class loads, after INSTANCE is assigned, because static initializers
        // execute in textual order.
        Util.finish(Util.withType(TagKey.class,
                Util.withIndex(Util.withType(TagKey.class,
                Util.withIndex(Util.withType(TagKey.class,
                Util.withIndex(Util.withType(TagKey.class,
                Util.withIndex(Util.withType(TagKey.class,
                Util.withIndex(Util.withType(TagKey.class,
                Util.withIndex(Util.withType(TagKey.class, new TaggedValue(1)), 2)), 3)), 4)), 5)), 6)),
                7)));
    }

    @Override
    public final void accept(Object o, Object o2) {
        // The second argument is ignored.
        throw Errors.create(o);
    }
}
