/*
 * Names three encoding modes, DEFAULT, SIGNED and FIXED, as an enum.
 */
package unnamed;

public enum EncodingMode {
   DEFAULT,
   SIGNED,
   FIXED;
}
