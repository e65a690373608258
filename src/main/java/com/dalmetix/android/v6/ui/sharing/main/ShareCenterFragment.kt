/*
 * Shows the share center list and refreshes it whenever sharing data changes. onCreate pulls the
 * event bus and view-model factory from the app component, and onViewCreated relies on both.
 * onCreateView builds the view binding, which stays non-null until onDestroyView. onViewCreated
 * wires the recycler, the click listeners and the sixteen item event hooks, then collects the view
 * model's state and asks it to refresh. Bus events trigger further refreshes or colour changes,
 * and the companion functions build the bottom-sheet menus for a single recipient or for a whole
 * batch.
 */
package com.dalmetix.android.v6.ui.sharing.main

import io.reactivex.Flowable
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dalmetix.android.R
import com.dalmetix.android.app.App
import com.dalmetix.android.database.Permission
import com.dalmetix.android.database.beans.ShareBatch
import com.dalmetix.android.event.ChooseIconColorResultEvent
import com.dalmetix.android.sync.event.sync.ShareSyncedEvent
import com.dalmetix.android.toolbar.AppToolbar
import com.dalmetix.android.ui.base.IconFont
import com.dalmetix.android.ui.share.event.ShareChangedEvent
import com.dalmetix.android.ui.share.event.SharesRefreshEvent
import com.dalmetix.android.v6.model.PermissionV6
import com.dalmetix.android.widget.RecyclerExtView
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppComponentProvider
import unnamed.AppEventBus
import unnamed.BackgroundSchedulers
import de.mrapp.android.bottomsheet.BottomSheet
import android.graphics.drawable.BitmapDrawable
import org.greenrobot.eventbus.Subscribe as BusSubscribe
import unnamed.Container
import unnamed.DispatchingCallback
import unnamed.EmergencyRecipient
import unnamed.FabHost
import unnamed.IndexedCallable
import unnamed.ListScreenBinding
import unnamed.LoadingDialog
import unnamed.StateEmitter
import unnamed.MainThreadSchedulers
import unnamed.FeatureFlags
import unnamed.ElementFilterAdapter
import unnamed.RecyclerViewUtils
import unnamed.ResultObserver
import unnamed.SharingClickListener as ShareCenterClickListener
import unnamed.ShareCenterEventHook
import unnamed.SharingItemClickListener
import unnamed.ShareListDataObserver
import unnamed.SharingClickListener
import unnamed.SwipeFastAdapter
import unnamed.AdapterComposer
import unnamed.ToolbarFragment

class ShareCenterFragment : ToolbarFragment() {
    /**
     * Created once per fragment instance, so it outlives view recreation; each onViewCreated wraps
     * this same adapter in a new swipeFastAdapter.
     */
    @JvmField val adapter: ElementFilterAdapter = ElementFilterAdapter()
    /**
     * Set in onCreateView and cleared in onDestroyView; onViewCreated dereferences it with !!, so
     * it must only be read while the view exists.
     */
    @JvmField var binding: ListScreenBinding? = null
    /** The "updating data" dialog the state collector shows and dismisses. */
    @JvmField var loadingDialog: LoadingDialog? = null
    /**
     * Borrowed from a FabHost activity, which outlives this fragment's view, so onDestroyView
     * detaches its listener.
     */
    var fab: FloatingActionButton? = null

    /**
     * Assigned in onCreate and read in onViewCreated, so onCreate must have run first.
     */
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onCreate; the sticky handlers use it to remove the events they consume.
     */
    lateinit var bus: AppEventBus

    /**
     * Assigned in onViewCreated; the bus handlers call refresh or changeColor on it, so they rely
     * on onViewCreated having run.
     */
    lateinit var viewModel: ShareCenterViewModel
    lateinit var swipeFastAdapter: SwipeFastAdapter

    /**
     * Clears any previous toolbar setup before setting the title.
     */
    override fun setupToolbar(toolbar: AppToolbar) {
        toolbar.reset()
        setTitleRes(R.string.ShareCenter)
    }

    /**
     * Runs IndexedCallable(2) on the background io scheduler and delivers its result on the main
     * thread to a ResultObserver, which is registered through addDisposable.
     */
    fun loadShares() {
        val handler = FeatureFlags()
        val callable = IndexedCallable(2)
        val bufferSize = Flowable.bufferSize()
        val flow = Flowable.fromCallable(callable)
            .subscribeOn(BackgroundSchedulers.io)
            .observeOn(MainThreadSchedulers.mainThread())
        val observer = ResultObserver(handler, this, context)
        flow.subscribe(observer)
        addDisposable(observer)
    }

    /**
     * Fills bus and modelFactory from the app component; both are lateinit and are read later in
     * the lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val app = App.instance
        val component = AppComponentProvider.component()
        component.analyticsProvider.get()
        bus = component.eventBusProvider.get()
        modelFactory = component.viewModelFactoryProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewCreated = true
        val view = inflater.inflate(R.layout.fragment_shared_center, container, false)
        // Id of the child view being looked up, reported if it is missing
        var id = R.id.fr_srcn_button_share_an_item
        val button = ViewBindings.findChildViewById<Button>(view, R.id.fr_srcn_button_share_an_item)
        if (button != null) {
            // Each step overwrites id before its own lookup, so the first missing view decides the
            // error; for example, if the button exists but fr_srcn_empty does not, id stays
            // R.id.fr_srcn_empty and the exception names that resource.
            id = R.id.fr_srcn_empty
            val empty = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_srcn_empty)
            if (empty != null) {
                id = R.id.fr_srcn_empty_content
                val emptyContent = ViewBindings.findChildViewById<LinearLayout>(view, R.id.fr_srcn_empty_content)
                if (emptyContent != null) {
                    id = R.id.fr_srcn_progress
                    val progress = ViewBindings.findChildViewById<ProgressBar>(view, R.id.fr_srcn_progress)
                    if (progress != null) {
                        id = R.id.fr_srcn_recycler
                        val recycler = ViewBindings.findChildViewById<RecyclerExtView>(view, R.id.fr_srcn_recycler)
                        if (recycler != null) {
                            // The layout's root must be a FrameLayout, otherwise this cast throws
                            // ClassCastException.
                            val root = view as FrameLayout
                            binding = ListScreenBinding(root, button, empty, emptyContent, progress, recycler, 1)
                            return root
                        }
                    }
                }
            }
        }
        // getResourceName returns the full "package:type/entry" form, so the message reads like
        // "Missing required view with ID: com.dalmetix.android:id/fr_srcn_recycler".
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The fab's listener references this fragment, so it is removed here, and dropping the binding
     * releases the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        fab?.setOnClickListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the fragment rather than its view, so the same view model and its state
        // survive view recreation.
        viewModel = ViewModelProvider(this, modelFactory).get(ShareCenterViewModel::class.java)

        // Without a FabHost activity fab stays null, and the safe calls here and in onDestroyView
        // do nothing.
        if (requireActivity() is FabHost) {
            fab = (requireActivity() as FabHost).getFab()
            fab?.setOnClickListener(ShareCenterClickListener(this, 0))
            fab?.show()
        }

        // The !! requires onCreateView to have set the binding, which the fragment lifecycle
        // guarantees before onViewCreated.
        RecyclerViewUtils.configure(binding!!.recyclerView as RecyclerExtView)
        (binding!!.recyclerView as RecyclerExtView).setLayoutManager(LinearLayoutManager(context))

        val animator: SimpleItemAnimator = DefaultItemAnimator()
        // With change animations off, items updated through change notifications are rebound in
        // place instead of cross-fading.
        animator.supportsChangeAnimations = false
        (binding!!.recyclerView as RecyclerExtView).setItemAnimator(animator)
        (binding!!.recyclerView as RecyclerExtView).setEmptyViewChangeListener(DispatchingCallback(this, 26))
        (binding!!.recyclerView as RecyclerExtView).setEmptyView(binding!!.progressBar as ProgressBar)
        // The composed adapter wraps the single ElementFilterAdapter, and ShareListDataObserver is
        // registered before it is attached to the recycler.
        swipeFastAdapter = AdapterComposer.compose(listOf(adapter))
            .also { it.registerAdapterDataObserver(ShareListDataObserver(this)) }
        (binding!!.recyclerView as RecyclerExtView).setAdapter(swipeFastAdapter)
        // The integer picks the listener's case: the fab uses 0, the empty view 1, and the
        // share-an-item button below uses 2.
        binding!!.emptyView.setOnClickListener(ShareCenterClickListener(this, 1))
        (binding!!.textView as Button).setOnClickListener(ShareCenterClickListener(this, 2))

        // Collection is tied to the view lifecycle and repeatOnLifecycle cancels it on stop and
        // restarts it on start, so state is never rendered into a stopped or destroyed view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // StateEmitter case 6 renders the list, the updating dialog and any error.
                viewModel.state.collect(StateEmitter(this@ShareCenterFragment, 6))
            }
        }

        // The collector is already launched, so the state produced by this refresh reaches the
        // screen once the view is started.
        viewModel.refresh()

        // Sixteen hooks are added, each with a distinct case value from 0 to 15, and all share the
        // fragment as their target.
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 6))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 7))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 14))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 15))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 8))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 9))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 10))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 11))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 12))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 13))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 0))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 1))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 2))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 3))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 4))
        swipeFastAdapter.addEventHook(ShareCenterEventHook(this, 5))
    }

    /**
     * Sticky delivery hands over a result posted while this fragment was unregistered; removing it
     * stops the same colour change from being applied again on the next registration.
     */
    @BusSubscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ChooseIconColorResultEvent) {
        bus.removeStickyEvent(event)
        viewModel.changeColor(event.colorIndex)
    }

    companion object {

        /**
         * Builds and shows a bottom sheet titled with the contact's name. OWNER adds a colour item
         * and EDITOR adds an edit item, any other permission adds neither, and every permission
         * gets Delete.
         */
        @JvmStatic
        fun showItemMenu(
            contact: Container,
            item: EmergencyRecipient,
            permission: PermissionV6,
            activity: ShareCenterFragment,
        ) {
            // The icon font glyph is rasterised to a Bitmap and wrapped in a BitmapDrawable with
            // the fragment's resources for the sheet header.
            val icon: Bitmap = IconFont.Icon.FPB_ACCOUNT_MULTIPLE.create(
                activity.requireContext(),
                R.color.accent,
                R.dimen.bottom_sheet_title_icon_size
            ).toBitmap()
            BottomSheet.Builder(activity.requireContext()).apply {
                setIcon(BitmapDrawable(activity.resources, icon))
                setTitleColor(ContextCompat.getColor(activity.requireContext(), R.color.textColor))
                setBackgroundColor(ContextCompat.getColor(activity.requireContext(), R.color.background_window_white))
                setItemColor(ContextCompat.getColor(activity.requireContext(), R.color.textColor))
                setTitle(contact.name)
                // Clicks are dispatched with the contact, the recipient and the permission that
                // chose the menu items.
                setOnItemClickListener(SharingItemClickListener(contact, item, permission, activity))
                if (permission == PermissionV6.OWNER) {
                    addItem(
                        R.id.menu_change_color,
                        activity.requireContext().getString(R.string.SelectColor),
                        IconFont.Icon.FPB_BRUSH.create(activity.requireContext(), R.color.textColorLight, R.dimen.bottom_sheet_icon_size)
                    )
                } else if (permission == PermissionV6.EDITOR) {
                    addItem(
                        R.id.menu_add_items,
                        activity.requireContext().getString(R.string.EditItems),
                        IconFont.Icon.FPB_EDIT.create(activity.requireContext(), R.color.textColorLight, R.dimen.bottom_sheet_icon_size)
                    )
                }
                addItem(
                    R.id.menu_delete,
                    activity.requireContext().getString(R.string.Delete),
                    IconFont.Icon.FPB_DELETE.create(activity.requireContext(), R.color.textColorLight, R.dimen.bottom_sheet_icon_size)
                )
                show()
            }
        }

        /**
         * Builds and shows a bottom sheet titled with the batch nickname; the colour item is
         * always present.
         */
        @JvmStatic
        fun showBatchMenu(activity: ShareCenterFragment, batch: ShareBatch) {
            val icon: Bitmap = IconFont.Icon.FPB_ACCOUNT_MULTIPLE.create(
                activity.requireContext(),
                R.color.accent,
                R.dimen.bottom_sheet_title_icon_size
            ).toBitmap()
            BottomSheet.Builder(activity.requireContext()).apply {
                setIcon(BitmapDrawable(activity.resources, icon))
                setTitleColor(ContextCompat.getColor(activity.requireContext(), R.color.textColor))
                setBackgroundColor(ContextCompat.getColor(activity.requireContext(), R.color.background_window_white))
                setItemColor(ContextCompat.getColor(activity.requireContext(), R.color.textColor))
                setTitle(batch.getNickname())
                // Case 1 of the shared click listener handles this batch menu, and it receives the
                // batch whose items are shown.
                setOnItemClickListener(SharingClickListener(activity, batch, 1))
                addItem(
                    R.id.menu_change_color,
                    activity.requireContext().getString(R.string.SelectColor),
                    IconFont.Icon.FPB_BRUSH.create(activity.requireContext(), R.color.textColorLight, R.dimen.bottom_sheet_icon_size)
                )
                // Ownership is checked first, so an owner gets Delete even if its permission is
                // EDITOR, a non-owner editor gets Add Items, and any other batch shows only the
                // colour item.
                if (batch.isOwner()) {
                    addItem(
                        R.id.menu_delete,
                        activity.requireContext().getString(R.string.Delete),
                        IconFont.Icon.FPB_DELETE.create(activity.requireContext(), R.color.textColorLight, R.dimen.bottom_sheet_icon_size)
                    )
                } else if (batch.getPermission() == Permission.EDITOR) {
                    addItem(
                        R.id.menu_add_items,
                        activity.requireContext().getString(R.string.AddItems),
                        IconFont.Icon.FPB_PLUS.create(activity.requireContext(), R.color.textColorLight, R.dimen.bottom_sheet_icon_size)
                    )
                }
                show()
            }
        }
    }

    /**
     * Not sticky, so syncs posted while the fragment is unregistered are not replayed. Priority
     * 100 makes this subscriber receive the event before lower-priority subscribers on the same
     * thread mode.
     */
    @BusSubscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShareSyncedEvent) {
        viewModel.refresh()
    }

    /**
     * Consumes the sticky event so a later registration does not trigger the same refresh again.
     */
    @BusSubscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(refreshEvent: SharesRefreshEvent) {
        bus.removeStickyEvent(refreshEvent)
        viewModel.refresh()
    }

    @BusSubscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShareChangedEvent) {
        bus.removeStickyEvent(event)
        viewModel.refresh()
    }

}
