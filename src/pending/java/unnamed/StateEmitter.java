package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.snackbar.SnackbarContentLayout;
import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.EquivalentDomains;
import com.dalmetix.android.database.beans.Message;
import com.dalmetix.android.widget.RecyclerExtView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Shared state collector for several screens. operationId picks the branch in emit and fixes the
 * type capturedContext must have; a mismatched pair fails with ClassCastException on the first
 * emission.
 */
public final class StateEmitter implements kotlinx.coroutines.flow.FlowCollector {
    public final Object capturedContext;
    public final int operationId;

    public StateEmitter(Object obj, int i) {
        this.operationId = i;
        this.capturedContext = obj;
    }

    /**
     * Handles one emitted value. Cases 0, 1, 2, 4 and 6 render a screen state into its fragment,
     * while 3 and default write collected lists back into a view model's state flow. Every branch
     * returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // Used only in case 1, as a flag. It stays 1 when the queued next snackbar record already
        // belongs to this snackbar and is set to 0 otherwise.
        int i = 1;
        switch (this.operationId) {
            case 0:
                EmergencyUiState state = (EmergencyUiState) value;
                List list = state.v5Items;
                // A null list means not loaded yet and is logged as "null", which keeps it
                // distinct from an empty list logged as 0.
                Integer numValueOf = list != null ? Integer.valueOf(list.size()) : null;
                List list2 = state.v6Items;
                Integer numValueOf2 = list2 != null ? Integer.valueOf(list2.size()) : null;
                String strValueOf = String.valueOf(numValueOf);
                String strValueOf2 = String.valueOf(numValueOf2);
                boolean z = state.updatingData;
                Throwable th = state.error;
                Logger2.debug("state: v5:" + strValueOf + ", v6:" + strValueOf2 + ", updatingData:" + z + ", error:" + th);
                List list3 = state.v5Items;
                List list4 = list2;
                // Merge rule: with both lists present, they are concatenated and sorted. With only
                // v5, v5 is used; with only v6, list2 is kept as is. With neither, list4 stays
                // null and the list is not touched.
                if (list3 != null && list2 != null) {
                    List arrayListV1 = CollectionsKt.toMutableList((Collection) CollectionsKt.plus((Collection) list3, (Iterable) list2));
                    // Sorting is skipped for zero or one item.
                    if (arrayListV1.size() > 1) {
                        CollectionsKt.sortWith(arrayListV1, new ComparatorHelper(4));
                    }
                    list4 = CollectionsKt.toList(arrayListV1);
                } else if (list3 != null) {
                    list4 = list3;
                }
                com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment emergencyFragment = (com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment) this.capturedContext;
                // Until some list arrives, the progress bar stays visible and the empty view is
                // not wired, so the empty placeholder only applies after data has arrived.
                if (list4 != null) {
                    ListScreenBinding rowBinding = emergencyFragment.binding;
                    NullChecks.checkNotNull(rowBinding);
                    ((ProgressBar) rowBinding.progressBar).setVisibility(8);
                    ListScreenBinding rowBinding2 = emergencyFragment.binding;
                    NullChecks.checkNotNull(rowBinding2);
                    ListScreenBinding rowBinding3 = emergencyFragment.binding;
                    NullChecks.checkNotNull(rowBinding3);
                    NestedScrollView nestedScrollView = (NestedScrollView) rowBinding3.emptyView;
                    ((RecyclerExtView) rowBinding2.recyclerView).setEmptyView(nestedScrollView);
                    emergencyFragment.adapter.setItems(list4);
                    SwipeFastAdapter swipeFastAdapter = emergencyFragment.swipeFastAdapter;
                    if (swipeFastAdapter == null) {
                        NullChecks.throwUninitializedProperty("swipeFastAdapter");
                        throw null;
                    }
                    // Swipe state is reset after every new list is applied.
                    swipeFastAdapter.resetSwipe();
                }
                // Each true emission creates a new dialog and overwrites the field. A false
                // emission dismisses only the dialog the field currently holds.
                if (z) {
                    emergencyFragment.pendingDialog = new LoadingDialog(emergencyFragment);
                    LoadingDialog loadingDialog = emergencyFragment.pendingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.show(emergencyFragment.requireContext().getString(R.string.UpdatingData));
                    }
                } else {
                    LoadingDialog loadingDialog2 = emergencyFragment.pendingDialog;
                    if (loadingDialog2 != null) {
                        loadingDialog2.dismiss();
                    }
                }
                // After the error dialog is shown, the error is cleared in the view model's state,
                // so a later emission of the same state does not show it again.
                if (th != null) {
                    new DialogHelper2(emergencyFragment.requireContext(), 2).showThrowableDialog(th, null);
                    com.dalmetix.android.v6.ui.emergency.main.EmergencyViewModel emergencyViewModel = emergencyFragment.viewModel;
                    if (emergencyViewModel == null) {
                        NullChecks.throwUninitializedProperty("viewModel");
                        throw null;
                    }
                    MutableStateFlow stateFlow = emergencyViewModel.mutableState;
                    // Compare-and-set retry. If another writer changes the state between getValue
                    // and compareAndSet, the copy is rebuilt from the newer value instead of
                    // overwriting it.
                    while (true) {
                        Object value2 = stateFlow.getValue();
                        // Mask 7 (bits 0 to 2) keeps v5Items, v6Items and updatingData from the
                        // current value; only error is replaced with null.
                        if (stateFlow.compareAndSet(value2, EmergencyUiState.copy$default((EmergencyUiState) value2, null, null, false, null, 7))) {
                            break;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                ManageDomainsUiState manageDomainsUiState = (ManageDomainsUiState) value;
                List list5 = manageDomainsUiState.items;
                Integer numValueOf3 = list5 != null ? Integer.valueOf(list5.size()) : null;
                boolean z2 = manageDomainsUiState.updatingData;
                Throwable th2 = manageDomainsUiState.error;
                Logger2.debug("state: items:" + numValueOf3 + ", updatingData:" + z2 + ", error:" + th2);
                com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment manageDomainsFragment = (com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment) this.capturedContext;
                List newItems = manageDomainsUiState.items;
                manageDomainsFragment.getClass();
                // Null and empty lists both leave the adapter and swipe state untouched.
                if (newItems != null && !newItems.isEmpty()) {
                    // Sorts the state's own list in place, so the list held by the state must be
                    // mutable.
                    Collections.sort(newItems, manageDomainsFragment.comparator);
                    SwipeFastAdapter swipeFastAdapter2 = manageDomainsFragment.swipeFastAdapter;
                    if (swipeFastAdapter2 == null) {
                        NullChecks.throwUninitializedProperty("swipeFastAdapter");
                        throw null;
                    }
                    swipeFastAdapter2.resetSwipe();
                    ItemDiffUtil.setItems(manageDomainsFragment.itemAdapter, newItems);
                    CollectionsKt.toMutableList((Collection) newItems);
                }
                // Same dialog rule as case 0: the field keeps only the newest dialog, and that one
                // is dismissed.
                if (manageDomainsUiState.updatingData) {
                    com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment manageDomainsFragment2 = (com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment) this.capturedContext;
                    manageDomainsFragment2.loadingDialog = new LoadingDialog(manageDomainsFragment2);
                    com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment manageDomainsFragment3 = (com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment) this.capturedContext;
                    LoadingDialog loadingDialog3 = manageDomainsFragment3.loadingDialog;
                    if (loadingDialog3 != null) {
                        loadingDialog3.show(manageDomainsFragment3.requireContext().getString(R.string.UpdatingData));
                    }
                } else {
                    LoadingDialog loadingDialog4 = ((com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment) this.capturedContext).loadingDialog;
                    if (loadingDialog4 != null) {
                        loadingDialog4.dismiss();
                    }
                }
                Throwable th3 = manageDomainsUiState.error;
                if (th3 != null) {
                    com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment manageDomainsFragment4 = (com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment) this.capturedContext;
                    new DialogHelper2(manageDomainsFragment4.requireContext(), 2).showThrowableDialog(th3, null);
                    com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsViewModel manageDomainsViewModel = manageDomainsFragment4.viewModel;
                    if (manageDomainsViewModel == null) {
                        NullChecks.throwUninitializedProperty("viewModel");
                        throw null;
                    }
                    MutableStateFlow stateFlow2 = manageDomainsViewModel.state;
                    while (true) {
                        Object value3 = stateFlow2.getValue();
                        // Mask 11 (bits 0, 1 and 3) keeps items, updatingData and removedDomain;
                        // only error becomes null.
                        if (stateFlow2.compareAndSet(value3, ManageDomainsUiState.copyDefault((ManageDomainsUiState) value3, null, false, null, null, 11))) {
                            break;
                        }
                    }
                }
                EquivalentDomains equivalentDomains = manageDomainsUiState.removedDomain;
                // A removed domain is announced with an Undo snackbar and then cleared from the
                // state below, so it is shown once.
                if (equivalentDomains != null) {
                    com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment manageDomainsFragment5 = (com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsFragment) this.capturedContext;
                    RecyclerFragmentBinding recyclerFragmentBinding = manageDomainsFragment5.binding;
                    NullChecks.checkNotNull(recyclerFragmentBinding);
                    View view = (CoordinatorLayout) recyclerFragmentBinding.content;
                    CharSequence text = view.getResources().getText(R.string.DomainRemoved);
                    ViewGroup parent = null;
                    // walk up to a CoordinatorLayout or the content FrameLayout to host the snackbar
                    do {
                        if (view instanceof CoordinatorLayout) {
                            parent = (ViewGroup) view;
                            break;
                        }
                        // A FrameLayout other than the window content is kept as a fallback. The
                        // walk continues, so a CoordinatorLayout or the content frame further up
                        // takes precedence.
                        if (view instanceof FrameLayout) {
                            if (view.getId() == android.R.id.content) {
                                parent = (ViewGroup) view;
                                break;
                            }
                            parent = (ViewGroup) view;
                        }
                        ViewParent viewParent = view.getParent();
                        view = viewParent instanceof View ? (View) viewParent : null;
                    } while (view != null);
                    // Reached only when neither the starting view nor any ancestor is a
                    // CoordinatorLayout or FrameLayout.
                    if (parent == null) {
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }
                    Context context = parent.getContext();
                    LayoutInflater inflater = LayoutInflater.from(context);
                    TypedArray typedArray = context.obtainStyledAttributes(AccessibleSnackbar.STYLE_ATTRS);
                    // -1 marks an attribute missing from the theme. The mtrl layout is used only
                    // when both attributes resolve; otherwise the design layout is used.
                    int resourceId = typedArray.getResourceId(0, -1);
                    int resourceId2 = typedArray.getResourceId(1, -1);
                    typedArray.recycle();
                    SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId2 != -1
                            ? com.google.android.material.R.layout.mtrl_layout_snackbar_include
                            : com.google.android.material.R.layout.design_layout_snackbar_include, parent, false);
                    AccessibleSnackbar snackbar = new AccessibleSnackbar(context, parent, contentLayout, contentLayout);
                    ((SnackbarContentLayout) snackbar.view.getChildAt(0)).messageView.setText(text);
                    com.dalmetix.android.v6.ui.settings.domain.manage.UndoDomainRemoval undoAction = new com.dalmetix.android.v6.ui.settings.domain.manage.UndoDomainRemoval(manageDomainsFragment5, equivalentDomains);
                    CharSequence text2 = context.getText(R.string.Undo);
                    Button button = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).actionView;
                    // An empty Undo label hides the button and clears hasAction, which also
                    // changes the timeout chosen below.
                    if (TextUtils.isEmpty(text2)) {
                        button.setVisibility(8);
                        button.setOnClickListener(null);
                        snackbar.hasAction = false;
                    } else {
                        snackbar.hasAction = true;
                        button.setVisibility(0);
                        button.setText(text2);
                        button.setOnClickListener(new DispatchClickListener(4, snackbar, undoAction));
                    }
                    ComponentRuntime componentRuntime = ComponentRuntime.getInstance();
                    AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
                    int i2;
                    // From API 29, the timeout comes from the accessibility manager. The flags 3
                    // cover icons and text, and 4 adds controls when an action exists. Below 29,
                    // -2 keeps the snackbar until dismissed while touch exploration is on and Undo
                    // is offered; otherwise 0 is used.
                    if (Build.VERSION.SDK_INT >= 29) {
                        i2 = PlatformViewHelper.getRecommendedTimeoutMillis(accessibilityManager, (snackbar.hasAction ? 4 : 0) | 3);
                    } else if (snackbar.hasAction && accessibilityManager.isTouchExplorationEnabled()) {
                        i2 = -2;
                    } else {
                        i2 = 0;
                    }
                    Holder holder = snackbar.managerCallback;
                    Object obj = componentRuntime.lock;
                    // All queue changes happen under the manager lock, so current and next are
                    // read and replaced together.
                    synchronized (obj) {
                        // Already showing: update its duration, drop its pending timeout messages
                        // so the old duration cannot end it, then schedule a new timeout.
                        if (componentRuntime.isCurrent(holder)) {
                            QueuedSnackbar record = (QueuedSnackbar) componentRuntime.current;
                            record.duration = i2;
                            ((Handler) componentRuntime.handler).removeCallbacksAndMessages(record);
                            componentRuntime.scheduleTimeout((QueuedSnackbar) componentRuntime.current);
                        } else {
                            // Not showing: the queued next record is reused if it belongs to this
                            // snackbar; otherwise next is replaced with a new record.
                            QueuedSnackbar record2 = (QueuedSnackbar) componentRuntime.next;
                            if (record2 != null && record2.callback.get() == holder) {
                            } else {
                                i = 0;
                            }
                            if (i != 0) {
                                ((QueuedSnackbar) componentRuntime.next).duration = i2;
                            } else {
                                componentRuntime.next = new QueuedSnackbar(i2, holder);
                            }
                            QueuedSnackbar record3 = (QueuedSnackbar) componentRuntime.current;
                            // If a current snackbar exists and accepts cancel with event 4, next
                            // follows once that one goes. Otherwise current is cleared and next is
                            // shown at once.
                            if (record3 != null && componentRuntime.cancel(record3, 4)) {
                            } else {
                                componentRuntime.current = null;
                                componentRuntime.showNext();
                            }
                        }
                    }
                    // removedDomain is cleared (mask 7 keeps the other three fields), so a later
                    // emission does not raise the snackbar again.
                    com.dalmetix.android.v6.ui.settings.domain.manage.ManageDomainsViewModel manageDomainsViewModel2 = manageDomainsFragment5.viewModel;
                    if (manageDomainsViewModel2 == null) {
                        NullChecks.throwUninitializedProperty("viewModel");
                        throw null;
                    }
                    MutableStateFlow stateFlow3 = manageDomainsViewModel2.state;
                    while (true) {
                        Object value4 = stateFlow3.getValue();
                        if (stateFlow3.compareAndSet(value4, ManageDomainsUiState.copyDefault((ManageDomainsUiState) value4, null, false, null, null, 7))) {
                            break;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 2:
                MessagesState messagesState = (MessagesState) value;
                Logger2.debug("state: " + messagesState);
                List list6 = messagesState.messages;
                Collection arrayList;
                // Messages and notifications are wrapped separately. A null source list stays
                // null, so "not loaded" remains distinguishable from empty.
                if (list6 != null) {
                    Iterable iterable = (Iterable) list6;
                    arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        arrayList.add(new MessageItem((Message) it.next()));
                    }
                } else {
                    arrayList = null;
                }
                List list7 = messagesState.notifications;
                Collection arrayList2;
                if (list7 != null) {
                    Iterable iterable2 = (Iterable) list7;
                    arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    Iterator it2 = iterable2.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(new NotificationItem((Notification2) it2.next()));
                    }
                } else {
                    arrayList2 = null;
                }
                com.dalmetix.android.v6.ui.message.MessagesFragment messagesFragment = (com.dalmetix.android.v6.ui.message.MessagesFragment) this.capturedContext;
                // Renders once either list has arrived, with the other counted as empty. Messages
                // come first in their given order, followed by notifications sorted with
                // ComparatorHelper(9).
                if (arrayList != null || arrayList2 != null) {
                    if (arrayList == null) {
                        arrayList = EmptyList.INSTANCE;
                    }
                    if (arrayList2 == null) {
                        arrayList2 = EmptyList.INSTANCE;
                    }
                    List items = CollectionsKt.plus((Collection) arrayList, (Iterable) CollectionsKt.sortedWith((Iterable) arrayList2, new ComparatorHelper(9)));
                    RecyclerFragmentBinding recyclerFragmentBinding2 = messagesFragment.binding;
                    NullChecks.checkNotNull(recyclerFragmentBinding2);
                    ((ProgressBar) recyclerFragmentBinding2.progressBar).setVisibility(8);
                    RecyclerFragmentBinding recyclerFragmentBinding3 = messagesFragment.binding;
                    NullChecks.checkNotNull(recyclerFragmentBinding3);
                    RecyclerFragmentBinding recyclerFragmentBinding4 = messagesFragment.binding;
                    NullChecks.checkNotNull(recyclerFragmentBinding4);
                    TextView textView = (TextView) recyclerFragmentBinding4.emptyView;
                    ((RecyclerExtView) recyclerFragmentBinding3.recyclerView).setEmptyView(textView);
                    messagesFragment.adapter.setItems(items, false);
                    SwipeFastAdapter swipeFastAdapter3 = messagesFragment.swipeFastAdapter;
                    if (swipeFastAdapter3 == null) {
                        NullChecks.throwUninitializedProperty("swipeFastAdapter");
                        throw null;
                    }
                    swipeFastAdapter3.resetSwipe();
                    // Delete is offered only when the combined list has at least one row.
                    messagesFragment.toolbar.getMenu().findItem(R.id.menu_delete).setVisible(!items.isEmpty());
                }
                if (messagesState.updatingData) {
                    messagesFragment.helper = new LoadingDialog(messagesFragment);
                    LoadingDialog loadingDialog5 = messagesFragment.helper;
                    if (loadingDialog5 != null) {
                        loadingDialog5.show(messagesFragment.requireContext().getString(R.string.UpdatingData));
                    }
                } else {
                    LoadingDialog loadingDialog6 = messagesFragment.helper;
                    if (loadingDialog6 != null) {
                        loadingDialog6.dismiss();
                    }
                }
                Throwable th4 = messagesState.error;
                if (th4 != null) {
                    new DialogHelper2(messagesFragment.requireContext(), 2).showThrowableDialog(th4, null);
                    com.dalmetix.android.v6.ui.message.MessagesViewModel messagesViewModel = messagesFragment.viewModel;
                    if (messagesViewModel == null) {
                        NullChecks.throwUninitializedProperty("viewModel");
                        throw null;
                    }
                    MutableStateFlow stateFlow4 = messagesViewModel.uiState;
                    while (true) {
                        Object value5 = stateFlow4.getValue();
                        // Mask 7 keeps messages, notifications and updatingData; only error
                        // becomes null.
                        if (stateFlow4.compareAndSet(value5, MessagesState.copy$default((MessagesState) value5, null, null, false, null, 7))) {
                            break;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 3:
                // Writes a (messages, notifications) pair into the messages state. Mask 12 (bits 2
                // and 3) keeps updatingData and error, and both lists are replaced, nulls
                // included. The branch returns as soon as compareAndSet succeeds.
                Pair pair = (Pair) value;
                List list8 = (List) pair.component1();
                List list9 = (List) pair.component2();
                MutableStateFlow stateFlow5 = ((com.dalmetix.android.v6.ui.message.MessagesViewModel) this.capturedContext).uiState;
                while (true) {
                    Object value6 = stateFlow5.getValue();
                    if (stateFlow5.compareAndSet(value6, MessagesState.copy$default((MessagesState) value6, list8, list9, false, null, 12))) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
            case 4:
                RecycleBinState recycleBinState = (RecycleBinState) value;
                List list10 = recycleBinState.items;
                Integer numValueOf4 = list10 != null ? Integer.valueOf(list10.size()) : null;
                String strValueOf3 = String.valueOf(numValueOf4);
                boolean z3 = recycleBinState.updatingData;
                Throwable th5 = recycleBinState.error;
                Logger2.debug("state: items:" + strValueOf3 + ", updatingData:" + z3 + ", error:" + th5);
                com.dalmetix.android.v6.ui.settings.recycle.RecycleBinFragment recycleBinFragment = (com.dalmetix.android.v6.ui.settings.recycle.RecycleBinFragment) this.capturedContext;
                List list11 = recycleBinState.items;
                // The list goes to showItems even when null; this branch has no null check of its
                // own.
                recycleBinFragment.showItems(list11);
                if (z3) {
                    recycleBinFragment.loadingDialog = new LoadingDialog(recycleBinFragment);
                    LoadingDialog loadingDialog7 = recycleBinFragment.loadingDialog;
                    if (loadingDialog7 != null) {
                        loadingDialog7.show(recycleBinFragment.requireContext().getString(R.string.UpdatingData));
                    }
                } else {
                    LoadingDialog loadingDialog8 = recycleBinFragment.loadingDialog;
                    if (loadingDialog8 != null) {
                        loadingDialog8.dismiss();
                    }
                }
                if (th5 != null) {
                    new DialogHelper2(recycleBinFragment.requireContext(), 2).showThrowableDialog(th5, null);
                    com.dalmetix.android.v6.ui.settings.recycle.RecycleBinViewModel recycleBinViewModel = recycleBinFragment.viewModel;
                    if (recycleBinViewModel == null) {
                        NullChecks.throwUninitializedProperty("viewModel");
                        throw null;
                    }
                    MutableStateFlow stateFlow6 = recycleBinViewModel.state;
                    while (true) {
                        Object value7 = stateFlow6.getValue();
                        // Mask 3 keeps items and updatingData; only error becomes null.
                        if (stateFlow6.compareAndSet(value7, RecycleBinState.copyDefault((RecycleBinState) value7, null, false, null, 3))) {
                            break;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 5:
                ((com.google.firebase.sessions.d) this.capturedContext).c.set((SessionSnapshot) value);
                return kotlin.Unit.INSTANCE;
            case 6:
                ShareCenterState shareCenterState = (ShareCenterState) value;
                Logger2.debug("state: " + shareCenterState);
                List list12 = shareCenterState.items;
                com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment shareCenterFragment = (com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment) this.capturedContext;
                // Same loading rule as case 0: a null list keeps the progress bar and leaves the
                // adapter untouched.
                if (list12 != null) {
                    ListScreenBinding rowBinding4 = shareCenterFragment.binding;
                    NullChecks.checkNotNull(rowBinding4);
                    ((ProgressBar) rowBinding4.progressBar).setVisibility(8);
                    ListScreenBinding rowBinding5 = shareCenterFragment.binding;
                    NullChecks.checkNotNull(rowBinding5);
                    ListScreenBinding rowBinding6 = shareCenterFragment.binding;
                    NullChecks.checkNotNull(rowBinding6);
                    FrameLayout frameLayout = rowBinding6.emptyView;
                    ((RecyclerExtView) rowBinding5.recyclerView).setEmptyView(frameLayout);
                    shareCenterFragment.adapter.setItems(list12);
                    SwipeFastAdapter swipeFastAdapter4 = shareCenterFragment.swipeFastAdapter;
                    if (swipeFastAdapter4 == null) {
                        NullChecks.throwUninitializedProperty("swipeFastAdapter");
                        throw null;
                    }
                    swipeFastAdapter4.resetSwipe();
                }
                if (shareCenterState.updatingData) {
                    shareCenterFragment.loadingDialog = new LoadingDialog(shareCenterFragment);
                    LoadingDialog loadingDialog9 = shareCenterFragment.loadingDialog;
                    if (loadingDialog9 != null) {
                        loadingDialog9.show(shareCenterFragment.requireContext().getString(R.string.UpdatingData));
                    }
                } else {
                    LoadingDialog loadingDialog10 = shareCenterFragment.loadingDialog;
                    if (loadingDialog10 != null) {
                        loadingDialog10.dismiss();
                    }
                }
                Throwable th6 = shareCenterState.error;
                if (th6 != null) {
                    new DialogHelper2(shareCenterFragment.requireContext(), 2).showThrowableDialog(th6, null);
                    com.dalmetix.android.v6.ui.sharing.main.ShareCenterViewModel shareCenterViewModel = shareCenterFragment.viewModel;
                    if (shareCenterViewModel == null) {
                        NullChecks.throwUninitializedProperty("viewModel");
                        throw null;
                    }
                    MutableStateFlow stateFlow7 = shareCenterViewModel.state;
                    while (true) {
                        Object value8 = stateFlow7.getValue();
                        // Mask 3 keeps items and updatingData; error becomes null.
                        if (stateFlow7.compareAndSet(value8, ShareCenterState.copyDefault((ShareCenterState) value8, null, false, null, 3))) {
                            break;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Every operationId other than 0 to 6 lands here and expects a ShareCenterViewModel
            // context and a List value.
            default:
                List list13 = (List) value;
                MutableStateFlow stateFlow8 = ((com.dalmetix.android.v6.ui.sharing.main.ShareCenterViewModel) this.capturedContext).state;
                while (true) {
                    Object value9 = stateFlow8.getValue();
                    // Mask 6 (bits 1 and 2) keeps updatingData and error; items are replaced.
                    if (stateFlow8.compareAndSet(value9, ShareCenterState.copyDefault((ShareCenterState) value9, list13, false, null, 6))) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
        }
    }
}
