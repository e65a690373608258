package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The read-only view of a MutableStateFlow (what asStateFlow() returns), under the name its
 * callers use.
 */
class ReadOnlyStateFlow<T>(state: MutableStateFlow<T>) : StateFlow<T> by state.asStateFlow()
