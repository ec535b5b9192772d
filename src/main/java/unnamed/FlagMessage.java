/*
 * Defines a lite protobuf message with one boolean field and a presence bit field. A static block
 * registers a single shared default instance, and the dispatch method j hands the runtime that
 * instance, a fresh instance, a builder bound to the default, or the message layout, depending on
 * the requested code.
 */
package unnamed;

/** Tek bayrak alanı taşıyan protobuf mesajı. */
public final class FlagMessage extends GeneratedMessageLite implements MessageInterface {
    private static final FlagMessage DEFAULT_INSTANCE = new FlagMessage();
    private int bitField0_;
    private boolean enabled_;

    static {
        // Registration runs once at class load, so the runtime knows the default instance before
        // any j call asks for it.
        GeneratedMessageLite.registerDefaultInstance(FlagMessage.class, DEFAULT_INSTANCE);
    }

    // i - 1: 0 başlatılmışlık, 2 mesaj bilgisi, 3 yeni örnek, 4 yeni builder, 5 varsayılan örnek.
    @Override
    public final Object j(int i, GeneratedMessageLite p) {
        switch (i - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[] {"", ""};
                FlagMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            }
            case 3: {
                return new FlagMessage();
            }
            case 4: {
                return new FlagMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                // Codes not listed, such as i - 1 equal to 1, fall through to null.
                return null;
        }
    }
}
