/*
 * Draws a MaterialShapeDrawable with a rectangle cut out of it, and keeps that rectangle in the
 * ClipRectState passed in as drawable state. setClipRect changes the rectangle and invalidates
 * only when it differs, d applies it while drawing, and mutate swaps in a new state object.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class ClipRectDrawable extends MaterialShapeDrawable {
    public static final int DEFAULT_STATE = 0;
    public ClipRectState state;

    public ClipRectDrawable(ShapeDrawableState drawableState) {
        super(drawableState);
        state = (ClipRectState) drawableState;
    }

    @Override
    public final void d(Canvas canvas) {
        RectF clipRect = state.clipRect;
        // An empty rectangle skips clipping entirely, so the whole shape is drawn.
        if (!clipRect.isEmpty()) {
            // save and restore limit the clip-out to this draw, so later drawing on the same
            // canvas is not clipped.
            canvas.save();
            canvas.clipOutRect(clipRect);
            super.d(canvas);
            canvas.restore();
        } else {
            super.d(canvas);
        }
    }

    public final void setClipRect(float left, float top, float right, float bottom) {
        RectF clipRect = state.clipRect;

        // Exact float comparison means setting the same bounds again does not trigger a redraw.
        if (left != clipRect.left || top != clipRect.top || right != clipRect.right || bottom != clipRect.bottom) {
            clipRect.set(left, top, right, bottom);
            invalidateSelf();
        }
    }

    @Override
    public final Drawable mutate() {
        // Replaces the shared state with a new ClipRectState built from the current one and
        // returns this drawable.
        state = new ClipRectState(state);
        return this;
    }
}
