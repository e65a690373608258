/*
 * Lays out the history screen as a full-size, horizontally padded column. Its single child is
 * picked from the HistoryItemModel: a loading placeholder, an error message or the fragment's
 * history list.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dalmetix.android.v6.ui.history.items.HistoryV6Fragment

class HistoryItemsScreenContent(
    val state: HistoryItemModel,
    val fragment: HistoryV6Fragment) {

    @Composable
    fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The order sets the priority: loading hides any error or list, and an error hides the
            // list. When no case matches, the column stays empty.
            when {
                state.isLoading -> {
                    Spacer(Modifier.height(20.dp))
                    LoadingPlaceholder()
                }

                state.errorMessage != null -> ErrorMessagePlaceHolder(state.errorMessage)
                // The fragment's own composable draws the list and receives the query and the
                // refresh flag along with the items.
                state.list != null -> fragment.HistoryList(
                    query = state.query,
                    items = state.list,
                    isRefreshing = state.isRefreshing
                )
            }
        }
    }
}
