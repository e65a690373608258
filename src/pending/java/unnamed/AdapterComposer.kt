package unnamed

/**
 * Every adapter is first added to the adapter list in input order, then each is registered in that
 * same order.
 */
object AdapterComposer {
    @JvmStatic
    public fun compose(adapters: kotlin.collections.List<com.mikepenz.fastadapter.IAdapter<*>>): SwipeFastAdapter {
        val fastAdapter = SwipeFastAdapter()
        // Sized to the input, so copying never grows the list.
        val mutableList =  java.util.ArrayList<com.mikepenz.fastadapter.IAdapter<*>>(
            adapters.size,
        )
        // Later changes to the caller's list do not reach this copy.
        for (iAdapter in adapters) {
            mutableList.add(iAdapter)
        }
        val elements: MutableCollection<com.mikepenz.fastadapter.IAdapter<*>> =
            mutableList as MutableCollection<com.mikepenz.fastadapter.IAdapter<*>>
        fastAdapter.adapterList().addAll(elements)
        fastAdapter.refreshAdapters()
        return fastAdapter
    }
}
