package unnamed;

import java.io.Serializable;

public final class Pair2<A, B> implements Serializable {

	public final A first;

	public final B second;

	public Pair2(A obj, B obj2) {
		this.first = obj;
		this.second = obj2;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Pair2)) {
			return false;
		}
		Pair2 other = (Pair2) obj;
		if (!DiffUtils.safeEquals(this.first, other.first)) {
			return false;
		}
		if (!DiffUtils.safeEquals(this.second, other.second)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		Object obj = this.first;
		int i = 0;
		int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
		Object obj2 = this.second;
		if (obj2 != null) {
			i = obj2.hashCode();
		}
		return hashCode + i;
	}

	@Override
	public final String toString() {
		return "(" + this.first + ", " + this.second + ")";
	}
}
