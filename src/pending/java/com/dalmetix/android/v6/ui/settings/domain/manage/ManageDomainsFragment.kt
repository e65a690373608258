/*
 * Connects the domain list screen to the injected ManageDomainsViewModel, sending each state in
 * stateHolder to setViewData once the view exists.
 */
package com.dalmetix.android.v6.ui.settings.domain.manage

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ManageDomainsFragment : BaseFragment() {

    @Inject
    lateinit var viewModel: ManageDomainsViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle rather than the fragment's, so collection ends when the
        // view is destroyed. Collection also pauses below STARTED and, on each restart, gets the
        // latest state first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.stateHolder.collect { setViewData(it) }
            }
        }
    }
}
