/*
 * Shows the emergency list screen: a fragment that binds its views by hand, fills a recycler
 * through a composed swipe adapter, and reloads its items through EmergencyViewModel. onCreate
 * fetches the event bus and view-model factory, onCreateView builds the binding, and onViewCreated
 * wires the adapter, click listeners and item hooks before the first load. Bus events for refresh,
 * sync and chosen colours either reload the list or apply a colour. Bottom-sheet menus for batches
 * and members pass the chosen action to their listeners.
 */
package com.dalmetix.android.v6.ui.emergency.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dalmetix.android.R
import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.event.ChooseIconColorResultEvent
import com.dalmetix.android.policy.base.PolicyFeatureStatus
import com.dalmetix.android.sync.event.sync.ShareSyncedEvent
import com.dalmetix.android.toolbar.AppToolbar
import com.dalmetix.android.ui.base.IconFont
import com.dalmetix.android.ui.emergency.event.EmergenciesRefreshEvent
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.widget.RecyclerExtView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActivityCallback
import unnamed.AdapterComposer
import unnamed.AppComponentHolder
import de.mrapp.android.bottomsheet.BottomSheet
import android.graphics.drawable.BitmapDrawable
import unnamed.DialogHelper2
import unnamed.ElementFilterAdapter
import unnamed.ShareListDataObserver as EmergencyAdapterObserver
import unnamed.EmergencyClickListener
import unnamed.EmergencyItemDelegate
import unnamed.EventBus
import unnamed.FabHelper
import unnamed.FabHolder
import unnamed.LoadingDialog
import unnamed.Logger
import unnamed.Member
import unnamed.MemberMenuListener
import unnamed.PolicyAccessChecker
import unnamed.SettingsLauncher
import unnamed.FeatureLockedDialog
import unnamed.ListScreenBinding
import unnamed.ShareBatchMenuListener
import org.greenrobot.eventbus.Subscribe
import unnamed.SwipeFastAdapter
import unnamed.ToolbarFragment

/**
 * The view model, adapter wiring and listeners all depend on binding, so they are set up in
 * onViewCreated only after onCreateView has built it.
 */
class EmergencyFragment : ToolbarFragment() {
    /**
     * Assigned in onCreate from the application component, so it is usable from then on.
     */
    lateinit var bus: EventBus
    /**
     * Assigned in onCreate; onViewCreated needs it to obtain the view model.
     */
    lateinit var modelFactory: ViewModelProvider.Factory
    lateinit var viewModel: EmergencyViewModel
    lateinit var swipeFastAdapter: SwipeFastAdapter
    /**
     * Non-null only between a successful onCreateView and onDestroyView; onViewCreated reads it
     * with a non-null assertion.
     */
    @JvmField var binding: ListScreenBinding? = null
    @JvmField var pendingDialog: LoadingDialog? = null
    /**
     * The activity's floating action button, borrowed only when the host activity is a FabHolder;
     * otherwise it stays null.
     */
    var fab: FloatingActionButton? = null
    /**
     * The single inner adapter that AdapterComposer wraps into swipeFastAdapter.
     */
    @JvmField val adapter: ElementFilterAdapter = ElementFilterAdapter()

    /**
     * Runs before onViewCreated, which is why modelFactory is ready by the time the view model is
     * requested.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val component = AppComponentHolder.getComponent()
        bus = component.busProvider.get() as EventBus
        modelFactory = component.viewModelFactoryProvider.get() as ViewModelProvider.Factory
    }

    override fun setupToolbar(toolbar: AppToolbar) {
        toolbar.reset()
        setTitleRes(R.string.NavEmergency)
    }

    /**
     * Each required child is looked up in a fixed order, and id is updated just before each
     * lookup. If any lookup returns null, id still names that view. For example, a missing
     * progress bar leaves id at fr_trpp_progress, so the exception message names the first missing
     * view. The inflated root must be a FrameLayout, or the cast throws.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        viewCreated = true
        val view = inflater.inflate(R.layout.fragment_emergency, group, false)
        var id = R.id.fr_trpp_button_setup
        val button = ViewBindings.findChildViewById<Button>(view, R.id.fr_trpp_button_setup)
        if (button != null) {
            id = R.id.fr_trpp_empty
            val emptyView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.fr_trpp_empty)
            if (emptyView != null) {
                id = R.id.fr_trpp_empty_content
                val emptyContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.fr_trpp_empty_content)
                if (emptyContent != null) {
                    id = R.id.fr_trpp_progress
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.fr_trpp_progress)
                    if (progressBar != null) {
                        id = R.id.fr_trpp_recycler
                        val recyclerView = ViewBindings.findChildViewById<RecyclerExtView>(view, R.id.fr_trpp_recycler)
                        if (recyclerView != null) {
                            val root: FrameLayout = view as FrameLayout
                            binding =
                                ListScreenBinding(root, button, emptyView, emptyContent, progressBar, recyclerView, 0)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; id holds the resource of the view that was not found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The fab belongs to the activity and outlives this view, so its listener, which holds this
     * fragment, is removed. Dropping binding keeps the destroyed view hierarchy from staying
     * referenced.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (fab != null) fab!!.setOnClickListener(null)
        binding = null
    }

    /**
     * Sticky delivery means a refresh posted while the fragment was not subscribed still arrives.
     * Removing it afterwards stops the same event from being handed out again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: EmergenciesRefreshEvent) {
        bus.removeStickyEvent(event)
        viewModel.loadV5AndV6Items()
    }

    /**
     * The view model is scoped to this fragment, so it survives view re-creation. The fab is given
     * a click listener and shown only if the activity exposes one.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel = ViewModelProvider(this, modelFactory).get(EmergencyViewModel::class.java)
        val activity: FragmentActivity? = activity
        if (activity is FabHolder) {
            fab = activity.floatingActionButton
            fab?.setOnClickListener(EmergencyClickListener(this, 0))
            fab?.show()
        }
        // Valid here because onCreateView has just set binding or thrown.
        val holder = binding!!
        FabHelper.setup(holder.recyclerView as RecyclerExtView)
        val linearLayoutManager = LinearLayoutManager(context)
        val recyclerView: RecyclerExtView = holder.recyclerView as RecyclerExtView
        recyclerView.setLayoutManager(linearLayoutManager)
        val itemAnimator = DefaultItemAnimator()
        // Turning off change animations lets items updated in place redraw without a cross-fade.
        itemAnimator.setSupportsChangeAnimations(false)
        val recyclerView2: RecyclerExtView = holder.recyclerView as RecyclerExtView
        recyclerView2.setItemAnimator(itemAnimator)
        val recyclerView3: RecyclerExtView = holder.recyclerView as RecyclerExtView
        // The progress bar acts as the recycler's empty view, so it stays visible while the
        // adapter has no items.
        recyclerView3.setEmptyView(holder.progressBar as ProgressBar)
        val recyclerView4: RecyclerExtView = holder.recyclerView as RecyclerExtView
        recyclerView4.setEmptyViewChangeListener(ActivityCallback(this, 19))
        swipeFastAdapter = AdapterComposer.compose(listOf(adapter))
        // The observer is registered before the adapter is attached to the recycler, so it also
        // sees the first data change.
        swipeFastAdapter.registerAdapterDataObserver(EmergencyAdapterObserver(this))
        val recyclerView5: RecyclerExtView = holder.recyclerView as RecyclerExtView
        recyclerView5.setAdapter(swipeFastAdapter)
        (holder.textView as Button).setOnClickListener(EmergencyClickListener(this, 1))
        holder.linearLayout.setOnClickListener(EmergencyClickListener(this, 2))
        // Twenty-one EmergencyItemDelegate hooks are registered, numbered 0 to 20 and each
        // differing only in its integer argument. One EmergencyItemCallbacks hook sits between
        // delegates 0 and 1. They are added in the order shown.
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 11))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 12))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 13))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 14))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 15))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 16))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 17))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 18))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 19))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 20))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 0))
        swipeFastAdapter.addEventHook(EmergencyItemCallbacks(this))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 1))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 2))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 3))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 4))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 5))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 6))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 7))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 8))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 9))
        swipeFastAdapter.addEventHook(EmergencyItemDelegate(this, 10))
        // The collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and restarted with each new view. It is launched before the initial load is
        // requested.
        viewLifecycleOwner.lifecycleScope.launch {
            collectUiState()
        }
        viewModel.loadV5AndV6Items()
    }

    /**
     * Priority 100 puts this subscriber ahead of lower-priority subscribers to the same event, so
     * the list reload is triggered early after a share sync.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, priority = 100)
    fun onEvent(event: ShareSyncedEvent) {
        viewModel.loadV5AndV6Items()
    }

    /**
     * The v6 container id wins over the v5 batch. If both currentContainerId and currentBatch are
     * set, only changeColorV6 runs. If neither is set, the colour is dropped and an error is
     * logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ChooseIconColorResultEvent) {
        bus.removeStickyEvent(event)
        val itemId: String? = viewModel.currentContainerId
        val color = event.colorIndex
        if (itemId != null) {
            viewModel.changeColorV6(itemId, color)
        } else if (viewModel.currentBatch != null) {
            viewModel.changeColorV5(color)
        } else {
            Logger.error("Cannot find selected container or share batch")
        }
    }

    /**
     * Access is decided by the checker's state. ENABLED opens the settings screen directly.
     * CONTROLLED_BY_POLICY opens it only when isLockedByPolicy is false and otherwise shows the
     * managed-setting error dialog. FEATURE_NOT_ALLOWED shows the feature-locked dialog.
     */
    fun showEmergencySetup() {
            val policyState = PolicyAccessChecker().accessState
            when (policyState) {
                PolicyFeatureStatus.ENABLED -> SettingsLauncher().launch(requireContext())
                PolicyFeatureStatus.CONTROLLED_BY_POLICY -> {
                    val allow = PolicyAccessChecker().isLockedByPolicy
                    if (allow) {
                        DialogHelper2(context, 4).showErrorDialog(getString(R.string.ManagedSetting), null)
                    } else {
                        SettingsLauncher().launch(requireContext())
                    }
                }
                // Only one upgrade prompt may be shown at a time
                PolicyFeatureStatus.FEATURE_NOT_ALLOWED -> FeatureLockedDialog().show(requireContext())
            }
    }

    /**
     * Builds a bottom sheet titled with the emergency icon that always offers a select-colour and
     * a delete entry. The item ids are passed to ShareBatchMenuListener together with the batch.
     */
    fun showShareBatchMenu(view: View, batch: ShareBatch) {
        val context = view.context
        val emergencyIcon = IconFont.Icon.FPB_EMERGENCY
            .create(context, R.color.accent, R.dimen.bottom_sheet_title_icon_size).toBitmap()
        val sheet = BottomSheet.Builder(context)
        sheet.setIcon(BitmapDrawable(context.resources, emergencyIcon))
        sheet.setTitleColor(ContextCompat.getColor(context, R.color.textColor))
        sheet.setBackgroundColor(ContextCompat.getColor(context, R.color.background_window_white))
        sheet.setItemColor(ContextCompat.getColor(context, R.color.textColor))
        sheet.setTitle(R.string.NavEmergency)
        sheet.setOnItemClickListener(ShareBatchMenuListener(context, this, batch))
        sheet.addItem(R.id.menu_change_color, context.getString(R.string.SelectColor), IconFont.Icon.FPB_BRUSH.create(context, R.color.textColorLight, R.dimen.bottom_sheet_icon_size))
        sheet.addItem(R.id.menu_delete, context.getString(R.string.Delete), IconFont.Icon.FPB_DELETE.create(context, R.color.textColorLight, R.dimen.bottom_sheet_icon_size))
        sheet.show()
    }

    /**
     * member is used only for the permission check that decides whether the colour entry appears.
     * item is the object handed to MemberMenuListener. Delete is offered to every member.
     */
    fun showPermissionMenu(view: View, member: Member, item: Member) {
        val context = view.context
        val emergencyIcon = IconFont.Icon.FPB_EMERGENCY
            .create(context, R.color.accent, R.dimen.bottom_sheet_title_icon_size).toBitmap()
        val sheet = BottomSheet.Builder(context)
        sheet.setIcon(BitmapDrawable(context.resources, emergencyIcon))
        sheet.setTitleColor(ContextCompat.getColor(context, R.color.textColor))
        sheet.setBackgroundColor(ContextCompat.getColor(context, R.color.background_window_white))
        sheet.setItemColor(ContextCompat.getColor(context, R.color.textColor))
        sheet.setTitle(R.string.NavEmergency)
        sheet.setOnItemClickListener(MemberMenuListener(this, item, 0))
        // Only the owner may change the color
        if (member.permission == PermissionV6.OWNER) {
            sheet.addItem(R.id.menu_change_color, context.getString(R.string.SelectColor), IconFont.Icon.FPB_BRUSH.create(context, R.color.textColorLight, R.dimen.bottom_sheet_icon_size))
        }
        // Added unconditionally, so a non-owner sees a sheet with delete as its only entry.
        sheet.addItem(R.id.menu_delete, context.getString(R.string.Delete), IconFont.Icon.FPB_DELETE.create(context, R.color.textColorLight, R.dimen.bottom_sheet_icon_size))
        sheet.show()
    }
}
