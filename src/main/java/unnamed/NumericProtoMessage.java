/*
 * Message type with a float, a long and a bit field; like the other message classes here, its
 * static block builds one default instance and passes it with the class to e.
 */
package unnamed;

public final class NumericProtoMessage extends p32 implements MessageInterface {
	private static final NumericProtoMessage DEFAULT_INSTANCE;
	private int bitField0_;
	private float floatField;
	private long longField;

	static {
		NumericProtoMessage numericProtoMessage = new NumericProtoMessage();
		DEFAULT_INSTANCE = numericProtoMessage;
		e(NumericProtoMessage.class, numericProtoMessage);
	}

	@Override
	public final Object j(int i, p32 obj2) {
		// i = 1 gives byte 1, 3 a z42 with a three-entry table, 4 a new instance, 5 a
		// MessageDefaultInstance and 6 the default; all else gives null.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] fieldNames = {"", "", ""};
				return new z42(DEFAULT_INSTANCE, "", fieldNames);
			case 3:
				return new NumericProtoMessage();
			case 4:
				return new MessageDefaultInstance(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}
}
