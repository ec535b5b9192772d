/*
 * Immutable value holding a key, a label and a disabled flag, with equality over all three fields
 * and a hash built from the same three.
 */
package unnamed;

public final class FeatureFlag {
    public final String key;
    public final String label;
    public final boolean disabled;

    public FeatureFlag(String key, String label, boolean disabled) {
        this.key = key;
        this.label = label;
        this.disabled = disabled;
    }

    public final boolean equals(Object o) {
        if (this != o) {
            return o instanceof FeatureFlag && DiffUtils.safeEquals(this.key, ((FeatureFlag) o).key) && DiffUtils.safeEquals(this.label, ((FeatureFlag) o).label) && this.disabled == ((FeatureFlag) o).disabled;
        } else {
            return true;
        }
    }

    public final int hashCode() {
        int combine;
        // The key must be non-null here because its hashCode is called directly, while equals
        // accepts a null key through DiffUtils.safeEquals.
        combine = Errors.hashStep(this.key.hashCode() * 31, 31, this.label);
        return Boolean.hashCode(this.disabled) + combine;
    }

    public final String toString() {
        return "Ozellik(k=" + this.key + "" + this.label + ", kapali=" + this.disabled + ")";
    }
}
