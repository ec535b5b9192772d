/*
 * Message type with scalar, text, submessage and list fields. The static block registers its
 * default instance with p32, and j answers the dispatcher's requests for an instance, a builder,
 * the default instance or the z42 schema.
 */
package unnamed;

public final class ProfileMessage extends p32 implements MessageInterface {
    private static final ProfileMessage DEFAULT_INSTANCE = new ProfileMessage();
    private long longValue;
    private SettingsMessage7 settings;
    private ProtoPairMessage pair;
    private int intValue;
    /**
     * Field initializers run top to bottom, so secondList, thirdList and fourthList each copy the
     * previous list, and all four begin as the same ProtoArrayList.EMPTY object.
     */
    private ProtoList firstList = ProtoArrayList.EMPTY;
    private ProtoList secondList = firstList;
    private ProtoList thirdList = secondList;
    private String firstText = "";
    private ProtoList fourthList = thirdList;
    private String secondText = "";
    private PrimitiveProtoList numbers = PrimitiveProtoArrayList.EMPTY;

    static {
        p32.e(ProfileMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object j(int methodToInvoke, p32 argument) {
        int ordinal = methodToInvoke - 1;
        // With ordinal equal to methodToInvoke minus 1: 0 returns byte 1, 3 a new instance, 4 a
        // ConfigMessageBuilder and 5 the default instance. Ordinal 2 falls through to the z42
        // built below, and any other value returns null.
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal != 2) {
            if (ordinal == 3) {
                return new ProfileMessage();
            } else if (ordinal == 4) {
                return new ConfigMessageBuilder(ProfileMessage.DEFAULT_INSTANCE);
            } else {
                return ordinal != 5 ? null : ProfileMessage.DEFAULT_INSTANCE;
            }
        }

        Object[] objArr = {
            "",
            SettingsRecord.class,
            "",
            MapKeyMessage.class,
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            EntryRecord.class,
            ""
        };
        ProfileMessage defaultInstance = ProfileMessage.DEFAULT_INSTANCE;

        return new z42(defaultInstance, "", objArr);
    }
}
