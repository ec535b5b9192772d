package unnamed;

public final class SettingsMessage7 extends GeneratedMessageLite implements MessageInterface {
	private static final SettingsMessage7 DEFAULT_INSTANCE = new SettingsMessage7();
	private Object value;
	private float weight;
	private int kind = 0;

	static {
		GeneratedMessageLite.registerDefaultInstance(SettingsMessage7.class, DEFAULT_INSTANCE);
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
				Object[] os = {"", "", ""};
				SettingsMessage7 defaultInstance = DEFAULT_INSTANCE;
				return new RawMessageInfo(defaultInstance, "", os);
			case 3:
				return new SettingsMessage7();
			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
		}
	}

}
