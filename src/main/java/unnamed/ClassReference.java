/*
 * Wraps a Java Class as a ClassProvider: getType returns it, and equality and hashing rest on the
 * value ClassMappings.kotlinClassOf derives from the wrapper. When the class loads, a static
 * initializer pairs each listed function interface with its list position.
 */
package unnamed;

import java.util.ArrayList;

public final class ClassReference implements ClassProvider {
    public final Class<?> jClass;

    // Pairs each function interface with its position in the list; the built map is not stored.
    static {
        Iterable functionTypes = (Iterable) ListUtils.listOf(new Class[]{Callable2.class, Transformer.class, Lambda2.class, Lambda3.class, Lambda4.class,
                Lambda5.class, Lambda6.class, Lambda7.class, Lambda8.class, Lambda9.class, Lambda10.class, Lambda11.class, Lambda12.class, Lambda13.class,
                Lambda14.class, Lambda15.class, Lambda16.class, Lambda17.class, Lambda18.class, Lambda19.class, Lambda20.class, Lambda21.class, Lambda22.class});
        ArrayList pairs = new ArrayList<>(ListUtils.sizeOrDefault(functionTypes));
        int index = 0;
        for (Object item : functionTypes) {
            int next = index + 1;
            // This branch runs only if the counter has overflowed past Integer.MAX_VALUE. With 23
            // listed types, index only runs from 0 to 22, so it cannot be reached here.
            if (index < 0) {
                ListUtils.throwIndexOverflow();
                throw null;
            }
            Class type = (Class) item;
            Integer position = index;
            pairs.add(new Pair2(type, position));
            index = next;
        }
        MapFactory.toMap(pairs);
    }

    @Override
    public final Class<?> getType() {
        return this.jClass;
    }

    public ClassReference(Class<?> cls) {
        this.jClass = cls;
    }

    @Override
    public final boolean equals(Object other) {
        // Both sides go through kotlinClassOf, so two wrappers are equal exactly when those
        // derived values are equal. hashCode uses the same value, which keeps it consistent with
        // equals.
        return (other instanceof ClassReference) && ClassMappings.kotlinClassOf(this).equals(ClassMappings.kotlinClassOf((ClassReference) other));
    }

    @Override
    public final int hashCode() {
        return ClassMappings.kotlinClassOf(this).hashCode();
    }

    @Override
    public final String toString() {
        // The text is the Class's own toString plus a fixed suffix, for example "class
        // java.lang.String (Kotlin reflection is not available)".
        return this.jClass + " (Kotlin reflection is not available)";
    }
}
