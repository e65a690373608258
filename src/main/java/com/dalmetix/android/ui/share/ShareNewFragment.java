/*
 * Runs the steps of creating a new share inside one child container, swapping child fragments as
 * event-bus events arrive. It starts either with the recipients editor for a single secure item
 * given in the arguments, or with ShareItemsFragment. An items result opens the recipients editor,
 * with a recipient-adding screen stacked on top when there is no organization profile. Added
 * recipients collect in shareData, and a recipients-selected event replaces the container with a
 * summary fragment that is given shareData. shareData is the state every handler shares, and it is
 * saved to and restored from the instance state.
 */
package com.dalmetix.android.ui.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.share.event.RecipientAddedEvent;
import com.dalmetix.android.ui.share.event.RecipientNewEvent;
import com.dalmetix.android.ui.share.event.RecipientsSelectedEvent;
import com.dalmetix.android.ui.share.event.ShareIndividualItemsResultEvent;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.ShareType;
import com.dalmetix.android.ui.share.model.SharedItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.BackInterceptable;
import unnamed.CloseInterceptable;
import unnamed.ShareSummaryFragment;
import unnamed.ToolbarFragment;
import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShareNewFragment extends ToolbarFragment implements BackInterceptable, CloseInterceptable {
    /**
     * Holds profile, folders, secure items, item kind and recipients across the steps. It is saved
     * under keyData and replaced as a whole on restore.
     */
    public ShareNewData shareData = new ShareNewData();

    public ShareNewFragment() {
        // Starts recipients as an empty list so getRecipientAddresses and the RecipientAddedEvent
        // handler can use it before any selection.
        shareData.recipients = new ArrayList<>();
    }

    @Override
    public boolean onBackPressed() {
        // Hands back presses to whichever child sits in the container. It returns false when that
        // child is not BackInterceptable, so the caller handles back itself.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fr_fr_fragment);
        return fragment instanceof BackInterceptable && ((BackInterceptable) fragment).onBackPressed();
    }

    @Override
    public boolean closeRecipientNewFragment() {
        // Only a RecipientNewFragment in the container is closed. The true result tells the caller
        // the close was consumed.
        final Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fr_fr_fragment);
        if (fragment instanceof RecipientNewFragment) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            // Hide the keyboard left open by the removed fragment
            final Activity activity = getActivity();
            if (activity != null) {
                final View view = activity.getCurrentFocus();
                if (view != null) {
                    final InputMethodManager imm = (InputMethodManager)view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void setupToolbar(AppToolbar toolbar) {
        // Resets first so the title and close icon are applied to a clean toolbar.
        toolbar.reset();
        setTitleRes(R.string.ShareNewSharedItemHeadline);
        toolbar.showCloseIcon();
    }

    /**
     * Collects names of non-group recipients only. For example, three recipients typed other,
     * GROUP and other give a two-element list. The list goes to RecipientNewFragment.
     */
    public ArrayList getRecipientAddresses() {
        final ArrayList<ShareRecipient> recipients = shareData.recipients;
        final ArrayList<String> addresses = new ArrayList<>(recipients.size());
        for (ShareRecipient recipient : recipients) {
            if (recipient.type == ShareRecipient.Type.GROUP) {
                // Groups are skipped
            } else {
                addresses.add(recipient.recipientName);
            }
        }
        return addresses;
    }

    /**
     * Stores the profile, the folders and a copy of the secure items in shareData. It then
     * replaces the container with a recipients editor that starts from an empty list.
     */
    public void showRecipientsEditor(final String profileId, final ArrayList folders, final List secureItems) {
        shareData.profile = Profiles.INSTANCE.findProfile(profileId);
        shareData.folders = folders;
        shareData.secureItems = new ArrayList<>(secureItems);
        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction()
                                                    .replace(R.id.fr_fr_fragment, RecipientsEditFragment.newInstance(shareData.profile, new ArrayList(), false), "tagRecipients");
        if (Profiles.INSTANCE.getOrganizationProfile() == null) {
            // Only without an organization profile
            transaction.add(R.id.fr_fr_fragment, RecipientNewFragment.newInstance(profileId, getRecipientAddresses()), "tagAddRecipient")
                .addToBackStack("tagAddRecipient");
        }
        transaction
            .commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fragment, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onViewCreated reads the same key when restoring.
        outState.putParcelable("keyData", shareData);
    }

    /**
     * A sticky subscription still receives a result posted before this fragment registered.
     */
    @Subscribe(sticky = true)
    public void onEvent(ShareIndividualItemsResultEvent event) {
        // Consume the sticky event
        EventBus.getDefault().removeStickyEvent(event);
        showRecipientsEditor(event.getProfileId(), event.folders, event.secureItems);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A null bundle means a fresh start. Otherwise only shareData is restored, because the
        // fragment manager recreates the child fragments itself.
        if (bundle == null) {
            final SharedItems sharedItems = shareData.sharedItems = SharedItems.INDIVIDUAL;
            // A secure item passed as argSecureItem skips item choosing: the editor opens at once
            // with a one-element list and no folders.
            final SecureItem secureItem = (SecureItem) getSafeArguments().getSerializable("argSecureItem");
            if (secureItem != null) {
                final String profileId = secureItem.getProfileId();
                shareData.profile = Profiles.INSTANCE.findProfile(profileId);
                showRecipientsEditor(profileId, null, Collections.singletonList(secureItem));
            } else {
                shareData.sharedItems = sharedItems;
                // Without that item the flow starts at ShareItemsFragment in NEW mode with an
                // empty id array.
                getChildFragmentManager().beginTransaction()
                                         .replace(R.id.fr_fr_fragment, ShareItemsFragment.newInstance(ShareType.STANDARD, ShareItemsFragment.Mode.NEW, null, new String[0]))
                                         .commitAllowingStateLoss();
            }
        } else {
            shareData = (ShareNewData)bundle.getParcelable("keyData");
            getSafeArguments().putParcelable("keyData", null);
        }
    }

    @Subscribe(priority = 100)
    public void onEvent(RecipientAddedEvent event) {
        // The recipient is always appended. The adding screen is removed and the editor reloaded
        // only when both tagged fragments are found.
        shareData.recipients.add(event.recipient);
        final FragmentManager fm = getChildFragmentManager();
        final Fragment addRecipient = fm.findFragmentByTag("tagAddRecipient");
        if (addRecipient == null) {
            return;
        }
        fm.beginTransaction()
            .remove(addRecipient)
            .commitAllowingStateLoss();
        final RecipientsEditFragment recipients = (RecipientsEditFragment) fm.findFragmentByTag("tagRecipients");
        if (recipients == null) {
            return;
        }
        recipients.loadRecipients(null);
    }

    @Subscribe(priority = 100)
    public void onEvent(RecipientNewEvent event) {
        // Stop delivery to lower-priority subscribers
        EventBus.getDefault().cancelEventDelivery(event);
        // Needs shareData.profile to be set by showRecipientsEditor or a restore, otherwise .name
        // throws.
        getChildFragmentManager().beginTransaction()
            .add(R.id.fr_fr_fragment, RecipientNewFragment.newInstance(shareData.profile.name, getRecipientAddresses()), "tagAddRecipient")
            .addToBackStack("tagAddRecipient")
            .commitAllowingStateLoss();
    }

    @Subscribe(sticky = true)
    public void onEvent(RecipientsSelectedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // The event's list replaces any recipients gathered so far.
        shareData.recipients = event.recipients;
        final Bundle args = new Bundle();
        args.putParcelable("argData", shareData);
        final Fragment summary = new ShareSummaryFragment();
        summary.setArguments(args);
        // This replacement is not put on the back stack.
        getChildFragmentManager().beginTransaction()
            .replace(R.id.fr_fr_fragment, summary)
            .commitAllowingStateLoss();
    }
}
