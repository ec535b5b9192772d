/*
 * Carries a count, a title and an items value behind read-only getters. parseFrom decodes bytes by
 * passing the registered default instance to ProtoMessage as the prototype, and dynamicMethod
 * supplies the schema, instances and builders.
 */
package unnamed;

public final class VersionMessage extends ProtoMessage implements MessageInterface {
	private static final VersionMessage DEFAULT_INSTANCE = new VersionMessage();
	private int bitField;
	private int count;
	private String title = "";
	/**
	 * Starts from the shared ProtoDefaults.EMPTY value, so every fresh instance shares that
	 * default until it is parsed.
	 */
	private ByteString2 items = ProtoDefaults.EMPTY;

	static {
		ProtoMessage.registerDefaultInstance(VersionMessage.class, DEFAULT_INSTANCE);
	}

	public static VersionMessage parseFrom(
			byte[] data, ParseRegistry registry) throws ProtoParseException {
		return (VersionMessage) ProtoMessage.parseFrom(DEFAULT_INSTANCE, data, registry);
	}

	// İstenen işlem koduna göre başlangıç durumu, alan bilgisi, yeni örnek,
	// oluşturucu ya da varsayılan örnek döner.
	@Override
	public final Object dynamicMethod(int method, ProtoMessage other) {
		// Uses the same request mapping as the other messages; case 2 differs only by listing
		// ItemMessage.class among the schema objects.
		switch (method - 1) {
		case 0:
			return (byte) 1;
		case 2: {
			Object[] objects = {"", "", "", "", ItemMessage.class};
			return new MessageInfo(DEFAULT_INSTANCE, "", objects);
		}
		case 3:
			return new VersionMessage();
		case 4:
			return new MessageBuilder(DEFAULT_INSTANCE);
		case 5:
			return DEFAULT_INSTANCE;
		default:
			return null;
		}
	}

	public final int getCount() {
		return count;
	}

	public final String getTitle() {
		return title;
	}

	public final ByteString2 getItems() {
		return items;
	}
}
