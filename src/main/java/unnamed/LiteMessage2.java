/*
 * Protobuf-lite message type. It keeps one shared default instance, registered when the class
 * loads, and answers the runtime's method-code requests through j. The private fields are kept
 * only for the reflective lookup described below.
 */
package unnamed;

public final class LiteMessage2 extends GeneratedMessageLite
    implements StructType
{

    /**
     * Shared immutable default instance, which is returned for requests for the default and used
     * to seed builders.
     */
    private static final LiteMessage2 defaultInstance = new LiteMessage2();
    // The message schema looks these fields up reflectively by name.
    private int zbd;
    private int zbe;
    private LiteEntries zbf;
    private ProtoRequestMessage zbg;
    private LiteOptions zbh;

    static 
    {
        // Registration runs in the static initializer, so it is in place before the runtime looks
        // up this class.
        GeneratedMessageLite.registerDefaultInstance(LiteMessage2.class, defaultInstance);
    }

    @Override
    public final Object j(int i, GeneratedMessageLite generatedmessagelite)
    {
        // The code is shifted down by one. Codes 1 to 6 give, in order: the Byte 1, null, the
        // message info, a new instance, a new builder and the default instance. Any other code
        // gives null. For example, code 4 goes to case 3 and returns a new empty message.
        switch (i - 1)
        {
        case 1:
        default:
            return null;

        case 0:
            return Byte.valueOf((byte)1);

        case 2:
            Object aobj[] = new Object[6];
            aobj[0] = "";
            aobj[1] = "";
            aobj[2] = StatusFilter.KIND_1;
            aobj[3] = "";
            aobj[4] = "";
            aobj[5] = "";
            // The message info is built from the default instance, a schema string and the object
            // array above.
            return new RawMessageInfo(defaultInstance, "", aobj);

        case 3:
            return new LiteMessage2();

        case 4:
            return new LiteMessageBuilder(defaultInstance);

        case 5:
            return defaultInstance;
        }
    }
}
