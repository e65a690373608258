/*
 * Supplies the favorites screen to SecureItemsBaseFragment. loadItems returns the current
 * profile's active secure items that are marked favorite. fillEmptyView adds a large
 * accent-colored star view to emptyView.
 */
package com.dalmetix.android.ui.favorites

import android.view.LayoutInflater
import com.mikepenz.iconics.IconicsColor
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.IconicsSize
import com.mikepenz.iconics.utils.color
import com.mikepenz.iconics.utils.size
import com.dalmetix.android.R
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.ui.base.IconFont
import com.dalmetix.android.ui.profile.Profiles
import unnamed.FavoritesEmptyBinding

class SecureItemsFavoritesFragment : SecureItemsBaseFragment() {

    @Throws(DataException::class)
    override fun loadItems(bll: SecureItemBll): List<*> {
        // The profile is read on each call, so a reload after switching profiles shows the new
        // profile's favorites. Every element is cast to SecureItem, so an element of any other
        // type throws ClassCastException.
        return bll.getAllActiveSecureItems(Profiles.INSTANCE.currentProfile).filter { (it as SecureItem).isFavorite }
    }

    override fun fillEmptyView() {
        // Inflated with no parent and not attached, then added to emptyView explicitly below.
        val bindings = FavoritesEmptyBinding.inflate(LayoutInflater.from(context), null, false)
        bindings.frFavIcon.setImageDrawable(IconicsDrawable(requireContext()).apply {
            icon = IconFont.Icon.FPB_STAR
            color = IconicsColor.colorRes(R.color.accent)
            size = IconicsSize.dp(150)
        })
        emptyView.addView(bindings.root)
    }

    companion object {

        @JvmStatic
        fun newInstance(): SecureItemsFavoritesFragment {
            return SecureItemsFavoritesFragment()
        }
    }
}
