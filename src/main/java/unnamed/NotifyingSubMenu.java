/*
 * Submenu that first handles an item change itself and then passes the same structureChanged flag
 * to its parent menu. This lets the parent react to edits made inside the submenu.
 */
package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class NotifyingSubMenu extends SubMenuBuilder {
  @Override
  public final void onItemsChanged(boolean structureChanged) {
    super.onItemsChanged(structureChanged);
    ((MenuBuilder) getParentMenu()).onItemsChanged(structureChanged);
  }

  public NotifyingSubMenu(Context context, MenuBuilder builder, MenuItemImpl item) {
    super(context, builder, item);
  }
}
