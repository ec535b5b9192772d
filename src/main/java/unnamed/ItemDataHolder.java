/*
 * Getter and setter contract for the MenuItemModel attached to an implementing object.
 */
package unnamed;

public interface ItemDataHolder {
    public abstract MenuItemModel getItemData();

    public abstract void setItemData(MenuItemModel menuItemModel);
}
