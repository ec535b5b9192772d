/*
 * Message type with three int fields whose default instance is registered when the class loads,
 * before any lookup by class. dynamicMethod returns byte 1 for op 1, a MessageWrapper for op 5,
 * and null for op 2 or any op outside 1 to 6.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageLite implements MessageInterface {
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    private int total;
    private int count;
    private int flags;

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int op, GeneratedMessageLite arg) {
        switch (op - 1) {
            case 0: return (byte) 1;
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3: return new SettingsMessage();
            case 4: return new MessageWrapper(DEFAULT_INSTANCE);
            case 5: return SettingsMessage.DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
