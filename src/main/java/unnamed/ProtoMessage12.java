/*
 * Protocol-buffer lite message with six int fields; its default instance is created and registered
 * with LiteMessageBase when the class loads.
 */
package unnamed;

public final class ProtoMessage12 extends LiteMessageBase implements MessageInterface {

    private static final ProtoMessage12 DEFAULT_INSTANCE;

    // Read reflectively through the schema info.
    private int firstValue;

    private int secondValue;

    private int thirdValue;

    private int fourthValue;

    private int fifthValue;

    private int sixthValue;

    static {
        ProtoMessage12 defaultInstance = new ProtoMessage12();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessageBase.registerDefaultInstance(ProtoMessage12.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessageBase arg) {
        // The request code is shifted by one. Code 1 returns byte 1, 3 schema info, 4 a new
        // instance, 5 a wrapper on the default and 6 the default; any other code, including 2,
        // returns null.
        int i = methodToInvoke - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        }
        if (i == 3) {
            return new ProtoMessage12();
        }
        if (i != 4) {
            return i != 5 ? null : DEFAULT_INSTANCE;
        }
        return new MessageWrapper(DEFAULT_INSTANCE);
    }
}
