package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;

/**
 * Forwards menu selections and actions to contentHolder; while no holder is set, both are dropped.
 */
public final class ContentPopupPresenter extends PopupPresenter implements MenuActionListener {
   public ContentHolder contentHolder;

   public ContentPopupPresenter(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }

   @Override
   public final ListViewBase createMenuView(Context context, boolean hijackFocus) {
      MenuListView listView = new MenuListView(context, hijackFocus);
      // Each list view created here gets this presenter as its hover listener.
      listView.setHoverListener(this);
      return listView;
   }

   @Override
   public final void onMenuItemSelected(Item menu, MenuItem menuItem) {
      ContentHolder holder = this.contentHolder;
      if (holder != null) {
         holder.onMenuItemSelected(menu, menuItem);
      }
   }

   @Override
   public final void onMenuAction(Item menu, MenuItemModel menuItem) {
      ContentHolder holder = this.contentHolder;
      if (holder != null) {
         holder.onMenuAction(menu, menuItem);
      }
   }
}
