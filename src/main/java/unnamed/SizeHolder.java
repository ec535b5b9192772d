/*
 * Holds a width and height together with a name and a value string.
 */
package unnamed;

public final class SizeHolder {
  public final String name;
  public final String value;
  public final int width;
  public final int height;

  public SizeHolder(int width, int height, String name, String value) {
    this.name = name;
    this.value = value;
    this.width = width;
    this.height = height;
  }

  /**
   * Returns a new two-element array on each call, width first, so changes a caller makes to it do
   * not affect this holder.
   */
  public final int[] getSize() {
    return new int[]{this.width, this.height};
  }
}
