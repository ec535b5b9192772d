/*
 * Defines a lite protobuf message with two string fields and a presence bit field. A static block
 * registers one shared default instance, and the dispatch method j returns that instance, a fresh
 * instance, a builder bound to the default, or the message layout, depending on the requested
 * code.
 */
package unnamed;

/** İki metin alanı taşıyan protobuf mesajı. */
public final class StringMessage extends GeneratedMessageLite implements MessageInterface {
    private static final StringMessage DEFAULT_INSTANCE = new StringMessage();
    private int bitField0_;
    /**
     * Both strings start as "" rather than null, so unset fields read as empty.
     */
    private String path_ = "";
    private String title_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(StringMessage.class, DEFAULT_INSTANCE);
    }

    // i - 1: 0 başlatılmışlık, 2 mesaj bilgisi, 3 yeni örnek, 4 yeni builder, 5 varsayılan örnek.
    @Override
    public final Object j(int i, GeneratedMessageLite p) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[] {"", "", ""};
                StringMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new StringMessage();
            }
            case 4: {
                return new StringMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                // Unlisted codes, such as i - 1 equal to 1, return null.
                return null;
        }
    }
}
