package unnamed

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/**
 * One section of rows (FastAdapter's ItemAdapter, through ItemSection) holding any kind of item.
 */
open class ElementFilterAdapter : ItemSection<IItem<*>>()
