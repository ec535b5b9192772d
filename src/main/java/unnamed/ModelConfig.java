/*
 * Protocol-buffer lite message holding model settings, most with nonzero defaults set in field
 * initializers. The static block makes one default instance and passes it to
 * GeneratedMessageLite.e. The j method answers operation numbers with a flag, message info, a new
 * instance, a builder or the default instance.
 */
package unnamed;

public final class ModelConfig extends GeneratedMessageLite implements MessageInterface {

    private static final ModelConfig defaultInstance;
    private int mode_;
    private boolean enabled_;
    private boolean verbose_;
    /**
     * New instances, including those made in j, start from these initializer values rather than
     * from zero.
     */
    private float dropoutRate_ = 0.05f;
    private float threshold_ = 0.5f;
    private int maxLength_ = 10;
    private int windowSize_ = 200;
    private float momentum_ = 0.8f;
    private int numLayers_ = 4;
    private int batchSize_ = 10;
    private float learningRate_ = 0.2f;
    private float weightDecay_ = 0.1f;

    static {
        ModelConfig modelConfig = new ModelConfig();
        defaultInstance = modelConfig;
        GeneratedMessageLite.e(ModelConfig.class, modelConfig);
    }

    @Override
    public final Object j(int i, GeneratedMessageLite generatedMessageLite) {
        // Operation numbers map as follows: 1 returns byte 1, 3 message info, 4 a new instance, 5
        // a builder and 6 the default instance; 2 and every other value return null.
        int ordinal = i - 1;
        if (ordinal != 0) {
            if (ordinal == 2) {
                // Twelve entries, the same count as the declared instance fields.
                Object[] objArr = {"", "", "", "", "", "", "", "", "", "", "", ""};
                return new RawMessageInfo(defaultInstance, "", objArr);
            }
            if (ordinal == 3) {
                return new ModelConfig();
            }
            if (ordinal == 4) {
                return new MessageBuilder(defaultInstance);
            }
            if (ordinal != 5) {
                return null;
            }
            return defaultInstance;
        }
        return (byte) 1;
    }
}
