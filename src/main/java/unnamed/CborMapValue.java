/*
 * Wraps a map of CBOR values as an immutable value that can be ordered, hashed and printed. The
 * constructor derives a nesting depth from every key and value and rejects maps nested too deeply,
 * and getTagNumber reports that depth so an enclosing map can build on it. Ordering, equality and
 * hashing all read the same entries object.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CborMapValue extends CborValue {
  public final ColumnPair entries;
  public final int depth;

  public CborMapValue(ColumnPair entries) throws ValueFormatException {
    if (entries == null) {
      throw new NullPointerException();
    }

    this.entries = entries;

    // Depth is one more than the deepest key or value: an empty map gets 1, and a map holding only
    // an empty map gets 2.
    int nestedDepth = 0;
    Iterator iterator = entries.entrySet().iterate();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      CborValue keyObj = (CborValue) entry.getKey();
      int keyObjTagNumber = keyObj.getTagNumber();
      if (nestedDepth < keyObjTagNumber) {
        nestedDepth = keyObjTagNumber;
      }

      CborValue value = (CborValue) entry.getValue();
      int valueTagNumber = value.getTagNumber();
      if (nestedDepth < valueTagNumber) {
        nestedDepth = valueTagNumber;
      }
    }
    nestedDepth += 1;

    this.depth = nestedDepth;
    // Depths 1 to 8 are accepted; an entry whose depth is already 8 pushes this map to 9 and
    // throws.
    if (this.depth > 8) {
      throw new ValueFormatException("Exceeded cutoff limit for max depth of cbor value");
    }
  }

  @Override
  public int getType() {
    return CborValue.majorType((byte) -96);
  }

  @Override
  public int getTagNumber() {
    return depth;
  }

  @Override
  public int compareTo(Object o) {
    CborValue value = (CborValue) o;
    // Values of a different major type are ordered by the type difference alone, so only same-type
    // values reach the cast below.
    int majTypeDiff = this.getType() - value.getType();
    if (majTypeDiff != 0) {
      return majTypeDiff;
    }

    CborMapValue other = (CborMapValue) value;

    // Smaller maps order first; equal sizes fall through to an entry-by-entry walk in iteration
    // order, key before value, where the first difference decides.
    if (this.entries.contents.size() != other.entries.contents.size()) {
      return this.entries.contents.size() - other.entries.contents.size();
    }

    for (Iterator i1 = this.entries.entrySet().iterate(),
            i2 = other.entries.entrySet().iterate();
        i1.hasNext() || i2.hasNext(); ) {
      Map.Entry e1 = (Map.Entry) i1.next();
      Map.Entry e2 = (Map.Entry) i2.next();

      int keyCmp = ((CborValue) e1.getKey()).compareTo((CborValue) e2.getKey());
      if (keyCmp != 0) {
        return keyCmp;
      }

      int valCmp = ((CborValue) e1.getValue()).compareTo((CborValue) e2.getValue());
      if (valCmp != 0) {
        return valCmp;
      }
    }

    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    final CborMapValue other = (CborMapValue) o;
    return this.entries.equals(other.entries);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {getType(), entries});
  }

  @Override
  public String toString() {
    if (entries.isEmpty()) {
      return "{}";
    }

    // Newlines inside each key and value string gain two spaces of indent, so a map inside a map
    // prints one step deeper.
    LinkedHashMap<Object, Object> map = new LinkedHashMap<>();
    Iterator iterator = entries.entrySet().iterate();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      map.put(
          ((CborValue) entry.getKey()).toString().replace("\n", "\n  "),
          ((CborValue) entry.getValue()).toString().replace("\n", "\n  "));
    }

    SelectorFunction separator = new SelectorFunction((byte) 11);
    StringBuilder sb = new StringBuilder("{\n  ");
    try {
      MapEntryFormatter.appendEntries(sb, map.entrySet().iterator(), separator);
    } catch (IOException e) {
      throw new AssertionError(e);
    }
    return sb.append("\n}").toString();
  }
}
