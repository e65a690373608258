package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.OnBindViewHolderListenerImpl

class SwipeFastAdapter : RecyclerAdapter(), SwipeAdapterHost {

    val swipeHelper = SwipeItemManager(this)

    init {
        // Each bound swipeable row's SwipeLayout is tracked, so resetSwipe closes the open one.
        onBindViewHolderListener = object : OnBindViewHolderListenerImpl<IItem<out RecyclerView.ViewHolder>>() {
            override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
                super.onBindViewHolder(viewHolder, position, payloads)
                if (getItem(position) is SwipeableItem<*>) swipeHelper.bindSwipe(position, viewHolder.itemView)
            }
        }
    }

    override fun countAt(position: Int): Int {
        // The cast throws if the item at position is not a SwipeableItem.
        val item = getItem(position) as SwipeableItem<*>
        return item.swipeViewId
    }

    fun resetSwipe() {
        swipeHelper.reset()
    }
}
