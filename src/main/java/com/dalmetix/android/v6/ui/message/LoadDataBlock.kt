/*
 * Loads both message lists in a one-shot flow and passes the pair to StateEmitter.
 */
package com.dalmetix.android.v6.ui.message

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import unnamed.StateEmitter

internal class LoadDataBlock(private val viewModel: MessagesViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        flow {
            LoadDataInnerBlock(scope, viewModel).invoke(this)
        }.catch { LoadDataErrorHandler(viewModel).invoke(it) }
        .collect(StateEmitter(viewModel, 3))
    }
}
