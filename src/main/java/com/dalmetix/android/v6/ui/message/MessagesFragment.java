/*
 * Shows the message list. It inflates a layout, gets a MessagesViewModel from the injected
 * factory, wires a RecyclerExtView to a swipe adapter with four event hooks, and collects the view
 * model's state through MessagesStateCollector. Call order matters: onCreate sets modelFactory and
 * onCreateView sets binding, and onViewCreated needs both before it creates viewModel and
 * swipeFastAdapter. The click listeners, the delete-all dialog and the sync handler read those
 * later. Messages load at view creation and after each SyncFinishedEvent.
 */
package com.dalmetix.android.v6.ui.message;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.sync.event.sync.SyncFinishedEvent;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.widget.RecyclerExtView;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AdapterComposer;
import unnamed.AlertDialogBuilder;
import unnamed.AppComponentProvider;
import unnamed.CoroutineBuilders;
import unnamed.DateParser;
import unnamed.ElementFilterAdapter;
import unnamed.EventHookV5;
import unnamed.EventHookV6;
import unnamed.FabHelper;
import unnamed.IndexedCallback;
import unnamed.LoadingDialog;
import unnamed.RecyclerAdapter;
import unnamed.RecyclerFragmentBinding;
import unnamed.SwipeFastAdapter;
import unnamed.ToolbarFragment;
import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.Subscribe;

@StabilityInferred(parameters = 0)
public final class MessagesFragment extends ToolbarFragment implements Toolbar.OnMenuItemClickListener {
    /**
     * Non-null only from onCreateView until onDestroyView, which clears it so the destroyed view
     * hierarchy is not held.
     */
    public RecyclerFragmentBinding binding;
    public LoadingDialog helper;
    /**
     * Set in onCreate from the app component; onViewCreated throws if it is still null.
     */
    public ViewModelProvider.Factory modelFactory;
    public SwipeFastAdapter swipeFastAdapter;
    /**
     * Assigned in onViewCreated; the listeners and onEvent read it through the fragment and throw
     * if it is still null.
     */
    public MessagesViewModel viewModel;
    /**
     * Created once per fragment instance, so it outlives each view and is wrapped into a new
     * swipeFastAdapter every time onViewCreated runs.
     */
    public final ElementFilterAdapter adapter = new ElementFilterAdapter();
    public final ActivityResultLauncher permissionLauncher;

    /**
     * registerForActivityResult has to run before the fragment is created, so the launcher is
     * registered in the constructor rather than in a later lifecycle method.
     */
    public MessagesFragment() {
        ActivityResultLauncher launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                new IndexedCallback(12));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.permissionLauncher = launcher;
    }

    @Override
    public final void setupToolbar(AppToolbar toolbar) {
        Intrinsics.checkNotNullParameter(toolbar, "toolbar");
        toolbar.reset();
        setTitleRes(R.string.Messages);
        toolbar.inflateMenu(R.menu.fragment_messages);
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        App app = App.instance;
        this.modelFactory = (ViewModelProvider.Factory) AppComponentProvider.getAppComponent().viewModelFactoryProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // viewCreated is inherited from the base class; it is set before inflation, so it is
        // already true if a lookup below throws.
        this.viewCreated = true;
        // attachToRoot is false, so the fragment framework adds the returned root to container
        // itself.
        View inflate = inflater.inflate(R.layout.fragment_messages, container, false);
        // i tracks the id of the view being looked up, for the error message below
        int i = R.id.fr_ms_empty;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.fr_ms_empty);
        // Each lookup runs only if the previous one succeeded. For example, a missing progress bar
        // leaves i at fr_ms_progress, and the recycler is never searched.
        if (textView != null) {
            i = R.id.fr_ms_progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.fr_ms_progress);
            if (progressBar != null) {
                i = R.id.fr_ms_recycler;
                RecyclerExtView recyclerExtView = (RecyclerExtView) ViewBindings.findChildViewById(inflate, R.id.fr_ms_recycler);
                if (recyclerExtView != null) {
                    // The root is cast to FrameLayout, so the layout's top element must be a
                    // FrameLayout or this throws ClassCastException.
                    FrameLayout frameLayout = (FrameLayout) inflate;
                    this.binding = new RecyclerFragmentBinding(frameLayout, textView, progressBar, recyclerExtView, 2);
                    Intrinsics.checkNotNullExpressionValue(frameLayout, "getRoot(...)");
                    return frameLayout;
                }
            }
        }
        // Reached when any of the three views is missing; the message carries the resource name of
        // the id left in i.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * EventBus delivers this on the main thread, and priority 100 puts it ahead of lower-priority
     * subscribers to the same event.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    public final void onEvent(SyncFinishedEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        MessagesViewModel messagesViewModel = this.viewModel;
        if (messagesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        messagesViewModel.loadMessages();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Other menu ids return false, so they are left for other handlers.
        if (item.getItemId() != R.id.menu_delete) {
            return false;
        }
        // Deletion waits for the positive button, which runs DeleteAllMessagesListener; Cancel has
        // no listener of its own.
        new AlertDialogBuilder(requireContext()).setMessage(R.string.DeleteAllMessages).setPositiveButton(R.string.Delete, new DeleteAllMessagesListener(this)).setNegativeButton(R.string.Cancel, null).show();
        return true;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ViewModelProvider.Factory factory = this.modelFactory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("modelFactory");
            throw null;
        }
        // Scoped to this fragment, so the same view model instance is returned when the view is
        // recreated while the fragment lives.
        this.viewModel = new ViewModelProvider(this, factory).get(MessagesViewModel.class);
        RecyclerFragmentBinding recyclerFragmentBinding = this.binding;
        Intrinsics.checkNotNull(recyclerFragmentBinding);
        RecyclerFragmentBinding recyclerFragmentBinding2 = this.binding;
        Intrinsics.checkNotNull(recyclerFragmentBinding2);
        // The progress bar, not the empty text view, is what gets passed to the recycler as its
        // empty view.
        ProgressBar progressBar = (ProgressBar) recyclerFragmentBinding2.progressBar;
        ((RecyclerExtView) recyclerFragmentBinding.recyclerView).setEmptyView(progressBar);
        RecyclerFragmentBinding recyclerFragmentBinding3 = this.binding;
        Intrinsics.checkNotNull(recyclerFragmentBinding3);
        FabHelper.attachTo((RecyclerExtView) recyclerFragmentBinding3.recyclerView);
        RecyclerFragmentBinding recyclerFragmentBinding4 = this.binding;
        Intrinsics.checkNotNull(recyclerFragmentBinding4);
        ((RecyclerExtView) recyclerFragmentBinding4.recyclerView).setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerFragmentBinding recyclerFragmentBinding5 = this.binding;
        Intrinsics.checkNotNull(recyclerFragmentBinding5);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Change animations are off, so an item updated in place is redrawn without the default
        // cross-fade.
        defaultItemAnimator.setSupportsChangeAnimations(false);
        ((RecyclerExtView) recyclerFragmentBinding5.recyclerView).setItemAnimator(defaultItemAnimator);
        ElementFilterAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        // DateParser.toList turns the element adapter into a list, and AdapterComposer.compose
        // turns that list into the swipe adapter the recycler shows.
        this.swipeFastAdapter = AdapterComposer.compose(DateParser.toList(adapter));
        RecyclerFragmentBinding recyclerFragmentBinding6 = this.binding;
        Intrinsics.checkNotNull(recyclerFragmentBinding6);
        SwipeFastAdapter swipeAdapter = this.swipeFastAdapter;
        if (swipeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
            throw null;
        }
        ((RecyclerExtView) recyclerFragmentBinding6.recyclerView).setAdapter(swipeAdapter);
        RecyclerAdapter recyclerAdapter = this.swipeFastAdapter;
        if (recyclerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
            throw null;
        }
        // Hooks are added in this order: V5 delete, EventHookV5, V6 delete, EventHookV6. The
        // delete listeners cast their item to MessageItem or NotificationItem.
        recyclerAdapter.addEventHook(new DeleteMessageV5Listener(this));
        RecyclerAdapter recyclerAdapter2 = this.swipeFastAdapter;
        if (recyclerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
            throw null;
        }
        recyclerAdapter2.addEventHook(new EventHookV5());
        RecyclerAdapter recyclerAdapter3 = this.swipeFastAdapter;
        if (recyclerAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
            throw null;
        }
        recyclerAdapter3.addEventHook(new DeleteMessageV6Listener(this));
        RecyclerAdapter recyclerAdapter4 = this.swipeFastAdapter;
        if (recyclerAdapter4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("swipeFastAdapter");
            throw null;
        }
        recyclerAdapter4.addEventHook(new EventHookV6());
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // State collection runs on the view's lifecycle scope, so it is cancelled when the view is
        // destroyed, the same point at which binding is cleared.
        CoroutineBuilders.launch$default(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), null, null, new MessagesStateCollector(this), 3);
        MessagesViewModel messagesViewModel = this.viewModel;
        if (messagesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Starts a load each time a view is created, even when the view model and its state
        // survive from a previous view.
        messagesViewModel.loadMessages();
        MessagesViewModel messagesViewModel2 = this.viewModel;
        if (messagesViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // MarkAllSeenBlock runs on the view model's scope, so it is not cancelled with the view.
        CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(messagesViewModel2), null, null, new MarkAllSeenBlock(messagesViewModel2), 3);
        // The notification permission needs a runtime request only from API 33. 0 is
        // PackageManager.PERMISSION_GRANTED, so an already granted permission returns early.
        if (Build.VERSION.SDK_INT < 33 || ContextCompat.checkSelfPermission(requireContext(), "android.permission.POST_NOTIFICATIONS") == 0) {
            return;
        }
        this.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
    }
}
