/*
 * Accessibility delegate that, whenever a view's node info is built, marks that node as labeled by
 * the edit text inside the holder's input layout.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class EditLabelDelegate extends View.AccessibilityDelegate {
    public final ViewAnimator2 holder;

    public EditLabelDelegate(ViewAnimator2 viewAnimator2) {
        super();
        this.holder = viewAnimator2;
    }

    @Override // android.view.View.AccessibilityDelegate
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo accessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // The edit text is looked up on each call rather than cached; when it is null the node
        // simply gets no label.
        EditText editText = this.holder.inputLayout.getEditText();
        if (editText != null) {
            accessibilityNodeInfo.setLabeledBy(editText);
        }
    }
}
