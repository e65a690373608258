/*
 * RecyclerView that keeps an empty view alongside its adapter. The adapter observer is moved onto
 * each new adapter, and an update runs whenever the adapter or empty view changes. Each update
 * runs emptyViewUpdater at once. If the empty view is a ProgressBar, the update is instead posted
 * to run after 250 ms.
 */
package com.dalmetix.android.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.EmptyViewAdapterObserver;
import unnamed.EmptyViewChangeListener;
import unnamed.EmptyViewUpdater;

public class RecyclerExtView extends RecyclerView {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Created with no arguments, so it posts to the looper of the thread that builds the view.
     */
    public final Handler handler = new Handler();
    public final EmptyViewAdapterObserver adapterObserver = new EmptyViewAdapterObserver(this);
    public final EmptyViewUpdater emptyViewUpdater = new EmptyViewUpdater(this);

    public View emptyView;
    /**
     * Only stored by this class.
     */
    public EmptyViewChangeListener emptyViewChangeListener;

    public RecyclerExtView(Context context) {
        super(context);
    }

    public RecyclerExtView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerExtView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public final void updateEmptyView() {
        // A progress bar as empty view is shown only after a short delay
        if (emptyView instanceof ProgressBar) {
            handler.postDelayed(emptyViewUpdater, 250);
        } else {
            emptyViewUpdater.run();
            // Cancels any delayed run still queued from a ProgressBar empty view, so it cannot
            // fire later and overwrite this immediate update.
            handler.removeCallbacks(emptyViewUpdater);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (getAdapter() != null) {
            // Detached first so the old adapter stops notifying this view after it is replaced.
            getAdapter().unregisterAdapterDataObserver(adapterObserver);
        }
        super.setAdapter(adapter);
        if (getAdapter() != null) {
            getAdapter().registerAdapterDataObserver(adapterObserver);
        }
        // Runs after registration, so the state reflects the new adapter, including a null one.
        updateEmptyView();
    }

    public void setEmptyView(@Nullable View newEmptyView) {
        emptyView = newEmptyView;
        // Refreshes at once so a newly set view, or null, takes effect without waiting for an
        // adapter change.
        updateEmptyView();
    }

    public void setEmptyViewChangeListener(
            EmptyViewChangeListener listener) {
        this.emptyViewChangeListener = listener;
    }
}
