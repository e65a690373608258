package unnamed

import com.dalmetix.android.v6.ui.emergency.main.item.EmergencyItemsV5Load
import com.dalmetix.android.v6.ui.emergency.main.item.EmergencyItemsV6Load
import com.dalmetix.android.v6.ui.sharing.main.item.SharedWithMeItemMapper
import com.dalmetix.android.v6.ui.sharing.main.item.emitItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A list of rows as a flow (what flow {} builds): each collection runs its load once and emits the list. */
@Suppress("UNCHECKED_CAST")
class ItemFlow private constructor(private val block: suspend (FlowCollector<List<Any>>) -> Unit) : Flow<List<Any>> {
    /** The v5 share-centre rows, read from the share tables (emitItems). */
    constructor(mapper: SharedWithMeItemMapper) : this({ mapper.emitItems(it) })

    /** The v6 emergency-access rows. */
    constructor(load: EmergencyItemsV6Load) : this({ collector -> load { collector.emit(it as List<Any>) } })

    /** The v5 emergency-access rows. */
    constructor(load: EmergencyItemsV5Load) : this({ collector -> load { collector.emit(it as List<Any>) } })

    override suspend fun collect(collector: FlowCollector<List<Any>>) = block(collector)
}
