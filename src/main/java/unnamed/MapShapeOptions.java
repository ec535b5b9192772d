package unnamed;

public final class MapShapeOptions extends AbstractMessageBase {
	private static final MapShapeOptions DEFAULT_INSTANCE = new MapShapeOptions();
	private int flags;
	private MapStyle style;
	private float radius;
	private ProtoFloatsMessage origin;
	private ProtoFloatsMessage bounds;
	private float zoom;
	private byte memoizedInit = 2;

	private ByteString2 pointsA = EmptyByteString.EMPTY;
	private ByteString2 pointsB = pointsA;
	private ByteString2 pointsC = pointsB;
	private ByteString3 tag = ByteString3.EMPTY;

	static {
		GeneratedMessageLite.registerDefaultInstance(MapShapeOptions.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object dynamicMethod(int i, GeneratedMessageLite generatedMessageLite) {
		switch (i - 1) {
			case 0:
				return Byte.valueOf(memoizedInit);
			case 2:
				Object[] os = {"", "", "", MapLatLng.class, "", "", MapPoint.class, "", "", CredentialStyleConfig.class, "", "", ""};
				MapShapeOptions defaultInstance = DEFAULT_INSTANCE;
				return new RawMessageInfo(defaultInstance, "", os);
			case 3:
				return new MapShapeOptions();
			case 4:
				return new MessageLiteBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 1:
			default:
				memoizedInit = generatedMessageLite == null ? (byte) 0 : (byte) 1;
				return null;
		}
	}

}
