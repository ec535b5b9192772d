/*
 * Adapts a menu item click to one of two handlers. Built with no arguments (selector 0), it
 * invokes a reflected Method held in target on the listener object. Built with a MenuItemProxy and
 * a listener (selector 1), it passes the item, wrapped by the proxy, to that listener.
 */
package unnamed;

import android.view.MenuItem;

import java.lang.reflect.Method;

public final class MenuItemClickAdapter implements MenuItem.OnMenuItemClickListener {
   /**
    * The reflected handler is invoked with the MenuItem as its only argument, so it must accept
    * that single parameter type.
    */
   public static final Class[] MENU_ITEM_PARAM_TYPES;
   public final byte selector;
   public Object target;
   public Object listener;

   static {
      MENU_ITEM_PARAM_TYPES = new Class[]{MenuItem.class};
   }

   public MenuItemClickAdapter(MenuItemProxy proxy, MenuItem.OnMenuItemClickListener listener) {
      this.selector = 1;
      this.target = proxy;
      this.listener = listener;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      switch(this.selector) {
      case 0: {
         // The target holds a reflected handler method that is invoked on the listener object.
         Object receiver = this.listener;
         Method method = (Method)this.target;
         try {
            boolean handled;
            // A handler returning boolean decides whether the click counts as handled; for any
            // other return type the result is dropped and the click is reported as handled.
            if (method.getReturnType() == Boolean.TYPE) {
               handled = (Boolean)method.invoke(receiver, item);
            } else {
               method.invoke(receiver, item);
               handled = true;
            }

            return handled;
         } catch (Exception e) {
            throw new RuntimeException(e);
         }
      }
      default:
         return ((MenuItem.OnMenuItemClickListener)this.listener).onMenuItemClick(((MenuItemProxy)this.target).wrap(item));
      }
   }

   /**
    * target and listener stay null here and must both be assigned before a click arrives.
    */
   public MenuItemClickAdapter() {
      this.selector = 0;
   }
}
