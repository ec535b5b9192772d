/*
 * An invisible, zero-size view whose setters write a guide begin, end or percent value into its
 * ConstraintParams and reapply them through setLayoutParams, so the view requests a new layout.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public final class GuidelineView extends View{
    public GuidelineView(Context context) {
        super(context);
        // Calls the superclass with 8, the View.GONE value, directly, because the overridden
        // setVisibility below ignores every call.
        super.setVisibility(8);
    }
    public void setGuidelineBegin(int begin) {
        // Assumes the parent gave this view ConstraintParams; any other type throws
        // ClassCastException.
        ConstraintParams layoutParams = (ConstraintParams) getLayoutParams();
        layoutParams.guideBegin = begin;
        setLayoutParams(layoutParams);
    }
    public void setGuidelineEnd(int end) {
        ConstraintParams layoutParams = (ConstraintParams) getLayoutParams();
        layoutParams.guideEnd = end;
        setLayoutParams(layoutParams);
    }
    public void setGuidelinePercent(float percent) {
        ConstraintParams layoutParams = (ConstraintParams) getLayoutParams();
        layoutParams.guidePercent = percent;
        setLayoutParams(layoutParams);
    }
    public final void draw(Canvas canvas) {
    }
    /**
     * Always measures as zero by zero, so the view takes no space.
     */
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }
    /**
     * Ignores all requests, so the view stays gone after construction.
     */
    public void setVisibility(int visibility) {
    }
}
