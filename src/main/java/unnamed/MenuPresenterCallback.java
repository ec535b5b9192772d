package unnamed;

import android.view.MenuItem;

/** A listener with callbacks for menu item selection and menu mode changes. */
public interface MenuPresenterCallback {

  /**
   * Returns whether the selection was handled.
   */
  boolean onMenuItemSelected(Item menu, MenuItem item);

  void onMenuModeChanged(Item menu);
}
