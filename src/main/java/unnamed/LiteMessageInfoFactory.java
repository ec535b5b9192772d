/*
 * Supplies message layout info for registered message classes. Only kind 0, the INSTANCE, does
 * work, and it accepts subclasses of LiteMessageBase. Other kinds report every class as
 * unsupported and throw if asked for info.
 */
package unnamed;

public final class LiteMessageInfoFactory implements MessageInfoProvider {
    public static final LiteMessageInfoFactory INSTANCE = new LiteMessageInfoFactory((byte) 0);

    public final byte kind;

    public LiteMessageInfoFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final MessageLayoutInfo getMessageInfo(Class cls) {
        switch (this.kind) {
            case 0:
                if (!LiteMessageBase.class.isAssignableFrom(cls)) {
                    DispatchHelper.throwIllegalArgument("Unsupported message type: ".concat(cls.getName()));
                    return null;
                }
                try {
                    // dynamicMethod(3) asks the registered default instance for its layout; in
                    // ProtoMessage5, 3 - 1 = 2 selects the branch that builds MessageLayoutInfo.
                    return (MessageLayoutInfo) LiteMessageBase.getDefaultInstance(cls.asSubclass(LiteMessageBase.class)).dynamicMethod(3, null);
                } catch (Exception e) {
                    // Any failure is rethrown with the class name attached.
                    MessagingCompat.throwRuntime("Unable to get message info for ".concat(cls.getName()), e);
                    return null;
                }
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class cls) {
        switch (this.kind) {
            case 0:
                return LiteMessageBase.class.isAssignableFrom(cls);
            default:
                return false;
        }
    }
}
