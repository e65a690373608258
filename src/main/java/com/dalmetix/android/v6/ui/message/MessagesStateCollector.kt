package com.dalmetix.android.v6.ui.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import unnamed.StateEmitter

/** Renders the view model's message state into the screen while its view is started. */
internal class MessagesStateCollector(private val fragment: MessagesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.viewModel.stateFlow.collect(StateEmitter(fragment, 2))
        }
    }
}
