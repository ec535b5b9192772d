/*
 * Holds protocol buffer fields as parallel tags and values arrays, each tag packing the field
 * number above three wire-type bits. storeField appends to a mutable set, growing both arrays
 * through ensureCapacity. getSerializedSize sums the encoded size once and caches it in
 * memoizedSerializedSize, and writeTo emits the same entries in stored order, recursing into
 * nested sets for groups. equals and hashCode compare count, tags and values position by position.
 */
package unnamed;

import java.util.Arrays;
import java.util.logging.Logger;

public final class UnknownFieldSet {
    /**
     * Shared empty set with zero-length arrays and mutable false, so storeField on it throws.
     */
    public static final UnknownFieldSet DEFAULT_INSTANCE = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public int memoizedSerializedSize;
    public boolean mutable;
    public int[] tags;
    public Object[] values;

    /**
     * Grows only when n exceeds the array length, to the larger of n and one and a half times
     * count, never below 8: with count 8 and length 8, n 9 becomes 12. Both arrays are copied to
     * the same new length.
     */
    public final void ensureCapacity(int n) {
        int[] objectArray = this.tags;
        if (n > objectArray.length) {
            int n2 = this.count;
            int n3 = n2 / 2 + n2;
            if (n3 >= n) {
                n = n3;
            }
            if (n < 8) {
                n = 8;
            }
            this.tags = Arrays.copyOf(objectArray, n);
            this.values = Arrays.copyOf(this.values, n);
        }
    }

    @Override
    public final boolean equals(Object object) {
        int n;
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (!(object instanceof UnknownFieldSet)) {
            return false;
        }
        UnknownFieldSet other = (UnknownFieldSet)object;
        int n2 = this.count;
        if (n2 != other.count) {
            return false;
        }
        int[] intArray = this.tags;
        int[] intArray2 = other.tags;
        // Order matters: the same fields stored in a different order compare unequal.
        for (n = 0; n < n2; ++n) {
            if (intArray[n] == intArray2[n]) continue;
            return false;
        }
        Object[] objects = this.values;
        Object[] objects2 = other.values;
        n2 = this.count;
        for (n = 0; n < n2; ++n) {
            // Every stored value within count must be non-null, since equals is called on it.
            if (objects[n].equals(objects2[n])) continue;
            return false;
        }
        return true;
    }

    public final int getSerializedSize() {
        int n;
        int n2;
        int n3 = this.memoizedSerializedSize;
        // -1 means not yet computed.
        if (n3 != -1) {
            return n3;
        }
        n3 = 0;
        for (n2 = 0; n2 < this.count; ++n2) {
            int n4 = this.tags[n2];
            // The field number is tag >>> 3 and the wire type is the low three bits; wire types 4,
            // 6 and 7 throw.
            int n5 = n4 >>> 3;
            int n6 = n4 & 7;
            if (n6 != 0) {
                if (n6 != 1) {
                    if (n6 != 2) {
                        if (n6 != 3) {
                            if (n6 != 5) {
                                throw new IllegalStateException(new ProtocolException2("Protocol message tag had invalid wire type."));
                            }
                            ((Integer)this.values[n2]).getClass();
                            n3 = JsonUtils2.addFieldSize(n5 << 3, 4, n3);
                            continue;
                        }
                        Logger logger = CodedOutput.logger;
                        n6 = ((UnknownFieldSet)this.values[n2]).getSerializedSize();
                        n = n5 << 3;
                        int n7 = CodedOutput.computeUInt32Size(n);
                        // A group adds its start and end tags, which have the same size, plus the
                        // nested set's own size.
                        n3 = n7 + n7 + n6 + n3;
                        continue;
                    }
                    ByteString3 byteString3 = (ByteString3)this.values[n2];
                    Logger logger = CodedOutput.logger;
                    n6 = byteString3.size();
                    // A length-delimited payload counts its varint length prefix plus the bytes.
                    n3 = JsonUtils2.addFieldSize(n5 << 3, CodedOutput.computeUInt32Size(n6) + n6, n3);
                    continue;
                }
                ((Long)this.values[n2]).getClass();
                n3 = JsonUtils2.addFieldSize(n5 << 3, 8, n3);
                continue;
            }
            n3 = JsonUtils2.addFieldSize(n5 << 3, CodedOutput.computeUInt64Size((Long)this.values[n2]), n3);
        }
        this.memoizedSerializedSize = n3;
        return n3;
    }

    @Override
    public final int hashCode() {
        int n = this.count;
        // 527 is 17 * 31, so count is folded in first, then one hash of the tags and one of the
        // values.
        int n2 = n + 527;
        int n4 = 17;
        for (int i = 0; i < n; ++i) {
            n4 = n4 * 31 + this.tags[i];
        }
        n2 = n2 * 31 + n4;
        int n3 = 17;
        for (int i = 0; i < this.count; ++i) {
            n3 = n3 * 31 + this.values[i].hashCode();
        }
        return n2 * 31 + n3;
    }

    public final void storeField(int n, Object object) {
        int[] objectArray;
        if (!this.mutable) {
            throw new UnsupportedOperationException();
        }
        // Entries are appended without checking for an existing tag, so duplicates are kept in
        // order.
        this.ensureCapacity(this.count + 1);
        objectArray = this.tags;
        int n2 = this.count;
        objectArray[n2] = n;
        this.values[n2] = object;
        this.count = n2 + 1;
    }

    public final void writeTo(HolderRef holderRef) throws SerializationException {
        if (this.count == 0) {
            return;
        }
        for (int i = 0; i < this.count; ++i) {
            int n = this.tags[i];
            Object object = this.values[i];
            int n2 = n & 7;
            n >>>= 3;
            if (n2 != 0) {
                if (n2 != 1) {
                    if (n2 != 2) {
                        if (n2 != 3) {
                            if (n2 != 5) {
                                throw new RuntimeException(new ProtocolException2("Protocol message tag had invalid wire type."));
                            }
                            holderRef.writeFixed32(n, (Integer)object);
                            continue;
                        }
                        ((CodedOutput)holderRef.output).writeTag(n, 3);
                        ((UnknownFieldSet)object).writeTo(holderRef);
                        ((CodedOutput)holderRef.output).writeTag(n, 4);
                        continue;
                    }
                    holderRef.writeBytes(n, (ByteString3)object);
                    continue;
                }
                holderRef.writeFixed64(n, (Long)object);
                continue;
            }
            holderRef.writeUInt64(n, (Long)object);
        }
    }

    public UnknownFieldSet(int n, int[] objectArray, Object[] objectArray2, boolean bl) {
        // The given arrays are stored as they are; their length must be at least count.
        this.memoizedSerializedSize = -1;
        this.count = n;
        this.tags = objectArray;
        this.values = objectArray2;
        this.mutable = bl;
    }

    public static UnknownFieldSet newInstance() {
        // Starts empty and mutable with room for 8 entries.
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }
}
