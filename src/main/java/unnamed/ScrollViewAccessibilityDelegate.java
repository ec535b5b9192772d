package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import java.util.WeakHashMap;

/**
 * Accessibility delegate whose behavior depends on the kind byte. Kind 4 makes a NestedScrollView
 * look like a ScrollView: it reports scroll position and range in events and offers scroll actions
 * that move by one viewport. Kind 0 detaches hidden views from their parent node, kinds 1 and 3
 * drop collection info, and kind 2 marks the node as not scrollable. In
 * onInitializeAccessibilityNodeInfo, kinds 4 and above take the scroll-view branch.
 */
public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateCompat {
    /**
     * Kinds 4 and above cast the view to NestedScrollView in node info, and kind 4 does so in the
     * event and action methods too, so those kinds need a NestedScrollView.
     */
    public final byte kind;

    public ScrollViewAccessibilityDelegate(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public void c(View view, AccessibilityEvent accessibilityEvent) {
        switch (kind) {
            case 4:
                super.c(view, accessibilityEvent);
                accessibilityEvent.setClassName(ScrollView.class.getName());
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                // Scrollable only when the content is taller than the viewport, so a range of 0
                // reports not scrollable.
                accessibilityEvent.setScrollable(nestedScrollView.getScrollRange() > 0);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                return;
            default:
                super.c(view, accessibilityEvent);
                return;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityInfo) {
        View.AccessibilityDelegate delegate = this.a;
        AccessibilityNodeInfo info = accessibilityInfo.a;
        // The default node info is filled before any kind-specific change, so each branch only
        // adjusts it.
        delegate.onInitializeAccessibilityNodeInfo(view, info);
        switch (kind) {
            case 0:
                int[] drawerAttrs = DrawerLayout.F;
                WeakHashMap viewMap = th1.a;
                // Views hidden from accessibility are detached from their parent node.
                if (view.getImportantForAccessibility() == 4 || view.getImportantForAccessibility() == 2) {
                    info.setParent(null);
                }
                return;
            case 1:
                info.setCollectionInfo(null);
                return;
            case 2:
                info.setScrollable(false);
                return;
            case 3:
                info.setCollectionInfo(null);
                return;
            default:
                // Scroll actions are added only when the view is enabled and has a positive range.
                // Example: range 500 at scrollY 0 adds only the pair under scrollY < scrollRange,
                // scrollY 500 adds only the other pair, and scrollY 200 adds all four.
                accessibilityInfo.h(ScrollView.class.getName());
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (nestedScrollView.isEnabled()) {
                    int scrollRange = nestedScrollView.getScrollRange();
                    if (scrollRange > 0) {
                        info.setScrollable(true);
                        if (nestedScrollView.getScrollY() > 0) {
                            accessibilityInfo.b(AccessibilityActionCompat.i);
                            accessibilityInfo.b(AccessibilityActionCompat.m);
                        }
                        if (nestedScrollView.getScrollY() < scrollRange) {
                            accessibilityInfo.b(AccessibilityActionCompat.h);
                            accessibilityInfo.b(AccessibilityActionCompat.n);
                        }
                    }
                }
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View view, int i, Bundle bundle) {
        switch (kind) {
            case 4:
                // The base handling gets the first chance, and any action it handles ends here
                // with true.
                if (super.performAccessibilityAction(view, i, bundle)) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                // Uses the visible height from the global rect when the view has no transform and
                // is partly on screen, and otherwise the full view height.
                int height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                // 4096 (scroll forward) skips this block and falls through to the downward scroll
                // below, together with accessibilityActionScrollDown. 8192 (scroll backward) and
                // scroll-up go upward, and any other action returns false.
                if (i != 4096) {
                    if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                        int viewportHeight = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                        int scrollY = nestedScrollView.getScrollY();
                        // Example: height 1000 with padding 50 top and 50 bottom gives a viewport
                        // of 900. From scrollY 600 the target is max(-300, 0) = 0, and already at
                        // 0 the method returns false.
                        int targetScrollY = Math.max(scrollY - viewportHeight, 0);
                        if (targetScrollY == nestedScrollView.getScrollY()) {
                            return false;
                        }
                        // Passes offsets from the current position: -scrollX for x and
                        // targetScrollY - scrollY for y.
                        nestedScrollView.u(0 - nestedScrollView.getScrollX(), targetScrollY - nestedScrollView.getScrollY(), true);
                        return true;
                    }
                    if (i != android.R.id.accessibilityActionScrollDown) {
                        return false;
                    }
                }
                int viewportHeight2 = (height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop();
                int scrollY2 = nestedScrollView.getScrollY();
                // Example: scrollY 600, viewport 900 and range 1200 give min(1500, 1200) = 1200.
                // At 1200 the target equals scrollY, so the method returns false.
                int targetScrollY2 = Math.min(scrollY2 + viewportHeight2, nestedScrollView.getScrollRange());
                if (targetScrollY2 == nestedScrollView.getScrollY()) {
                    return false;
                }
                nestedScrollView.u(0 - nestedScrollView.getScrollX(), targetScrollY2 - nestedScrollView.getScrollY(), true);
                return true;
            default:
                return super.performAccessibilityAction(view, i, bundle);
        }
    }
}
