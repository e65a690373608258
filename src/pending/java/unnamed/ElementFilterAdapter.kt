package unnamed

import com.mikepenz.fastadapter.IItem

/**
 * The cast to an item mapping function is unchecked, hence the suppression.
 */
@Suppress("UNCHECKED_CAST")
class ElementFilterAdapter : InterceptorAdapter<IItem<*>>(
    com.mikepenz.fastadapter.utils.a.a as (IItem<*>) -> IItem<*>?
)
