/*
 * Shows the messages screen: when loadData runs, each state from the injected view model goes to
 * setViewData.
 */
package com.dalmetix.android.v6.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MessagesFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: MessagesViewModel

    override fun loadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection pauses while the view is stopped and restarts when it starts again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateFlow.collect { setViewData(it) }
            }
        }
    }
}
