/*
 * Reads and writes primitives at raw offsets in an object through the sun.misc.Unsafe held in the
 * inherited unsafe field. Doubles and floats travel as their long and int bit patterns. Booleans
 * and bytes go through MemoryHelper, which takes its fast or safe route according to
 * MemoryHelper.IS_ENABLED. Getters take (offset, obj) but setters take (obj, offset), so callers
 * must keep each method's order.
 */
package unnamed;

import sun.misc.Unsafe;

// Both modes read and write in the same way.
public final class UnsafeMemoryAccessor extends MemoryAccessor {
    /**
     * Only 0 picks the first branch; any other value takes the default branch.
     */
    public final byte mode;

    public UnsafeMemoryAccessor(Unsafe unsafe, byte mode)
    {
        this.mode = mode;
        this.unsafe = unsafe;
    }

    @Override
    public final double getDouble(long offset, Object obj)
    {
        switch (this.mode)
        {
            case 0:
                // The eight bytes at offset are read as a long and reinterpreted, so
                // 0x3FF0000000000000 comes back as 1.0. The slot must hold a double's bits, as
                // written by putDouble.
                return Double.longBitsToDouble(((Unsafe)this.unsafe).getLong(obj, offset));
            default:
                return Double.longBitsToDouble(((Unsafe)this.unsafe).getLong(obj, offset));
        }
    }

    @Override public final float getFloat(long offset, Object obj)
    {
        switch (this.mode)
        {
            case 0:
                // Four bytes are reinterpreted as a float, so 0x3F800000 reads as 1.0f.
                return Float.intBitsToFloat(((Unsafe)this.unsafe).getInt(obj, offset));
            default:
                return Float.intBitsToFloat(((Unsafe)this.unsafe).getInt(obj, offset));
        }
    }

    @Override public final void putBoolean(Object obj, long offset, boolean value)
    {
        switch (this.mode)
        {
            case 0:
                // true is stored as byte 1 and false as 0.
                if (MemoryHelper.IS_ENABLED)
                    MemoryHelper.putByteFast(obj, offset, (byte) (value ? 1 : 0));
                else MemoryHelper.putByteSafe(obj, offset, (byte) (value ? 1 : 0));

                break;
            default:
                if (MemoryHelper.IS_ENABLED)
                    MemoryHelper.putByteFast(obj, offset, (byte) (value ? 1 : 0));
                else MemoryHelper.putByteSafe(obj, offset, (byte) (value ? 1 : 0));
        }
    }

    @Override public final void putByte(Object obj, long offset, byte value) {
        switch (this.mode)
        {
            case 0:
                if (MemoryHelper.IS_ENABLED)
                    MemoryHelper.putByteFast(obj, offset, value);
                else MemoryHelper.putByteSafe(obj, offset, value);

                break;
            default:
                if (MemoryHelper.IS_ENABLED)
                    MemoryHelper.putByteFast(obj, offset, value);
                else MemoryHelper.putByteSafe(obj, offset, value);

                break;
        }
    }

    @Override public final void putDouble(Object obj, long offset, double value)
    {
        switch (this.mode) {
            case 0:
                ((Unsafe)this.unsafe).putLong(obj, offset, Double.doubleToLongBits(value));

                break;
            default:
                ((Unsafe)this.unsafe).putLong(obj, offset, Double.doubleToLongBits(value));

                break;
        }
    }

    @Override public final void putFloat(Object obj, long offset, float value)
    {
        switch (this.mode) {
            case 0:
                ((Unsafe)this.unsafe).putInt(obj, offset, Float.floatToIntBits(value));

                break;
            default:
                ((Unsafe)this.unsafe).putInt(obj, offset, Float.floatToIntBits(value));

                break;
        }
    }

    @Override public final boolean getBoolean(long offset, Object obj)
    {
        switch (this.mode)
        {
            case 0:
                // Uses the same argument order as the other getters, offset before object.
                if (MemoryHelper.IS_ENABLED)
                    return MemoryHelper.getBooleanFast(offset, obj);

                return MemoryHelper.getBooleanSafe(offset, obj);
            default:
                return (MemoryHelper.IS_ENABLED)
                        ? MemoryHelper.getBooleanFast(offset, obj) : MemoryHelper.getBooleanSafe(offset, obj);
        }
    }
}
