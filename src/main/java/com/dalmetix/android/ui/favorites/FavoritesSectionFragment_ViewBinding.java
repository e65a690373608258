/*
 * ButterKnife.bind looks this class up for FavoritesSectionFragment; it sets the tabs and pager
 * fields by view id, throwing if either id is missing or the view has another type.
 */
package com.dalmetix.android.ui.favorites;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;

public class FavoritesSectionFragment_ViewBinding implements Unbinder
{
	@UiThread
	public FavoritesSectionFragment_ViewBinding(FavoritesSectionFragment favoritesSectionFragment, View view)
	{
		// The target fields are package-private, so this class must stay in the target's package.
		favoritesSectionFragment.slidingTabLayout = Utils.findRequiredViewAsType(view, R.id.fr_fav_sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
		favoritesSectionFragment.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.fr_fav_pager, "field 'viewPager'"), R.id.fr_fav_pager, "field 'viewPager'", ViewPager.class);
	}

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
