/*
 * Message kinds, each storing a numeric code as a byte and returning it from getCode.
 */
package unnamed;

public enum MessageType implements CodedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final byte value;

    MessageType(int i) {
        this.value = (byte) i;
    }

    @Override
    public final int getCode() {
        return this.value;
    }
}
