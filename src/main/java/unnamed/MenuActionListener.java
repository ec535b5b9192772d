/*
 * Receives menu events, either as an action model or as a selected MenuItem.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
   void onMenuAction(Item menu, MenuItemModel action);

   void onMenuItemSelected(Item menu, MenuItem item);
}
