/*
 * Watches onboarding page changes, ignoring scroll events and acting only when a page is selected.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

public final class OnboardingPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        // Position 2 is the third page, since positions count from 0; a new tracker fires every
        // time that page is selected.
        if (position == 2) {
            new OnboardingTracker().track();
        }
    }
}
