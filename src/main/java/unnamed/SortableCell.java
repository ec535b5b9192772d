/*
 * Wraps a GestureState so cells can be ordered by downId, and prints its first nine matrix values.
 */
package unnamed;

public final class SortableCell implements Comparable {

  public GestureState cell;
  public final CellGroup owner;

  public SortableCell(final CellGroup owner) {
    this.owner = owner;
  }

  @Override
  public int compareTo(Object o) {
    // Subtraction orders cells ascending by downId, so 3 against 7 gives -4.
    return this.cell.downId - ((GestureState) o).downId;
  }

  @Override
  public String toString() {
    String string = "[ ";
    if (this.cell != null) {
      // Exactly nine entries print, so the matrix needs at least nine.
      for (int i = 0; i < 9; ++i) {
        string += this.cell.matrix[i] + " ";
      }
    }

    return string += "] " + this.cell;
  }
}
