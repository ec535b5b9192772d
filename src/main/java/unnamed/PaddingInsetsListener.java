package unnamed;

import android.view.View;

/**
 * Pushes a view below the top inset by growing its height and its top padding.
 */
public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
    public int heightOffset;
    public final View view;
    public int paddingTop;

    public PaddingInsetsListener(View view, int heightOffset, int paddingTop) {
        this.heightOffset = heightOffset;
        this.view = view;
        this.paddingTop = paddingTop;
    }

    public PaddingInsetsListener(View view) {
        this.view = view;
    }

    @Override
    public ShapeModelBuilder onApplyWindowInsets(View view, ShapeModelBuilder value) {
        int statusBarTop = value.impl.getInsets(7).top;
        // A negative heightOffset leaves the height alone. The one-argument constructor leaves
        // both offsets at 0.
        if (this.heightOffset >= 0) {
            this.view.getLayoutParams().height = this.heightOffset + statusBarTop;
            this.view.setLayoutParams(this.view.getLayoutParams());
        }
        // Top padding is recomputed from paddingTop each time, so repeated inset passes do not
        // stack.
        this.view.setPadding(this.view.getPaddingLeft(), this.paddingTop + statusBarTop, this.view.getPaddingRight(), this.view.getPaddingBottom());
        return value;
    }
}
