/*
 * Shows the secure items held in one shared or emergency-access container for a single recipient,
 * and lets the user set that recipient's access to rejected from the toolbar. On view creation a
 * header adapter and an item adapter are stacked in one recycler adapter. loadData then resolves
 * the recipient from the fragment arguments, sets the title, drops folders, converts the items and
 * fills both adapters. The recipient is kept in shareRecipient, which delete reads later, so
 * deleting depends on a finished load. A sticky refresh event reruns the load, and the delete menu
 * item goes through a confirmation dialog and a loading dialog before the API update, sync and
 * change broadcast.
 */
package com.dalmetix.android.v6.ui.sharing.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmetix.android.R
import com.dalmetix.android.adapter.item.BaseItem
import com.dalmetix.android.adapter.item.HeaderItem
import com.dalmetix.android.adapter.item.SecureItemRowItem
import com.dalmetix.android.event.SecureItemsRefreshEvent
import com.dalmetix.android.toolbar.AppToolbar
import com.dalmetix.android.ui.emergency.event.EmergencyChangedEvent
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.v6.database.model.SecureItemV6
import com.dalmetix.android.v6.mapper.VaultMapper
import com.dalmetix.android.v6.mapper.item.SecureItemMapper
import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.model.ContainerType
import com.dalmetix.android.v6.model.ItemTypeV6
import com.dalmetix.android.v6.repository.ContainerAccountRepository
import com.dalmetix.android.v6.repository.ContainerGroupRepository
import com.dalmetix.android.v6.repository.ContainerRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import com.dalmetix.android.v6.sync.SyncV6Download
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.CancellationException
import unnamed.AccountGroup
import unnamed.AccountKey
import unnamed.AppComponentHolder
import unnamed.DialogBuilder
import unnamed.DialogHelper2
import unnamed.ElementFilterAdapter
import com.mikepenz.fastadapter.IAdapter as ItemProvider
import unnamed.LoadingDialog
import unnamed.Logger2
import unnamed.Member
import unnamed.OnlyOneSelectListener
import unnamed.RecyclerAdapter
import unnamed.RecyclerFragmentBinding
import unnamed.RecyclerViewUtils as RecyclerViewHelper
import com.dalmetix.android.widget.RecyclerExtView
import com.dalmetix.android.v6.repository.getSecureItemsByContainer
import unnamed.ToolbarFragment

class ShareViewFragmentV6 : ToolbarFragment(), Toolbar.OnMenuItemClickListener {
    /**
     * These dependencies are assigned in onCreate from the application component, so they must not
     * be read before onCreate runs.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var secureItemRepository: SecureItemRepository

    lateinit var containerRepository: ContainerRepository

    lateinit var containerAccountRepository: ContainerAccountRepository

    lateinit var containerGroupRepository: ContainerGroupRepository

    lateinit var secureItemMapper: SecureItemMapper
    /**
     * Holds a binding only between onCreateView and onDestroyView. It is cleared afterwards so the
     * fragment does not keep the destroyed view, which makes the binding!! uses valid only while a
     * view exists.
     */
    private var binding: RecyclerFragmentBinding? = null
    /**
     * onViewCreated places the header adapter first (order 0) and this item adapter second (order
     * 1), so the count header appears above the rows.
     */
    private val itemAdapter = ElementFilterAdapter()
    private val headerAdapter = ElementFilterAdapter()
    /**
     * Assigned only inside the loadData coroutine. If delete or the menu reads it before that load
     * succeeds, Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var shareRecipient: Member

    /**
     * Both adapters are cleared first, so a reload replaces the rows instead of appending to them.
     * The header is added only for a non-empty list, and with 3 rows its text is "3" followed by
     * the Items string.
     */
    private fun showItems(secureItems: List<SecureItemRowItem>) {
        binding!!.apply {
            progressBar.visibility = View.INVISIBLE
            (recyclerView as RecyclerExtView).setEmptyView(emptyView)
            headerAdapter.clear()
            itemAdapter.clear()
            if (secureItems.isNotEmpty()) {
                val header = HeaderItem(
                    "${secureItems.size} ${getString(R.string.Items)}",
                    true
                )
                headerAdapter.setItems(listOf(header), false)
                itemAdapter.setItems(secureItems, false)
            }
        }
    }

    override fun setupToolbar(toolbar: AppToolbar) {
        toolbar.reset()
        toolbar.inflateMenu(R.menu.fragment_share_edit)
        toolbar.setOnMenuItemClickListener(this)
        // A modal screen gets a close icon and a pushed screen gets a back icon.
        if (isModal()) {
            toolbar.showCloseIcon()
        } else {
            toolbar.showBackIcon()
        }
    }

    private fun loadData() {
        // If both ids are present, the account id wins because the when below tests it first. If
        // neither is present, the load fails into the error dialog.
        val containerAccountId = safeArguments.getString("arg_container_account_id")
        val containerGroupId = safeArguments.getString("arg_container_group_id")
        // The coroutine is scoped to the view lifecycle, so the load stops together with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Load share/emergency access
                shareRecipient = when {
                    containerAccountId != null -> containerAccountRepository.getShareRecipient(containerAccountId)
                        ?: throw Exception("container account not found")

                    containerGroupId != null -> containerGroupRepository.getShareRecipient(containerGroupId)
                        ?: throw Exception("container group not found")

                    else -> throw Exception("containerAccountId and containerGroupId are null")
                }

                // Load the shared container
                if (!isModal() && shareRecipient.containerType == ContainerType.SHARE) {
                    // Only a non-modal share container gets its name as the title. If the
                    // container is not found, the title is left unchanged.
                    containerRepository.get(shareRecipient.containerId)?.let {
                        setTitleText(it.name)
                    }
                }

                // Hide delete button for group recipients
                if (shareRecipient.role is AccountGroup) {
                    // The safe call skips hiding when the inflated menu has no delete item.
                    toolbar.menu.findItem(R.id.menu_delete)?.isVisible = false
                }

                // Load secure items from the shared container
                val secureItems =
                    secureItemRepository.getSecureItemsByContainer(shareRecipient.containerId)
                val resultSecureItems =
                    mutableListOf<SecureItemV6>()
                // Folders are excluded, so a container with 5 items, 2 of them folders, yields 3
                // rows.
                secureItems.forEach {
                    if (it.type != ItemTypeV6.FOLDER) {
                        resultSecureItems += it
                    }
                }
                val secureItemsV5 =
                    resultSecureItems.mapNotNull { SecureItemMapper.mapToV5(it) }
                val items = secureItemsV5.map { SecureItemRowItem(it, false) }
                showItems(items)
            } catch (e: Exception) {
                // Cancellation from leaving the view is not an error, so it ends the coroutine
                // without logging or showing a dialog.
                if (e is CancellationException) return@launch
                Logger2.log(e)
                DialogHelper2(requireContext(), 2).showThrowableDialog(e, null)
            }
        }
    }

    /**
     * Runs in the fragment's lifecycle scope rather than the view's. Both role branches send the
     * same REJECTED status, one through the account repository and one through the group
     * repository.
     */
    fun delete(progressDialog: LoadingDialog) {
        lifecycleScope.launch {
            val result = when (shareRecipient.role) {
                is AccountKey -> containerAccountRepository.updateContainerAccountOnApi(
                    shareRecipient.containerId,
                    shareRecipient.recipientId(),
                    status = ContainerStatus.REJECTED,
                )

                is AccountGroup -> containerGroupRepository.updateContainerGroupOnApi(
                    shareRecipient.containerId,
                    shareRecipient.recipientId(),
                    status = ContainerStatus.REJECTED,
                )
            }
            // On failure the error dialog is shown and the loading dialog is dismissed here, and
            // nothing is synced or posted.
            result.exceptionOrNull()?.let {
                DialogHelper2(requireContext(), 2).showThrowableDialog(it, null)
            }
            if (result.isFailure) {
                progressDialog.dismiss()
                return@launch
            }
            // The download sync and mapping run before the change event is posted, so subscribers
            // are notified only after both calls return.
            SyncV6Download().sync()
            VaultMapper().mapAll()
            // Emergency-access and share containers each post their own event type. Any other
            // container type posts nothing.
            when (shareRecipient.containerType) {
                ContainerType.EMERGENCY_ACCESS -> EventBus.getDefault().post(EmergencyChangedEvent())
                ContainerType.SHARE -> EventBus.getDefault().post(ShareChangedEvent())
                else -> {}
            }
            progressDialog.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = AppComponentHolder.get()
        // The provider's result is cast to ViewModelProvider.Factory.
        viewModelFactory = component.viewModelFactoryProvider.get() as ViewModelProvider.Factory
        secureItemRepository = component.secureItemRepository()
        containerRepository = component.containerRepository()
        containerAccountRepository = component.containerAccountRepository()
        containerGroupRepository = component.containerGroupRepository()
        secureItemMapper = SecureItemMapper(component.containerRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RecyclerFragmentBinding.bind(inflater.inflate(R.layout.fragment_recycler, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Because the subscription is sticky, a refresh posted before registration is still delivered.
     * Removing the event stops the same event from triggering another reload later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SecureItemsRefreshEvent) {
        EventBus.getDefault().removeStickyEvent(event)
        loadData()
    }

    /**
     * Returns true only for the delete item, which signals that the click was handled.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_delete) {
            // Without an attached context, requireContext would throw, so the click is reported as
            // unhandled.
            context ?: return false
            DialogBuilder(requireContext()).setTitle(R.string.DeleteSecureItemHeader)
                .setMessage(R.string.DeleteSecureItemBody)
                .setPositiveButton(R.string.Delete) { _, _ -> DeleteConfirmListener().run() }
                .setNegativeButton(R.string.Cancel, null)
                .show()
            return true
        }
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapters: Collection<ItemProvider<*>>? = mutableListOf(
            headerAdapter,
            itemAdapter as ItemProvider<*>
        )
        val recyclerAdapter = RecyclerAdapter()
        if (adapters == null) {
            recyclerAdapter.adapterList().add(ElementFilterAdapter())
        } else {
            recyclerAdapter.adapterList().addAll(adapters)
        }
        // Each adapter's order is set to its position in the list, giving header 0 and items 1.
        for (i in 0 until recyclerAdapter.adapterList().size) {
            val adapter = recyclerAdapter.adapterList()[i]
            adapter.order = i
        }
        recyclerAdapter.refreshAdapters()
        recyclerAdapter.clickListener = OnlyOneSelectListener(3)
        binding!!.apply {
            val list = recyclerView as RecyclerExtView
            RecyclerViewHelper.setup(list)
            list.layoutManager = LinearLayoutManager(context)
            list.adapter = recyclerAdapter
            // The progress bar acts as the empty view while loading, until showItems replaces it.
            list.setEmptyView(progressBar)
        }
        loadData()
    }

    /**
     * Shows a loading dialog and passes it to delete, which dismisses it once the request fails or
     * the post-sync work completes.
     */
    private inner class DeleteConfirmListener : Runnable {
        override fun run() {
            LoadingDialog.showFast(activity, R.string.Processing) {
                delete(it)
            }
        }
    }
}
