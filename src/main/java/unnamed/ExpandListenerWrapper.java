/*
 * Adapts a menu item's expand and collapse callbacks: each raw MenuItem goes through the wrapper's
 * wrapMenuItem before the inner listener sees it, and the listener's boolean is returned
 * unchanged.
 */
package unnamed;

import android.view.MenuItem;

public final class ExpandListenerWrapper implements MenuItem.OnActionExpandListener {
   public final MenuItem.OnActionExpandListener callback;
   public final MenuItemWrapper wrapper;

   public ExpandListenerWrapper(MenuItemWrapper provider, MenuItem.OnActionExpandListener listener) {
      this.wrapper = provider;
      this.callback = listener;
   }

   @Override public final boolean onMenuItemActionCollapse(MenuItem item) {
      return this.callback.onMenuItemActionCollapse(this.wrapper.wrapMenuItem(item));
   }

   @Override public final boolean onMenuItemActionExpand(MenuItem item) {
      return this.callback.onMenuItemActionExpand(this.wrapper.wrapMenuItem(item));
   }
}
