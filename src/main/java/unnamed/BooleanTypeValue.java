/*
 * Holds a single boolean as a CborValue. Its type code comes from CborValue.majorType((byte)-32),
 * and ordering, equality and hashing combine that code with the boolean.
 */
package unnamed;

import java.util.Arrays;

		public final class BooleanTypeValue extends CborValue {
		public final boolean value;

		public BooleanTypeValue(boolean value) {
			this.value = value;
		}

		@Override
		public final int getType() {
			return CborValue.majorType((byte)-32);
		}

		@Override
		public final int compareTo(Object other) {
			CborValue o = (CborValue)other;
			int therType = o.getType();
			// Values of another type are ordered by the difference of type codes; within this type
			// false ranks below true, so false compared to true gives 20 - 21 = -1.
			int ourType = CborValue.majorType((byte)-32);
			if (ourType != therType) {
				return ourType - o.getType();
			} else {
				BooleanTypeValue ot = (BooleanTypeValue)o;
				int ourRank = true != this.value ? 20 : 21;
				int theirRank = true != ot.value ? 20 : 21;
				return ourRank - theirRank;
			}
		}

		@Override
		public final boolean equals(Object o) {
			if (this == o) {
				return true;
			} else if (o == null) {
				return false;
			} else {
				Class otherClass = o.getClass();
				Class ourClass = this.getClass();
				// Requires the exact same class, so values of other CborValue classes never
				// compare equal here.
				if (ourClass.equals(otherClass)) {
					BooleanTypeValue ot = (BooleanTypeValue)o;
					return this.value == ot.value;
				} else {
					return false;
				}
			}
		}

		@Override
		public final int hashCode() {
			Object[] parts = new Object[]{CborValue.majorType((byte)-32), this.value};
			return Arrays.hashCode(parts);
		}

		@Override
		public final String toString() {
			return String.valueOf(this.value);
		}
	}
