package unnamed;

public final class TimingOptions extends GeneratedMessageLite implements MessageInterface {
	private static final TimingOptions DEFAULT_INSTANCE = new TimingOptions();
	private long timestamp;
	private float ratio = 0.5f;
	private int count;

	static {
		GeneratedMessageLite.registerDefaultInstance(TimingOptions.class, DEFAULT_INSTANCE);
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
				TimingOptions defaultInstance = DEFAULT_INSTANCE;
				return new RawMessageInfo(defaultInstance, "", os);
			case 3:
				return new TimingOptions();
			case 4:
				return new InstanceBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
		}
	}

}
