package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Maps a descendant's bounds into the layout's coordinates, reusing one Matrix and one RectF per
 * thread so repeated calls avoid allocation.
 */
public abstract class DescendantRectHelper {

    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectFCache = new ThreadLocal();

    // Maps the view's bounds into the coordinate space of the layout.
    public static void getDescendantRect(CoordinatorLayout coordinatorLayout, View viewBlock, Rect rect) {
        RectF rectF;
        rect.set(0, 0, viewBlock.getWidth(), viewBlock.getHeight());
        ThreadLocal threadLocal = matrixCache;
        Matrix matrix = (Matrix) threadLocal.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocal.set(matrix);
        } else {
            // The cached matrix still holds the previous call's transform.
            matrix.reset();
        }
        getDescendantMatrix(coordinatorLayout, viewBlock, matrix);
        ThreadLocal threadLocal2 = rectFCache;
        RectF rectF2 = (RectF) threadLocal2.get();
        if (rectF2 == null) {
            rectF = new RectF();
            threadLocal2.set(rectF);
        } else {
            rectF = rectF2;
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 before the int cast rounds non-negative edges to nearest; e.g. 10.6 becomes
        // 11.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    /**
     * Recurses to the top ancestor below the layout first, then pre-applies scroll, offset and
     * view matrix on the way down.
     */
    public static void getDescendantMatrix(CoordinatorLayout coordinatorLayout, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != coordinatorLayout) {
            View view2 = (View) parent;
            getDescendantMatrix(coordinatorLayout, view2, matrix);
            // Children are drawn shifted by the parent's scroll, so it is subtracted.
            matrix.preTranslate(-view2.getScrollX(), -view2.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }

}
