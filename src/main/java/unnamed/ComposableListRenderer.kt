/*
 * Shows one history entry in a compose dialog driven by the view model's state. Closing works by
 * clearing the entry, and the effect that runs on each new state turns that into a dismiss.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import com.dalmetix.android.v6.ui.history.item.logHistoryPopupState
import com.dalmetix.android.v6.ui.history.items.History

/**
 * The details popup of one v6 history entry ("history" argument): a compose dialog over
 * [HistoryPopupViewModel]; it closes itself once the state holds no entry.
 */
class ComposableListRenderer : BaseDialogFragment() {

    lateinit var viewModel: HistoryPopupViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, appComponent().viewModelFactoryProvider.get())
            .get(HistoryPopupViewModel::class.java)
        // Runs only on first creation. After recreation, the view model, scoped to this fragment,
        // still holds the entry or its absence, and rereading the argument would overwrite that.
        if (savedInstanceState == null) {
            viewModel.setHistory(BundleCompat.getParcelable(getSafeArguments(), "history", History::class.java))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                val state = viewModel.state.value
                // Keyed on state, the effect runs again on each new state. The state-loss variant
                // avoids the exception a plain dismiss throws once the host has saved its state.
                LaunchedEffect(state) {
                    logHistoryPopupState(state)
                    if (state.history == null) dismissAllowingStateLoss()
                }
                render(state)
            }
        }

    @Composable
    fun render(state: HistoryPopupUiState) {
        HistoryPopupDialog(state, this).invoke()
    }

    /** Closes the popup (dismiss button, tap outside). */
    fun close() = viewModel.setHistory(null)
}
