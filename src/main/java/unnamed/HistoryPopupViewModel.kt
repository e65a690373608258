package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.dalmetix.android.v6.ui.history.items.History

/** State of the history details popup: the entry shown (null once it is closed). */
class HistoryPopupViewModel(private val bus: MessageBus) : ViewModel() {

    @JvmField
    val state: MutableState<HistoryPopupUiState> = mutableStateOf(HistoryPopupUiState(null))

    fun setHistory(history: History?) {
        state.value = HistoryPopupUiState(history)
    }

    /** Hands the entry to the history list on the bus (HistoryV6Fragment deletes it) and closes. */
    fun delete(history: History) {
        bus.post(history)
        setHistory(null)
    }
}
