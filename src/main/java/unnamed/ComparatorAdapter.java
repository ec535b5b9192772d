/*
 * Wraps a non-null Comparator and forwards compare, equals, hashCode and toString to it. Two
 * adapters around equal comparators are therefore equal and share a hash.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public final class ComparatorAdapter extends ChainedComparator implements Serializable {
  public final Comparator comparator;

  public ComparatorAdapter(Comparator comparator) {
    super(0);
    // Null is rejected here, so every later call can use the comparator without a check.
    this.comparator = (Comparator) Objects.requireNonNull(comparator);
  }

  public final int compare(Object o1, Object o2) {
    return this.comparator.compare(o1, o2);
  }

  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ComparatorAdapter)) {
      return false;
    }
    return this.comparator.equals(((ComparatorAdapter) obj).comparator);
  }

  public final int hashCode() {
    return this.comparator.hashCode();
  }

  public final String toString() {
    return this.comparator.toString();
  }
}
