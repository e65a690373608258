/*
 * Dialog button listener that forwards a click to the RecycleBinFragment's view model: action 0
 * empties the recycle bin, any other value restores all items. The clicked button index is
 * ignored; only the action given at construction decides.
 */
package com.dalmetix.android.v6.ui.settings.recycle;

import android.content.DialogInterface;

import unnamed.Intrinsics;
import unnamed.Logger2;

public final class RecycleBinActionListener implements DialogInterface.OnClickListener {
    public final int action;
    public final RecycleBinFragment fragment;

    public RecycleBinActionListener(RecycleBinFragment recycleBinFragment, int i) {
        this.action = i;
        this.fragment = recycleBinFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // For example action 1 or -1 both fall to default and restore all items.
        switch (this.action) {
            case 0:
                RecycleBinViewModel recycleBinViewModel = this.fragment.viewModel;
                if (recycleBinViewModel != null) {
                    Logger2.K("emptyRecycleBin");
                    recycleBinViewModel.emptyRecycleBin();
                    return;
                }
                // A null viewModel ends the click in an exception; the throw after this call makes
                // that so even if the call returns.
                Intrinsics.e0("viewModel");
                throw null;
            default:
                RecycleBinViewModel recycleBinViewModel2 = this.fragment.viewModel;
                if (recycleBinViewModel2 != null) {
                    Logger2.K("restoreAllItems");
                    recycleBinViewModel2.restoreAllItems();
                    return;
                }
                Intrinsics.e0("viewModel");
                throw null;
        }
    }
}
