/*
 * Refresh callback for the history screen: when called, it asks the fragment's view model to
 * reload the history for the fragment's secure item, container and type. All four fragment fields
 * (viewModel, secureItemId, containerId, type) must be set before it runs. The first one found
 * missing is reported by name through throwUninitialized, and no refresh is started. After a
 * refresh has been started it returns Unit.
 */
package com.dalmetix.android.v6.ui.history.items;


import unnamed.RuntimeChecks;
import unnamed.ThrowingSupplier;
import kotlin.Unit;

public final class HistoryRefreshAction implements ThrowingSupplier {

    public final HistoryV6Fragment fragment;

    public HistoryRefreshAction(HistoryV6Fragment historyV6Fragment) {
        this.fragment = historyV6Fragment;
    }

    @Override
    public final Object invoke() {
        HistoryV6Fragment historyV6Fragment = this.fragment;
        HistoryV6ViewModel viewModel = historyV6Fragment.viewModel;
        if (viewModel != null) {
            String secureItemId = historyV6Fragment.secureItemId;
            if (secureItemId != null) {
                String containerId = historyV6Fragment.containerId;
                if (containerId != null) {
                    HistoryType type = historyV6Fragment.type;
                    if (type != null) {
                        // This only starts the refresh; the reload runs on the view model's side
                        // after invoke has returned.
                        HistoryV6ViewModelRefreshKt.launchRefresh(viewModel, secureItemId, containerId, type);
                    } else {
                        RuntimeChecks.throwUninitialized("type");
                        throw null;
                    }
                } else {
                    RuntimeChecks.throwUninitialized("containerId");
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
        return Unit.INSTANCE;
    }
}
