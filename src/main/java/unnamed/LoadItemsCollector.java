/*
 * Collects values from a coroutine flow and folds them into the view model's shared
 * MutableStateFlow of EmergencyUiState. mode chooses how each value is read: 0 expects a Pair
 * holding two lists and replaces both, 1 takes one list for the first slot, and any other mode
 * takes one list for the second slot. Each branch logs the sizes and then retries compareAndSet
 * until its copy is stored. That way an update that races another writer is redone against the
 * newer state instead of overwriting it.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;

import com.dalmetix.android.v6.ui.emergency.main.EmergencyViewModel;

public final class LoadItemsCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int mode;
    public final EmergencyViewModel viewModel;

    public LoadItemsCollector(EmergencyViewModel emergencyViewModel, int i) {
        this.mode = i;
        this.viewModel = emergencyViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Object value;
        switch (this.mode) {
            case 0:
                Pair pair = (Pair) obj;
                List v5Items = (List) pair.component1();
                List v6Items = (List) pair.component2();
                Logger2.log("loadV5AndV6Items, size: " + v5Items.size() + ", " + v6Items.size());
                kotlinx.coroutines.flow.MutableStateFlow stateFlow = this.viewModel.mutableState;
                // compareAndSet fails if another writer changed the state after getValue. The loop
                // then reads the value again and rebuilds the copy from it.
                do {
                    value = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(value, EmergencyUiState.copy$default((EmergencyUiState) value, v5Items, v6Items, false, null, 12)));
                return kotlin.Unit.INSTANCE;
            case 1:
                List v5EaItems = (List) obj;
                Logger2.log("loadV5EaItems, size: " + v5EaItems.size());
                kotlinx.coroutines.flow.MutableStateFlow stateFlow2 = this.viewModel.mutableState;
                do {
                    value = stateFlow2.getValue();
                } while (!stateFlow2.compareAndSet(value, EmergencyUiState.copy$default((EmergencyUiState) value, v5EaItems, null, false, null, 14)));
                return kotlin.Unit.INSTANCE;
            default:
                List v6EaItems = (List) obj;
                Logger2.log("loadV6EaItems, size: " + v6EaItems.size());
                kotlinx.coroutines.flow.MutableStateFlow stateFlow3 = this.viewModel.mutableState;
                do {
                    value = stateFlow3.getValue();
                } while (!stateFlow3.compareAndSet(value, EmergencyUiState.copy$default((EmergencyUiState) value, null, v6EaItems, false, null, 13)));
                return kotlin.Unit.INSTANCE;
        }
    }
}
