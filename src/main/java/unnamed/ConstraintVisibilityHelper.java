/*
 * Base class for ConstraintLayout helper views that can push their own visibility and elevation
 * onto the views they reference. init turns on each behaviour when its styled attribute is
 * present. onAttachedToWindow applies the enabled behaviours once the helper sits inside a
 * ConstraintLayout. The visibility and elevation setters store the new value and then call
 * updateHelper. Subclasses supply applyLayout.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintVisibilityHelper extends HelperWidget {
    /**
     * Both flags are set only by init when the matching attribute appears. While both are false,
     * attaching leaves the referenced views untouched.
     */
    public boolean useVisibility;
    public boolean useElevation;

    public abstract void applyLayout(VirtualWidget widget, int widthMeasureSpec, int heightMeasureSpec);

    public ConstraintVisibilityHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        if (attributeSet != null) {
            // Only the presence of attribute indices 6 and 13 is checked. Their values are never
            // read, so any occurrence turns the flag on.
            TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ConstraintHelperStyleable.ATTRS);
            int indexCount = obtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = obtainStyledAttributes.getIndex(i);
                if (index == 6) {
                    this.useVisibility = true;
                } else if (index == 13) {
                    this.useElevation = true;
                }
            }
        }
    }

    // Copies this helper's visibility and elevation onto the referenced views.
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.useVisibility || this.useElevation) {
            ViewParent parent = getParent();
            // Outside a ConstraintLayout nothing is copied. Referenced ids that resolve to null
            // are skipped.
            if (parent != null && (parent instanceof ConstraintLayout)) {
                ConstraintLayout constraintLayout = (ConstraintLayout) parent;
                int combinedVisibility = getVisibility();
                float value = getElevation();
                for (int i = 0; i < this.referenceCount; i++) {
                    View view = (View) constraintLayout.c.get(this.referencedIds[i]);
                    if (view != null) {
                        if (this.useVisibility) {
                            view.setVisibility(combinedVisibility);
                        }
                        // Elevation is added on top of each view's current translationZ, and only
                        // when it is positive. Elevation 4 on a view at translationZ 2 gives 6,
                        // while elevation 0 leaves it at 2.
                        if (this.useElevation && value > 0.0f) {
                            view.setTranslationZ(view.getTranslationZ() + value);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // super runs first, so updateHelper already sees the new value; setVisibility below
        // follows the same order.
        updateHelper();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        updateHelper();
    }
}
