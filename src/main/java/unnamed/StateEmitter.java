/*
 * Collects values from a coroutine flow and, by the operation id given at construction, either
 * renders a screen state into a fragment or writes collected lists into a view model's
 * MutableStateFlow. Each case casts the context object, so the id and the context's type must
 * match: 0 expects the emergency fragment, 2 the messages fragment, 6 the share centre fragment, 3
 * the messages view model, and any other id the share centre view model. The render cases hide the
 * progress bar, feed the adapter, toggle a loading dialog and clear a shown error from the state.
 * State writes retry compare-and-set until they succeed.
 */
package unnamed;

import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.Message;
import com.dalmetix.android.widget.RecyclerExtView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class StateEmitter implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Fragment or view model the chosen case acts on. It is stored as Object and cast per case in
     * emit.
     */
    public final Object capturedContext;
    /**
     * Selects the switch branch in emit. Any value other than 0, 2, 3 or 6 falls to the default
     * branch.
     */
    public final int operationId;

    public StateEmitter(Object obj, int i) {
        this.operationId = i;
        this.capturedContext = obj;
    }

    /**
     * Handles one emitted value. Cases 0, 2 and 6 render a screen state into its fragment (the
     * emergency list, the messages, the share centre), while 3 and default write collected lists
     * back into a view model's state flow. Every branch returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.operationId) {
            case 0:
                EmergencyUiState state = (EmergencyUiState) value;
                List list = state.v5Items;
                // A list that has not loaded yet stays null here, and String.valueOf then logs it
                // as "null" rather than as a size.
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
                // With both lists present, they are concatenated and sorted. For example, 2 v5
                // items and 3 v6 items give one sorted list of 5. With only v5 present, that list
                // is used. With only v6 present, list4 keeps its initial value of list2. With
                // neither present, list4 stays null.
                if (list3 != null && list2 != null) {
                    List arrayListV1 = CollectionsKt.toMutableList((Collection) CollectionsKt.plus((Collection) list3, (Iterable) list2));
                    // A list of zero or one element is already in order, so the sort runs only for
                    // two or more.
                    if (arrayListV1.size() > 1) {
                        CollectionsKt.sortWith(arrayListV1, new ComparatorHelper(4));
                    }
                    list4 = CollectionsKt.toList(arrayListV1);
                } else if (list3 != null) {
                    list4 = list3;
                }
                com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment emergencyFragment = (com.dalmetix.android.v6.ui.emergency.main.EmergencyFragment) this.capturedContext;
                // A null list4 means neither list has loaded, so the progress bar and adapter are
                // left as they are.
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
                    // swipeFastAdapter must be assigned before the first emission. If it is unset,
                    // the call ends with an exception.
                    if (swipeFastAdapter == null) {
                        NullChecks.throwUninitializedProperty("swipeFastAdapter");
                        throw null;
                    }
                    // Runs after setItems so that no row keeps a swipe state left over from the
                    // previous list.
                    swipeFastAdapter.resetSwipe();
                }
                // Each true emission dismisses any dialog the field holds, then creates a new one
                // and overwrites the field. A false emission dismisses only the dialog the field
                // currently holds.
                if (z) {
                    LoadingDialog loadingDialog0 = emergencyFragment.pendingDialog;
                    if (loadingDialog0 != null) {
                        loadingDialog0.dismiss();
                    }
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
                // The error dialog is shown from this emission's snapshot before the state is
                // cleared below.
                if (th != null) {
                    new DialogHelper2(emergencyFragment.requireContext(), 2).showThrowableDialog(th, null);
                    com.dalmetix.android.v6.ui.emergency.main.EmergencyViewModel emergencyViewModel = emergencyFragment.viewModel;
                    if (emergencyViewModel == null) {
                        NullChecks.throwUninitializedProperty("viewModel");
                        throw null;
                    }
                    MutableStateFlow stateFlow = emergencyViewModel.mutableState;
                    // Standard MutableStateFlow update loop: if another writer changed the value
                    // between getValue and compareAndSet, the copy is rebuilt from the newer value
                    // and tried again.
                    while (true) {
                        Object value2 = stateFlow.getValue();
                        // With mask 7, the first three properties come from the current value and
                        // the last is set to null. This clears only the error, so the next
                        // emission does not show the dialog again.
                        if (stateFlow.compareAndSet(value2, EmergencyUiState.copy$default((EmergencyUiState) value2, null, null, false, null, 7))) {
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
                // Each message is wrapped as a MessageItem. A null list stays null, so "not
                // loaded" stays distinct from "empty".
                if (list6 != null) {
                    Iterable iterable = (Iterable) list6;
                    // collectionSizeOrDefault uses the source's size as the initial capacity, or
                    // 10 when the iterable is not a Collection.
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
                // The list is rebuilt once either part has loaded, and a part that is still null
                // counts as empty.
                if (arrayList != null || arrayList2 != null) {
                    if (arrayList == null) {
                        arrayList = EmptyList.INSTANCE;
                    }
                    if (arrayList2 == null) {
                        arrayList2 = EmptyList.INSTANCE;
                    }
                    // Messages keep their incoming order and come first. The notifications follow,
                    // sorted by ComparatorHelper(9). For example, 2 messages and 3 notifications
                    // give 5 items, with the messages in positions 0 and 1.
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
                    // The delete action is offered only when the combined list has at least one
                    // item.
                    messagesFragment.toolbar.getMenu().findItem(R.id.menu_delete).setVisible(!items.isEmpty());
                }
                // A true flag assigns a new dialog to helper. A false flag dismisses whatever
                // dialog helper currently holds.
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
                // As in case 0, the error is shown once and then cleared from the view model's
                // state.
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
                        // Mask 7 keeps messages, notifications and the updating flag from the
                        // current value and replaces the error with null.
                        if (stateFlow4.compareAndSet(value5, MessagesState.copy$default((MessagesState) value5, null, null, false, null, 7))) {
                            break;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Receives a pair of lists, the first stored as messages and the second as
            // notifications.
            case 3:
                Pair pair = (Pair) value;
                List list8 = (List) pair.component1();
                List list9 = (List) pair.component2();
                MutableStateFlow stateFlow5 = ((com.dalmetix.android.v6.ui.message.MessagesViewModel) this.capturedContext).uiState;
                while (true) {
                    Object value6 = stateFlow5.getValue();
                    // Mask 12 marks the third and fourth arguments as defaults, so the current
                    // updating flag and error survive and only the two lists change. The call
                    // returns as soon as the swap succeeds.
                    if (stateFlow5.compareAndSet(value6, MessagesState.copy$default((MessagesState) value6, list8, list9, false, null, 12))) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
            // Same render flow as case 0, but with a single item list and no merging.
            case 6:
                ShareCenterState shareCenterState = (ShareCenterState) value;
                Logger2.debug("state: " + shareCenterState);
                List list12 = shareCenterState.items;
                com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment shareCenterFragment = (com.dalmetix.android.v6.ui.sharing.main.ShareCenterFragment) this.capturedContext;
                // A null item list means nothing has loaded yet, so the progress bar stays visible
                // and the adapter is left untouched.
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
                    shareCenterFragment.adapter.setItems(list12, false);
                    SwipeFastAdapter swipeFastAdapter4 = shareCenterFragment.swipeFastAdapter;
                    if (swipeFastAdapter4 == null) {
                        NullChecks.throwUninitializedProperty("swipeFastAdapter");
                        throw null;
                    }
                    swipeFastAdapter4.resetSwipe();
                }
                // A true flag assigns a new dialog to loadingDialog. A false flag dismisses the
                // one the field holds.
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
                // The error is shown from this snapshot, then removed from the view model's state
                // by the retry loop below.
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
                        if (stateFlow7.compareAndSet(value8, ShareCenterState.copyDefault((ShareCenterState) value8, null, false, null, 3))) {
                            break;
                        }
                    }
                }
                return kotlin.Unit.INSTANCE;
            // Handles every id not matched above. The emitted value must be a List, and the
            // context must be a ShareCenterViewModel.
            default:
                List list13 = (List) value;
                MutableStateFlow stateFlow8 = ((com.dalmetix.android.v6.ui.sharing.main.ShareCenterViewModel) this.capturedContext).state;
                while (true) {
                    Object value9 = stateFlow8.getValue();
                    // Retries until the state is replaced by a copy built from the emitted list,
                    // then returns.
                    if (stateFlow8.compareAndSet(value9, ShareCenterState.copyDefault((ShareCenterState) value9, list13, false, null, 6))) {
                        return kotlin.Unit.INSTANCE;
                    }
                }
        }
    }
}
