/*
 * Holds one shared ByteType, built from byte 7, as DEFAULT_TYPE.
 */
package unnamed;

public abstract class WireTypes {
    public static final ByteType DEFAULT_TYPE = new ByteType((byte) 7);
}
