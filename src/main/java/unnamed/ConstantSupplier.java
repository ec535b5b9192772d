/*
 * Supplies a fixed object: provide ignores the lookup and returns the value given at construction,
 * even if that value is null.
 */
package unnamed;

public final class ConstantSupplier implements ValueProvider2 {
    public final byte kind;
    public final Object init;

    public ConstantSupplier(Object obj, byte kind) {
        this.kind = kind;
        this.init = obj;
    }

    @Override // unnamed.ValueProvider2
    public final Object provide(DependencyLookup dependencyLookup) {
        return this.init;
    }
}
