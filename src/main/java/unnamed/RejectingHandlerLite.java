/*
 * Two-argument consumer that throws Errors.create(first) on every call. Loading the class creates
 * INSTANCE and registers a two-level FieldOption binding with JsonUtils2.
 */
package unnamed;

public final class RejectingHandlerLite implements PairConsumer {

    public static final RejectingHandlerLite INSTANCE;

    static {
        RejectingHandlerLite rejectingHandlerL = new RejectingHandlerLite();
        INSTANCE = rejectingHandlerL;
        JsonUtils2.register(JsonUtils2.bind(FieldOption.class, JsonUtils2.jsonOf(JsonUtils2.bind(FieldOption.class, new ArgumentBox(1)), 2)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }
}
