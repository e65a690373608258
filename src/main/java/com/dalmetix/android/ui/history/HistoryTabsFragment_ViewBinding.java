/*
 * Fills HistoryTabsFragment's slidingTabLayout and viewPager fields from the inflated view by id.
 * The tab strip uses the combined find-and-cast lookup, while the pager is found first and then
 * cast to ViewPager. Both lookups carry the field's name as text.
 */
package com.dalmetix.android.ui.history;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;

import unnamed.ViewFinder;

public class HistoryTabsFragment_ViewBinding implements Unbinder {

    @UiThread
    public HistoryTabsFragment_ViewBinding(HistoryTabsFragment target, View source) {
        target.slidingTabLayout = (SlidingTabLayout) ViewFinder.findViewAsType(source, R.id.fr_hitb_sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.viewPager = (ViewPager) ViewFinder.castView(ViewFinder.findView(R.id.fr_hitb_pager, source, "field 'viewPager'"), R.id.fr_hitb_pager, "field 'viewPager'", ViewPager.class);
    }

    /** Nothing is kept here to release: the target keeps its views after unbinding. */
    @Override
    public void unbind() {
    }
}
