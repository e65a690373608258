/*
 * Background task whose completion reloads the fragment's history through loadHistory; both switch
 * branches make that same call, so every mode value ends the same way.
 */
package com.dalmetix.android.ui.history;

import android.content.Context;

import unnamed.BaseTask;

public final class HistoryRefreshTask extends BaseTask {
    public final int mode;
    public final HistoryBaseFragment fragment;

    public HistoryRefreshTask(HistoryBaseFragment fragment, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        switch (mode) {
            case 0:
                fragment.loadHistory();
                return;
            default:
                fragment.loadHistory();
        }
    }
}
