/*
 * Customizes Android accessibility events and node info for one of several widgets, picked by the
 * kind byte given at construction: 0 is a CheckableImageButton, 1 a DrawerLayout, 2 a
 * MaterialButtonToggleGroup, 3 a CalendarFragment, and in node info any other kind is a
 * NavigationMenuItemView. Each override switches on kind and casts target to the matching type.
 * The node-info and event initializers let the base or wrapped delegate fill in defaults first,
 * then overwrite or add fields. Kind and target type must agree, or the cast fails.
 */
package unnamed;

import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;
import com.ixnolia.yonetici.R;

public final class AccessibilityDelegateAdapter extends AccessibilityDelegateBase {
   /**
    * Selects the branch every override takes, and stays fixed for the delegate's lifetime.
    */
   public final byte kind;
   /**
    * The widget being described; its runtime type must match kind, because each branch casts it
    * without checking.
    */
   public final Object target;

   /**
    * Drawer form, equal in effect to passing the layout with kind 1.
    */
   public AccessibilityDelegateAdapter(DrawerLayout drawerLayout) {
      this.kind = 1;
      this.target = drawerLayout;
      new Rect();
   }

   /**
    * General form; kind must be paired with the target type that its branches cast to.
    */
   public AccessibilityDelegateAdapter(Object target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override public boolean dispatchPopulateAccessibilityEvent(View child, AccessibilityEvent event) {
      switch (this.kind) {
         case 1:
            DrawerLayout drawerLayout = (DrawerLayout)this.target;
            // Event type 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED; for it the method
            // returns true without calling the wrapped delegate, so default population does not
            // run for that event.
            if (event.getEventType() == 32) {
               event.getText();
               View child2 = drawerLayout.e();
               if (child2 != null) {
                  Gravity.getAbsoluteGravity(
                     drawerLayout.g(child2),
                     drawerLayout.getLayoutDirection()
                  );
               }
               return true;
            }
            // Other drawer events go to the wrapped platform delegate rather than to super.
            return this.delegate.dispatchPopulateAccessibilityEvent(child, event);
         default:
            return super.dispatchPopulateAccessibilityEvent(child, event);
      }
   }

   @Override public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
      switch (this.kind) {
         case 0:
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
            // The button's f field sets the event's checked state after base initialization, so it
            // replaces whatever the base set.
            accessibilityEvent.setChecked(
               ((CheckableImageButton)this.target).f
            );
            return;
         case 1:
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
            // Reports the drawer's class name so accessibility services see the DrawerLayout type.
            accessibilityEvent.setClassName("androidx.drawerlayout.widget.DrawerLayout");
            return;
         default:
            super.onInitializeAccessibilityEvent(view, accessibilityEvent);
            return;
      }
   }

   @Override public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoWrapper nodeInfo) {
      byte kind = this.kind;
      Object obj = this.target;
      View.AccessibilityDelegate accessibilityDelegate = this.delegate;
      switch (kind) {
         case 0:
            // Base node info is filled first, then the g and f fields set checkable and checked.
            accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
            nodeInfo.info.setCheckable(((CheckableImageButton)obj).g);
            nodeInfo.info.setChecked(((CheckableImageButton)obj).f);
            return;
         case 1:
            accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
            nodeInfo.setClassName("androidx.drawerlayout.widget.DrawerLayout");
            // Clears focusability and removes the focus and clear-focus actions, so the drawer
            // node neither takes focus nor offers those actions.
            nodeInfo.info.setFocusable(false);
            nodeInfo.info.setFocused(false);
            nodeInfo.info.removeAction(
               (AccessibilityNodeInfo.AccessibilityAction)NodeAction.ACTION_FOCUS.action
            );
            nodeInfo.info.removeAction(
               (AccessibilityNodeInfo.AccessibilityAction)NodeAction.ACTION_CLEAR_FOCUS.action
            );
            return;
         case 2: {
            accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
            MaterialButtonToggleGroup group = (MaterialButtonToggleGroup)obj;
            // Position among the counted buttons before this one, -1 if not found.
            int index = -1;
            // Walks the group's children in order until it meets view, counting only earlier
            // MaterialButton children for which group.c returns true; e.g. with children [A (c
            // true), B (c false), view] the index is 1. If view is not a MaterialButton or is not
            // a child, index stays -1.
            if (view instanceof MaterialButton) {
               int counted = 0;
               for (int i = 0; i < group.getChildCount(); ++i) {
                  if (group.getChildAt(i) == view) {
                     index = counted;
                     break;
                  }

                  if (group.getChildAt(i) instanceof MaterialButton && group.c(i)) {
                     ++counted;
                  }
               }
            }

            // Reports view as a one-row item at column index with span 1, not a heading, and its q
            // field as the selected flag; view must be a MaterialButton for this cast.
            nodeInfo.info.setCollectionItemInfo(
               AccessibilityNodeInfo.CollectionItemInfo.obtain(0, 1, index, 1, false, ((MaterialButton)view).q)
            );
            return;
         }
         case 3: {
            accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
            CalendarFragment calendar = (CalendarFragment)obj;
            // The hint follows toggleButton visibility: visible gives the year-selection string,
            // otherwise the day-selection string.
            nodeInfo.info.setHintText(calendar.toggleButton.getVisibility() == View.VISIBLE
               ? calendar.requireContext().getResources().getString(R.string.mtrl_picker_toggle_to_year_selection)
               : calendar.requireContext().getResources().getString(R.string.mtrl_picker_toggle_to_day_selection));
            return;
         }
         default:
            accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
            // Any other kind treats target as a NavigationMenuItemView whose z field sets whether
            // the node is checkable.
            nodeInfo.info.setCheckable(((NavigationMenuItemView)obj).z);
      }
   }

   @Override public boolean onRequestSendAccessibilityEvent(ViewGroup viewGroup, View view, AccessibilityEvent accessibilityEvent) {
      switch (this.kind) {
         case 1:
            // Drawer requests go straight to the wrapped delegate; every other kind uses the base
            // class.
            return this.delegate.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
         default:
            return super.onRequestSendAccessibilityEvent(viewGroup, view, accessibilityEvent);
      }
   }
}
