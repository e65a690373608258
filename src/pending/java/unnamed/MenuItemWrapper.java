/*
 * Pairs an appcompat MenuItemImpl with a checked flag held in its own mutable field.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public final class MenuItemWrapper implements MenuItemLike {
    public boolean checked;
    public final MenuItemImpl item;

    public MenuItemWrapper(MenuItemImpl item) {
        this.item = item;
    }
}
