/*
 * ButterKnife binding for the tile holder: it looks up the icon and title views by id in the tile
 * view and casts them, throwing when a view is missing or of another type.
 */
package com.dalmetix.android.ui.favorites;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

public class SecureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder_ViewBinding implements Unbinder
{
	@UiThread
	public SecureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder_ViewBinding(
			SecureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder secureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder,
			View view)
	{
		// mIconView and mNameView are package-private, so this class must live in the holder's
		// package.
		secureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder.mIconView = Utils.findRequiredViewAsType(view, R.id.it_sitl_icon, "field 'mIconView'", SecureItemIconView.class);
		secureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder.mNameView = Utils.castView(Utils.findRequiredView(view, R.id.it_sitl_title, "field 'mNameView'"), R.id.it_sitl_title, "field 'mNameView'", TextView.class);
	}

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
