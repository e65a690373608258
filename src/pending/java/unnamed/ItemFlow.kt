package unnamed

import com.dalmetix.android.v6.ui.sharing.main.item.SharedWithMeItemMapper
import com.dalmetix.android.v6.ui.sharing.main.item.emitItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The v5 share-centre rows as a flow: each collection reads them once from the share tables (emitItems). */
class ItemFlow(private val mapper: SharedWithMeItemMapper) : Flow<List<Any>> {
    override suspend fun collect(collector: FlowCollector<List<Any>>) = mapper.emitItems(collector)
}
