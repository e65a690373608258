/*
 * Click listener for the accessibility overlay that chooses one of three loads by the action code
 * passed to its constructor. Code 0 shows the overlay's progress bar and loads add-account items.
 * Code 1 checks for a database key and then shows a prompt, cached items or a fresh widget load.
 * Any other code shows the progress bar and loads chooser items. Every path reads the service's
 * overlayHolder, which must be set before the first click.
 */
package com.dalmetix.android.ui.accessibility;

import android.view.View;

import com.dalmetix.android.store.MemoryStore;

import java.util.List;

import unnamed.Intrinsics;
import unnamed.PopupManager;

public final class AccessibilityClickListener implements View.OnClickListener {

    public final PBAccessibilityService service;
    public final int action;

    public AccessibilityClickListener(PBAccessibilityService service, int action) {
        this.action = action;
        this.service = service;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // overlayHolder must already be assigned. If it is null, the Intrinsics helper
                // throws UninitializedPropertyAccessException naming "overlayVH", so the following
                // throw null is never reached.
                PopupManager popupManager = service.overlayHolder;

                if (popupManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("overlayVH");
                    throw null;
                }

                // If the overlay has no progress bar, the load still runs without a visible
                // spinner.
                View progressBar = popupManager.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.VISIBLE);
                }

                service.loadAddAccountItems();
                return;
            case 1:
                PBAccessibilityService service = this.service;
                boolean isServiceRunning = PBAccessibilityService.isRunning;
                String databaseKey = MemoryStore.INSTANCE.DATABASE_KEY;
                // A null or empty key, for example "", skips every load and shows the use-app
                // popup instead.
                if (databaseKey != null && databaseKey.length() != 0) {
                    // The prompt shows only when there is no browser URL and more than three
                    // password fields. With 4 fields and no URL it prompts; with 3 it falls
                    // through to the item list.
                    if (!service.hasBrowserUrl() && service.passwordFieldCount > 3) {
                        service.showAddAccountPrompt();
                    } else {
                        // Reuses items the service has already cached, so no progress bar is shown
                        // and nothing is reloaded.
                        List accounts = service.cachedSecureItems;
                        if (accounts != null) {
                            service.showLoadedItems(accounts);
                        } else {

                            PopupManager overlay = service.overlayHolder;

                            if (overlay == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("overlayVH");
                                throw null;
                            }

                            View progressView = overlay.progressBar;

                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            service.loadWidgetItems();
                        }
                    }
                } else {
                    service.showUsePbPopup();
                }
                return;
        }

        // Reached for any action other than 0 or 1, because both of those cases return.
        PopupManager popup = service.overlayHolder;

        if (popup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("overlayVH");
            throw null;
        }

        View progress = popup.progressBar;
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }

        PBAccessibilityService pbAccessibilityService = service;

        pbAccessibilityService.loadChooserItems();
    }
}
