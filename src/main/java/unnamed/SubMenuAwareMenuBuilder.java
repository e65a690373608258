/*
 * A menu builder whose addSubMenu creates the item through addInternal and attaches a
 * NotifyingSubMenu bound to this builder and that item. That sub-menu is what the caller gets
 * back.
 */
package unnamed;

import android.content.Context;
import android.view.SubMenu;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class SubMenuAwareMenuBuilder extends MenuBuilder {

    public SubMenuAwareMenuBuilder(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        final MenuItemImpl item = (MenuItemImpl) addInternal(group, id, categoryOrder, title);
        final NotifyingSubMenu subMenu = new NotifyingSubMenu(getContext(), this, item);
        item.setSubMenu(subMenu);
        return subMenu;
    }
}
