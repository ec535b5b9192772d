/*
 * Immutable carrier of one boolean flag, fixed at construction.
 */
package unnamed;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(final boolean enabled) {
        this.enabled = enabled;
    }
}
