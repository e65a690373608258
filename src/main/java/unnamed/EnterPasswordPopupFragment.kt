/*
 * Shows a Compose screen inside a popup fragment. onCreate fetches the event bus from the app
 * component, and onCreateView builds a ComposeView that renders Screen from uiState. The shared
 * isShowing flag is true while a view exists.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView

class EnterPasswordPopupFragment : BasePopupFragment() {

    @JvmField
    val uiState = mutableStateOf(
        EnterPasswordPopupUiState(null, false, null)
    )

    @Composable
    fun Screen(state: EnterPasswordPopupUiState) {
        ScreenScaffold(false, EnterPasswordScreenContent(this, state))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        eventBus = AppComponentHolder.getComponent().eventBusProvider.get() as EventBus
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        isShowing = true
        val view = ComposeView(requireContext())
        // Reading uiState.value inside the content lambda lets the composition track it, so
        // assigning a new state recomposes the screen.
        view.setContent { Screen(uiState.value) }
        return view
    }

    override fun onDestroyView() {
        isShowing = false
        super.onDestroyView()
    }

    lateinit var eventBus: EventBus

    companion object {
        @JvmField
        var isShowing = false
    }
}
