/*
 * Confirms a delete-all dialog by asking the fragment's view model to delete every history entry
 * for the fragment's secure item and history type. The button index is ignored, so any button
 * wired to this listener starts the deletion. The fragment's viewModel, secureItemId and type must
 * all be set first. The first one found missing is reported by name through throwUninitialized,
 * and the deletion is not started.
 */
package com.dalmetix.android.v6.ui.history.items;

import android.content.DialogInterface;


import unnamed.RuntimeChecks;

public final class DeleteAllHistoryListener implements DialogInterface.OnClickListener {

    public final HistoryV6Fragment fragment;

    public DeleteAllHistoryListener(HistoryV6Fragment historyV6Fragment) {
        this.fragment = historyV6Fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        HistoryV6Fragment historyV6Fragment = this.fragment;
        HistoryV6ViewModel viewModel = historyV6Fragment.viewModel;
        if (viewModel != null) {
            String secureItemId = historyV6Fragment.secureItemId;
            if (secureItemId != null) {
                HistoryType type = historyV6Fragment.type;
                if (type != null) {
                    // The deletion runs on the view model's side; this listener only starts it and
                    // returns.
                    HistoryV6ViewModelDeleteAllHistoryKt.launchDeleteAllHistory(viewModel, secureItemId, type);
                } else {
                    RuntimeChecks.throwUninitialized("type");
                    throw null;
                }
            } else {
                RuntimeChecks.throwUninitialized("secureItemId");
                throw null;
            }
        } else {
            RuntimeChecks.throwUninitialized("viewModel");
            throw null;
        }
    }
}
