/*
 * Drawer item click listener whose invoke delegates to onItemClick, which does nothing and returns
 * false for every click.
 */
package com.dalmetix.android.ui.main

import android.view.View
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem

class DrawerItemNoOpListener : (View?, IDrawerItem<*>, Int) -> Boolean {

    /**
     * Always returns false whatever is clicked.
     */
    fun onItemClick(view: View?, drawerItem: IDrawerItem<*>, position: Int): Boolean = false

    /**
     * Lets an instance be passed wherever the slider expects a (View?, IDrawerItem, Int) ->
     * Boolean function.
     */
    override fun invoke(view: View?, drawerItem: IDrawerItem<*>, position: Int): Boolean =
        onItemClick(view, drawerItem, position)
}
