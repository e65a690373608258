/*
 * Shows a container account's emergency settings for editing: a header with the item count above
 * the list of its secure items, a waiting-period spinner, and save and delete buttons. onCreate
 * takes the repositories, use case, mapper and event bus from the app component. onViewCreated
 * builds the tabs and the composed list, reads the container account ID from the arguments and
 * starts loading. showItems and updateStatus then write results into the two filter adapters and
 * the binding. The binding exists only between onCreateView and onDestroyView, so all view work
 * must stay inside that window.
 */
package com.dalmetix.android.v6.ui.emergency.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmetix.android.R
import com.dalmetix.android.adapter.item.HeaderItem
import com.dalmetix.android.adapter.item.SecureItemRowItem
import com.dalmetix.android.app.App
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.toolbar.AppToolbar
import com.dalmetix.android.ui.emergency.model.WaitingPeriod
import com.dalmetix.android.v6.domain.container.DeleteContainerUseCase
import com.dalmetix.android.v6.mapper.item.SecureItemMapper
import com.dalmetix.android.v6.model.ContainerStatus
import com.dalmetix.android.v6.repository.ContainerAccountRepository
import com.dalmetix.android.v6.repository.NotificationRepository
import com.dalmetix.android.v6.repository.SecureItemRepository
import kotlinx.coroutines.launch
import unnamed.ActivityCallback
import unnamed.AdapterComposer
import unnamed.BackInterceptable
import unnamed.ClickDispatcher
import unnamed.Member
import unnamed.DeviceIdentifier
import unnamed.ElementFilterAdapter
import unnamed.EventBus
import unnamed.FabHelper
import unnamed.MultiModeArrayAdapter
import unnamed.ToolbarFragment
import unnamed.ViewPagerAdapter
import unnamed.FragmentEmergencyEditBinding

/**
 * Implements BackInterceptable so that a back press can report an unsaved waiting-period change
 * through onBackPressed.
 */
class EmergencyEditFragmentV6 : ToolbarFragment(), BackInterceptable {

    /**
     * Row adapter for the secure items, placed after headerItems in the composed list.
     */
    private val items = ElementFilterAdapter()

    /**
     * Holds the single count header shown above the rows.
     */
    private val headerItems = ElementFilterAdapter()

    lateinit var secureItemRepository: SecureItemRepository

    lateinit var deleteContainerUseCase: DeleteContainerUseCase

    lateinit var containerAccountRepository: ContainerAccountRepository

    lateinit var notificationRepository: NotificationRepository

    lateinit var bus: EventBus

    lateinit var secureItemMapper: SecureItemMapper

    var binding: FragmentEmergencyEditBinding? = null

    /**
     * Stays null until set. While it is null, onBackPressed reports a change for any selection.
     */
    var containerAccount: Member? = null

    /**
     * Replaces both adapters on each call, so the header count always matches the rows just set.
     * For three items the title is "3 " followed by the R.string.Items text.
     */
    fun showItems(secureItems: List<SecureItem>) {
        val rowItems = secureItems.map { secureItem ->
            SecureItemRowItem(secureItem, false)
        }
        val title = "${rowItems.size} ${requireContext().getString(R.string.Items)}"
        val headers = listOf(HeaderItem(title, true))
        headerItems.setItems(headers)
        items.setItems(rowItems)
    }

    /**
     * Only PENDING and PENDING_ACCOUNT allow editing: they show delete and save, use the close
     * icon and enable the spinner. Any other status, including null, hides both buttons, disables
     * the spinner, and shows the close icon when modal and the back icon otherwise.
     */
    fun updateStatus(status: ContainerStatus?, waitingPeriod: WaitingPeriod?) {
        if (status in listOf(ContainerStatus.PENDING, ContainerStatus.PENDING_ACCOUNT)) {
            binding!!.deleteButton.visibility = View.VISIBLE
            binding!!.saveButton.visibility = View.VISIBLE
            toolbar.showCloseIcon()
        } else {
            binding!!.deleteButton.visibility = View.GONE
            binding!!.saveButton.visibility = View.GONE
            if (isModal) {
                toolbar.showCloseIcon()
            } else {
                toolbar.showBackIcon()
            }
        }

        // A new adapter is set on every call, which resets the spinner before the selection below
        // is applied.
        val adapter = MultiModeArrayAdapter(requireContext())
        binding!!.waitingPeriodSpinner.adapter = adapter

        // The enum ordinal is used as the spinner position, so the adapter's items have to follow
        // WaitingPeriod's declaration order. A null period falls back to DEFAULT, and passing
        // false skips the selection animation.
        val selection = (waitingPeriod ?: WaitingPeriod.DEFAULT).ordinal
        binding!!.waitingPeriodSpinner.setSelection(selection, false)

        val isEditable = status in listOf(ContainerStatus.PENDING, ContainerStatus.PENDING_ACCOUNT)
        binding!!.waitingPeriodSpinner.isEnabled = isEditable
    }

    /**
     * Returns true when the selected period differs from the account's period after mapToV5. With
     * no account the right side is null, so any selection counts as a change.
     */
    override fun onBackPressed(): Boolean {
        val waitingPeriod = binding!!.waitingPeriodSpinner.selectedItem as WaitingPeriod
        return waitingPeriod != containerAccount?.waitingPeriod?.mapToV5()
    }

    /** The chosen waiting period differs from the stored one, so there is something to save. */
    fun isInputValid(): Boolean = onBackPressed()

    override fun setupToolbar(toolbar: AppToolbar) {
        toolbar.reset()
        setTitleRes(R.string.NavEmergency)
        toolbar.inflateMenu(R.menu.fragment_emergency_edit)
        toolbar.setOnMenuItemClickListener(ActivityCallback(this, 18))
    }

    /**
     * Runs before the view exists, so every lateinit dependency is set before onViewCreated starts
     * loading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ln = App.getComponent()
        val organizationRepository = ln.organizationDaoLazy.get()

        secureItemRepository = ln.createSecureItemRepository()
        deleteContainerUseCase = DeleteContainerUseCase(ln.createNoteRepository(), ln.createSecureItemUseCase())
        containerAccountRepository = ln.createContainerRepository()
        notificationRepository = ln.createNotificationRepository()
        bus = ln.eventBusLazy.get()
        secureItemMapper =
            SecureItemMapper(ln.createNoteRepository())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Sets the inherited flag that records the view has been created.
        viewCreated = true
        binding = FragmentEmergencyEditBinding.inflate(inflater, parent)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference releases the view hierarchy. Any binding!! access after this
        // throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.viewPager.adapter = ViewPagerAdapter(binding!!.viewPager)
        binding!!.tabLayout.setCustomTabView(R.layout.view_tab, R.id.vw_tb_text)
        binding!!.tabLayout.setDistributeEvenly(true)
        val colorizer = DeviceIdentifier(requireContext(), false)
        binding!!.tabLayout.setCustomTabColorizer(colorizer)
        binding!!.tabLayout.setViewPager(binding!!.viewPager)

        // The header adapter comes first so the count title sits above the rows.
        val composer = AdapterComposer.compose(listOf(headerItems, items))
        binding!!.recyclerView.adapter = composer
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)

        // Throws if the fragment was started without this argument, so callers must always supply
        // it.
        val containerAccountId = safeArguments.getString("arg_container_account_id")!!

        launchLoadItems(containerAccountId)

        FabHelper.setup(binding!!.saveButton)
        // Both buttons are wired here, while updateStatus later decides whether they are visible.
        binding!!.saveButton.setOnClickListener(EmergencySaveListener(this))
        binding!!.deleteButton.setOnClickListener(ClickDispatcher(this, 11))
    }

    private fun launchLoadItems(containerAccountId: String) {
        // This scope is cancelled when the view is destroyed, so the binding!! calls in
        // updateStatus and showItems never run after onDestroyView clears the binding.
        // loadItems stores the account before updateStatus, so onBackPressed compares against
        // the loaded account rather than null.
        viewLifecycleOwner.lifecycleScope.launch {
            loadItems(containerAccountId)
        }
    }
}
