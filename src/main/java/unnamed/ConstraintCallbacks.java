/*
 * Declares what a menu collaborator must provide: setup with a Context and MenuBuilder, item and
 * submenu selection, item visibility, view refresh, clearing and an enabled flag.
 */
package unnamed;

import android.content.Context;

public interface ConstraintCallbacks {
  boolean onItemSelected(MenuItemModel menuItem);

  void initForMenu(Context context, MenuBuilder menuBuilder);

  boolean onSubMenuSelected(MenuEntry menuEntry);

  void setSelectionController(SelectionController selectionController);

  boolean shouldShowItem(MenuItemModel menuItem);

  void updateMenuView(MenuBuilder menuBuilder, boolean closeAll);

  void clearItems();

  boolean isEnabled();
}
