/*
 * Dialog button handler that passes the fragment's view model a DeleteAllMessagesBlock through
 * updateMessages.
 */
package com.dalmetix.android.v6.ui.message;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAllMessagesListener implements DialogInterface.OnClickListener {
    public final MessagesFragment fragment;

    public DeleteAllMessagesListener(MessagesFragment messagesFragment) {
        this.fragment = messagesFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MessagesViewModel viewModel = fragment.viewModel;
        // viewModel is assigned only in onViewCreated, so a click before then throws instead of
        // dispatching the block.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.updateMessages(new DeleteAllMessagesBlock(viewModel));
    }
}
