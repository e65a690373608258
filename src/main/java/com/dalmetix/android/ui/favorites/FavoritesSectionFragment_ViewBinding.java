package com.dalmetix.android.ui.favorites;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;

import unnamed.es4;

public class FavoritesSectionFragment_ViewBinding implements Unbinder
{
	@UiThread
	public FavoritesSectionFragment_ViewBinding(FavoritesSectionFragment favoritesSectionFragment, View view)
	{
		favoritesSectionFragment.slidingTabLayout = es4.d(view, R.id.fr_fav_sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
		favoritesSectionFragment.viewPager = es4.b(es4.c(R.id.fr_fav_pager, view, "field 'viewPager'"), R.id.fr_fav_pager, "field 'viewPager'", ViewPager.class);
	}

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
