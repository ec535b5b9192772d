/*
 * Integer rectangle by its edges: width is right minus left, height is bottom minus top.
 */
package unnamed;

public final class Bounds3 {
    public int bottom;
    public int left;
    public int right;
    public int top;

    public final int getHeight() {
        return this.bottom - this.top;
    }

    public final int getWidth() {
        return this.right - this.left;
    }
}
