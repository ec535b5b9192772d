package unnamed;

import java.util.Collections;
import java.util.HashSet;

/**
 * A builder for {@link ComponentDefinition} instances.
 *
 * <p>To build the component object, {@link #build()} must be called.
 */
public final class ComponentBuilder {
  public ValueProvider2 factory;
  public String name = null;
  public final HashSet<QualifiedKey> interfaces = new HashSet<>();
  public final HashSet<ComponentDependency> dependencies = new HashSet<>();

  public boolean eager = false;

  public boolean alwaysCreate = false;

  public final HashSet registeredComponents = new HashSet<>();

  /**
   * Rejects null extra interfaces; duplicate interfaces collapse in the set.
   */
  public ComponentBuilder(Class anInterface, Class... additionalInterfaces) {
    interfaces.add(QualifiedKey.of(anInterface));
    for (Class cls : additionalInterfaces) {
      NullChecks.checkNotNull(cls, "Null interface");
      interfaces.add(QualifiedKey.of(cls));
    }
  }

  public final void addDependency(ComponentDependency value) {
    // A component can't depend on one of the interfaces it provides.
    QualifiedKey key = value.key;
    // Checked against the interfaces known at this call; interfaces added later are not checked.
    if (!interfaces.contains(key)) {
      dependencies.add(value);
      return;
    }
    DispatchHelper.throwIllegalArgument("Components are not allowed to depend on interfaces they themselves provide.");
  }

  /** Builds a {@link ComponentDefinition} object from the builder. */
  public final ComponentDefinition build() {
    // factory is the only required property.
    if ((factory != null)) {
      // make defensive copies
      return new ComponentDefinition(
          name,
          new HashSet<>(interfaces),
          new HashSet<>(dependencies),
          eager ? 1 : 0,
          alwaysCreate ? 1 : 0,
          factory,
          registeredComponents);
    }
    // fail is expected to throw; null is returned only if it does not.
    Preconditions2.fail("Missing required property: factory.");
    return null;
  }

  public ComponentBuilder(QualifiedKey anInterface, QualifiedKey... additionalInterfaces) {
    interfaces.add(anInterface);
    for (QualifiedKey additional : additionalInterfaces) {
      // Checks every entry before any is added, so a null leaves the set holding only the first
      // interface.
      NullChecks.checkNotNull(additional, "Null interface");
    }
    Collections.addAll(interfaces, additionalInterfaces);
  }
}
