package unnamed

import com.dalmetix.android.v6.ui.history.items.History

/**
 * State of the v6 history screen: loading and refreshing flags, an error still to be shown, the
 * entries (null until loaded), the entry whose details are to open, and the list's filter query
 * and title.
 */
data class HistoryItemModel(
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val errorMessage: String?,
    val list: List<History>?,
    val history: History?,
    val query: String?,
    val title: String?,
)
