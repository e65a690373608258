/*
 * Shows the stored messages in a list: MessageRepository reads and writes run on the IO
 * dispatcher, and the results come back on the main thread through setData. Loading, single
 * deletes and delete-all all re-read the full message list after their write and pass it to
 * setData. setData sorts the list, replaces the items and shows or hides the delete menu entry.
 * Opening the view loads the data, marks all messages as seen and, on Android 13 and later, asks
 * for the notification permission if it is missing. A finished sync triggers a reload, and tapping
 * a message's content posts its UI destination on the EventBus.
 */
package com.dalmetix.android.ui.message

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.common.collect.Lists
import com.dalmetix.android.R
import com.dalmetix.android.adapter.item.MessageItem
import com.dalmetix.android.database.beans.Message
import com.dalmetix.android.event.UiDestinationEvent
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent
import com.dalmetix.android.toolbar.AppToolbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode
import unnamed.BaseFragment2
import unnamed.SecureDatabaseHelper
import unnamed.FragmentMessagesBinding
import unnamed.FragmentRef
import unnamed.MessageRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder as rI
import com.mikepenz.fastadapter.FastAdapter as tb0
import com.mikepenz.fastadapter.adapters.ItemAdapter as RA
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe as Qa0
import unnamed.RecyclerAdapter
import unnamed.AdapterComposer
import unnamed.SwipeFastAdapter
import unnamed.ViewHolderBase2
import java.util.Collections

class MessagesFragment : BaseFragment2(), Toolbar.OnMenuItemClickListener {
    companion object {}

    /**
     * Assigned in onViewCreated, so setData must not run before the view has been set up.
     */
    lateinit var swipeFastAdapter: SwipeFastAdapter

    /**
     * Non-null only between onCreateView and onDestroyView, and binding throws a
     * NullPointerException outside that window.
     */
    private var _binding: FragmentMessagesBinding? = null
    val binding get() = _binding!!
    val itemAdapter = RA<MessageItem>()
    /**
     * Registered as a field initializer because an activity-result launcher has to be registered
     * before the fragment starts.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionResult)

    override fun setupToolbar(toolbar: AppToolbar) {
        super.setupToolbar(toolbar)
        setTitleRes(R.string.Messages)
        // The inflated menu holds menu_delete, which setData shows or hides depending on the
        // message count.
        toolbar.inflateMenu(R.menu.fragment_messages)
        toolbar.setOnMenuItemClickListener(this)
    }

    fun deleteAllMessages() {
        // Shown with the SavingData text while the delete runs, and dismissed once the IO block
        // returns, before the list is refreshed.
        val progressDialog = FragmentRef(this)
        progressDialog.show(getString(R.string.SavingData))
        lifecycleScope.launch {
            val messages = withContext(Dispatchers.IO) {
                val repository = MessageRepository(SecureDatabaseHelper.getInstance())
                repository.deleteAll()
                repository.all
            }
            progressDialog.dismiss()
            setData(messages)
        }
    }

    fun deleteMessage(message: Message) {
        lifecycleScope.launch {
            val messages = withContext(Dispatchers.IO) {
                val repository = MessageRepository(SecureDatabaseHelper.getInstance())
                repository.delete(message)
                repository.all
            }
            setData(messages)
        }
    }

    fun loadData() {
        // Uses the view lifecycle's scope, so nothing is launched when no view exists, and the
        // coroutine is cancelled when the view is destroyed.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            val messages = withContext(Dispatchers.IO) {
                val repository = MessageRepository(SecureDatabaseHelper.getInstance())
                repository.all
            }
            setData(messages)
        }
    }

    fun markAllMessagesAsSeen() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                val repository = MessageRepository(SecureDatabaseHelper.getInstance())
                repository.markAllAsSeen()
            }
            // Posted only after the IO write has finished, so receivers of
            // UpdateMessagesCountEvent see the messages already marked as seen.
            EventBus.getDefault().post(UpdateMessagesCountEvent())
        }
    }

    private fun onPermissionResult(isGranted: Boolean?) {
    }

    fun setData(messages: List<Message>) {
        // Hides the loading spinner and makes emptyView the list's empty view, so an empty result
        // shows emptyView instead of the progress view set in onViewCreated.
        binding.progress.visibility = View.GONE
        binding.messagesList.setEmptyView(binding.emptyView)
        // Sorts ascending by createdDate, so the oldest message comes first; for example, dates 5
        // and 3 end up in the order 3, 5.
        Collections.sort(messages, Comparator { lhs, rhs -> lhs.createdDate.compareTo(rhs.createdDate) })
        // Lists.transform returns a lazy view that wraps each Message in a MessageItem as it is
        // read.
        itemAdapter.setNewList(Lists.transform(messages, ::MessageItem), false)
        swipeFastAdapter.notifyAdapterDataSetChanged()
        // Delete-all is offered only when at least one message exists.
        toolbar.menu.findItem(R.id.menu_delete).isVisible = messages.isNotEmpty()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        viewCreated = true
        _binding = FragmentMessagesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Suppress("UNUSED_PARAMETER")
    @Qa0(priority = 100, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SyncFinishedEvent) {
        // Reloads after a sync so the list includes any messages the sync stored.
        loadData()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_delete -> {
                // Asks for confirmation first: the positive button runs deleteAllMessages, and the
                // negative button only closes the dialog.
                rI(requireContext())
                    .setTitle(R.string.DeleteAllMessages)
                    .setPositiveButton(R.string.Delete) { _, _ -> deleteAllMessages() }
                    .setNegativeButton(R.string.Cancel, null)
                    .show()
                return true
            }

            else -> return false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until the first load finishes, the progress view stands in as the empty view.
        binding.messagesList.setEmptyView(binding.progress)
        swipeFastAdapter = AdapterComposer.compose(listOf(itemAdapter))
        binding.messagesList.layoutManager = LinearLayoutManager(context)
        binding.messagesList.adapter = swipeFastAdapter

        // Tapping an item's delete view removes that single message, and deleteMessage then
        // reloads the whole list.
        swipeFastAdapter.addEventHook(object : MessageItem.DeleteViewFinder() {
            override fun onItemClick(
                v: View,
                position: Int,
                fastAdapter: RecyclerAdapter,
                item: ViewHolderBase2<*>,
            ) {
                item as MessageItem
                deleteMessage(item.message)
            }
        })

        swipeFastAdapter.addEventHook(DestinationClickListener())

        loadData()
        // Runs alongside loadData as a separate coroutine, with no ordering between the two.
        markAllMessagesAsSeen()
        // POST_NOTIFICATIONS exists only from API 33 (TIRAMISU), so the runtime check and request
        // happen only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * A nested class with no reference to the fragment, so it reacts only by posting to the
     * EventBus.
     */
    class DestinationClickListener : MessageItem.ContentViewFinder() {
        override fun onItemClick(
            v: View,
            position: Int,
            fastAdapter: RecyclerAdapter,
            item: ViewHolderBase2<*>,
        ) {
            item as MessageItem
            // Tapping a message without a uiDestination does nothing.
            item.message.uiDestination
                ?.let { EventBus.getDefault().post(UiDestinationEvent(it)) }
        }
    }
}
