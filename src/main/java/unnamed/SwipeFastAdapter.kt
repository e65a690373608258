package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.OnBindViewHolderListenerImpl

class SwipeFastAdapter : RecyclerAdapter(), SwipeAdapterHost {

    val swipeHelper = SwipeItemManager(this)

    init {
        // Each bound row's SwipeLayout is tracked, so resetSwipe closes the open one.
        onBindViewHolderListener = object : OnBindViewHolderListenerImpl<IItem<out RecyclerView.ViewHolder>>() {
            override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
                super.onBindViewHolder(viewHolder, position, payloads)
                swipeHelper.bindSwipe(position, viewHolder.itemView)
            }
        }
    }

    override fun countAt(position: Int): Int {
        // A row names its swipe layout as a SwipeableItem (swipeViewId) or as a CountedValue
        // (count: the history, messages and recycle bin rows); any other row throws.
        val item = getItem(position)
        return if (item is CountedValue) item.count else (item as SwipeableItem<*>).swipeViewId
    }

    fun resetSwipe() {
        swipeHelper.reset()
    }
}
