/*
 * An accessibility listener for a holder's dropdown helper. When touch exploration turns on, a
 * non-editable dropdown's end icon is marked unimportant for accessibility, and when it turns off
 * the icon is marked important. equals and hashCode delegate to the holder, so two listeners for
 * the same holder count as one in hash-based collections.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.TextView;

public final class TouchExplorationListener implements AccessibilityManager.TouchExplorationStateChangeListener {
    public final CctUploader holder;

    public TouchExplorationListener(CctUploader holder) {
        this.holder = holder;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TouchExplorationListener)) {
            return false;
        }
        final TouchExplorationListener touchExplorationListener = (TouchExplorationListener)o;
        return this.holder.equals(touchExplorationListener.holder);
    }

    @Override
    public final int hashCode() {
        return this.holder.hashCode();
    }

    @Override
    public final void onTouchExplorationStateChanged(final boolean b) {
        // holder.target must be an ExposedDropdownMenuHelper, or the cast throws.
        final ExposedDropdownMenuHelper delegate = (ExposedDropdownMenuHelper)this.holder.target;
        final TextView textView = delegate.autoCompleteView;
        if (textView != null) {
            // Only input type 0, a field that cannot be edited, is handled; editable fields keep
            // their setting.
            if (textView.getInputType() != 0) {
                return;
            }
            final View endIconView = delegate.endIconView;
                // In View, 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is YES, so with exploration
                // on the icon is hidden from accessibility services.
                final int n2 = 2;
                int n3;
                if (b) {
                    n3 = n2;
                }
                else {
                    n3 = 1;
                }
                endIconView.setImportantForAccessibility(n3);
        }
    }
}
