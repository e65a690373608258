/*
 * Lists the sub-folders and secure items of the current folder for one item type in a single
 * RecyclerView fed by four section adapters: a folder header, folder entries, an item header and
 * item entries. loadData queries the database on the IO dispatcher and sorts with the current
 * ordering. Then, on the main dispatcher, it swaps the layout manager to suit the stored view mode
 * and fills the sections with row or tile items. showFolder handles folder navigation by setting
 * the folder, clearing the sections and reloading; menu clicks and the EventBus subscribers also
 * end in a reload. The item type comes from the fragment arguments, and the current folder
 * survives recreation through the saved state.
 */
package com.dalmetix.android.ui.secure_item

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import butterknife.ButterKnife
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.j256.ormlite.dao.Dao
import com.dalmetix.android.R
import com.dalmetix.android.activity.ChooseSecureItemActivity
import com.dalmetix.android.adapter.item.FolderRowItem
import com.dalmetix.android.adapter.item.FolderTileItem
import com.dalmetix.android.adapter.item.HeaderItem
import com.dalmetix.android.adapter.item.SecureItemRowItem
import com.dalmetix.android.adapter.item.SecureItemTileItem
import com.dalmetix.android.database.DataException
import com.dalmetix.android.database.beans.Folder
import com.dalmetix.android.database.beans.SecureItem
import com.dalmetix.android.database.bll.SecureItemBll
import com.dalmetix.android.event.OrderingChangedEvent
import com.dalmetix.android.event.SecureItemsRefreshEvent
import com.dalmetix.android.event.UpdateOrderingUiEvent
import com.dalmetix.android.model.ItemType
import com.dalmetix.android.model.Ordering
import com.dalmetix.android.store.model.ViewMode
import com.dalmetix.android.sync.event.sync.ShareSyncedEvent
import com.dalmetix.android.toolbar.AppToolbar
import com.dalmetix.android.ui.main.Action
import com.dalmetix.android.ui.main.ActionEvent
import com.dalmetix.android.ui.profile.Profiles
import com.dalmetix.android.widget.FlexibleGridLayoutManager
import com.dalmetix.android.widget.RecyclerExtView
import java.sql.SQLException
import java.util.Collections
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppComponentHolder
import unnamed.DispatcherProvider
import unnamed.ElementFilterAdapter
import unnamed.FabHelper
import unnamed.FabHolder
import unnamed.FolderItemClickHandler
import unnamed.FolderLongClickHandler
import unnamed.FolderNavigation
import unnamed.FolderRepository
import unnamed.HeaderSpanSizeLookup
import unnamed.HistoryDao
import com.mikepenz.fastadapter.expandable.ExpandableExtension
import com.mikepenz.fastadapter.select.SelectExtension
import unnamed.Logger2
import unnamed.PrefStore
import unnamed.PrefsRepository
import unnamed.RecyclerAdapter
import unnamed.RecyclerFragmentBinding
import unnamed.SecureDatabaseHelper
import unnamed.SecureItemClickHandler
import unnamed.SecureItemDataDao
import unnamed.SecureItemLongClickHandler
import unnamed.ViewHolderBase2
import unnamed.SecureItemShareDao
import unnamed.SecureItemsClickListener
import com.mikepenz.fastadapter.AbstractAdapter
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.IItem
import unnamed.ToolbarFragment

class SecureItemsFragment : ToolbarFragment(), Toolbar.OnMenuItemClickListener, FolderNavigation {
    /**
     * Set in onCreateView and nulled in onDestroyView, so every binding!! below assumes the view
     * exists; coroutines launched in viewLifecycleOwner.lifecycleScope are cancelled when that
     * view is destroyed.
     */
    var binding: RecyclerFragmentBinding? = null
    lateinit var userPrefsDataStore: PrefStore
    var adapter: RecyclerAdapter? = null
    /**
     * Null means the profile's root, where items are queried with folder_id IS NULL; saved in
     * onSaveInstanceState only when non-null.
     */
    var folder: Folder? = null
    lateinit var ioDispatcher: CoroutineDispatcher
    lateinit var mainDispatcher: CoroutineDispatcher
    var floatingActionButton: FloatingActionButton? = null
    var itemType: ItemType? = null
    /**
     * The display order of the four sections is fixed in onViewCreated by their list order (folder
     * header, folders, item header, items), not by the order they are declared here.
     */
    val foldersHeaderSection = ElementFilterAdapter()
    val foldersSection = ElementFilterAdapter()
    val itemsSection = ElementFilterAdapter()
    val itemsHeaderSection = ElementFilterAdapter()
    /**
     * Replaced in onViewCreated by the stored ordering for the item type; loadData reads this
     * field inside its background coroutine when sorting, so it must be assigned before loadData
     * is called.
     */
    var ordering = Ordering.AZ
    /**
     * The latest load; loadData cancels it before starting another, so an older, slower query
     * cannot overwrite the sections after a newer one.
     */
    private var loadJob: Job? = null
    /**
     * Read from preferences on every access, so a mode stored by onMenuItemClick takes effect at
     * the next load; with no item type the repository default is returned.
     */
    val viewMode2: ViewMode
        get() {
            val store = userPrefsDataStore as PrefsRepository
            val type = itemType
            return if (type == null) {
                PrefsRepository.DEFAULT_VIEW_MODE
            } else {
                store.getViewMode(ItemType.toSecureItemType(type))
            }
        }

    /**
     * Looks up the three required children in turn, moving missingId forward after each one is
     * found, so a null lookup names exactly the first missing view in the exception; the inflated
     * root must be a RelativeLayout for the cast to succeed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_secure_items, container, false)
        var missingId = R.id.fr_scit_parent_container
        val parentContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fr_scit_parent_container)
        if (parentContainer != null) {
            missingId = R.id.fr_scit_parent_text
            val parentText = ViewBindings.findChildViewById<TextView>(view, R.id.fr_scit_parent_text)
            if (parentText != null) {
                missingId = R.id.fr_scit_recycler_view
                val recyclerLayout = ViewBindings.findChildViewById<View>(view, R.id.fr_scit_recycler_view)
                if (recyclerLayout != null) {
                    val recyclerBinding = RecyclerFragmentBinding.bind(recyclerLayout)
                    val root = view as RelativeLayout
                    binding = RecyclerFragmentBinding(root, parentContainer, parentText, recyclerBinding, 4)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        // Without an activity nothing below runs, so the adapter, empty views and loading are left
        // unset.
        if (activity == null) {
            return
        }
        // The add button belongs to the hosting activity and is only picked up when it implements
        // FabHolder; otherwise floatingActionButton stays null and every later ?. call on it does
        // nothing.
        if (activity is FabHolder) {
            floatingActionButton = (activity as FabHolder).getFloatingActionButton()
            floatingActionButton?.setOnClickListener(
                SecureItemsClickListener(
                    this,
                    0
                )
            )
            floatingActionButton?.show()
        }
        ((binding!!.recyclerView as RecyclerFragmentBinding).recyclerView as RecyclerExtView).setEmptyView((binding!!.recyclerView as RecyclerFragmentBinding).progressBar as ProgressBar)
        // The progress bar was just made the list's empty view, so it shows while the list has no
        // rows until loadData swaps in the no-data frame.
        if (activity is ChooseSecureItemActivity) {
            FabHelper.configureForChooser((binding!!.recyclerView as RecyclerFragmentBinding).recyclerView as RecyclerExtView)
        } else {
            FabHelper.configureDefault((binding!!.recyclerView as RecyclerFragmentBinding).recyclerView as RecyclerExtView)
        }
        val sections: Collection<ElementFilterAdapter>? = listOf(
            foldersHeaderSection,
            foldersSection,
            itemsHeaderSection,
            itemsSection
        )
        val mainAdapter = RecyclerAdapter()
        val adapters = mainAdapter.adapterList()
        if (sections == null) {
            adapters.add(ElementFilterAdapter())
        } else {
            adapters.addAll(sections)
        }
        val size = adapters.size
        // Each section is attached to the main adapter and given its list index as order, so its
        // items follow those of lower-ordered sections; refreshAdapters then recomputes the
        // combined positions.
        for (position in 0 until size) {
            val section = adapters[position] as AbstractAdapter<IItem<*>>
            section.fastAdapter = mainAdapter
            section.order = position
        }
        mainAdapter.refreshAdapters()
        ((binding!!.recyclerView as RecyclerFragmentBinding).recyclerView as RecyclerExtView).adapter = mainAdapter
        ((binding!!.recyclerView as RecyclerFragmentBinding).recyclerView as RecyclerExtView).itemAnimator = null
        // With itemAnimator cleared just above, refilled sections appear without change
        // animations.
        mainAdapter.addExtension(SecureItemClickHandler(this))
        mainAdapter.addExtension(FolderItemClickHandler(this))
        // Taps go to the extensions above; long presses to the long-click handlers, tried in
        // turn until one handles the row.
        val longClickHandlers = listOf(SecureItemLongClickHandler(this), FolderLongClickHandler(this))
        mainAdapter.onLongClickListener = { v: View?, _: IAdapter<IItem<*>>, item: IItem<*>, position: Int ->
            v != null && longClickHandlers.any { it.onItemEvent(v, position, mainAdapter, item as ViewHolderBase2<*>) }
        }
        mainAdapter.addExtension(SelectExtension(mainAdapter))
        mainAdapter.addExtension(ExpandableExtension(mainAdapter))
        adapter = mainAdapter
        // The no-data text fills the frame inside the recycler binding; loadData makes that frame
        // the list's empty view once results arrive, replacing the progress bar.
        val emptyView = TextView(context)
        emptyView.setText(R.string.NoData)
        emptyView.gravity = Gravity.CENTER
        emptyView.layoutParams = FrameLayout.LayoutParams(-1, -1)
        ((binding!!.recyclerView as RecyclerFragmentBinding).emptyView as FrameLayout).addView(emptyView)
        // On recreation the saved folder is restored and shown through showFolder, which clears
        // the sections and starts a load; the adapter then restores its own saved state from the
        // same bundle.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(KEY_CURRENT_FOLDER)) {
                folder = BundleCompat.getParcelable(
                    savedInstanceState,
                    KEY_CURRENT_FOLDER,
                    Folder::class.java
                )
                showFolder(folder)
            }
            RecyclerAdapter.withSavedInstanceState(adapter!!, savedInstanceState)
        }
        val store = userPrefsDataStore as PrefsRepository
        val type = itemType
        // Ordering is stored per item type; with no type the repository default applies.
        ordering = if (type == null) {
            PrefsRepository.DEFAULT_ORDERING
        } else {
            store.getOrdering(ItemType.toSecureItemType(type))
        }
        // Posted sticky so a subscriber registering later still receives the ordering now in use.
        EventBus.getDefault().postSticky(UpdateOrderingUiEvent(ordering))
        (binding!!.emptyView as FrameLayout).setOnClickListener(SecureItemsClickListener(this, 1))
        // The load restarts each time the view reaches RESUMED, so returning to the screen
        // refreshes the list; loadData only launches a job and returns, and a repeated call
        // cancels any load still running.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                loadData()
            }
        }
    }

    /**
     * Must be called while the view exists, because viewLifecycleOwner throws before onCreateView
     * and after onDestroyView.
     */
    fun loadData() {
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch(ioDispatcher) {
            try {
                // Sub-folders of the current folder (the root when null) for the current profile,
                // sorted in place with the ordering's folder comparator.
                val folderRepo = FolderRepository(SecureDatabaseHelper.getInstance())
                val subFolders = folderRepo.getActiveChildren(Profiles.INSTANCE.currentProfile, folder)
                Collections.sort(subFolders, ordering.getFolderOrdering())
                val databaseHelper = SecureDatabaseHelper.getInstance()
                val secureItemDao: Dao<SecureItem, *> = databaseHelper.getDao(SecureItem::class.java)
                SecureItemDataDao(databaseHelper)
                HistoryDao(databaseHelper)
                SecureItemShareDao(databaseHelper, 0)
                val currentProfile = Profiles.INSTANCE.currentProfile
                val currentFolder = folder
                val currentType = itemType
                val secureItems: MutableList<SecureItem>
                // Active items of this type in the current profile, limited to the current folder.
                // Any query failure is wrapped in DataException and ends in the outer catch, so
                // the screen is left as it was.
                try {
                    val builder = secureItemDao.queryBuilder()
                    val where = SecureItemBll.activeItemsWhere(builder, currentProfile, currentType)
                    if (currentFolder == null) {
                        where.and().isNull("folder_id")
                    } else {
                        where.and().eq("folder_id", currentFolder)
                    }
                    @Suppress("UNCHECKED_CAST")
                    secureItems = where.query() as MutableList<SecureItem>
                } catch (e: Exception) {
                    throw DataException(e)
                }
                Collections.sort(secureItems, ordering.getSecureItemOrdering())
                // If the fragment was detached during the query, the results are dropped without
                // touching any view.
                if (isAdded) {
                    withContext(mainDispatcher) {
                        // Replace the layout manager only when it doesn't match the current view mode
                        val layoutManager: RecyclerView.LayoutManager?
                        if (viewMode2 == ViewMode.GRID) {
                            // Example: switching from list to grid, the current
                            // LinearLayoutManager is not a GridLayoutManager, so a new grid
                            // manager is built with the view's width (0 when there is no view) and
                            // a header span lookup. If the list already uses a grid, layoutManager
                            // stays null and the existing manager is kept.
                            if (((binding!!.recyclerView as RecyclerFragmentBinding).recyclerView as RecyclerExtView).layoutManager == null || ((binding!!.recyclerView as RecyclerFragmentBinding).recyclerView as RecyclerExtView).layoutManager !is GridLayoutManager) {
                                val gridLayoutManager = FlexibleGridLayoutManager(context, view?.width ?: 0)
                                gridLayoutManager.setSpanSizeLookup(
                                    HeaderSpanSizeLookup(
                                        this@SecureItemsFragment,
                                        gridLayoutManager
                                    )
                                )
                                layoutManager = gridLayoutManager
                            } else {
                                layoutManager = null
                            }
                        } else {
                            // GridLayoutManager extends LinearLayoutManager, so the test is on the
                            // grid type: in list mode a grid manager is replaced and any other
                            // existing manager is kept.
                            if (((binding!!.recyclerView as RecyclerFragmentBinding).recyclerView as RecyclerExtView).layoutManager == null || ((binding!!.recyclerView as RecyclerFragmentBinding).recyclerView as RecyclerExtView).layoutManager is GridLayoutManager) {
                                layoutManager = LinearLayoutManager(context)
                            } else {
                                layoutManager = null
                            }
                        }
                        if (layoutManager != null) {
                            ((binding!!.recyclerView as RecyclerFragmentBinding).recyclerView as RecyclerExtView).layoutManager =
                                layoutManager
                        }

                        ((binding!!.recyclerView as RecyclerFragmentBinding).progressBar as ProgressBar).visibility =
                            View.INVISIBLE
                        ((binding!!.recyclerView as RecyclerFragmentBinding).recyclerView as RecyclerExtView).setEmptyView((binding!!.recyclerView as RecyclerFragmentBinding).emptyView as FrameLayout)

                        // Besides choosing whether to clear the folder sections, this flag is
                        // passed to the items header, which gets true only when no folders are
                        // shown.
                        val noData = subFolders.isEmpty()

                        if (noData) {
                            foldersHeaderSection.clear()
                            foldersSection.clear()
                        } else {
                            // Example: three sub-folders give the localized folders label followed
                            // by " (3)", formatted in the default locale.
                            val text = String.format(
                                Locale.getDefault(),
                                "%s (%d)",
                                getString(R.string.SettingsFolders),
                                subFolders.size
                            )
                            foldersHeaderSection.setItems(listOf(HeaderItem(text, true)), false)
                            // Each folder becomes a row item in LIST mode and a tile item in any
                            // other mode; viewMode2 is read from preferences for each element.
                            foldersSection.setItems(
                                subFolders.map<Folder, IItem<*>> { folder ->
                                    if (viewMode2 == ViewMode.LIST) {
                                        FolderRowItem(folder)
                                    } else {
                                        FolderTileItem(folder)
                                    }
                                },
                                false
                            )
                        }

                        // The items header is rebuilt on every load and stays even with no items,
                        // showing a count of 0.
                        itemsHeaderSection.clear()
                        val text1 = String.format(
                            Locale.getDefault(), "%s (%d)",
                            getString(R.string.Items),
                            secureItems.size
                        )
                        itemsHeaderSection.setItems(listOf(HeaderItem(text1, noData)), false)
                        if (secureItems.isEmpty()) {
                            itemsSection.clear()
                        } else {
                            // Same row or tile choice as for folders, each item carrying whether
                            // it shows the shared icon.
                            itemsSection.setItems(
                                secureItems.map<SecureItem, IItem<*>> { item: SecureItem ->
                                    if (viewMode2 == ViewMode.LIST) {
                                        SecureItemRowItem(
                                            item,
                                            item.showSharedIcon()
                                        )
                                    } else {
                                        SecureItemTileItem(
                                            item,
                                            item.showSharedIcon()
                                        )
                                    }
                                },
                                false
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Cancellation from loadJob?.cancel() or from the view's destruction is rethrown
                // so it ends the coroutine instead of being logged as a failure.
                if (e is CancellationException) throw e
                // When the database instance is not open the failure is logged only as a warning;
                // otherwise as an error.
                if (!SecureDatabaseHelper.isInstanceOpen()) {
                    Logger2.warn(e)
                } else {
                    Logger2.error(e)
                }
            }
        }
    }

    /**
     * The button belongs to the activity, so its listener is cleared here to drop the reference to
     * this fragment, unless a fragment put in its place (a profile switch's new list, whose view is
     * made before this one goes) has set its own already.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (parentFragmentManager.findFragmentById(id) === this) floatingActionButton?.setOnClickListener(null)
        // Drops the view references after the view is destroyed; any binding!! after this point
        // throws.
        binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is stored at the root, and onViewCreated checks for the key, so a recreated
        // fragment then starts at the root.
        if (folder != null) {
            outState.putParcelable(KEY_CURRENT_FOLDER, folder)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences and dispatchers are set here, before onViewCreated and loadData use them;
        // requireArguments throws unless the fragment was given arguments, as newInstance does.
        userPrefsDataStore = AppComponentHolder.component().userPrefsDataStoreProvider.get() as PrefStore
        ioDispatcher = DispatcherProvider.io()
        mainDispatcher = DispatcherProvider.main()

        itemType = BundleCompat.getSerializable(requireArguments(), KEY_ITEM_TYPE, ItemType::class.java)
    }

    /**
     * Every menu id, handled or not, is reported as consumed by returning true.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_search -> {
                EventBus.getDefault().post(ActionEvent(Action.SEARCH))
            }

            // The grid mode is stored only when the item type maps to a secure item type; the menu
            // then hides the grid entry and shows the list entry, and loadData reads the mode back
            // to pick the layout manager and tile items.
            R.id.menu_view_grid -> {
                val viewMode = ViewMode.GRID
                val store = userPrefsDataStore as PrefsRepository
                val type = itemType
                if (type != null) {
                    val secureItemType = ItemType.toSecureItemType(type)
                    if (secureItemType != null) {
                        store.setViewMode(secureItemType, viewMode)
                    }
                }
                setMenuItemVisible(R.id.menu_view_grid, viewMode == ViewMode.LIST)
                setMenuItemVisible(R.id.menu_view_list, true)
                loadData()
            }

            // Mirror of the grid case: stores LIST, hides the list entry, shows the grid entry and
            // reloads with row items.
            R.id.menu_view_list -> {
                val viewMode = ViewMode.LIST
                val store = userPrefsDataStore as PrefsRepository
                val type = itemType
                if (type != null) {
                    val secureItemType = ItemType.toSecureItemType(type)
                    if (secureItemType != null) {
                        store.setViewMode(secureItemType, viewMode)
                    }
                }
                setMenuItemVisible(R.id.menu_view_grid, true)
                setMenuItemVisible(R.id.menu_view_list, viewMode == ViewMode.GRID)
                loadData()
            }

            else -> {}
        }
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: OrderingChangedEvent) {
        // The field is set before loadData so the new load sorts with it; the choice is then
        // stored per item type, where onViewCreated reads it next time.
        ordering = event.ordering
        loadData()
        val store = userPrefsDataStore as PrefsRepository
        val type = itemType
        val currentOrdering = ordering
        if (type != null) {
            val secureItemType = ItemType.toSecureItemType(type)
            if (secureItemType != null) {
                store.setOrdering(secureItemType, currentOrdering)
            }
        }
    }

    override fun setupToolbar(toolbar: AppToolbar) {
        // As a drawer section of its own (secure notes) the list names itself; in a container the container does.
        if (parentFragment == null) itemType?.let { setTitleRes(it.nameId) }
        toolbar.inflateMenu(R.menu.fragment_secure_items)
        toolbar.setOnMenuItemClickListener(this)
        // Each mode shows only the entry that switches to the other one: LIST shows the grid
        // entry, GRID the list entry.
        val mode = viewMode2
        setMenuItemVisible(R.id.menu_view_grid, mode == ViewMode.LIST)
        setMenuItemVisible(R.id.menu_view_list, mode == ViewMode.GRID)
    }

    /**
     * At the root returns false so the caller handles back itself; otherwise moves to the parent,
     * which may be null and so leads back to the root.
     */
    override fun navigateUpFolder(): Boolean {
        folder?.let {
            showFolder(it.getParent())
            return true
        }
        return false
    }

    /**
     * Sets the folder, updates the folder-name bar, resets the list to its loading state and
     * starts a load; a null folder means the root.
     */
    fun showFolder(folder: Folder?) {
        this.folder = folder
        // At the root the container holding the folder name is hidden.
        if (folder == null) {
            (binding!!.emptyView as FrameLayout).visibility = View.GONE
        } else {
            // The display name is fetched on the IO dispatcher; on failure the error is logged,
            // the name is null and the container is left unchanged.
            viewLifecycleOwner.lifecycleScope.launch {
                val name = withContext(ioDispatcher) {
                    try {
                        FolderRepository(SecureDatabaseHelper.getInstance()).getDisplayName(
                            folder
                        )
                    } catch (e: Exception) {
                        Logger2.error(e)
                        null
                    }
                }
                if (name != null) {
                    (binding!!.emptyView as FrameLayout).visibility = View.VISIBLE
                    // An ArrayIndexOutOfBoundsException from setting the text is logged together
                    // with the name instead of propagating.
                    try {
                        (binding!!.progressBar as TextView).text = name
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        Logger2.errorWithMessage(
                            e,
                            "folder name: $name"
                        )
                    }
                }
            }
        }
        ((binding!!.recyclerView as RecyclerFragmentBinding).emptyView as FrameLayout).visibility = View.INVISIBLE
        ((binding!!.recyclerView as RecyclerFragmentBinding).recyclerView as RecyclerExtView).setEmptyView((binding!!.recyclerView as RecyclerFragmentBinding).progressBar as ProgressBar)
        // Until loadData refills the cleared sections, the inner no-data frame is hidden and the
        // progress bar is the empty view, so the list shows loading instead of the previous
        // folder's contents.
        foldersHeaderSection.clear()
        foldersSection.clear()
        itemsSection.clear()
        itemsHeaderSection.clear()
        // The add button shows at the root and in the user's own folders; in a folder owned by
        // someone else it hides.
        if (folder == null || folder.isOwner()) {
            floatingActionButton?.show()
        } else {
            floatingActionButton?.hide()
        }
        loadData()
    }

    /**
     * Being sticky, it is also delivered on registration with the last posted refresh event. At
     * the root a reload is enough; inside a folder the folder is first refreshed from the
     * database, then showFolder redisplays it and reloads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: SecureItemsRefreshEvent?) {
        if (folder == null) {
            loadData()
        } else {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    withContext(ioDispatcher) {
                        val helper = SecureDatabaseHelper.getInstance()
                        val folderDao = helper.getFolderDao()
                        helper.getDao<Dao<SecureItem, *>, SecureItem>(SecureItem::class.java)
                        SecureItemDataDao(helper)
                        HistoryDao(helper)
                        SecureItemShareDao(helper, 0)
                        val currentFolder = folder
                        try {
                            // Dao.refresh reloads the folder's fields from its row; an
                            // SQLException is wrapped, and the outer catch logs it and skips
                            // showFolder.
                            folderDao.refresh(currentFolder)
                        } catch (e: SQLException) {
                            throw DataException(e)
                        }
                    }
                    showFolder(folder)
                } catch (e: Exception) {
                    Logger2.error(e)
                }
            }
        }
    }

    /**
     * Priority 100 delivers this before lower-priority subscribers of the same event; only the
     * Password list reloads after a share sync.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShareSyncedEvent) {
        if (itemType == ItemType.Password) {
            loadData()
        }
    }

    companion object {
        private const val KEY_ITEM_TYPE = "keyItemType"
        private const val KEY_CURRENT_FOLDER = "keyCurrentFolder"

        /**
         * A null type is allowed; the view mode and ordering then fall back to the PrefsRepository
         * defaults.
         */
        @JvmStatic
        fun newInstance(type: ItemType?): SecureItemsFragment {
            // The type is kept in the arguments so it survives recreation and is read back in
            // onCreate.
            val fragment = SecureItemsFragment()
            val args = Bundle()
            args.putSerializable(KEY_ITEM_TYPE, type)
            fragment.arguments = args
            return fragment
        }
    }
}
