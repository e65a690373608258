/*
 * Stands in for daimajia AndroidSwipeLayout's com.daimajia.swipe.SwipeLayout (not served by Maven
 * Central): a plain FrameLayout whose last child is the surface and the child before it the bottom
 * view, laid just past the right edge, out of sight, and pulled in with the surface (the library's
 * default drag edge, Right, and show mode, PullOut), so a closed row shows its surface alone.
 * Dragging the surface to the left reveals the bottom view; released past half its width it
 * opens, otherwise it closes.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal gesture becomes a drag once it passes the touch slop and moves more sideways than
 * up or down; the surface and bottom view then shift together, held between 0 and minus the bottom
 * view's width, so a 120-pixel bottom view allows offsets from -120 to 0.
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge {
        Left, Top, Right, Bottom
    }

    public enum Status {
        Middle, Open, Close
    }

    public interface SwipeListener {
        void onStartOpen(SwipeLayout layout);

        void onOpen(SwipeLayout layout);

        void onStartClose(SwipeLayout layout);

        void onClose(SwipeLayout layout);

        void onUpdate(SwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout layout, float xvel, float yvel);
    }

    public interface OnLayout {
        void onLayout(SwipeLayout layout);
    }

    private final List<SwipeListener> swipeListeners = new ArrayList<>();
    private final List<OnLayout> onLayoutListeners = new ArrayList<>();
    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downTranslation;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean enabled) {
        swipeEnabled = enabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void addSwipeListener(SwipeListener listener) {
        swipeListeners.add(listener);
    }

    public void addOnLayoutListener(OnLayout listener) {
        onLayoutListeners.add(listener);
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(getChildCount() - 2);
    }

    public Status getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null || surface.getTranslationX() == 0f) {
            return Status.Close;
        }
        return surface.getTranslationX() <= -revealWidth() ? Status.Open : Status.Middle;
    }

    public void open() {
        open(true, true);
    }

    public void open(boolean smooth, boolean notify) {
        moveTo(true, smooth, notify);
    }

    public void close() {
        close(true, true);
    }

    public void close(boolean smooth, boolean notify) {
        moveTo(false, smooth, notify);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View bottomView = getBottomView();
        if (bottomView != null) {
            int end = getWidth() - getPaddingRight();
            bottomView.layout(end, bottomView.getTop(), end + bottomView.getMeasuredWidth(), bottomView.getBottom());
        }
        for (OnLayout listener : new ArrayList<>(onLayoutListeners)) {
            listener.onLayout(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startGesture(event);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDragStart(event);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canSwipe()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(event);
                break;
            case MotionEvent.ACTION_MOVE:
                checkDragStart(event);
                if (dragging) {
                    float offset = Math.max(-revealWidth(), Math.min(0f, downTranslation + event.getX() - downX));
                    getSurfaceView().setTranslationX(offset);
                    getBottomView().setTranslationX(offset);
                    for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                        listener.onUpdate(this, (int) offset, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    for (SwipeListener listener : new ArrayList<>(swipeListeners)) {
                        // Listeners always get zero velocities here, unlike the library, which
                        // hands them the measured release velocity; the open-or-close choice below
                        // rests on position alone, so a fast short fling does not open the row.
                        listener.onHandRelease(this, 0f, 0f);
                    }
                    moveTo(-getSurfaceView().getTranslationX() > revealWidth() / 2f, true, true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private boolean canSwipe() {
        return swipeEnabled && getBottomView() != null;
    }

    private void startGesture(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        downTranslation = getSurfaceView().getTranslationX();
        dragging = false;
    }

    private void checkDragStart(MotionEvent event) {
        float dx = event.getX() - downX;
        if (!dragging && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
            dragging = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    private int revealWidth() {
        View bottomView = getBottomView();
        return bottomView == null ? 0 : bottomView.getWidth();
    }

    private void moveTo(boolean open, boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        List<SwipeListener> listeners = notify ? new ArrayList<>(swipeListeners) : new ArrayList<>();
        for (SwipeListener listener : listeners) {
            if (open) {
                listener.onStartOpen(this);
            } else {
                listener.onStartClose(this);
            }
        }
        Runnable done = () -> {
            for (SwipeListener listener : listeners) {
                if (open) {
                    listener.onOpen(this);
                } else {
                    listener.onClose(this);
                }
            }
        };
        float target = open ? -revealWidth() : 0f;
        surface.animate().cancel();
        View bottomView = getBottomView();
        if (smooth) {
            if (bottomView != null) {
                bottomView.animate().translationX(target).start();
            }
            surface.animate().translationX(target).withEndAction(done).start();
        } else {
            if (bottomView != null) {
                bottomView.setTranslationX(target);
            }
            surface.setTranslationX(target);
            done.run();
        }
    }
}
