package unnamed;

public final class ProtoMessageImpl extends ProtoMessageBase
		implements MessageInterface {
    private int status;
    private int type;
    private int size;
    private int count;
    private ProtoList unknownFields = ProtoListImpl.EMPTY;

    private static final ProtoMessageImpl DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ProtoMessageImpl();
        registerDefaultInstance(ProtoMessageImpl.class, DEFAULT_INSTANCE);
    }

	// Operation codes start at 1; unknown ones yield null.
	@Override
	public final Object dispatch(int op, ProtoMessageBase args) {
		switch (op-1) {
			case 0:
				return Byte.valueOf((byte) 1);
			case 2:
				String codecHeader = "";
				Object[] objectFields = new Object[] {
						"", "", BaseEnum.ENUM_VERIFIER, "", "", ""
				};

				return new ProtoSchemaInfo(ProtoMessageImpl.DEFAULT_INSTANCE, codecHeader, objectFields);
			case 3:
				return new ProtoMessageImpl();
			case 4:
				return new PassthroughWrapper(ProtoMessageImpl.DEFAULT_INSTANCE);
			case 5:
				return ProtoMessageImpl.DEFAULT_INSTANCE;
		}
		return null;
	}
}
