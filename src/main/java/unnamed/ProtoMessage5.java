/*
 * Lite message type whose dynamicMethod answers numbered requests; the static block creates and
 * registers the shared default instance when the class loads.
 */
package unnamed;

public final class ProtoMessage5 extends LiteMessageBase implements MessageInterface {
    private static final ProtoMessage5 DEFAULT_INSTANCE;

    private int bitField0;
    private int firstFieldIndex = -1;
    private int secondFieldIndex = -1;
    private StringListField emptyStringList = EmptyStringList.EMPTY;
    private ExtendedSink emptyEnumList = EmptyEnumList.EMPTY;
    /**
     * Initialized from emptyStringList, so it must stay declared after that field.
     */
    private StringListField emptyStringListCopy = this.emptyStringList;

    static {
        ProtoMessage5 instance = new ProtoMessage5();
        DEFAULT_INSTANCE = instance;
        LiteMessageBase.registerDefaultInstance(ProtoMessage5.class, instance);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessageBase message) {
        // Requests are 1-based: 1 returns byte 1, 3 the layout info, 4 a new instance, 5 a factory
        // and 6 the default instance; 2 and any other number give null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
            case 3:
                return new ProtoMessage5();
            case 4:
                return new MessageFactory(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }
}
