package unnamed

class SwipeFastAdapter : RecyclerAdapter(), SwipeAdapterHost {

    val swipeHelper = SwipeItemManager(this)

    init {
        listener = SwipeFastAdapterListener(this)
    }

    override fun countAt(position: Int): Int {
        // The cast throws if the item at position is not a SwipeItem.
        val item = getItem(position) as SwipeItem
        return item.count
    }

    fun resetSwipe() {
        swipeHelper.reset()
    }
}
