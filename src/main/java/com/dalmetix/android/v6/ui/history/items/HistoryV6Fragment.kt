/*
 * Shows the password or note history of one secure item as a searchable, pull-to-refresh Compose
 * list, backed by HistoryV6ViewModel. onCreate reads the item id, container id and history type
 * from the arguments, and onViewCreated starts the first load. Search text, the tapped entry and
 * load results all go into the one state object the view model holds, so the list, the toolbar and
 * handleState read from the same place. EventBus events delete one entry or leave the screen, and
 * the toolbar menu deletes the whole history after a confirmation dialog.
 */
package com.dalmetix.android.v6.ui.history.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.dalmetix.android.R
import com.dalmetix.android.toolbar.AppToolbar
import javax.inject.Inject
import kotlinx.coroutines.launch
import unnamed.ToolbarFragment
import unnamed.HistoryItemModel
import unnamed.HistoryItemsScreenContent
import unnamed.ScreenScaffold
import org.greenrobot.eventbus.Subscribe as qd4
import unnamed.DigitChangeHandler
import unnamed.appComponent
import unnamed.AlertDialogBuilder
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import java.text.DateFormat

class HistoryV6Fragment : ToolbarFragment() {

    @field:Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    lateinit var viewModel: HistoryV6ViewModel

    lateinit var secureItemId: String
    lateinit var containerId: String
    lateinit var type: HistoryType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The injected field is overwritten here from the app component, so the view model exists
        // from onCreate on and every later method may use it.
        modelFactory = appComponent().viewModelFactoryProvider.get()
        viewModel = ViewModelProvider(this, modelFactory).get(HistoryV6ViewModel::class.java)
        // The arguments must hold both id strings and the serialized type; if any is missing, the
        // non-null assertions throw and the fragment fails in onCreate.
        secureItemId = arguments?.getString("secureItemId")!!
        containerId = arguments?.getString("containerId")!!
        type = arguments?.let { BundleCompat.getSerializable(it, "type", HistoryType::class.java) }!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Each new state is handled once (details popup, error toast) and then drawn.
                val state = viewModel.getState()
                LaunchedEffect(state) { handleState(state) }
                Screen(state)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first load starts once the view exists; load launches its own coroutine in the view
        // model's scope, so this coroutine only starts it.
        viewLifecycleOwner.lifecycleScope.launch {
            load()
        }
    }

    /** An entry posted on the bus (by its details popup) is deleted. */
    @qd4
    fun onEvent(event: History) {
        // Only the entry id comes from the event; the secure item id is this fragment's own
        // argument.
        viewModel.delete(secureItemId, event.id)
    }

    @Composable
    fun Screen(state: HistoryItemModel) {
        ScreenScaffold(false) {
            HistoryItemsScreenContent(state, this@HistoryV6Fragment).invoke()
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun HistoryList(
        query: String?,
        items: List<History>,
        isRefreshing: Boolean,
    ) {
        // The filter is recomputed only when the list or query changes. A null query shows every
        // item, and so does an empty one, since every string starts with it. Otherwise an entry
        // stays if its name or value starts with the query, ignoring case: query "ba" keeps a name
        // "Bank" or a value "bar", and an entry without a name is matched on its value alone.
        val filteredItems = remember(items, query) {
            query?.let { q ->
                items.filter {
                    (it.name?.startsWith(q, true) ?: false) || it.value.startsWith(q, true)
                }
            } ?: items
        }
        // A pull reloads through the same path as the first load; the indicator shows whatever
        // isRefreshing the caller passes in.
        val pullRefreshState = rememberPullRefreshState(
            refreshing = isRefreshing,
            onRefresh = {
                load()
            }
        )
        Box(Modifier.pullRefresh(pullRefreshState)) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Rows come from the filtered list, so a search hides entries without changing the
                // list held in the state.
                items(filteredItems) {
                    HistoryItem(Modifier, it)
                }
            }
            PullRefreshIndicator(
                refreshing = isRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }

    @Composable
    fun HistoryItem(modifier: Modifier, history: History) {
        OutlinedCard(modifier = modifier.clickable {
            // handleState opens the details popup for the entry set here.
            viewModel.setState(viewModel.getState().copy(history = history))
        }) {
            // The card shows the entry's name or, when it has none, its creation time in the
            // device's default date-and-time format.
            Text(
                history.name ?: DateFormat.getDateTimeInstance().format(history.created),
                Modifier.padding(16.dp)
            )
        }
    }

    override fun setupToolbar(toolbar: AppToolbar) {
        with(toolbar) {
            reset()
            // The title follows the history type; the when covers both enum values, so a new type
            // needs its own title here.
            this@HistoryV6Fragment.setTitleRes(
                when (type) {
                    HistoryType.PASSWORD -> R.string.PasswordHistory
                    HistoryType.NOTE -> R.string.NotesHistory
                }
            )
            // A non-empty query gets a close icon instead of the back icon; this is read only when
            // the toolbar is set up, not on each query change.
            if (!viewModel.getState().query.isNullOrEmpty()) {
                showCloseIcon()
            } else {
                showBackIcon()
            }
            inflateMenu(R.menu.fragment_history)
            // As in the v5 history: the delete item asks before deleting the whole history.
            setOnMenuItemClickListener { menuItem ->
                if (menuItem.itemId != R.id.menu_delete) return@setOnMenuItemClickListener false
                // Without a context no dialog opens, yet the click still counts as handled.
                // Confirming hands the work to DeleteAllHistoryListener, and cancel only closes
                // the dialog.
                context?.let {
                    AlertDialogBuilder(it).setTitleRes(R.string.HistroyDeleteAllHistory)
                        .setMessageRes(R.string.DeleteSecureItemsMessageText)
                        .setPositiveButton(R.string.Delete, DeleteAllHistoryListener(this@HistoryV6Fragment))
                        .setNegativeButton(R.string.Cancel, null).show()
                }
                true
            }
            (menu.findItem(R.id.menu_search).actionView as? SearchView)?.apply {
                setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    // Submitting adds nothing, since the list already filters on every keystroke.
                    override fun onQueryTextSubmit(text: String?) = false
                    override fun onQueryTextChange(text: String?): Boolean {
                        // Every text change, clearing included, is stored as the query, which
                        // reruns the list filter.
                        viewModel.setState(viewModel.getState().copy(query = text))
                        return false
                    }
                })
            }
        }
    }

    /**
     * Because the launch is in the view model's scope, cancelling the caller's scope, such as the
     * view lifecycle, does not stop a running load.
     */
    private fun load() = viewModel.viewModelScope.launch {
        viewModel.load(secureItemId, containerId, type)
    }

    @qd4
    fun onEvent(event: DigitChangeHandler) {
        // This event closes the screen by handing a back press to the activity's dispatcher.
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
