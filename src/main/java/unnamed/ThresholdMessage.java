/*
 * Lite protobuf message with a bit field, two float ratios and a minimum sample count. The
 * constructor sets highRatio 0.7, lowRatio 0.2 and minSamples 2, so the registered default
 * instance carries these values. j dispatches on i - 1: 0 gives 1, 2 the raw message info, 3 a new
 * instance, 4 a ThresholdMessageBuilder over the default, 5 the default, otherwise null.
 */
package unnamed;

public final class ThresholdMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final ThresholdMessage DEFAULT_INSTANCE;
    private int bits;
    private float highRatio;
    private float lowRatio;
    private int minSamples;

    static {
        ThresholdMessage thresholdMessage = new ThresholdMessage();
        DEFAULT_INSTANCE = thresholdMessage;
        GeneratedMessageLite.registerDefaultInstance(ThresholdMessage.class, thresholdMessage);
    }

    public ThresholdMessage() {
        this.highRatio = 0.7f;
        this.minSamples = 2;
        this.lowRatio = 0.2f;
    }

    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ThresholdMessage();
            case 4:
                return new ThresholdMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
