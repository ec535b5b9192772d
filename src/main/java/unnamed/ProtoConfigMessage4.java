/*
 * Lite protobuf message with a float, an int and a byte-string field. The static block creates one
 * default instance and registers it. dynamicMethod serves the runtime's requests for that
 * instance, a new instance, a builder, message info or the initialized flag.
 */
package unnamed;

/**
 * 정수, 실수, 바이트 필드를 가진 protobuf-lite 메시지입니다.
 */

public final class ProtoConfigMessage4 extends GeneratedMessageLite implements MessageInterface {
	private float ratio;
	private int flags;
	/**
	 * The byte field starts as ByteString3.EMPTY instead of null.
	 */
	private ByteString3 payload = ByteString3.EMPTY;

	private static final ProtoConfigMessage4 DEFAULT_INSTANCE;

	/**
	 * protobuf-lite 런타임 요청을 메서드 번호로 처리합니다.
	 */
	@Override
	public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
		// The shift by one maps method number 1 to case 0, which reports initialized; 3 gives
		// message info, 4 a new instance, 5 a builder, 6 the default, and anything else null.
		switch (i - 1) {
			case 0:
				return Byte.valueOf((byte) 1);
			case 2:
				Object[] objArr = {"", "", ""};
				return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
			case 3:
				return new ProtoConfigMessage4();
			case 4:
				return new ConfigMessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}

	static {
		ProtoConfigMessage4 defaultInstance = new ProtoConfigMessage4();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessageLite.registerDefaultInstance(ProtoConfigMessage4.class, defaultInstance);
	}
}
