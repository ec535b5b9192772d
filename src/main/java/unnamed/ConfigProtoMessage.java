/*
 * Message type with one shared default instance, built in the static block and passed with the
 * class to e; j answers numbered requests with a constant, a z42 over a field table, a new
 * instance, a builder or that default.
 */
package unnamed;

public final class ConfigProtoMessage extends p32 implements MessageInterface {
	private static final ComponentRegistrar3 DEFAULT_TAG = new ServiceFactory((byte) 10);
	private static final ConfigProtoMessage DEFAULT_INSTANCE;
	private int bitField0_;
	private ComponentRegistrar2 enumListField_ = EmptyEnumList.EMPTY;
	private int enumField_ = 1;
	private boolean boolField_;
	private float floatField_;
	private boolean secretToken;
	private boolean isActive;
	private LiteMessage2 nestedMessage;

	static {
		ConfigProtoMessage configProtoMessage = new ConfigProtoMessage();
		DEFAULT_INSTANCE = configProtoMessage;
		e(ConfigProtoMessage.class, configProtoMessage);
	}

	@Override
	public final Object j(int i, p32 obj2) {
		// Codes are shifted by one: i = 1 returns byte 1, 3 the z42 over DEFAULT_INSTANCE, 4 a
		// fresh instance, 5 a ProtoDefaultBuilder and 6 DEFAULT_INSTANCE; 2 and any other value
		// give null.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] fieldNames = {"", "", EnumVerifiers.CONFIG_ENUM_LIST, "", "", "", EnumVerifiers.CONFIG_ENUM, "", "", ""};
				return new z42(DEFAULT_INSTANCE, "", fieldNames);
			case 3:
				return new ConfigProtoMessage();
			case 4:
				return new ProtoDefaultBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}
}
