/*
 * A lite protocol-buffer message of numeric settings, with integer and float fields and one field
 * that defaults to 15000. j turns methodToInvoke - 1 into the initialization flag, the schema, a
 * new instance, a MessageWrapper builder or the shared default. The static block builds that
 * default and registers it with the base class.
 */
package unnamed;

public final class ThresholdConfigMessage extends GeneratedMessageLite implements MessageInterface {
    private static final ThresholdConfigMessage DEFAULT_INSTANCE;
    private int count;
    private float scaleX;
    private float scaleY;
    private float offsetX;
    private int retryCount;
    private float ratio;
    /**
     * New instances, the default one included, start at 15000 rather than 0.
     */
    private int timeoutMs = 15000;

    @Override
    public final Object j(int methodToInvoke, GeneratedMessageLite arg) {
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: return new MessageInfo(
                    DEFAULT_INSTANCE,
                    "",
                    new Object[]{"", "", "", "", "", EnumValueChecks.TYPE_11, "", EnumValueChecks.TYPE_12, ""});
            case 3: return new ThresholdConfigMessage();
            case 4: return new MessageWrapper(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
            default: return null;
        }
    }

    static {
        ThresholdConfigMessage instance = new ThresholdConfigMessage();
        // Assigned before registration so that j can return it.
        DEFAULT_INSTANCE = instance;
        registerDefaultInstance(ThresholdConfigMessage.class, instance);
    }
}
