/*
 * Adapter callbacks for the emergency list. They find the decline button on received v5 rows, and
 * a click on an item deletes that item's user share through the fragment's view model. Both the
 * click here and DeleteEaListener's confirm feed the same DeleteEaV5Block path.
 */
package com.dalmetix.android.v6.ui.emergency.main;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dalmetix.android.v6.ui.emergency.main.item.ReceivedEmergencyItemV5$ViewHolder;

import unnamed.AbstractFlexibleItem;
import unnamed.Intrinsics;
import unnamed.RecyclerAdapter;
import unnamed.ReceivedEmergencyItem2;
import unnamed.TreeItemBase;
import unnamed.ViewHolderBase2;

public final class EmergencyItemCallbacks extends TreeItemBase {
    public final EmergencyFragment fragment;

    public EmergencyItemCallbacks(EmergencyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final View getDeclineButton(RecyclerView.ViewHolder vh) {
        // Only received v5 holders are checked for a decline button, and every other holder type
        // gets null.
        if (vh instanceof ReceivedEmergencyItemV5$ViewHolder) {
            Button button = ((ReceivedEmergencyItemV5$ViewHolder) vh).declineButton;
            if (button != null) {
                return button;
            }
            // A received holder whose button was never assigned counts as an error, not as a row
            // without a button, so this throws rather than returning null.
            Intrinsics.throwUninitializedPropertyAccessException("declineButton");
            throw null;
        }
        return null;
    }

    @Override
    public final void onBindHolder(RecyclerView.ViewHolder vh) {
        // Nothing extra to bind.
        if (vh instanceof ReceivedEmergencyItemV5$ViewHolder) {
        }
    }

    @Override
    public final void onItemClick(View v, int position, RecyclerAdapter adapter, ViewHolderBase2 item) {
        Intrinsics.checkNotNullParameter(v, "v");
        AbstractFlexibleItem it = (AbstractFlexibleItem) item;
        EmergencyViewModel emergencyViewModel = fragment.viewModel;
        if (emergencyViewModel != null) {
            emergencyViewModel.updateV5Data(new DeleteEaV5Block(emergencyViewModel, ((ReceivedEmergencyItem2) it).userShare));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }
}
