/*
 * Item click hook for MessageItem rows. A click wraps the row's Message and the view model in a
 * DeleteMessageV5Block and passes it to updateMessages, which sets the state's boolean field to
 * true and runs the block in a coroutine.
 */
package com.dalmetix.android.v6.ui.message;

import android.view.View;

import com.dalmetix.android.database.beans.Message;

import unnamed.ClickListenerBase;
import unnamed.MessageItem;
import unnamed.RecyclerAdapter;
import unnamed.ViewHolderBase2;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteMessageV5Listener extends ClickListenerBase {
    public final MessagesFragment fragment;

    public DeleteMessageV5Listener(MessagesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(View v, int position, RecyclerAdapter fastAdapter, ViewHolderBase2 item) {
        // The cast throws ClassCastException if the hook fires for an item that is not a
        // MessageItem.
        MessageItem messageItem = (MessageItem) item;
        Intrinsics.checkNotNullParameter(v, "v");
        MessagesViewModel messagesViewModel = fragment.viewModel;
        if (messagesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Message message = messageItem.message;
        Intrinsics.checkNotNullParameter(message, "message");
        messagesViewModel.updateMessages(new DeleteMessageV5Block(message, messagesViewModel));
    }
}
