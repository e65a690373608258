/*
 * Holds the emergency screen's UI state and runs its v5 and v6 actions as coroutines in the
 * view-model scope. Each action is wrapped in a block object. updateV5Data and changeEaStatusV6
 * first raise the loading flag in mutableState, then launch UpdateEaDataBlock with the action. The
 * action blocks use the static helpers clearLoading and setError to change the state afterwards.
 * The UI reads only uiState, an eagerly started read-only flow over the same mutable state.
 */
package com.dalmetix.android.v6.ui.emergency.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.ui.share.model.ShareStatus;
import com.dalmetix.android.v6.model.ContainerStatus;
import com.dalmetix.android.v6.repository.ContainerAccountRepository;
import com.dalmetix.android.v6.repository.ContainerRepository;
import com.dalmetix.android.v6.ui.emergency.main.item.EmergencyItemsV6Source;
import com.dalmetix.android.v6.ui.emergency.main.item.ShareBatchSummary;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

import unnamed.CoroutineBuilders;
import unnamed.EmergencyUiState;
import unnamed.Logger2;
import unnamed.MutableStateFlowFactory;
import unnamed.ApiClient;
import unnamed.ReadOnlyStateFlow;

public final class EmergencyViewModel extends ViewModel {
    public final ContainerRepository containerRepository;
    public final ContainerAccountRepository containerAccountRepository;
    public final ApiClient apiV5;
    public final ShareBatchSummary emergencyItemsV5;
    public final EmergencyItemsV6Source emergencyItemsV6;
    public final CoroutineDispatcher ioDispatcher;
    /**
     * The only writable state. Every change goes through a compare-and-set loop so that concurrent
     * writers don't overwrite each other.
     */
    public final MutableStateFlow<EmergencyUiState> mutableState;
    /**
     * Shared with the UI and started eagerly in the view-model scope, so it follows mutableState
     * from construction. The fresh EmergencyUiState is only its value until the upstream's first
     * value arrives.
     */
    public final StateFlow<EmergencyUiState> uiState;
    public String currentContainerId;
    /**
     * Read by changeColorV5 when that method is called, so it must already point at the intended
     * batch.
     */
    public ShareBatch currentBatch;
    
    public EmergencyViewModel(
            ContainerRepository containerRepository,
            ContainerAccountRepository containerAccountRepository,
            ApiClient apiV5,
            ShareBatchSummary emergencyItemsV5,
            EmergencyItemsV6Source emergencyItemsV6,
            CoroutineDispatcher ioDispatcher
    ) {
        Intrinsics.checkNotNullParameter(containerRepository, "containerRepository");
        Intrinsics.checkNotNullParameter(containerAccountRepository, "containerAccountRepository");
        Intrinsics.checkNotNullParameter(apiV5, "apiV5");
        Intrinsics.checkNotNullParameter(emergencyItemsV5, "emergencyItemsV5");
        Intrinsics.checkNotNullParameter(emergencyItemsV6, "emergencyItemsV6");
        Intrinsics.checkNotNullParameter(ioDispatcher, "ioDispatcher");
        this.containerRepository = containerRepository;
        this.containerAccountRepository = containerAccountRepository;
        this.apiV5 = apiV5;
        this.emergencyItemsV5 = emergencyItemsV5;
        this.emergencyItemsV6 = emergencyItemsV6;
        this.ioDispatcher = ioDispatcher;
        MutableStateFlow<EmergencyUiState> state = MutableStateFlowFactory.create(new EmergencyUiState());
        this.mutableState = state;
        this.uiState = FlowKt.stateIn(
                new ReadOnlyStateFlow<>(state),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.getEagerly(),
                new EmergencyUiState()
        );
    }
    
    public final void changeEaStatusV5(Share share, ShareStatus status) {
        Intrinsics.checkNotNullParameter(status, "status");
        // Goes through updateV5Data, so loading is raised before the block launches.
        updateV5Data(new ChangeEaStatusV5Block(share, status, this));
    }
    
    public final void changeEaStatusV6(
            String containerId,
            String accountId,
            ContainerStatus status
    ) {
        Intrinsics.checkNotNullParameter(containerId, "containerId");
        Intrinsics.checkNotNullParameter(accountId, "accountId");
        Intrinsics.checkNotNullParameter(status, "status");
        // Builds the action, then runs the same loading-then-launch sequence as updateV5Data
        // inline.
        ChangeEaStatusV6Block action = new ChangeEaStatusV6Block(
                this,
                containerId,
                accountId,
                status);
        // Mark the state as loading before running the update.
        MutableStateFlow<EmergencyUiState> state;
        EmergencyUiState value;
        // compareAndSet fails if another update changed the state after getValue. The loop then
        // rereads and retries until its own copy wins.
        do {
            state = mutableState;
            value = state.getValue();
        } while (!state.compareAndSet(value, EmergencyUiState.copy$default(value, null, null, true, null, 11)));
        // Loading is set before the launch, so the UI shows loading even before the coroutine
        // starts.
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(this), null, null,
                new UpdateEaDataBlock(this, action), 3);
    }
    
    /** The picked colour for the selected v5 batch (kept on the phone). */
    public final void changeColorV5(int color) {
        // currentBatch is captured now, not when the block runs, so a later change of selection
        // does not affect this update.
        updateV5Data(new ChangeColorV5Block(currentBatch, color));
    }

    /** The picked colour for a v6 container; updateV5Data runs any change with loading shown. */
    public final void changeColorV6(String containerId, int color) {
        updateV5Data(new ChangeColorV6Block(this, containerId, color));
    }

    public final void deleteContainerV6(String containerId) {
        updateV5Data(new DeleteContainerV6Block(this, containerId));
    }

    public final void loadV5AndV6Items() {
        Logger2.log("loadV5AndV6Items");
        // Unlike the update paths, this does not touch mutableState before launching.
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(this), null, null,
                new LoadV5AndV6ItemsBlock(this), 3);
    }
    
    public final void updateV5Data(Function1 accountFunction) {
        // Mark the state as loading before running the update.
        MutableStateFlow<EmergencyUiState> state;
        EmergencyUiState value;
        // Same retry loop as in changeEaStatusV6, so a concurrent state change is never lost.
        do {
            state = mutableState;
            value = state.getValue();
        } while (!state.compareAndSet(value, EmergencyUiState.copy$default(value, null, null, true, null, 11)));
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(this), null, null,
                new UpdateEaDataBlock(this, accountFunction), 3);
    }
    
    /**
     * Suspending helper that logs, then hands the continuation to LoadV5EaItemsBlock and returns
     * whatever the block returns.
     */
    public static final Object collectV5EaItems(EmergencyViewModel emergencyViewModel, kotlin.coroutines.Continuation continuation) {
        Logger2.log("loadV5EaItems");
        return LoadV5EaItemsBlock.invoke(emergencyViewModel, continuation);
    }

    /**
     * Static, so the action blocks can drop the loading flag once they finish; it uses the same
     * compare-and-set retry.
     */
    public static final void clearLoading(EmergencyViewModel emergencyViewModel) {
        MutableStateFlow<EmergencyUiState> state;
        EmergencyUiState value;
        do {
            state = emergencyViewModel.mutableState;
            value = state.getValue();
        } while (!state.compareAndSet(value, EmergencyUiState.copy$default(value, null, null, false, null, 11)));
    }
    
    /**
     * Records the throwable in the UI state through the same retry loop, so the UI can show the
     * failure.
     */
    public static final void setError(EmergencyViewModel emergencyViewModel, Throwable throwable) {
        MutableStateFlow<EmergencyUiState> state;
        EmergencyUiState value;
        do {
            state = emergencyViewModel.mutableState;
            value = state.getValue();
        } while (!state.compareAndSet(value, EmergencyUiState.copy$default(value, null, null, false, throwable, 7)));
    }
}
