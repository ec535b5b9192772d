/*
 * Holds an immutable description of a component: the keys it provides, the keys it depends on, two
 * flags and the provider that yields its value. The constructor wraps each set in an unmodifiable
 * view. create registers an existing object as a constant provider for one or more types. The two
 * builder factories hand construction to ComponentBuilder instead.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Describes a component: the types it provides, its dependencies and its factory.
 */
public final class ComponentInfo {
    public final String name;

    public final Set provides;

    public final Set dependencies;

    public final boolean singleton;

    public final boolean primary;

    public final ValueProvider2 factory;

    public final Set exports;

    public static ComponentBuilder builderFor(QualifiedKey qw) {
        return new ComponentBuilder(qw);
    }

    public static ComponentBuilder builderForClass(Class c) {
        return new ComponentBuilder(c);
    }

    /**
     * primary and singleton arrive as ints, and any nonzero value means true; the sets are wrapped
     * as views, so later changes to the passed sets show through.
     */
    public ComponentInfo(
        String name,
        Set provides,
        Set dependencies,
        int primary, int singleton,
        ValueProvider2 factory,
        Set exports) {
        this.name = name;
        this.provides = Collections.unmodifiableSet(provides);
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.primary = primary != 0;
        this.singleton = singleton != 0;
        this.factory = factory;
        this.exports = Collections.unmodifiableSet(exports);
    }

    /**
     * The result has a null name, no dependencies, both flags false and the object wrapped in a
     * ConstantSupplier built with byte 1.
     */
    public static ComponentInfo create(
        Object object,
        Class primaryComponent,
        Class... restComponents) {

        final Set provides = new HashSet();
        final Set dependencies = new HashSet();

        final Set dependencyNames = new HashSet();

        // Repeated types collapse into one key, since the keys sit in a set.
        provides.add(QualifiedKey.ofType(primaryComponent));

        for (Class otherComponent : restComponents) {
            // Each extra type is checked with the message "Null interface" before its key is
            // added.
            NullChecks.checkNotNull(otherComponent, "Null interface");
            provides.add(QualifiedKey.ofType(otherComponent));
        }

        // provides and dependencies are passed as fresh copies, so the result shares no set with
        // this method; dependencyNames goes in as is and is still empty.
        return new ComponentInfo(
            null,
            new HashSet(provides),
            new HashSet(dependencies),
            0, 0,
            new ConstantSupplier(object, (byte) 1),
            dependencyNames
        );
    }

    /**
     * Both flags print as 1 or 0, primary right after the brace and singleton after "type="; e.g.
     * a non-primary singleton prints as Component<[...]>{0, type=1, deps=[]}.
     */
    @Override
    public String toString() {
        return "Component<"
            + Arrays.toString(provides.toArray())
            + ">{"
            + (primary ? 1 : 0)
            + ", type="
            + (singleton ? 1 : 0)
            + ", deps="
            + Arrays.toString(dependencies.toArray())
            + "}";
    }
}
