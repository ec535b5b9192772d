/*
 * Abstract ConstraintLayout whose background is a MaterialShapeDrawable with every corner set to
 * half its size, which draws a fully rounded shape, filled white by default. A padding size is
 * read once from the styled attributes. Each added or removed child posts layoutRunnable to the
 * view's Handler, first dropping any pending copy, so several changes before it runs lead to a
 * single run. Subclasses supply initialize, which runs after inflation finishes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixnolia.yonetici.R;

public abstract class RadialViewGroup extends ConstraintLayout {
    /**
     * Kept as a field so setBackgroundColor can change only its fill and keep the rounded shape.
     */
    public final MaterialShapeDrawable background;
    /**
     * Read from index 0 of ClockViewStyleable.ATTRS; it is 0 when the attribute is not set.
     */
    public int padding;
    /**
     * TaskDispatcher with code 19 bound to this view; it is the runnable posted after each child
     * change.
     */
    public final TaskDispatcher layoutRunnable;

    public RadialViewGroup(final Context context, final AttributeSet set) {
        super(context, set, R.attr.materialClockStyle);
        // The layout is inflated into this view before the background is built, so its children
        // pass through addView below.
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);
        this.background = new MaterialShapeDrawable();
        // A fraction of 0.5 sets each corner radius to half the size: on a 100 by 100 px view each
        // radius is 50 px, which gives a circle.
        final FractionalCornerSize cornerSize = new FractionalCornerSize(0.5f);
        final ShapeModelBuilder builder = this.background.state.shapeModel.toBuilder();
        builder.topLeftSize = cornerSize;
        builder.topRightSize = cornerSize;
        builder.bottomRightSize = cornerSize;
        builder.bottomLeftSize = cornerSize;
        this.background.setShapeAppearanceModel(builder.build());
        // -1 is 0xFFFFFFFF, opaque white.
        this.background.setFillColor(ColorStateList.valueOf(-1));
        setBackground(this.background);
        // Uses the same default style attribute as the super call. The array is recycled after the
        // padding and runnable are set.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(set, ClockViewStyleable.ATTRS, R.attr.materialClockStyle, 0);
        this.padding = obtainStyledAttributes.getDimensionPixelSize(0, 0);
        this.layoutRunnable = new TaskDispatcher(this, (byte)19);
        obtainStyledAttributes.recycle();
    }

    @Override
    public final void addView(final View view, final int n, final ViewGroup.LayoutParams viewGroup$LayoutParams) {
        super.addView(view, n, viewGroup$LayoutParams);
        // Children with no id (View.NO_ID) get a generated one, since ConstraintLayout constraints
        // refer to children by id.
        if (view.getId() == -1) {
            view.setId(View.generateViewId());
        }
        // getHandler() is null while the view is not attached to a window, and then no layout pass
        // is posted.
        final Handler handler = this.getHandler();
        if (handler != null) {
            // Removing before posting keeps at most one pending copy, so adding many children in a
            // row causes one run.
            handler.removeCallbacks(this.layoutRunnable);
            handler.post(this.layoutRunnable);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        // initialize runs only after inflation has added the children.
        this.initialize();
    }

    @Override
    public final void onViewRemoved(final View view) {
        super.onViewRemoved(view);
        // Removal schedules the same single pending run as addView does.
        final Handler handler = this.getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.layoutRunnable);
            handler.post(this.layoutRunnable);
        }
    }

    @Override
    public final void setBackgroundColor(final int n) {
        // Only the fill of the rounded drawable changes; the background drawable itself is not
        // replaced, so the shape stays.
        this.background.setFillColor(ColorStateList.valueOf(n));
    }

    public abstract void initialize();
}
