package com.dalmetix.android.widget.viewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * A ViewPager whose swiping can be turned off (pages then change only from code) and whose page
 * change animation can be slowed down by a factor.
 */
public class AdvancedViewPager extends ViewPager {
    private boolean pagingEnabled = true;
    private double animationSpeedFactor = 1;

    public AdvancedViewPager(Context context) {
        super(context);
    }

    public AdvancedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    /** A factor of 5 makes a page change take five times as long as the ViewPager's own. */
    public void setAnimationSpeedFactor(double factor) {
        this.animationSpeedFactor = factor;
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);
            scroller.set(this, new FactorScroller(getContext(), (Interpolator) interpolator.get(null)));
        } catch (ReflectiveOperationException e) {
            // The default speed stays.
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    private final class FactorScroller extends Scroller {
        FactorScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * animationSpeedFactor));
        }
    }
}
