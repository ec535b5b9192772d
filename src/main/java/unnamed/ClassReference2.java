/*
 * Wraps a Java Class as a declaration container. Equality and hash code depend only on the wrapped
 * class, so two wrappers of one class compare equal and hash alike. toString adds a note that
 * Kotlin reflection is unavailable.
 */
package unnamed;

public final class ClassReference2 implements ClassBasedDeclarationContainer {

    public final Class<?> jClass;

    public ClassReference2(Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class<?> getJClass() {
        return this.jClass;
    }

    @Override
    public final boolean equals(Object object) {
        return (object instanceof ClassReference2) && this.jClass.equals(((ClassReference2) object).jClass);
    }

    @Override
    public final int hashCode() {
        return this.jClass.hashCode();
    }

    @Override
    public final String toString() {
        return this.jClass + " (Kotlin reflection is not available)";
    }
}
