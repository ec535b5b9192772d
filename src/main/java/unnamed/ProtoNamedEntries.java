package unnamed;

public final class ProtoNamedEntries extends GeneratedMessageLite implements MessageInterface {
	private static final ProtoNamedEntries DEFAULT_INSTANCE = new ProtoNamedEntries();
	private ByteString2 entries = EmptyByteString.EMPTY;

	static {
		GeneratedMessageLite.registerDefaultInstance(ProtoNamedEntries.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 1:
			default:
				return null;
			case 2:
				Object[] os = {"", CourierProfile.class};
				ProtoNamedEntries defaultInstance = DEFAULT_INSTANCE;
				return new RawMessageInfo(defaultInstance,
				                          "", os
				);
			case 3:
				return new ProtoNamedEntries();
			case 4:
				return new ProtoMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
		}
	}
}
