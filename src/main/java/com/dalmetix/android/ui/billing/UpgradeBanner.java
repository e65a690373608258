/*
 * Shows an upgrade banner whose visibility a presenter decides and reports back through
 * setBannerVisible. The banner listens on the default event bus only while attached to a window:
 * it registers in onAttachedToWindow and unregisters on detach. Each attach and each synced
 * purchase-info event asks the presenter to refresh, and a billing event without an error hides
 * the banner.
 */
package com.dalmetix.android.ui.billing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalmetix.android.R;
import com.dalmetix.android.sync.event.sync.PurchaseInfoSyncedEvent;
import com.dalmetix.android.ui.billing.event.BillingEvent;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UpgradeBannerClickListener;
import unnamed.UpgradeBannerPresenter;

public class UpgradeBanner extends FrameLayout {
    public static final int DEFAULT_STATE = 0;

    public UpgradeBannerPresenter presenter;

    public UpgradeBanner(Context context) {
        super(context);
        initView();
    }

    public final void initView() {
        inflate(getContext(), R.layout.view_upgrade_now, this);

        // configure view listeners
        setOnClickListener(new UpgradeBannerClickListener(16));

        // The presenter gets this view, so its results come back through setBannerVisible.
        presenter = new UpgradeBannerPresenter(getContext(), this);
    }

    public UpgradeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UpgradeBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Calls that arrive while the view is detached are dropped, so a result delivered after it
     * leaves its window changes nothing.
     */
    public final void setBannerVisible(boolean visible) {
        if (getWindowToken() == null) {
            // only while attached to a window
            return;
        }
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The isRegistered check keeps a repeated attach from registering the same view twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (!isInEditMode()) {
            presenter.refresh();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PurchaseInfoSyncedEvent event) {
        // The sticky event is removed at once, so it is not delivered again on a later
        // registration and does not trigger a second refresh.
        EventBus.getDefault().removeStickyEvent(event);
        if (!isInEditMode()) {
            presenter.refresh();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BillingEvent event) {
        // An event that carries an error leaves the visibility unchanged; this handler does not
        // remove the sticky event.
        if (!event.hasError()) {
            setVisibility(GONE);
        }
    }
}
