/*
 * Builds the matrix that maps a view's local coordinates into those of an enclosing
 * TextInputLayout by walking up the parent chain.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

public abstract class MatrixUtils {

    public static final ThreadLocal matrixCache = new ThreadLocal<>();
    public static final ThreadLocal rectCache = new ThreadLocal<>();


    public static void computeDescendantMatrix(TextInputLayout ancestor, View descendant, Matrix ret) {
        ViewParent parent = descendant.getParent();
        // Recursing upward first puts the outer transforms into ret ahead of the inner ones.
        // Because pre operations append on the right, a point passes through the descendant's own
        // matrix, then its offset, then each parent's negative scroll. If the ancestor is never
        // reached, the walk stops at the first parent that isn't a View.
        if ((parent instanceof View) && parent != ancestor) {
            View vp = (View) parent;
            computeDescendantMatrix(ancestor, vp, ret);
            ret.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }

        ret.preTranslate(descendant.getLeft(), descendant.getTop());
        final Matrix matrix = descendant.getMatrix();
        if (!matrix.isIdentity())
            ret.preConcat(matrix);
    }
}
