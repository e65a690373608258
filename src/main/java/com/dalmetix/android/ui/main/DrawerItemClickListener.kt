package com.dalmetix.android.ui.main

import android.view.View
import com.dalmetix.android.ui.profile.ProfileDrawerItem
import com.dalmetix.android.ui.profile.ProfileHeaderDrawerView
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class DrawerItemClickListener(
    private val activity: MainActivity,
    private val header: ProfileHeaderDrawerView
) : (View?, IDrawerItem<*>, Int) -> Boolean {

    fun onItemClick(view: View?, drawerItem: IDrawerItem<*>, position: Int): Boolean {
        // Non-profile items only close the drawer. Profile items also select the profile and
        // collapse the header arrow.
        if (drawerItem !is ProfileDrawerItem) {
            activity.closeDrawer()
            return true
        }

        header.selectProfile(drawerItem.profile)
        activity.closeDrawer()
        header.collapseArrow()
        return true
    }

    /**
     * The slider's item click callback.
     */
    override fun invoke(view: View?, drawerItem: IDrawerItem<*>, position: Int): Boolean =
        onItemClick(view, drawerItem, position)
}
