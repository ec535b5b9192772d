/*
 * Lite message aggregating eight sub-message and flag fields, all null or false until set, with
 * one default instance registered at class load.
 */
package unnamed;

public  final class ProtoRootMessage extends LiteMessage implements MessageInterface {
    private static final ProtoRootMessage DEFAULT_INSTANCE ;
    private int bitField0;
    private SettingsProto2 header;
    private FooterMessage footer;
    private BodyMessage body;
    private SidebarMessage sidebar;
    private boolean expanded;
    private PairMessage layoutMode;
    private StringFlagMessage theme;
    private SpacingMessage spacing;

    static {
        ProtoRootMessage _settings = new ProtoRootMessage();
        DEFAULT_INSTANCE = _settings;
        registerDefault(ProtoRootMessage.class, _settings);
    }

    public ProtoRootMessage() {
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, LiteMessage message) {
        // After subtracting one, cases 0, 2, 3, 4 and 5 return, in order, byte 1, a layout whose
        // object array has nine entries, a new instance, a RootMessageBuilder and the default
        // instance. Every other code returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ""});
            case 3:
                return new ProtoRootMessage();
            case 4:
                return new RootMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

}
