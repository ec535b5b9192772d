/*
 * Defines three mode values, with no fields or behaviour beyond the constants.
 */
package unnamed;

public enum SignatureMode {
    DEFAULT,
    SIGNED,
    FIXED;

    SignatureMode() {}
}
