package com.dalmetix.android.ui.main

import android.view.View
import com.dalmetix.android.ui.profile.ProfileDrawerItem
import com.dalmetix.android.ui.profile.ProfileHeaderDrawerView
import unnamed.DrawerItem
import unnamed.DrawerItemClickCallback

class DrawerItemClickListener(
    private val activity: MainActivity,
    private val header: ProfileHeaderDrawerView
) : DrawerItemClickCallback {

    fun onItemClick(view: View?, drawerItem: DrawerItem<*>, position: Int): Boolean {
        // Non-profile items only call Q on the slider. Profile items also select the profile and
        // collapse the header arrow.
        if (drawerItem !is ProfileDrawerItem) {
            activity.slider.Q()
            return true
        }

        header.selectProfile(drawerItem.profile)
        activity.slider.Q()
        header.collapseArrow()
        return true
    }

    /**
     * Untyped bridge for the callback. A null or wrongly typed argument makes the cast throw.
     */
    override fun invoke(view: Any?, drawerItem: Any?, position: Any?): Any =
        onItemClick(view as View?, drawerItem as DrawerItem<*>, (position as Number).toInt())
}
