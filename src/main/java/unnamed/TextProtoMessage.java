/*
 * Message type with an int, a color, link and record sub-objects, three strings and two field
 * sets; the default instance is created once in the static block and handed to e.
 */
package unnamed;

public final class TextProtoMessage extends p32 implements MessageInterface {
	private static final TextProtoMessage DEFAULT_INSTANCE;
	private int bitField0_;
	/**
	 * Defaults differ from zero: intField_ starts at 1 and color_ at -1.
	 */
	private int intField_ = 1;
	private int color_ = -1;
	private ProtoLinkSet linkField_;
	private ProtoMessageRecord recordField_;
	private String name_ = "";
	private String description_ = "";
	private String groupName_ = "";
	private LiteMessage2 linkedFieldSet;
	private ProtoFieldSet relatedFieldSet;

	static {
		TextProtoMessage textProtoMessage = new TextProtoMessage();
		DEFAULT_INSTANCE = textProtoMessage;
		e(TextProtoMessage.class, textProtoMessage);
	}

	@Override
	public final Object j(int i, p32 obj2) {
		// Shifted codes as elsewhere; the eleven-entry table carries TEXT_ENUM at index 4, and
		// code 5 returns a ProtoBuilder.
		switch (i - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] fieldNames = {"", "", "", "", EnumVerifiers.TEXT_ENUM, "", "", "", "", "", ""};
				return new z42(DEFAULT_INSTANCE, "", fieldNames);
			case 3:
				return new TextProtoMessage();
			case 4:
				return new ProtoBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				return null;
		}
	}
}
