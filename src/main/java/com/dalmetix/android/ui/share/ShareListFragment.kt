/*
 * Shows the items of one ShareBatch, which is read from the fragment arguments, as a RecyclerView
 * list with a count header above them. onCreate pulls the API client and dispatchers from the
 * app's providers along with the batch. onViewCreated wires a FastAdapter over a header adapter
 * and an item adapter, then loads the data. A sticky SecureItemsRefreshEvent triggers the same
 * load again. populateItemsThings swaps the progress bar for the empty view and refills both
 * adapters. The toolbar offers a delete action, hidden for organization profiles, that asks for
 * confirmation through ShareDeleteClickListener.
 */
package com.dalmetix.android.ui.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.dalmetix.android.R
import com.dalmetix.android.adapter.item.BaseItem
import com.dalmetix.android.adapter.item.HeaderItem
import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.event.SecureItemsRefreshEvent
import com.dalmetix.android.toolbar.AppToolbar
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import unnamed.AlertDialogBuilder
import unnamed.AppComponentHolder
import unnamed.DispatcherProvider
import unnamed.EventBus
import unnamed.FabHelper
import unnamed.OnlyOneSelectListener
import unnamed.ApiClient
import unnamed.RecyclerFragmentBinding
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.CoroutineDispatcher
import com.dalmetix.android.widget.RecyclerExtView
import unnamed.ToolbarFragment

class ShareListFragment : ToolbarFragment(), Toolbar.OnMenuItemClickListener {

    /**
     * The next three fields are lateinit and only set in onCreate, so reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataManager: ApiClient

    lateinit var ioScheduler: CoroutineDispatcher

    lateinit var uiScheduler: CoroutineDispatcher

    /**
     * Non-null only between onCreateView and onDestroyView, and every binding!! below depends on
     * being called inside that window.
     */
    var binding: RecyclerFragmentBinding? = null

    lateinit var shareBatch: ShareBatch

    /**
     * headerAdapter is listed before itemAdapter when the FastAdapter is built, so the count
     * header always renders above the items.
     */
    val itemAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()
    val headerAdapter = ItemAdapter<IItem<out RecyclerView.ViewHolder>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataManager = AppComponentHolder.instance().apiProvider.get()
        ioScheduler = DispatcherProvider.io()
        uiScheduler = DispatcherProvider.ui()
        // The batch argument is mandatory, and a missing or wrong-typed ARG_SHARE_BATCH fails here
        // with a NullPointerException.
        shareBatch = BundleCompat.getParcelable(safeArguments, "ARG_SHARE_BATCH", ShareBatch::class.java)!!
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerFragmentBinding.bind(inflater.inflate(R.layout.fragment_recycler, parent, false))
        return binding!!.root
    }

    //region Override
    override fun setupToolbar(toolbar: AppToolbar) {
        toolbar.reset()
        toolbar.inflateMenu(R.menu.fragment_share_edit)
        toolbar.setOnMenuItemClickListener(this)
        // Organization profiles cannot delete the share, so the menu item is hidden, if present,
        // rather than disabled.
        if (shareBatch.isOrganizationProfile) {
            val deleteItem = toolbar.menu.findItem(R.id.menu_delete)
            deleteItem?.isVisible = false
        }
        // In dialog mode only the close icon is set, so the title is skipped.
        if (isModal()) {
            toolbar.showCloseIcon()
        } else {
            // Emergency access batches get a fixed title, and all other batches show their
            // nickname.
            if (shareBatch.isEmergencyAccess) {
                setTitleRes(R.string.NavEmergency)
            } else {
                setTitleText(shareBatch.nickname)
            }
            toolbar.showBackIcon()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    //endregion


    //region Event
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: SecureItemsRefreshEvent?) {
        // Consume the sticky event so it is not delivered again
        EventBus.getDefault().removeStickyEvent(event)

        // Each refresh event reloads the whole list and refills both adapters from scratch.
        viewLifecycleOwner.lifecycleScope.launch {
            populateItemsThings(loadData())
        }
    }
    //endregion

    //region Menu
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_delete -> {
                // Returning false when detached reports the click as unhandled instead of building
                // a dialog without a context.
                if (context == null) {
                    return false
                }
                AlertDialogBuilder(requireContext())
                    .n(R.string.DeleteSecureItemHeader)
                    .e(R.string.DeleteSecureItemBody)
                    .k(R.string.Delete, ShareDeleteClickListener(this))
                    .g(R.string.Cancel, null)
                    .show()
                true
            }
            else -> false
        }
    }
    //endregion

    private suspend fun loadData(): List<BaseItem<*>> {
        return emptyList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        // The layout's recycler view is assumed to be a RecyclerExtView, and the cast throws if it
        // is not.
        FabHelper.applyTo(binding!!.recyclerView as RecyclerExtView)
        (binding!!.recyclerView as RecyclerExtView).layoutManager = LinearLayoutManager(context)

        val adapter = FastAdapter.with(listOf(headerAdapter, itemAdapter))
        // An item row opens the item read-only.
        adapter.onClickListener = OnlyOneSelectListener(2)
        (binding!!.recyclerView as RecyclerExtView).setAdapter(adapter)
        (binding!!.recyclerView as RecyclerExtView).setEmptyView(binding!!.progressBar)

        viewLifecycleOwner.lifecycleScope.launch {
            populateItemsThings(loadData())
        }
    }

    /**
     * Both adapters are cleared first, so an empty result leaves only the empty view visible. For
     * example, 3 results give one header reading "3 " plus the Items string, followed by those 3
     * rows.
     */
    fun populateItemsThings(results: List<BaseItem<*>>) {
        // INVISIBLE rather than GONE keeps the progress bar's layout space.
        binding!!.progressBar.visibility = View.INVISIBLE
        (binding!!.recyclerView as RecyclerExtView).setEmptyView(binding!!.emptyView)
        headerAdapter.clear()
        itemAdapter.clear()
        if (results.isNotEmpty()) {
            val resultsWithHeader = listOf(HeaderItem("${results.size} ${getString(R.string.Items)}", true))
            headerAdapter.setNewList(resultsWithHeader, false)
            itemAdapter.setNewList(results, false)
        }
    }

}
