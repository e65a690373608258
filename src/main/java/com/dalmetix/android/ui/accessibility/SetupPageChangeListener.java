package com.dalmetix.android.ui.accessibility;

import androidx.viewpager.widget.ViewPager;

/**
 * Keeps the setup button's label in step with the selected page.
 */
public final class SetupPageChangeListener implements ViewPager.OnPageChangeListener {

    public final SetupAccessibilityActivity activity;

    public SetupPageChangeListener(SetupAccessibilityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {
        // text on shown page can be either a Next button (that will move to the next page) or button that will e.g. open settings or does some other action
        int labelRes = activity.adapter.pages[position].labelRes;
        activity.nextView.setText(labelRes);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
