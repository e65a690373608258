/*
 * Lets the user pick the recipients of a share from a list, with multi-select and deselection
 * handled by a SelectExtension over a composite adapter. onViewCreated binds the views, builds the
 * adapter and starts loading recipients, either directly or, under an organization profile, after
 * first fetching them. The selection present when the screen opened is kept in
 * selectedRecipientsState, taken from the arguments or restored from saved state, so back handling
 * can compare it with collectRecipients. Added recipients arrive as sticky RecipientAddedEvent and
 * trigger a reload, and both buttons reach other screens only by posting events.
 */
package com.dalmetix.android.ui.share;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dalmetix.android.R;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.event.RecipientAddedEvent;
import com.dalmetix.android.ui.share.event.RecipientNewEvent;
import com.dalmetix.android.ui.share.event.RecipientsSelectedEvent;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.widget.RecyclerExtView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import unnamed.AndroidSchedulers;
import unnamed.BackInterceptable;
import unnamed.CallableTask;
import unnamed.DeferredPublisher;
import unnamed.ElementFilterAdapter;
import unnamed.EventBus;
import unnamed.FabHelper;
import unnamed.RecipientItemClickListener;
import unnamed.RecipientsCallable;
import unnamed.RecipientsLoadCallback;
import unnamed.RecipientsStore;
import unnamed.RecyclerAdapter;
import org.greenrobot.eventbus.Subscribe;
import unnamed.SwitchingCallback;
import unnamed.Token;
import unnamed.ToolbarFragment;

public class RecipientsEditFragment extends ToolbarFragment implements BackInterceptable {

    /**
     * Argument keys: newInstance writes all three, and onViewCreated and the click handlers read
     * them back.
     */
    private static final String ARG_PROFILE = "argProfile";

    private static final String ARG_SELECTED_RECIPIENTS = "argSelectedRecipients";

    private static final String ARG_EDIT = "argEdit";

    @BindView(R.id.fr_rsed_recycler)
    RecyclerExtView recyclerView;

    @BindView(R.id.fr_rsed_progress)
    ProgressBar progressView;

    @BindView(R.id.fr_rsed_header)
    TextView headerView;

    @BindView(R.id.fr_rsed_button_add)
    FloatingActionButton addButton;

    @BindView(R.id.fr_rsed_button_action)
    Button actionButton;

    /**
     * Created in onViewCreated, and collectRecipients and onBackPressed read it, so both need the
     * view to exist first.
     */
    public SelectExtension selectionTracker;

    /**
     * Holds the row items; the composite adapter exposes it at index 0, and onClickButtonAdd scans
     * it for account emails.
     */
    public final ElementFilterAdapter itemsAdapter = new ElementFilterAdapter();

    /**
     * Lives on the fragment, not the view, so it outlives view recreation. While it is null,
     * onViewCreated fetches recipients in the organization branch and onEvent leaves the sticky
     * event in place.
     */
    public ArrayList<ShareRecipient> recipients;

    public RecyclerAdapter adapter;

    /**
     * Keeps the selection as it was when the screen opened; it is saved and restored through the
     * state bundle so the comparison survives recreation.
     */
    public final Token selectedRecipientsState = new Token("selectedRecipients", 3);

    /**
     * selectedRecipients may be null and is stored as given; edit only picks the action button
     * label, Done when true and Next when false.
     */
    public static RecipientsEditFragment newInstance(@NonNull Profile profile, @Nullable ArrayList<ShareRecipient> selectedRecipients, boolean edit) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_PROFILE, profile);
        args.putParcelableArrayList(ARG_SELECTED_RECIPIENTS, selectedRecipients);
        args.putBoolean(ARG_EDIT, edit);
        RecipientsEditFragment fragment = new RecipientsEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final boolean onBackPressed() {
        // Compares the current selection, built fresh by collectRecipients, with the original held
        // in selectedRecipientsState, and returns that result to the back handling.
        return selectedRecipientsState.hasChanged(collectRecipients());
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recipients_edit, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before the FAB setup and the adapter wiring below use them.
        ButterKnife.bind(this, view);
        FabHelper.setupFab(addButton);
        FabHelper.setupActionButton(actionButton);
        adapter = createAdapter();
        // The selection extension wraps the adapter, so the adapter has to exist first;
        // multi-select with deselection lets each row toggle on and off independently.
        selectionTracker = new SelectExtension(adapter);
        selectionTracker.setMultiSelect(true);
        selectionTracker.setAllowDeselection(true);
        adapter.onItemClickListener = new RecipientItemClickListener(this, 0);
        // The progress bar doubles as the empty view, so it shows until rows reach the adapter.
        recyclerView.setEmptyView(progressView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Without an organization profile, the list starts empty if unset and loads at once. With
        // one, a still-null list is fetched through a DeferredPublisher over RecipientsCallable
        // and handed to RecipientsLoadCallback, while an existing list just reloads.
        if (Profiles.INSTANCE.getOrganizationProfile() == null) {
            if (recipients == null) {
                recipients = new ArrayList<>();
            }

            loadRecipients(savedInstanceState);
            headerView.setText(R.string.ShareAddUsersHeadline);
        } else {
            headerView.setText(R.string.ShareAddOrgUsers);
            if (recipients == null) {
                Flowable recipientsSource = new DeferredPublisher(
                        new RecipientsCallable(0, new RecipientsStore(), false), 0
                    )
                        .h(Schedulers.io())
                        .d(AndroidSchedulers.a())
                        .b(new SwitchingCallback(this, 28))
                        .h(Schedulers.io())
                        .d(AndroidSchedulers.a());
                RecipientsLoadCallback callback = new RecipientsLoadCallback(this, getContext(), savedInstanceState, 0);
                recipientsSource.subscribe(callback);
                addDisposable(callback);
            } else {
                loadRecipients(savedInstanceState);
            }
        }

        // A fresh start takes the original selection from the arguments. After recreation the
        // saved token is restored instead, so an already edited selection does not become the new
        // original.
        if (savedInstanceState == null) {
            selectedRecipientsState.setOriginal(getSafeArguments().getParcelableArrayList(ARG_SELECTED_RECIPIENTS));
        } else {
            selectedRecipientsState.restoreState(savedInstanceState);
        }

        int buttonLabel = getSafeArguments().getBoolean(ARG_EDIT)
            ? R.string.Done
            : R.string.Next;
        actionButton.setText(buttonLabel);
    }

    /**
     * Reloads the rows through CallableTask and hands savedInstanceState to ShareLoadCallback;
     * onEvent passes null because it reloads after a change, not after recreation.
     */
    public final void loadRecipients(@Nullable Bundle savedInstanceState) {
        Flowable recipientsSource = new DeferredPublisher(new CallableTask(this, 5), 0);
        ShareLoadCallback callback = new ShareLoadCallback(this, getContext(), savedInstanceState, 0);
        recipientsSource.subscribe(callback);
        // Registered with addDisposable, like the organization fetch in onViewCreated.
        addDisposable(callback);
    }

    public final ArrayList<ShareRecipient> collectRecipients() {
        // Maps each selected row to its recipient. The result has one entry per selected item, in
        // the set's iteration order, and is empty when nothing is selected.
        Set<ShareRecipientItem> selected = selectionTracker.getSelectedItems();
        ArrayList<ShareRecipient> list = new ArrayList<>(selected.size());
        for (ShareRecipientItem holder : selected) {
            ShareRecipient recipient = ((ShareRecipientItem) holder).recipient;
            list.add(recipient);
        }
        return list;
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter state is written with an empty key prefix; the token state written next is
        // what onViewCreated restores.
        adapter.saveInstanceState(outState, "");
        selectedRecipientsState.saveState(outState);
    }

    @Override
    public final void setupToolbar(@NonNull AppToolbar toolbar) {
        toolbar.reset();
        setTitleRes(R.string.Recipients);
        toolbar.showCloseIcon();
    }

    @Subscribe(sticky = true)
    public void onEvent(@NonNull RecipientAddedEvent event) {
        // Until recipients exists the event stays sticky, so a later registration delivers it
        // again.
        if (recipients == null) {
            return;
        }
        // Once recipients exists, the sticky event is consumed so it is not handled twice.
        EventBus.getDefault().removeStickyEvent(event);
        ShareRecipient newRecipient = event.recipient;
        // An account whose email matches an existing account recipient, ignoring case, replaces
        // that entry in place: with three recipients and a match at index 1, index 1 is swapped
        // and the size stays 3. Other recipients, and accounts with a new email, are appended, so
        // non-account entries are never merged.
        if (newRecipient.type == ShareRecipient.Type.ACCOUNT) {
            // recipients is non-null here because of the check above.
            for (int i = 0; i < recipients.size(); i++) {
                ShareRecipient other = recipients.get(i);
                if (other.type == ShareRecipient.Type.ACCOUNT
                    && other.email.equalsIgnoreCase(newRecipient.email)
                ) {
                    recipients.set(i, newRecipient);
                    loadRecipients((Bundle) null);
                    return;
                }
            }
        }
        recipients.add(newRecipient);
        loadRecipients((Bundle) null);
    }

    @OnClick
    public void onClickButtonAdd() {
        EventBus bus = EventBus.getDefault();
        Profile profile = getSafeArguments().getParcelable(ARG_PROFILE);
        ArrayList<String> emails = new ArrayList<>();
        // Collects the emails of account rows now in itemsAdapter while iterating over a copy of
        // its item list, and every item is cast to ShareRecipientItem. ShareEditActivity hands the
        // posted profile and list to RecipientNewActivity.
        List elements = itemsAdapter.getAdapterItems();
        for (Object element : new ArrayList<Object>(elements)) {
            ShareRecipientItem item = (ShareRecipientItem) element;
            ShareRecipient recipient = item.recipient;
            if (recipient.type == ShareRecipient.Type.ACCOUNT) {
                emails.add(recipient.email);
            }
        }

        bus.post(new RecipientNewEvent(profile, emails));
    }

    @OnClick
    public void onClickButtonAction() {
        ArrayList<ShareRecipient> recipients = collectRecipients();
        // With nothing selected, the user gets a toast and no event is posted. Otherwise the
        // selection is posted sticky, so a subscriber that registers later still receives it.
        if (recipients.isEmpty()) {
            Toast.makeText(getContext(), R.string.ShareSelectItem, Toast.LENGTH_SHORT).show();
        } else {
            RecipientsSelectedEvent event = new RecipientsSelectedEvent(recipients);
            EventBus.getDefault().postSticky(event);
        }
    }

    @NonNull
    private RecyclerAdapter createAdapter() {
        // itemsAdapter sits at index 0 of the composite adapter that selectionTracker and the
        // recycler view both use.
        RecyclerAdapter adapter = new RecyclerAdapter();
        adapter.addAdapter(0, (IAdapter) itemsAdapter);
        return adapter;
    }
}
