/*
 * Shared int arrays of attribute ids, plus two separate empty arrays; final does not stop writes
 * to array contents, so callers must not change them.
 */
package unnamed;

public abstract class ThemeAttrIds {
    public static final int[] colorAttrs = {16843173, 16843551, 16844359, 2130968619, 2130969159};
    public static final int[] emptyAttrs = new int[0];
    public static final int[] emptyAttrsAlt = new int[0];
    public static final int[] sizeAttrs = {2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969068};
    public static final int[] styleAttrs = {16843173, 16844052};
}
