/*
 * Defines a lite message type with one registered default instance; j is the runtime's generic
 * hook that returns the initialized flag, schema info, new instances, builders or the default,
 * depending on the requested operation.
 */
package unnamed;

public final class ListItem extends GeneratedMessageLite implements MessageInterface {
    private static final ListItem DEFAULT_INSTANCE = new ListItem();
    // The zb* field names are read reflectively by the message schema.
    private int zbd;
    private Object zbf;
    private int zbe = 0;
    private String zbg = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ListItem.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // The operation code is shifted by one: i = 1 returns a fixed flag of 1, i = 3 the schema,
        // i = 4 a new empty message, i = 5 a builder, i = 6 the default; i = 2 and every other
        // code return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {"", "", "", "", ItemContent.class, ItemMedia.class, ItemReference.class, ItemGroup.class};
                return new MessageInfoData(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new ListItem();
            case 4:
                return new InstanceBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
