package unnamed

import com.dalmetix.android.v6.ui.emergency.main.item.EmergencyItemsV5Load
import com.dalmetix.android.v6.ui.emergency.main.item.EmergencyItemsV6Load
import com.dalmetix.android.v6.ui.sharing.main.item.SharedWithMeItemMapper
import com.dalmetix.android.v6.ui.sharing.main.item.emitItems
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

/**
 * The cold flow a list loader's load() returns: each collection runs the loader once and emits
 * the list it builds.
 */
class ItemFlow(private val block: suspend FlowCollector<List<Any?>>.() -> Unit) : Flow<List<Any?>> {
    constructor(load: EmergencyItemsV6Load) : this({ load { emit(it) } })
    constructor(load: EmergencyItemsV5Load) : this({ load { emit(it) } })
    constructor(mapper: SharedWithMeItemMapper) : this({ mapper.emitItems(this) })

    override suspend fun collect(collector: FlowCollector<List<Any?>>) = flow(block).collect(collector)
}
