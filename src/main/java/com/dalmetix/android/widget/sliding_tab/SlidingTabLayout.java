/*
 * Builds one tab per adapter page when setViewPager is called and keeps tabs, indicator and scroll
 * position in step with the pager through a page-change listener. The listener feeds page and
 * offset to the strip, which draws the indicator, and scrolls this view so the selected tab stays
 * near the left edge. Tabs are built only in setViewPager, so setCustomTabView and
 * setDistributeEvenly must be called before it to take effect. Calling setViewPager again, or with
 * null, drops the old tabs and the old listener first.
 */
package com.dalmetix.android.widget.sliding_tab;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import unnamed.ColorProvider;

/**
 * A row of tabs above a ViewPager, one per page with the page's title, and an indicator under the
 * selected tab that follows the pager as it scrolls. Tapping a tab shows its page. Tabs come from
 * a custom layout when one is set, otherwise a plain text view; with distributeEvenly they share
 * the width equally.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * The gap left before the selected tab when scrolling to it, in dips.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 12;

    private final int titleOffset;
    private final SlidingTabStrip tabStrip;
    private int tabViewLayoutId;
    private int tabViewTextViewId;
    private boolean distributeEvenly;
    private ViewPager viewPager;
    private PageListener pageListener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the tab strip stretch to this view's width when the tabs are narrower than it,
        // which distributeEvenly relies on.
        setFillViewport(true);
        // The dip value becomes pixels here; at density 2 the offset is 48 pixels.
        titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        tabStrip = new SlidingTabStrip(context);
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public void setCustomTabColorizer(ColorProvider colorizer) {
        tabStrip.setColorizer(colorizer);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    /** Tabs are inflated from layoutResId, the title going into its text view textViewId. */
    public void setCustomTabView(int layoutResId, int textViewId) {
        this.tabViewLayoutId = layoutResId;
        this.tabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        // Clearing first means tabs from an earlier pager never stay next to the new ones.
        tabStrip.removeAllViews();
        if (this.viewPager != null && pageListener != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
            pageListener = null;
        }
        this.viewPager = viewPager;
        if (viewPager != null) {
            pageListener = new PageListener();
            viewPager.addOnPageChangeListener(pageListener);
            populateTabStrip();
        }
    }

    private TextView createDefaultTabView(Context context) {
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setAllCaps(true);
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void populateTabStrip() {
        PagerAdapter adapter = viewPager.getAdapter();
        // With no adapter the strip stays empty and no taps or selection are wired up.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView titleView = null;
            // When a custom layout is set, its text view is looked up by id; if that id is not
            // found, the title falls back to the tab root when the root is itself a TextView, else
            // the title is not set.
            if (tabViewLayoutId != 0) {
                tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                titleView = tabView.findViewById(tabViewTextViewId);
            }
            if (tabView == null) {
                tabView = createDefaultTabView(getContext());
            }
            if (titleView == null && tabView instanceof TextView) {
                titleView = (TextView) tabView;
            }
            // Width 0 with weight 1 gives every tab an equal share; three tabs in 360 pixels get
            // 120 each, whatever their titles.
            if (distributeEvenly) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                if (params == null) {
                    params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
                }
                params.width = 0;
                params.weight = 1;
                tabView.setLayoutParams(params);
            }
            if (titleView != null) {
                titleView.setText(adapter.getPageTitle(i));
            }
            final int position = i;
            // The index is copied into a final local so each click listener opens its own page.
            tabView.setOnClickListener(v -> viewPager.setCurrentItem(position));
            tabStrip.addView(tabView);
            // Marks the tab of the pager's current page as selected, so a selected-state
            // background or text colour shows before any page change.
            tabView.setSelected(i == viewPager.getCurrentItem());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // Scrolling needs laid-out tab positions, so the current tab is brought into view
            // again when the view is attached.
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        int tabCount = tabStrip.getChildCount();
        // Out-of-range indexes are ignored, which covers pages that have no tab, such as when the
        // adapter grew after the tabs were built.
        if (tabCount == 0 || tabIndex < 0 || tabIndex >= tabCount) {
            return;
        }
        View selectedChild = tabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            // Only the first tab at rest scrolls to 0 with no offset; otherwise the gap is kept.
            // With a 48-pixel offset, a tab whose left is 300 scrolls to 252.
            if (tabIndex > 0 || positionOffset > 0) {
                targetScrollX -= titleOffset;
            }
            scrollTo(targetScrollX, 0);
        }
    }

    private final class PageListener implements ViewPager.OnPageChangeListener {
        private int scrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int tabCount = tabStrip.getChildCount();
            if (tabCount == 0 || position < 0 || position >= tabCount) {
                return;
            }
            tabStrip.onViewPagerPageChanged(position, positionOffset);
            View selectedTitle = tabStrip.getChildAt(position);
            // The scroll follows the drag: half way (offset 0.5) past a 200-pixel tab adds 100
            // pixels.
            int extraOffset = selectedTitle != null ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToTab(position, extraOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            scrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
            // While dragging or settling, onPageScrolled already moves the indicator and scroll,
            // so only an idle selection, such as a jump with no animation, moves them here.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);
            }
            // Selection state moves to the new tab on every page change, whether or not the pager
            // was idle.
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(position == i);
            }
        }
    }
}
