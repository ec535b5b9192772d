/*
 * Holds a signed long as a CBOR integer value. The major type depends on the sign, with one value
 * for zero and positive numbers and another for negative numbers. Ordering compares the type first
 * and then the absolute magnitude. Equality uses the stored long, and since the type follows from
 * the value, equal objects also have equal hash codes.
 */
package unnamed;

import java.util.Arrays;

public final class SignedLongValue extends CborValue {
    public final long value;

    public SignedLongValue(long j) {
        this.value = j;
    }

    @Override
    public final int getType() {
        long current = this.value;
        // Zero counts as non-negative.
        if (!(current < 0)) {
            return CborValue.majorType((byte) 0);
        }
        return CborValue.majorType((byte) 32);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(getType()), Long.valueOf(this.value)});
    }

    public final String toString() {
        return Long.toString(this.value);
    }

    @Override
    public final int compareTo(Object o) {
        CborValue cborValue = (CborValue) o;
        if (getType() != cborValue.getType()) {
            // Values of different major types are ordered by the difference of their type codes.
            return getType() - cborValue.getType();
        }
        // Any value of the same major type is assumed to be a SignedLongValue.
        SignedLongValue signedLongValue = (SignedLongValue) cborValue;
        long otherValue = signedLongValue.value;
        long current = this.value;
        // Magnitudes are compared, so of two negative values -3 sorts before -5, because 3 is less
        // than 5.
        int comparison = (Math.abs(current) > Math.abs(otherValue) ? 1 : (Math.abs(current) == Math.abs(otherValue) ? 0 : -1));
        if (comparison < 0) {
            return -1;
        }
        return comparison > 0 ? 1 : 0;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SignedLongValue signedLongValue = (SignedLongValue) o;
        if (this.value == signedLongValue.value) {
            return true;
        }
        return false;
    }
}
