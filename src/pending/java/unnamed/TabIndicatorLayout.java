/*
 * Child strip of a TabLayout that holds the tab views and paints the drawable tabLayout.u beneath
 * them. setIndicatorToTab, updateIndicator and the animator set only the drawable's left and
 * right, while draw sets its top and bottom each frame from its height and tabLayout.Q. Left and
 * right both at -1 mark it as cleared. tabLayout.a is the index it was last sent to, and onLayout
 * re-syncs it after each layout.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.tabs.TabLayout;

// Used to include the selection indicator for the TabLayout.
public final class TabIndicatorLayout extends LinearLayout {
    public static final int NONE = 0;

    public final TabLayout tabLayout;
    public ValueAnimator animator;
    /**
     * Starts at -1, which no real layout direction equals, so the first direction reported on
     * older platforms always triggers a layout.
     */
    public int layoutDirection = NONE - 1;

    public TabIndicatorLayout(TabLayout tabLayout, final Context context) {
        super(context);
        this.tabLayout = tabLayout;
        // ViewGroups are marked will-not-draw by default, which bypasses draw; clearing the flag
        // lets the override below paint the indicator.
        setWillNotDraw(false);
    }

    public final void setIndicatorToTab(int i) {
        TabLayout tabLayout = this.tabLayout;
        // When tabLayout.i2 is non-zero, the tab position is applied only if the indicator is
        // cleared (left and right both -1), so an existing position is kept; with i2 zero, it
        // always moves.
        if (tabLayout.i2 != 0 && (tabLayout.u.getBounds().left != -1 || tabLayout.u.getBounds().right != -1)) {
            return;
        }
        View tabView = getChildAt(i);
        com.google.android.material.tabs.a aVar = tabLayout.y1;
        Drawable indicator = tabLayout.u;
        aVar.getClass();
        RectF b = com.google.android.material.tabs.a.a(tabLayout, tabView);
        indicator.setBounds((int) b.left, indicator.getBounds().top, (int) b.right, indicator.getBounds().bottom);
        tabLayout.a = i;
    }

    /**
     * Sets the height of the selection indicator.
     */
    public final void setIndicatorHeight(int height) {
        final TabLayout tabLayout = this.tabLayout;
        final Rect indicatorBounds = tabLayout.u.getBounds();
        // Top becomes 0 and bottom the height, so the bounds' height, which draw reads back, now
        // equals the new value.
        tabLayout.u.setBounds(indicatorBounds.left, 0, indicatorBounds.right, height);
        requestLayout();
    }

    /**
     * Sets the indicator to span the given views.
     */
    public final void updateIndicator(final View left, final View right, final float v) {
        final TabLayout tabLayout = this.tabLayout;
        // A null left view, or one of zero width, gives nothing to span, so the indicator is
        // cleared to -1 and -1; draw then skips it because its width is 0.
        if(left != null && left.getWidth() > NONE) {
            com.google.android.material.tabs.a aVar = tabLayout.y1;
            Drawable indicator = tabLayout.u;
            aVar.b(tabLayout, left, right, v, indicator);
        } else {
            final Drawable tabLayoutDrawable =
                    tabLayout.u;
            tabLayoutDrawable.setBounds(-1, tabLayoutDrawable.getBounds().top, -1, tabLayout.u.getBounds().bottom);
        }
        ViewCompat.postInvalidateOnAnimation(this);
    }

    public final void moveToTab(int newTabIndex, int duration, boolean animate) {
        final TabLayout tabLayout = this.tabLayout;
        // tabLayout.a is set before animating, so a repeated call for the same target is ignored
        // even while the animation is still running.
        if (tabLayout.a == newTabIndex) return;
        final View currentTab = getChildAt(tabLayout.g());
        final View newTab = getChildAt(newTabIndex);
        if (newTab == null) {
            // If we don't have a view, just update the position now and return
            setIndicatorToTab(tabLayout.g());
            return;
        }
        // Update the 'selected index'
        tabLayout.a = newTabIndex;
        final ValueAnimator.AnimatorUpdateListener updateListener = new ViewTransitionUpdateListener(this,
                currentTab,newTab);
        // Animating creates a fresh animator running from 0 to 1 over duration. The other path
        // only swaps the listener on the existing animator, so animator must be non-null; onLayout
        // calls it only while one is running, and the -1 duration it passes is never used.
        if (animate) {
            // Create & setup a new animator
            animator = new ValueAnimator();
            animator.setInterpolator(tabLayout.X1);
            animator.setDuration(duration);
            animator.setFloatValues(0.0F, 1.0F);
            animator.addUpdateListener(updateListener);
            // Finally start the animation
            animator.start();
        } else {
            // Retarget the running animation
            animator.removeAllUpdateListeners();
            animator.addUpdateListener(updateListener);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        TabLayout tabLayout = this.tabLayout;
        int top;
        int bottom;
        int height = tabLayout.u.getBounds().height();
        if (height < 0) {
            height = tabLayout.u.getIntrinsicHeight();
        }
        // Example with a 48px strip and a 4px indicator: case 0 gives 44 to 48, case 1 gives 22 to
        // 26, case 2 gives 0 to 4, and case 3 spans 0 to 48. Any other value gives an empty 0 to 0
        // band.
        switch (tabLayout.Q) {
            case 0:
                top = getHeight() - height;
                bottom = getHeight();
                break;
            case 1:
                top = (getHeight() - height) / 2;
                bottom = (getHeight() + height) / 2;
                break;
            case 2:
                top = 0;
                bottom = height;
                break;
            case 3:
                top = 0;
                bottom = getHeight();
                break;
            default:
                top = 0;
                bottom = 0;
                break;
        }
        // A cleared indicator has width 0 and is not drawn; because it is drawn before super.draw,
        // the tab views paint over it.
        if (tabLayout.u.getBounds().width() > NONE) {
            Rect bounds = tabLayout.u.getBounds();
            tabLayout.u.setBounds(bounds.left, top, bounds.right,
                    bottom);
            Drawable tabLayoutDrawable3 = tabLayout.u;
            tabLayoutDrawable3.draw(canvas);
        }
        super.draw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        final ValueAnimator animator = this.animator;
        final TabLayout tabLayout = this.tabLayout;
        if (animator != null && animator.isRunning()) {
            // If an animation is running, retarget it to the selected tab
            moveToTab(tabLayout.g(), -1,false);
        } else {
            // If we've been layed out, update the indicator position
            if (tabLayout.a == -1) {
                // -1 means no index has been applied yet, so the tab layout's current one from g()
                // is taken.
                tabLayout.a = tabLayout.g();
            }
            setIndicatorToTab(tabLayout.a);
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY) {
            return; // Only do this if we have an exact width (i.e. not wrap-content, etc)
        }
        final TabLayout tabLayout = this.tabLayout;
        if (tabLayout.M == 1 || tabLayout.V == 2) {
            // Going through all child views.
            final int numTabs = getChildCount();
            boolean remeasure = true;
            int largestTabWidth = 0;
            for (int i = NONE; i < numTabs; i++) {
                final View child = getChildAt(i);
                if (child.getVisibility() == View.VISIBLE) {
                    largestTabWidth = Math.max(largestTabWidth, child.getMeasuredWidth());
                }
            }
            if (largestTabWidth <= NONE) {
                return;
            }
            // 16dp margin on each side
            final int horizontalPadding = (int) DimensionUtils.c(getContext(), 16);
            // Example: 3 tabs, widest 100px, strip 400px and 16px padding per side give 300 ≤ 368,
            // so every tab is set to 100px with weight 0. The product counts invisible tabs too.
            if (largestTabWidth * numTabs <= getMeasuredWidth() - horizontalPadding * 2) {
                remeasure = false;
                // Going from first view to the number of views present.
                for (int i = NONE; i < numTabs; i++) {
                    final LinearLayout.LayoutParams lp =
                            (LinearLayout.LayoutParams) getChildAt(i).getLayoutParams();
                    if (lp.width != largestTabWidth || lp.weight != 0) {
                        lp.width = largestTabWidth;
                        lp.weight = 0;
                        remeasure = true;
                    }
                }
            } else {
                // Equal widths do not fit, so tabLayout.M is reset to 0, tabLayout.o(false) is
                // called, and the strip is always measured again.
                tabLayout.M = 0;
                tabLayout.o(false);
                remeasure = true;
            }
            if (remeasure) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        }
    }

    @Override
    public final void onRtlPropertiesChanged(final int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // Only below API 23 does a direction change force a new layout here; the stored direction
        // makes a repeat of the same value do nothing.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M
                && this.layoutDirection != layoutDirection) {
            requestLayout();
            this.layoutDirection = layoutDirection;
        }
    }
}
