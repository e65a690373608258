/*
 * Screen for the security score. Its RecyclerView adapter chains itemSection, holding the score
 * card, before headerSection, holding expandable sections for reused, weak and old items.
 * onViewCreated builds the adapter and its expandable extension. onStart snapshots expansion and
 * scroll state and then calls loadScores, which runs a FragmentCallable on the io scheduler behind
 * a loading dialog and hands the result to ScoreLoadTask to rebuild the sections from
 * securityGroups. A SecurityScoreIgnoreEvent from the event bus runs a background task whose
 * result goes to a RefreshSubscriber. The adapter's own state is saved with the fragment and
 * restored in onViewCreated.
 */
package com.dalmetix.android.ui.securityscore;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.AbstractAdapter;
import com.mikepenz.fastadapter.expandable.ExpandableExtension;
import io.reactivex.Flowable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalmetix.android.R;
import com.dalmetix.android.app.App;
import com.dalmetix.android.database.beans.SecureItemStats;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.securityscore.adapter.ScoreDuplicatedHeaderItem;
import com.dalmetix.android.ui.securityscore.adapter.ScoreExpandableHeaderItem;
import com.dalmetix.android.ui.securityscore.adapter.ScoreExpandableItem;
import com.dalmetix.android.ui.securityscore.adapter.ScoreExpandableItem.ScoreHeader;
import com.dalmetix.android.ui.securityscore.adapter.ScorePasswordItem;
import com.dalmetix.android.ui.securityscore.adapter.SecurityScoreItem;
import com.dalmetix.android.ui.securityscore.event.SecurityScoreIgnoreEvent;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppServiceLocator;
import unnamed.AppComponentHolder;
import unnamed.BackgroundSchedulers;
import unnamed.BackgroundTask;
import unnamed.DialogRequest;
import unnamed.ElementFilterAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.FabHelper;
import unnamed.FragmentCallable;
import unnamed.ScoreHeaderClickListener;
import unnamed.ItemEventListener;
import unnamed.LoadingDialog;
import unnamed.Logger2;
import unnamed.MainThreadSchedulers;
import unnamed.PreferenceStore;
import unnamed.RecyclerAdapter;
import unnamed.RefreshSubscriber;
import unnamed.ScoreTableHeaderItem;
import unnamed.SecureItemComparator;
import unnamed.SecurityScoreCalculator;
import unnamed.ToolbarFragment;

public class SecurityScoreFragment extends ToolbarFragment {

    @BindView(R.id.fr_ss_recycler_view)
    RecyclerView rvPasswords;

    public Profile currentProfile;

    /**
     * Adapter position of the first fully visible row when onStart ran. It is
     * RecyclerView.NO_POSITION (-1) when no row was fully visible.
     */
    public int firstVisiblePosition;

    public LinearLayoutManager layoutManager;

    public ExpandableExtension expandableAdapter;

    /**
     * Positions of the sections that were expanded when onStart ran, taken before loadScores
     * replaces them.
     */
    public int[] selectedPositions;

    /**
     * Top pixel offset of that row. It is 0 when the row has no view.
     */
    public int topOffset;

    public PreferenceStore preferences;

    public final ElementFilterAdapter headerSection = new ElementFilterAdapter();

    public final ElementFilterAdapter itemSection = new ElementFilterAdapter();

    /**
     * Shared by the score card, which receives it in onViewCreated, and by ScoreLoadTask, which
     * reads its reused, weak and old lists.
     */
    public final SecurityScoreCalculator securityGroups = new SecurityScoreCalculator(false);
    /** Whose passwords the score counts, as chosen on the score card; the current profile until then. */
    public Profile scoreProfile;

    /**
     * Null until the first onViewCreated. Because it is a fragment field, it outlives a destroyed
     * view.
     */
    public RecyclerAdapter adapter;

    /**
     * Builds one expandable section whose header carries the item count. An empty list gives a
     * header with count 0 and no rows at all, not even the table header.
     */
    public static ScoreExpandableHeaderItem buildSection(ScoreExpandableItem.ScoreHeader scoreHeader, ArrayList<SecureItemStats> arrayList) {
        int size = arrayList.size();
        ScoreExpandableHeaderItem scoreExpandableHeaderItem = new ScoreExpandableHeaderItem(scoreHeader, size);
        ArrayList arrayList3 = new ArrayList();
        if (!arrayList.isEmpty()) {
            arrayList3.add(new ScoreTableHeaderItem());
            if (scoreHeader == ScoreExpandableItem.ScoreHeader.DUPLICATES) {
                // The grouping loop below starts a new group whenever the hash changes, so equal
                // hashes are expected to be adjacent after this sort.
                Collections.sort(arrayList, new SecureItemComparator(0));
            }
            String str = null;
            int i2 = 0;
            for (int i3 = 0; i3 < arrayList.size(); i3++) {
                SecureItemStats secureItemStats = arrayList.get(i3);
                if (scoreHeader == ScoreExpandableItem.ScoreHeader.DUPLICATES) {
                    // A new group starts: insert the header above the previous group's items
                    if (str != null && !str.equals(secureItemStats.getHash())) {
                        // i2 counts the previous group's rows, so this inserts that group's header
                        // just above them. Example with hashes A, A, B: when B arrives the list is
                        // [table, p0, p1], and the header for 2 goes in at index 3 − 2 = 1.
                        arrayList3.add(arrayList3.size() - i2, new ScoreDuplicatedHeaderItem(i2));
                        i2 = 0;
                    }
                    i2++;
                    str = secureItemStats.getHash();
                }
                // The index is the item's place in the whole sorted list, not within its group.
                arrayList3.add(new ScorePasswordItem(i3, secureItemStats));
            }
            if (scoreHeader == ScoreExpandableItem.ScoreHeader.DUPLICATES) {
                // Closes the last group. Continuing the example, [table, dup2, p0, p1, p2] gets
                // dup1 at index 5 − 1 = 4, just above p2.
                arrayList3.add(arrayList3.size() - i2, new ScoreDuplicatedHeaderItem(i2));
            }
        }
        ArrayList arrayList4 = new ArrayList(arrayList3);
        // The header receives a fresh list on each call rather than having rows appended to an
        // earlier one.
        scoreExpandableHeaderItem.subItemList = new ArrayList();
        for (Object item : arrayList4) {
            scoreExpandableHeaderItem.subItemList.add(item);
        }
        return scoreExpandableHeaderItem;
    }

    @Override
    public final void setupToolbar(AppToolbar appToolbar) {
        appToolbar.reset();
        setTitleRes(R.string.SecurityScoreRegular);
    }

    public final void loadScores(boolean z) {
        FragmentCallable callable = new FragmentCallable(1, this, z);
        int bufferSize = Flowable.bufferSize();
        Flowable flow = Flowable.fromCallable(callable).subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.mainThread());
        // The flow is wrapped so a loading dialog with the Loading text accompanies it. The result
        // arrives on the main thread, which ScoreLoadTask needs.
        Flowable withLoading = (Flowable) new DialogRequest(7, new LoadingDialog(this), getString(R.string.Loading)).apply(flow);
        ScoreLoadTask scoreLoadTask = new ScoreLoadTask(this, getContext());
        withLoading.subscribe(scoreLoadTask);
        // The subscriber is handed to addDisposable along with the fragment's other subscriptions.
        addDisposable(scoreLoadTask);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        App app = App.instance;
        AppServiceLocator component = AppComponentHolder.getComponent();
        // Fetched once per fragment instance from the app component.
        this.preferences = (PreferenceStore) component.preferencesProvider.get();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_security_score, viewGroup, false);
    }

    @Subscribe
    public void onEvent(SecurityScoreIgnoreEvent securityScoreIgnoreEvent) {
        // The catch covers only building and subscribing the flow. Failures raised later on the io
        // thread go to the subscriber and not to this log.
        try {
            BackgroundTask backgroundTask = new BackgroundTask(3, this, securityScoreIgnoreEvent);
            int bufferSize = Flowable.bufferSize();
            Flowable flow = Flowable.fromCallable(backgroundTask).subscribeOn(BackgroundSchedulers.io).observeOn(MainThreadSchedulers.mainThread());
            RefreshSubscriber subscriber = new RefreshSubscriber(this, getContext(), 4);
            flow.subscribe(subscriber);
            addDisposable(subscriber);
        } catch (Exception e) {
            Logger2.log(e);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        // Assumes onViewCreated has already created the adapter. The state written here is read
        // back by RecyclerAdapter.restoreInstanceState in onViewCreated.
        this.adapter.saveInstanceState(bundle, "");
        super.onSaveInstanceState(bundle);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Depends on onViewCreated having set expandableAdapter and layoutManager. The snapshot
        // must come before loadScores, which rebuilds the sections.
        this.selectedPositions = this.expandableAdapter.getExpandedItems();
        int findFirstCompletelyVisibleItemPosition = this.layoutManager.findFirstCompletelyVisibleItemPosition();
        this.firstVisiblePosition = findFirstCompletelyVisibleItemPosition;
        View findViewByPosition = this.layoutManager.findViewByPosition(findFirstCompletelyVisibleItemPosition);
        this.topOffset = findViewByPosition != null ? findViewByPosition.getTop() : 0;
        loadScores(false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ButterKnife.bind(this, view);
        RecyclerAdapter recyclerAdapter = this.adapter;
        // Full setup runs on first creation or when there is no saved state. With both an existing
        // adapter and a bundle, only the view binding and the state restore below run.
        if (recyclerAdapter == null || bundle == null) {
            this.layoutManager = new LinearLayoutManager(getContext());
            FabHelper.attach(this.rvPasswords);
            this.rvPasswords.setLayoutManager(this.layoutManager);
            ((SimpleItemAnimator) this.rvPasswords.getItemAnimator()).setSupportsChangeAnimations(false);
            ElementFilterAdapter elementFilterAdapter = this.itemSection;
            // The list order sets each section's order index in the loop below. itemSection gets
            // order 0, so the score card sits at position 0, which ScoreLoadTask redraws.
            List asList = Arrays.asList(new IAdapter[]{elementFilterAdapter, this.headerSection});
            RecyclerAdapter recyclerAdapter2 = new RecyclerAdapter();
            ArrayList arrayList = recyclerAdapter2.adapters;
            if (asList == null) {
                arrayList.add(new ElementFilterAdapter());
            } else {
                arrayList.addAll(asList);
            }
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                AbstractAdapter baseItemAdapter = (AbstractAdapter) ((IAdapter) arrayList.get(i));
                baseItemAdapter.setFastAdapter(recyclerAdapter2);
                baseItemAdapter.setOrder(i);
            }
            recyclerAdapter2.refreshAdapters();
            this.adapter = recyclerAdapter2;
            recyclerAdapter2.addListener(new ScoreHeaderClickListener(this));
            this.adapter.addListener(new ItemEventListener(this));
            // itemSection is a final field that outlives the view, so this check keeps a rebuilt
            // adapter from getting a second score card.
            if (elementFilterAdapter.getAdapterItemCount() == 0) {
                elementFilterAdapter.add(new SecurityScoreItem(getContext(), this, this.securityGroups));
            }
            // The expandable extension is what onStart later reads expanded positions from.
            ExpandableExtension bVar = new ExpandableExtension(this.adapter);
            this.expandableAdapter = bVar;
            this.adapter.addExtension(bVar);
            this.rvPasswords.setAdapter(this.adapter);
            this.currentProfile = Profiles.INSTANCE.getAllProfile();
        }
        if (bundle != null) {
            // Brings back the adapter state written by onSaveInstanceState.
            RecyclerAdapter.restoreInstanceState(this.adapter, bundle);
        }
    }
}
