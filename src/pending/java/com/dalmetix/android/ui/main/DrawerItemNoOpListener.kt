package com.dalmetix.android.ui.main

import android.view.View
import unnamed.DrawerItem
import unnamed.DrawerItemClickCallback

class DrawerItemNoOpListener : DrawerItemClickCallback {

    /**
     * Always returns false whatever is clicked. The casts in invoke still apply.
     */
    fun onItemClick(view: View?, drawerItem: DrawerItem<*>, position: Int): Boolean = false

    override fun invoke(view: Any?, drawerItem: Any?, position: Any?): Any =
        onItemClick(view as View?, drawerItem as DrawerItem<*>, (position as Number).toInt())
}
