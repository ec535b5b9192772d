/*
 * Appends a straight line to a path in a local coordinate space: the whole path is mapped by the
 * inverse of the given matrix, extended to (lineX, lineY), then mapped forward again.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class InverseLineSegment extends LineSegment {
    public float lineX;
    public float lineY;

    @Override
    public final void transform(Matrix matrix, Path path) {
        Matrix matrix2 = this.inverseMatrix;
        matrix.invert(matrix2);
        path.transform(matrix2);
        path.lineTo(this.lineX, this.lineY);
        path.transform(matrix);
    }
}
