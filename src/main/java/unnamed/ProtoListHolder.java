package unnamed;

public final class ProtoListHolder extends GeneratedMessageLite implements MessageInterface {
	private static final ProtoListHolder DEFAULT_INSTANCE = new ProtoListHolder();
	private StringListField items = EmptyStringList.EMPTY;

	static {
		GeneratedMessageLite.registerDefaultInstance(ProtoListHolder.class, DEFAULT_INSTANCE);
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
				Object[] os = {""};
				ProtoListHolder defaultInstance = DEFAULT_INSTANCE;
				return new RawMessageInfo(defaultInstance,
				                          "", os
				);
			case 3:
				return new ProtoListHolder();
			case 4:
				return new ProtoMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
		}
	}
}
