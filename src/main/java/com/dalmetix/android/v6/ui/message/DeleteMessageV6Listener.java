/*
 * Item click hook for NotificationItem rows. A click wraps the view model and the row's
 * Notification2 in a DeleteMessageV6Block and passes it to updateMessages, which sets the state's
 * boolean field to true and runs the block in a coroutine.
 */
package com.dalmetix.android.v6.ui.message;

import android.view.View;

import unnamed.ClickListenerBase2;
import unnamed.Notification2;
import unnamed.NotificationItem;
import unnamed.RecyclerAdapter;
import unnamed.ViewHolderBase2;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteMessageV6Listener extends ClickListenerBase2 {
    public final MessagesFragment fragment;

    public DeleteMessageV6Listener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View v, int position, RecyclerAdapter fastAdapter, ViewHolderBase2 item) {
        // The cast throws ClassCastException if the hook fires for an item that is not a
        // NotificationItem.
        NotificationItem notificationItem = (NotificationItem) item;
        Intrinsics.checkNotNullParameter(v, "v");
        MessagesViewModel messagesViewModel = fragment.viewModel;
        if (messagesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Notification2 message = notificationItem.message;
        Intrinsics.checkNotNullParameter(message, "message");
        messagesViewModel.updateMessages(new DeleteMessageV6Block(messagesViewModel, message));
    }
}
