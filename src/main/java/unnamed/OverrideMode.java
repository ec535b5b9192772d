/*
 * Three override modes, declared with no data or behaviour of their own.
 */
package unnamed;

public enum OverrideMode {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
