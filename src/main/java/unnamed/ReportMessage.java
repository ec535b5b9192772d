/*
 * Message type holding a level, a ratio and a label, registered by its default instance. In
 * dynamicMethod, op 3 returns a RawMessageInfo that names ReportKind, op 5 a MessageBuilder seeded
 * with the default, and unknown ops null.
 */
package unnamed;

public final class ReportMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ReportMessage DEFAULT_INSTANCE = new ReportMessage();
    private int level = 0;
    private float ratio;
    private Object label;

    static {
        GeneratedMessageLite.registerDefaultInstance(ReportMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int op, GeneratedMessageLite arg) {
        switch (op - 1) {
            case 0: return (byte) 1;
            case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ReportKind.class});
            case 3: return new ReportMessage();
            case 4: return new MessageBuilder(DEFAULT_INSTANCE);
            case 5: return ReportMessage.DEFAULT_INSTANCE;
            default: return null;
        }
    }
}
