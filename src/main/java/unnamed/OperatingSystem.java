/*
 * Operating system kinds, each carrying a numeric code from 0 to 3 that getCode returns.
 */
package unnamed;

public enum OperatingSystem implements CodedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final byte code;

    OperatingSystem(int value) {
        // Narrowed to a byte for storage and widened back to int by getCode, which holds for these
        // small codes.
        this.code = (byte) value;
    }

    @Override // unnamed.CodedEnum
    public final int getCode() {
        return this.code;
    }
}
