/*
 * Shows and edits one emergency share: it reads a Share from the fragment arguments in onCreate,
 * then builds the tabs, waiting-period spinner, item list and buttons from that share's status and
 * batch in onViewCreated. The shared items are fetched through the API client in a coroutine tied
 * to the view lifecycle, and the companion's showItems fills two filter adapters that are joined
 * into one list, header first. The spinner selection is compared against the stored waiting period
 * to report unsaved changes. The binding is only valid between onCreateView and onDestroyView.
 */
package com.dalmetix.android.ui.emergency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.BundleCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalmetix.android.R
import com.dalmetix.android.adapter.item.HeaderItem
import com.dalmetix.android.adapter.item.SecureItemRowItem
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.beans.Share
import com.dalmetix.android.toolbar.AppToolbar
import com.dalmetix.android.ui.emergency.model.WaitingPeriod
import com.dalmetix.android.ui.share.model.ShareStatus
import com.dalmetix.android.ui.share.model.SharedItems
import kotlinx.coroutines.launch
import unnamed.ActivityCallback
import unnamed.AdapterComposer
import unnamed.AppComponentHolder
import unnamed.BackInterceptable
import kotlinx.coroutines.CoroutineDispatcher as BackgroundDispatcher
import unnamed.ClickDispatcher
import unnamed.DeviceIdentifier
import unnamed.DispatcherProvider
import unnamed.ElementAdapter
import unnamed.ElementFilterAdapter
import unnamed.FabHelper
import unnamed.FragmentEmergencyEditBinding
import unnamed.MultiModeArrayAdapter
import unnamed.ApiClient
import unnamed.ToolbarFragment
import unnamed.ViewPagerAdapter

@StabilityInferred(parameters = 0)
class EmergencyEditFragment : ToolbarFragment(), BackInterceptable {
    lateinit var viewModelFactory: ApiClient

    lateinit var dispatcher: BackgroundDispatcher

    /**
     * Set in onCreate from the arguments; the toolbar, the views and hasWaitingPeriodChanged all
     * read it, so touching it before onCreate throws.
     */
    lateinit var share: Share
    /**
     * Non-null only while the view exists; every binding!! in this class throws outside that
     * window.
     */
    var binding: FragmentEmergencyEditBinding? = null
    val items = ElementFilterAdapter()
    val headerItems = ElementFilterAdapter()

    /**
     * A batch with no stored period shows DEFAULT in the spinner, so null != DEFAULT makes this
     * report a change even when the user did nothing. Needs the view, since the spinner is read
     * through binding.
     */
    override fun hasWaitingPeriodChanged(): Boolean = share.shareBatch.waitingPeriod != getSelectedWaitingPeriod()

    override fun setupToolbar(toolbar: AppToolbar) {
        toolbar.reset()
        setTitleRes(R.string.NavEmergency)
        toolbar.inflateMenu(R.menu.fragment_emergency_edit)
        toolbar.setOnMenuItemClickListener(ActivityCallback(this, 17))
        // APPROVING, APPROVED and WAITING always get a close icon; any other status falls back to
        // shouldShowCloseIcon to choose between close and back.
        if (share.status in listOf(
                ShareStatus.APPROVING,
                ShareStatus.APPROVED,
                ShareStatus.WAITING
            )
        ) toolbar.showCloseIcon() else if (shouldShowCloseIcon()) toolbar.showCloseIcon() else toolbar.showBackIcon()
    }

    /**
     * The cast assumes the spinner adapter holds WaitingPeriod values; onViewCreated selects by
     * ordinal, so position and ordinal must line up.
     */
    fun getSelectedWaitingPeriod(): WaitingPeriod = binding!!.waitingPeriodSpinner.getSelectedItem() as WaitingPeriod

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelFactory = AppComponentHolder.getComponent().dalmeTixApiProvider.get() as ApiClient
        dispatcher = DispatcherProvider.get()
        val safeArguments: Bundle = getSafeArguments()
        val parcelable: Share? = BundleCompat.getParcelable(safeArguments, "keyShare", Share::class.java)
        // A missing or wrong-typed "keyShare" argument makes this throw, so callers must always
        // supply a Share.
        share = parcelable!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        isViewInflated = true
        binding = FragmentEmergencyEditBinding.inflate(inflater, container)
        val root: LinearLayout = binding!!.getRoot()
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewPagerAdapter: ViewPagerAdapter = ViewPagerAdapter(binding!!.viewPager)
        binding!!.viewPager.setAdapter(viewPagerAdapter)
        binding!!.slidingTabLayout.setCustomTabView(R.layout.view_tab, R.id.vw_tb_text)
        binding!!.slidingTabLayout.setDistributeEvenly(true)
        binding!!.slidingTabLayout.setCustomTabColorizer(DeviceIdentifier(getContext(), false))
        binding!!.slidingTabLayout.setViewPager(binding!!.viewPager)
        binding!!.waitingPeriodSpinner.setAdapter(MultiModeArrayAdapter(getContext()))
        // A null stored period is shown as DEFAULT, e.g. it selects position DEFAULT.ordinal with
        // no animation (false).
        var waitingPeriod: WaitingPeriod? = share.shareBatch.waitingPeriod
        if (waitingPeriod == null) {
            waitingPeriod = WaitingPeriod.DEFAULT
        }
        binding!!.waitingPeriodSpinner.setSelection(waitingPeriod.ordinal, false)
        // 0 and 8 are View.VISIBLE and View.GONE: the invite button shows only for APPROVING or
        // WAITING, not APPROVED.
        binding!!.sendInvitationButton.setVisibility(
            if (share.status in listOf(
                    ShareStatus.APPROVING,
                    ShareStatus.WAITING
                )
            ) 0 else 8
        )
        binding!!.waitingPeriodSpinner.setEnabled(
            share.status in listOf(
                ShareStatus.APPROVING,
                ShareStatus.APPROVED,
                ShareStatus.WAITING
            )
        )
        // Header adapter comes first, so the item-count row sits above the shared items in a
        // single list.
        val adapter: ElementAdapter = AdapterComposer.compose(listOf(headerItems, items))
        binding!!.itemsView.setAdapter(adapter)
        FabHelper.setupList(binding!!.itemsView)
        binding!!.itemsView.setLayoutManager(LinearLayoutManager(getContext()))
        // A FULL share has no per-item list: the list is hidden, the full-share layout shown, and
        // nothing is fetched.
        if (share.shareBatch.sharedItems == SharedItems.FULL) {
            binding!!.itemsView.setVisibility(8)
            binding!!.fullShareLayout.setVisibility(0)
        } else {
            binding!!.fullShareLayout.setVisibility(8)
            // Loads the shared items and shows them in the list
            viewLifecycleOwner.lifecycleScope.launch {
                // Runs in the view lifecycle scope, so the fetch is cancelled if the view is
                // destroyed before it returns.
                showItems(this@EmergencyEditFragment, viewModelFactory.getSharedItems(share))
            }
        }
        val showSaveButton: Boolean =
            share.status in listOf(ShareStatus.APPROVING, ShareStatus.APPROVED, ShareStatus.WAITING)
        FabHelper.setupFab(binding!!.saveFab)
        binding!!.saveFab.setVisibility(if (showSaveButton) 0 else 8)
        // The save button appears for the same three statuses that enable the spinner, so editing
        // and saving go together.
        binding!!.saveFab.setOnClickListener(EmergencySaveClickListener(this))
        binding!!.sendInvitationButton.setOnClickListener(ClickDispatcher(this, 10))
    }

    companion object {
        // Fills the header with the item count and the list with the shared items
        fun showItems(fragment: EmergencyEditFragment, list: List<SecureItem>) {
            val collectionSizeOrDefault = list.size
            val arrayList = ArrayList<Any?>(collectionSizeOrDefault)
            for (item in list) {
                arrayList.add(SecureItemRowItem(item, false))
            }
            // Counts the wrapped rows, e.g. three secure items give "3 " followed by the Items
            // string; an empty list gives "0 ".
            val string = arrayList.size.toString() + " " + fragment.requireContext().getString(R.string.Items)
            val headerItem = HeaderItem(string, true)
            fragment.headerItems.setItems(
                listOf(
                    headerItem
                )
            )
            // Items are replaced, not appended, so a repeated load shows only the latest result.
            fragment.items.setItems(arrayList)
        }
    }
}
