/*
 * Message type with one ProtoFieldSet field and a bit field; the static block builds the single
 * default instance and passes it with the class to e.
 */
package unnamed;

public final class SimpleProtoMessage extends p32 implements MessageInterface {
	private static final SimpleProtoMessage DEFAULT_INSTANCE;
	private int bitField0_;
	private ProtoFieldSet dataField;

	static {
		SimpleProtoMessage simpleProtoMessage = new SimpleProtoMessage();
		DEFAULT_INSTANCE = simpleProtoMessage;
		e(SimpleProtoMessage.class, simpleProtoMessage);
	}

	@Override
	public final Object j(int i, p32 obj2) {
		// Same shifted codes as the other messages; the table has two entries and code 5 returns a
		// MessageDefaultInstance.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] fieldNames = {"", ""};
				return new z42(DEFAULT_INSTANCE, "", fieldNames);
			case 3:
				return new SimpleProtoMessage();
			case 4:
				return new MessageDefaultInstance(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}
}
