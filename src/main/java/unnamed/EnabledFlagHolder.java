/*
 * Mutable holder for one boolean flag, false until a caller sets it.
 */
package unnamed;

public final class EnabledFlagHolder {
    public boolean enabled;
}
