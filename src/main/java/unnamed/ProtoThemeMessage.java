/*
 * Lite message for enabled, alpha, palette, animation, typography and visibility settings, with a
 * registered default instance and a ConfigMessageBuilder.
 */
package unnamed;

public final class ProtoThemeMessage extends LiteMessage implements MessageInterface {
    private static final ProtoThemeMessage DEFAULT_INSTANCE ;
    private int bitField0;
    private boolean enabled = true;
    private float dimAlpha;
    private float focusAlpha;
    private ModelConfig palette;
    private boolean animated;
    private MotionConfig typography;
    private boolean visible;

    static {
        ProtoThemeMessage _settings = new ProtoThemeMessage();
        DEFAULT_INSTANCE = _settings;
        registerDefault(ProtoThemeMessage.class, _settings);
    }

    public ProtoThemeMessage() {
        // The constructor gives every instance, including the shared default, visible true,
        // dimAlpha 0.7 and focusAlpha 0.8. enabled starts true from its initializer, animated
        // starts false, and palette and typography start null.
        this.visible = true;
        dimAlpha = 0.7f;
        focusAlpha = 0.8f;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage message) {
        // Shifted codes 2 and 4 give an eight-entry layout and the builder.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
            case 3:
                return new ProtoThemeMessage();
            case 4:
                return new ConfigMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
