package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dalmetix.android.ui.emergency.EmergencyEditFragment;

import java.util.List;

/**
 * The editors' tab pager adapter (EmergencyEditFragment.TabPagerAdapter: the pager's own child
 * views become its pages) under the name the share and emergency editors use.
 */
public final class ViewPagerAdapter extends EmergencyEditFragment.TabPagerAdapter {
    /** The page views, in tab order (the same list as views). */
    public final List<View> pages = views;

    public ViewPagerAdapter(ViewPager viewPager) {
        super(viewPager);
    }
}
