/*
 * Adds an arc to a Path, taken from the rectangle left/top/right/bottom and running from
 * startAngle through sweepAngle degrees, within the shape's own coordinate frame.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPathShape extends PathShape {
  public static final RectF RECT = new RectF();
  public float startAngle;
  public float sweepAngle;
  public final float left;
  public final float top;
  public final float right;
  public final float bottom;

  public ArcPathShape(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final void applyToPath(Matrix matrix, Path path) {
    // invert overwrites shapeMatrix with the inverse of matrix. The path is mapped into local
    // space, the arc is appended there, and then the whole path is mapped back by matrix.
    Matrix shader = this.shapeMatrix;
    matrix.invert(shader);
    path.transform(shader);
    float right = this.right;
    float bottom = this.bottom;
    RectF rect = ArcPathShape.RECT;
    rect.set(left, top, right, bottom);
    path.arcTo(rect, this.startAngle, this.sweepAngle, false);
    path.transform(matrix);
  }
}
