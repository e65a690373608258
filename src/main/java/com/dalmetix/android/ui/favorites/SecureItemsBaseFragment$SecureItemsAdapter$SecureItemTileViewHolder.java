/*
 * View holder for the tile layout used in grid mode; its icon and name fields are filled by the
 * matching ViewBinding class and read by SecureItemsAdapter when binding.
 */
package com.dalmetix.android.ui.favorites;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmetix.android.R;

import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import unnamed.BaseSecureItemViewHolder;

class SecureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder extends BaseSecureItemViewHolder
{
	@BindView(R.id.it_sitl_icon)
	SecureItemIconView mIconView;
	@BindView(R.id.it_sitl_title)
	TextView mNameView;

	public SecureItemsBaseFragment$SecureItemsAdapter$SecureItemTileViewHolder(View view)
	{
		super(view);
	}
}
