package unnamed

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter

/** FastAdapter's ItemAdapter over any row, under the name the list screens use. */
open class ElementFilterAdapter : ItemAdapter<IItem<*>>()
