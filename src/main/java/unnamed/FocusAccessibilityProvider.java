/*
 * Answers accessibility queries for virtual views by delegating to a MenuItemHolder. Node creation
 * and focus lookup map a virtual id or a focus type to a NodeWrapper and return its info. Actions
 * are forwarded to the holder unchanged. Text search returns null, and extra data requests add
 * nothing.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public final class FocusAccessibilityProvider extends AccessibilityNodeProvider {
    public final MenuItemHolder host;

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info, String extraDataKey, Bundle arguments) {
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeWrapper node = this.host.getNode(virtualViewId);
        // A virtual id the holder does not know yields null instead of an info object.
        if (node == null) return null;
        return node.info;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        return null;
    }

    @Override
    public final AccessibilityNodeInfo findFocus(int focusType) {
        // The focus type is passed through unchanged; the holder decides which node, if any, has
        // that kind of focus.
        NodeWrapper node = this.host.findFocusNode(focusType);
        if (node == null) return null;
        return node.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The holder's boolean is returned directly as whether the action was handled.
        return this.host.performNodeAction(virtualViewId, action, arguments);
    }

    public FocusAccessibilityProvider(MenuItemHolder host) {
        this.host = host;
    }
}
