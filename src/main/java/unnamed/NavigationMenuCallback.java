/*
 * Acts as the menu-builder callback for a NavigationView. It reports item selections as not
 * handled and ignores mode changes.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationView;

public final class NavigationMenuCallback implements MenuBuilder.Callback {
    public final NavigationView navigationView;

    public NavigationMenuCallback(NavigationView navigationView) {
        this.navigationView = navigationView;
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        // Calling getClass throws a NullPointerException when navigationView is null, so a missing
        // view fails here.
        this.navigationView.getClass();
        // Returning false tells the menu builder that the selection was not consumed.
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menuBuilder) {
    }
}
