/*
 * A message class with string, integer, byte-string and nested message fields. Its default
 * instance is built at class load and passed to p32.e. j answers numbered requests with that
 * default, a fresh instance, a ProtoBuilder, a z42 listing names plus the SettingsItemProto and
 * SettingsDetailProto classes, or initFlag.
 */
package unnamed;

public final class SettingsProto extends p32 implements MessageInterface {

    private static final SettingsProto DEFAULT_INSTANCE;
    static {
        SettingsProto settingsProtoDefaultInstance = new SettingsProto();
        DEFAULT_INSTANCE = settingsProtoDefaultInstance;
        p32.e(SettingsProto.class, settingsProtoDefaultInstance);
    }
    @Override
    public final Object j(int i, p32 generatedMessageLite) {
        // Request 1 returns initFlag. Request 2 and every number without its own case store 1 in
        // initFlag when the second argument is non-null, or 0 when it is null, and return null. 3
        // gives the z42, 4 a new instance, 5 a builder and 6 the default.
        switch (i - 1) {
            case 0:
                return initFlag;
            case 1:
            default:
                int i2 = 1;
                if (generatedMessageLite == null) {
                    i2 = 0;
                }
                initFlag = (byte) i2;
                return null;
            case 2:
                return new z42(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", SettingsItemProto.class, "", "", "", "", "", SettingsDetailProto.class, "", "", "", "", ""});
            case 3:
                return new SettingsProto();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    /**
     * initFlag starts at 2, a value j never writes. It stays 2 until j gets request 2 or an
     * unlisted number.
     */
    private byte initFlag = 2;
    private String userName = "";
    private String userToken = "";
    private ByteString2 defaultList;
    private int timeoutMs;
    private int retryCount;
    private ByteString2 cachedList;
    private ByteString2 pendingList;
    private ByteString2 doneList;
    private ByteString2 failedList;
    private ByteString2 skippedList;
    private String locale = "";
    private ByteString2 historyList;
    private ByteString2 archiveList;
    private AlarmPolicyProto alarmPolicy;
    private int batchSize;
    private EndpointConfigProto endpointConfig;
    private RouteRuleProto routeRule;
    private GatewayProto gateway;

    {
        // The chain of assignments points every byte-string list at the same
        // EmptyByteString.EMPTY.
        this.defaultList = EmptyByteString.EMPTY;
        this.cachedList = this.defaultList;
        this.pendingList = this.cachedList;
        this.doneList = this.pendingList;
        this.failedList = this.doneList;
        this.skippedList = this.failedList;
        this.historyList = this.skippedList;
        this.archiveList = this.historyList;
    }
}
