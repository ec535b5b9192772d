/*
 * Lookup key pairing a type with a qualifier annotation class, where NoAnnotation marks an
 * unqualified type; equality, hashing and printing use both parts.
 */
package unnamed;

public final class QualifiedKey {
    public final Class type;
    public final Class annotation;

    public QualifiedKey(Class annotation, Class type) {
        this.annotation = annotation;
        this.type = type;
    }

    public static QualifiedKey ofType(Class type) {
        return new QualifiedKey(NoAnnotation.class, type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            // Requires exactly this class, then equal type and annotation.
            if (QualifiedKey.class == cls) {
                QualifiedKey other = (QualifiedKey) obj;
                return type.equals(other.type) && annotation.equals(other.annotation);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combined as 31·type + annotation, so keys equal under equals share a hash.
        int result = type.hashCode() * 31;
        result += annotation.hashCode();

        return result;
    }

    @Override
    public final String toString() {
        Class<?> annotation = this.annotation;
        Class type = this.type;
        // Unqualified keys print as the bare type name; otherwise "@", annotation name, a space,
        // then type name.
        if (annotation == NoAnnotation.class) {
            return type.getName();
        }
        return "@" + annotation.getName() + ' ' + type.getName();
    }
}
