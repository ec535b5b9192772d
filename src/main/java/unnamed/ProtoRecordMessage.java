/*
 * Lite message holding one nested ProtoStateMessage and a cached initialization byte. Its j method
 * uses shifted method codes to return that byte, message info, a new instance, a
 * ProtoRecordBuilder or the shared default.
 */
package unnamed;

public final class ProtoRecordMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ProtoRecordMessage DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoStateMessage state;
    /**
     * 2 means not yet set; an unlisted method code stores 1 or 0 here.
     */
    private byte memoizedIsInitialized = 2;
    private UnknownEnumList unknownFields = ProtoLists.EMPTY;
    static {
        ProtoRecordMessage instance = new ProtoRecordMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoRecordMessage.class, instance);
    }

    public final Object j(int method, GeneratedMessageLite arg) {
        switch (method - 1) {
            case 0:
                // Code 1 returns the cached flag, which stays 2 until some other code sets it.
                return this.memoizedIsInitialized;
            case 2:
                String str2 = "";
                Object[] objArr = {str2, str2, str2};
                ProtoRecordMessage protoRecord = DEFAULT_INSTANCE;
                return new RawMessageInfo(protoRecord, str2, objArr);
            case 3:
                return new ProtoRecordMessage();
            case 4:
                return new ProtoRecordBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any unlisted code, including 2, stores 1 when an argument is given and 0 when it
                // is null, then returns null.
                GeneratedMessageLite message = arg;
                this.memoizedIsInitialized = message == null ? (byte) 0 : 1;
                return null;
        }
    }
}
