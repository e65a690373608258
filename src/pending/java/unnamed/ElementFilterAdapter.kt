package unnamed

import com.mikepenz.fastadapter.IItem

/**
 * The items of a list section (FastAdapter's ItemAdapter through ItemSection): its callers clear,
 * set, add and replace the rows.
 */
class ElementFilterAdapter : ItemSection<IItem<*>>()
