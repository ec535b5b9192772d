package unnamed;

public enum ChatEventType implements CodedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    /**
     * Codes are stored as a byte, so every code must fit in the range -128..127.
     */
    public final byte value;

    ChatEventType(int value) {
        this.value = (byte) value;
    }

    @Override
    public final int getCode() {
        return this.value;
    }
}
