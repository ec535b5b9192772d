/*
 * Abstract base whose static block and constructor each create and discard an android Matrix.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class MatrixBase {
    static{
        new Matrix();
    }
    public MatrixBase() {
        new Matrix();
    }
}
