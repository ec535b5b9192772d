/*
 * Two-argument consumer that throws the error from Errors.create(first) on every call. Loading the
 * class creates INSTANCE and registers a FieldOption binding nested four levels deep with
 * JsonUtils2.
 */
package unnamed;

public final class RejectingHandler implements PairConsumer {

    public static final RejectingHandler INSTANCE;

    static {
        RejectingHandler rejectingHandler = new RejectingHandler();
        INSTANCE = rejectingHandler;
        JsonUtils2.register(
                JsonUtils2.bind(FieldOption.class, JsonUtils2.jsonOf(JsonUtils2.bind(FieldOption.class, JsonUtils2.jsonOf(JsonUtils2.bind(FieldOption.class, JsonUtils2.jsonOf(JsonUtils2.bind(FieldOption.class, new ArgumentBox(1)), 2)), 3)), 4)));
    }

    @Override
    public final void accept(Object first, Object second) {
        throw Errors.create(first);
    }
}
