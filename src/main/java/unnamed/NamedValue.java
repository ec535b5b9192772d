/*
 * Immutable pair of a library name and a version. It has value equality, a hash built from both
 * fields and a "LibraryVersion{...}" string form.
 */
package unnamed;

public final class NamedValue {
  public final String libraryName;
  public final String version;

  public NamedValue(String libraryName, String version) {
    this.libraryName = libraryName;
    // version must be non-null, and a null version fails at construction.
    if (version == null) {
       MessagingCompat.throwNullPointer("Null version");
       throw null;
    }
    this.version = version;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
       return true;
    }
    if (obj instanceof NamedValue) {
      NamedValue other = (NamedValue)obj;
      if (this.libraryName.equals(other.libraryName) && this.version.equals(other.version)) {
         return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // The hash is ((name.hashCode() ^ 1000003) * 1000003) ^ version.hashCode(), so swapping the
    // two strings gives a different hash.
    return this.version.hashCode() ^ (this.libraryName.hashCode() ^ 1000003) * 1000003;
  }

  @Override
  public final String toString() {
    return Errors.concat(new StringBuilder("LibraryVersion{libraryName=").append(this.libraryName).append(", version="),
          this.version,
          "}");
  }
}
