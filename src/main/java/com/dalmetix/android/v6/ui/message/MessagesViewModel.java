/*
 * Holds the message screen's state in a MutableStateFlow of MessagesState and exposes it read-only
 * through stateFlow. Each state change reads the current value and retries compareAndSet until no
 * concurrent writer has replaced it, then stores a copy with selected fields replaced. Loading and
 * updates run as coroutines on the view model scope, so they stop when the view model is cleared.
 */
package com.dalmetix.android.v6.ui.message;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.dalmetix.android.v6.repository.NotificationRepository;

import kotlinx.coroutines.flow.MutableStateFlow;

import unnamed.CoroutineBuilders;
import unnamed.Logger2;
import unnamed.MessagesState;
import unnamed.MutableStateFlowFactory;
import unnamed.ReadOnlyStateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MessagesViewModel extends ViewModel {
    public final CoroutineDispatcher ioDispatcher;
    public final NotificationRepository notificationRepository;
    public final MutableStateFlow uiState;
    public final ReadOnlyStateFlow stateFlow;

    public MessagesViewModel(NotificationRepository notificationRepository, CoroutineDispatcher ioDispatcher) {
        Intrinsics.checkNotNullParameter(notificationRepository, "notificationRepository");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.notificationRepository = notificationRepository;
        this.ioDispatcher = ioDispatcher;
        // The initial state has its boolean field false and its other three fields null.
        MutableStateFlow performance = MutableStateFlowFactory.create(new MessagesState(null, null, false, null));
        this.uiState = performance;
        this.stateFlow = new ReadOnlyStateFlow(performance);
    }

    public final void clearError() {
        MessagesViewModel messagesViewModel = this;
        MutableStateFlow f0Var;
        Object obj;
        // retry until the state flow accepts the update
        do {
            f0Var = messagesViewModel.uiState;
            obj = f0Var.getValue();
        } while (!f0Var.compareAndSet(obj, MessagesState.copy$default((MessagesState) obj, null, null, false, null, 11)));
    }

    public final void showError(Throwable th) {
        MessagesViewModel messagesViewModel = this;
        MutableStateFlow f0Var;
        Object obj;
        do {
            f0Var = messagesViewModel.uiState;
            obj = f0Var.getValue();
        } while (!f0Var.compareAndSet(obj, MessagesState.copy$default((MessagesState) obj, null, null, false, th, 7)));
    }

    public final void loadMessages() {
        Logger2.info("load messages");
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(this), null, null, new LoadDataBlock(this), 3);
    }

    public final void updateMessages(Function1 update) {
        MutableStateFlow f0Var;
        Object obj;
        do {
            f0Var = this.uiState;
            obj = f0Var.getValue();
        } while (!f0Var.compareAndSet(obj, MessagesState.copy$default((MessagesState) obj, null, null, true, null, 11)));
        // UpdateDataBlock gets this view model and the caller's function, such as a delete block
        // from the click listeners.
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(this), null, null, new UpdateDataBlock(this, update), 3);
    }
}
