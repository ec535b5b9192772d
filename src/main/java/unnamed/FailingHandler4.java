package unnamed;

public final class FailingHandler4 implements PairConsumer {
    public static final FailingHandler4 INSTANCE = new FailingHandler4();

    @Override
    public final void accept(Object field, Object keyPath) {
        throw Helpers.unexpected(field);
    }

    static {

        Class classOfFieldOption = FieldOption.class;
        PropertyProvider provider0 = JsonUtils2.field(classOfFieldOption, new ArgumentBox(1));
        IntIndexUserNode node1 = JsonUtils2.index(provider0, 2);
        PropertyProvider provider1 = JsonUtils2.field(classOfFieldOption, node1);
        IntIndexUserNode node2 = JsonUtils2.index(provider1, 3);
        PropertyProvider provider2 = JsonUtils2.field(classOfFieldOption, node2);
        IntIndexUserNode node3 = JsonUtils2.index(provider2, 4);
        PropertyProvider provider3 = JsonUtils2.field(classOfFieldOption, node3);
        IntIndexUserNode node4 = JsonUtils2.index(provider3, 5);
        PropertyProvider provider4 = JsonUtils2.field(classOfFieldOption, node4);
        JsonUtils2.register(provider4);
    }
}
