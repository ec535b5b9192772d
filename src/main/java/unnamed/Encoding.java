package unnamed;

import java.util.Objects;

/**
 * A named encoding.
 */
public final class Encoding {

  public final String name;

  /**
   * Initialize an {@link Encoding}
   *
   * @param name the encoding name
   * @throws NullPointerException if {@code name} is {@code null}
   */
  public Encoding(String name) {

    Objects.requireNonNull(name, "name is null");

    this.name = name;
  }

  /**
   * Returns {@code true} if both of the names of the encodings are equal
   */
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Encoding)) {
      return false;
    } else {
      return name.equals(((Encoding) obj).name);
    }
  }

  public final int hashCode() {
    return name.hashCode() ^ 0xF4243;
  }

  public final String toString() {
    return Errors.appendParts(new StringBuilder("Encoding{name=\""), name, "\"}");
  }
}
