/*
 * Screen holding the history tabs. After its layout is inflated, it binds the pager and the tab
 * strip, gives the pager a HistoryPagerAdapter built on the child fragment manager, and then
 * styles the strip and links it to the pager.
 */
package com.dalmetix.android.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.widget.sliding_tab.SlidingTabLayout;

import unnamed.BaseFragment;
import unnamed.DeviceIdentifier;
import unnamed.HistoryPagerAdapter;

public class HistoryTabsFragment extends BaseFragment {

    @BindView(R.id.fr_hitb_sliding_tabs)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.fr_hitb_pager)
    ViewPager viewPager;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_tabs, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        HistoryPagerAdapter adapter = new HistoryPagerAdapter(getChildFragmentManager(), 1);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the tab count, so no tab's view is torn down when the user
        // switches tabs. A rebuilt view would run loadHistory again.
        viewPager.setOffscreenPageLimit(adapter.tabs.length);
        // Each tab is drawn from view_tab, with its title placed in vw_tb_text.
        slidingTabLayout.setCustomTabView(R.layout.view_tab, R.id.vw_tb_text);
        slidingTabLayout.setDistributeEvenly(true);
        slidingTabLayout.setCustomTabColorizer(new DeviceIdentifier(getContext(), false));
        slidingTabLayout.setViewPager(viewPager);
    }
}
