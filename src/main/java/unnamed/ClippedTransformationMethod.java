/*
 * A TransformationMethod that chains an optional delegate with TextGuard processing. The
 * delegate's transformation runs first, and the result then passes whole through TextGuard.process
 * when TextGuard reports load state 1. Focus changes are only forwarded to the delegate.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class ClippedTransformationMethod implements TransformationMethod {
    public final TransformationMethod delegate;

    public ClippedTransformationMethod(TransformationMethod transformationMethod) {
        super();
        this.delegate = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor the text comes back untouched, so neither the delegate nor
        // TextGuard runs.
        if(view.isInEditMode()) {
            return charSequence;
        }

        if(this.delegate != null) {
            charSequence = this.delegate.getTransformation(charSequence, view);
        }

        // Null text, or any load state other than 1, skips processing and returns the delegate's
        // output as it is.
        if(charSequence != null && TextGuard.get().getLoadState() == 1) {
            return TextGuard.get().process(charSequence, 0, charSequence.length());
        }

        return charSequence;
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        if(this.delegate != null) {
            this.delegate.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
