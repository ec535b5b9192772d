/*
 * Lite message carrying motion tuning values: duration, scale and offset bounds, damping,
 * friction, stiffness, velocities, step and sample counts, smoothing and a nested interpolator.
 * The constructor gives every numeric field a default, and the interpolator stays null until set.
 * j answers numbered runtime requests for the single default instance registered at class load.
 */
package unnamed;

public final class MotionConfig extends GeneratedMessageLite implements MessageInterface {
    private static final MotionConfig DEFAULT_INSTANCE;
    private int bitField0;
    private long durationNanos;
    private float minScale;
    private float maxScale;
    private float damping;
    private float friction;
    private int iterations;
    private float minOffset;
    private float maxOffset;
    private int maxSteps;
    private float scaleLimit;
    private float restThreshold;
    private float stiffness;
    private float tolerance;
    private float dragRatio;
    private float snapFraction;
    private float initialVelocity;
    private float maxVelocity;
    private int windowSize;
    private int sampleCount;
    private float smoothing;
    private InterpolatorProtoMessage interpolator;

    static {
        MotionConfig defaultInstance = new MotionConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.e(MotionConfig.class, defaultInstance);
    }

    public MotionConfig() {
        super();
        // 1000000000L is 10^9, one second if counted in nanoseconds as the field name reads.
        this.durationNanos = 1000000000L;
        this.minScale = 0.2f;
        this.maxScale = 0.6f;
        this.damping = 0.6f;
        this.friction = 0.5f;
        this.iterations = 3;
        // Both offset bounds default to -0.5f, so the default offset range is a single point.
        this.minOffset = -0.5f;
        this.maxOffset = -0.5f;
        this.maxSteps = 1000000;
        this.scaleLimit = 10.0f;
        this.restThreshold = 0.8f;
        this.stiffness = 1.5f;
        this.tolerance = 0.15f;
        this.dragRatio = 0.5f;
        this.snapFraction = 0.3f;
        this.initialVelocity = 3.0f;
        this.maxVelocity = 3.0f;
        this.windowSize = 5;
        this.sampleCount = 5;
        this.smoothing = 0.5f;
    }

    @Override
    public final Object j(int method, GeneratedMessageLite other) {
        // Requests are numbered from 1. So 1 returns byte 1, 3 returns schema info, 4 returns a
        // fresh message, 5 returns a ProtoBuilder and 6 returns the default instance. Anything
        // else, including 2, returns null.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // Twenty-two entries, the same count as the instance fields including bitField0.
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", "", "", ""};
                MotionConfig defaultInstance = DEFAULT_INSTANCE;
                RawMessageInfo info = new RawMessageInfo(defaultInstance, "", objects);
                return info;
            }
            case 3: {
                return new MotionConfig();
            }
            case 4: {
                ProtoBuilder builder = new ProtoBuilder(DEFAULT_INSTANCE);
                return builder;
            }
            case 5: {
                return MotionConfig.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
}
