/*
 * Packs many small callbacks into one class: the int kind picks the behaviour and the single
 * payload is cast to whatever that behaviour needs. createFragment turns an event payload into a
 * new fragment with an argument Bundle, and apply either forwards its input to a Kotlin Function1,
 * saves a password generator's password through a SecureItemBll, or merges a recipient list with
 * the recipients already selected. append, onInsertTag, onProfile, onActivityResult and onRefresh
 * ignore kind and each cast payload to one fixed owner type. Each instance must therefore be built
 * with the kind and payload matching the method it will be called through.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import kotlin.Unit;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.core.state.CorePixelDp;

import com.dalmetix.android.R;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.Share;
import com.dalmetix.android.database.beans.ShareBatch;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.event.AddItemEvent;
import com.dalmetix.android.event.FolderClickEvent;
import com.dalmetix.android.event.IdentityViewEvent;
import com.dalmetix.android.event.SecureItemEditEvent;
import com.dalmetix.android.event.SecureItemViewEvent;
import com.dalmetix.android.event.ShareAddItemsEvent;
import com.dalmetix.android.event.ShareEditEvent;
import com.dalmetix.android.event.ShareViewEvent;
import com.dalmetix.android.fragment.IdentityFragment;
import com.dalmetix.android.fragment.PasswordGeneratorFragment;
import com.dalmetix.android.ui.auth.fragment.PinFragment;
import com.dalmetix.android.ui.dialog.ChooseOptionsDialogFragment;
import com.dalmetix.android.ui.emergency.EmergencyEditFragment;
import com.dalmetix.android.ui.emergency.event.EmergencyEditEvent;
import com.dalmetix.android.ui.emergency.event.EmergencyNewEvent;
import com.dalmetix.android.ui.emergency.model.EmergencySource;
import com.dalmetix.android.ui.folder.FolderFragment;
import com.dalmetix.android.ui.folder.ParentFolder;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.profile.core.ProfileType;
import com.dalmetix.android.ui.share.RecipientsEditFragment;
import com.dalmetix.android.ui.share.ShareAddFoldersFragment;
import com.dalmetix.android.ui.share.ShareAddItemsFragment;
import com.dalmetix.android.ui.share.ShareEditFragment;
import com.dalmetix.android.ui.share.ShareItemsFragment;
import com.dalmetix.android.ui.share.ShareListFragment;
import com.dalmetix.android.ui.share.event.AddItemsToShareEvent;
import com.dalmetix.android.ui.share.model.ShareRecipient;
import com.dalmetix.android.ui.share.model.ShareType;
import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountActivity;
import com.dalmetix.android.v6.ui.auth.recover.RecoverAccountViewModel;
import com.dalmetix.android.v6.ui.history.items.HistoryType;
import com.dalmetix.android.v6.ui.history.items.HistoryV6Fragment;
import com.dalmetix.android.v6.ui.sharing.event.ShareEditEventV6;
import com.dalmetix.android.v6.ui.sharing.event.ShareViewEventV6;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareEditFragmentV6;
import com.dalmetix.android.v6.ui.sharing.fragment.ShareViewFragmentV6;
import com.dalmetix.android.widget.PasswordGeneratorView;
import com.journeyapps.barcodescanner.ScanIntentResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

// callback for multiple function interfaces
public final class SwitchingCallback implements ItemClickListener, FragmentSupplier, ActivityHook, RefreshListener, CharSink, ProfileListener, ActivityResultCallback {

    /**
     * Selects the branch: createFragment has cases 1 to 10 and 12 to 14, apply has cases 0, 11,
     * 16, 17, 18 and 23, and every other value falls to each method's default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen branch casts to; a mismatch fails with
     * ClassCastException at the cast, not at construction.
     */
    public final Object payload;

    /**
     * Takes the payload first and the kind second, the reverse of the field order.
     */
    public SwitchingCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public BaseFragment createFragment() {
        BaseFragment fragment;
        // Every branch builds a fresh fragment and Bundle, so nothing is shared between calls. Key
        // names are not uniform across cases: keyShareBatch in kinds 1 and 6, ARG_SHARE_BATCH in
        // kinds 2 and 3.
        switch (kind) {
            case 1:
                ShareAddItemsEvent event1 = (ShareAddItemsEvent) payload;
                Bundle bundle1 = new Bundle();
                bundle1.putParcelable("keyShareBatch", event1.shareBatch);
                ShareAddItemsFragment addItemsFragment = new ShareAddItemsFragment();
                addItemsFragment.setArguments(bundle1);
                fragment = addItemsFragment;
                break;
            case 2:
                AddItemsToShareEvent event2 = (AddItemsToShareEvent) payload;
                ShareBatch shareBatch2 = event2.batch;
                // A null batch throws NullPointerException here, before any fragment is created;
                // the two lists are put into the Bundle unchecked.
                Intrinsics.checkNotNullExpressionValue(shareBatch2, "getShareBatch(...)");
                ArrayList folders = event2.items;
                ArrayList secureItems = event2.recipients;
                ShareAddFoldersFragment addFoldersFragment = new ShareAddFoldersFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelable("ARG_SHARE_BATCH", shareBatch2);
                bundle2.putParcelableArrayList("ARG_FOLDERS", folders);
                bundle2.putParcelableArrayList("ARG_SECURE_ITEMS", secureItems);
                addFoldersFragment.setArguments(bundle2);
                fragment = addFoldersFragment;
                break;
            case 3:
                ShareViewEvent event3 = (ShareViewEvent) payload;
                // Kind 3 reaches the batch through the event's share rather than a batch field on
                // the event.
                ShareBatch shareBatch3 = event3.share.getShareBatch();
                Intrinsics.checkNotNullExpressionValue(shareBatch3, "getShareBatch(...)");
                Bundle bundle3 = new Bundle();
                bundle3.putParcelable("ARG_SHARE_BATCH", shareBatch3);
                ShareListFragment shareListFragment = new ShareListFragment();
                shareListFragment.setArguments(bundle3);
                fragment = shareListFragment;
                break;
            case 4:
                EmergencyEditEvent event4 = (EmergencyEditEvent) payload;
                Share share = event4.share;
                EmergencyEditFragment emergencyEditFragment = new EmergencyEditFragment();
                Bundle bundle4 = new Bundle();
                bundle4.putParcelable("keyShare", share);
                emergencyEditFragment.setArguments(bundle4);
                fragment = emergencyEditFragment;
                break;
            case 5:
                ShareViewEventV6 event5 = (ShareViewEventV6) payload;
                String containerId = event5.containerId;
                Bundle bundle = new Bundle();
                // The container id goes under the account key and the event's itemId under the
                // group key.
                bundle.putString("arg_container_account_id", containerId);
                bundle.putString("arg_container_group_id", event5.itemId);
                ShareViewFragmentV6 fragment2 = new ShareViewFragmentV6();
                fragment2.setArguments(bundle);
                fragment = fragment2;
                break;
            case 6:
                ShareEditEvent event6 = (ShareEditEvent) payload;
                Bundle bundle6 = new Bundle();
                bundle6.putParcelable("keyShareBatch", event6.shareBatch);
                ShareEditFragment shareEditFragment = new ShareEditFragment();
                shareEditFragment.setArguments(bundle6);
                fragment = shareEditFragment;
                break;
            case 7:
                ShareEditEventV6 event7 = (ShareEditEventV6) payload;
                String editContainerId = event7.containerId;
                // Kind 7 rejects a null container id before building the fragment.
                Intrinsics.checkNotNullParameter(editContainerId, "containerId");
                Bundle bundle7 = new Bundle();
                bundle7.putString("ARG_CONTAINER_ID", editContainerId);
                ShareEditFragmentV6 shareEditFragmentV6 = new ShareEditFragmentV6();
                shareEditFragmentV6.setArguments(bundle7);
                fragment = shareEditFragmentV6;
                break;
            case 8:
                SecureItemHistoryEvent event8 = (SecureItemHistoryEvent) payload;
                String secureItemId = event8.secureItemId;
                // All three history values are checked for null first; the type is stored as a
                // Serializable rather than a string.
                Intrinsics.checkNotNullParameter(secureItemId, "secureItemId");
                String historyContainerId = event8.containerId;
                Intrinsics.checkNotNullParameter(historyContainerId, "containerId");
                HistoryType type = event8.type;
                Intrinsics.checkNotNullParameter(type, "type");
                HistoryV6Fragment historyFragment = new HistoryV6Fragment();
                Bundle bundle8 = new Bundle();
                bundle8.putString("secureItemId", secureItemId);
                bundle8.putString("containerId", historyContainerId);
                bundle8.putSerializable("type", type);
                historyFragment.setArguments(bundle8);
                fragment = historyFragment;
                break;
            case 9:
                AddItemEvent event9 = (AddItemEvent) payload;
                // Kind 9 opens the folder screen with the event folder wrapped as the parent and
                // no current folder, while kind 12 below passes the clicked folder as the current
                // folder and no parent.
                fragment = FolderFragment.newInstance(null, new ParentFolder(event9.folder), null, false);
                break;
            case 10:
                EmergencyNewEvent event10 = (EmergencyNewEvent) payload;
                EmergencySource source = event10.source;
                EmergencyAccessFragment emergencyAccessFragment = new EmergencyAccessFragment();
                Bundle bundle10 = new Bundle();
                bundle10.putSerializable("keySource", source);
                emergencyAccessFragment.setArguments(bundle10);
                fragment = emergencyAccessFragment;
                break;
            case 12:
                FolderClickEvent folderClickEvent = (FolderClickEvent) payload;
                fragment = FolderFragment.newInstance(folderClickEvent.folder, null, null, false);
                break;
            case 13:
                SecureItemEditEvent event13 = (SecureItemEditEvent) payload;
                SecureItem secureItem = event13.secureItem;
                Intrinsics.checkNotNullExpressionValue(secureItem, "getSecureItem(...)");
                // Kind 13 hands the checked item to SecureItemFragments, which builds the edit
                // fragment.
                fragment = SecureItemFragments.createEditFragment(secureItem);
                break;
            case 14:
                IdentityViewEvent event14 = (IdentityViewEvent) payload;
                // Only the identity's id string is passed, under keyId.
                String id = event14.identity.getId();
                IdentityFragment fragment3 = new IdentityFragment();
                Bundle args = new Bundle();
                args.putString("keyId", id);
                fragment3.setArguments(args);
                fragment = fragment3;
                break;
            // Any kind without its own case, such as 0, 11 or 15, is treated as a
            // SecureItemViewEvent and opens the item view.
            default:
                SecureItemViewEvent viewEvent = (SecureItemViewEvent) payload;
                SecureItem item = viewEvent.secureItem;
                fragment = ItemViewFragment.newInstance(item);
                break;
        }
        return fragment;
    }

    @Override
    public Object apply(Object o) {
        Object obj;
        // Kinds 0, 11, 16, 17 and 18 forward to a Function1 payload; kind 23 saves a password;
        // every other kind runs the recipient merge.
        switch (kind) {
            case 0:
            case 11:
            case 16:
            case 17:
                // The input must be non-null; the Function1's result is returned unchanged.
                Intrinsics.checkNotNullParameter(o, "p0");
                return ((kotlin.jvm.functions.Function1) payload).invoke(o);
            // Behaves the same as the group of kinds above.
            case 18:
                Intrinsics.checkNotNullParameter(o, "p0");
                return ((kotlin.jvm.functions.Function1) payload).invoke(o);
            case 23:
                // Kind 23 receives a SecureItemBll and stores the fragment's current password
                // through it; any exception is returned as a failure result instead of being
                // thrown, and success carries Unit.
                SecureItemBll bll = (SecureItemBll) o;
                PasswordGeneratorFragment fragment = (PasswordGeneratorFragment) payload;
                try {
                    bll.updatePgPassword(fragment.password);
                } catch (Exception e) {
                    return Result2.failure(e);
                }
                obj = Result2.success(Unit.INSTANCE);
                return obj;
            default:
                // The input is a list of candidate ShareRecipient objects, merged with the
                // selection held in the fragment's arguments. Example with a personal profile,
                // selected [A, C] and list [A2 with A's id, G a group]: G is skipped, A2 is
                // replaced by the stored A, C is left over and appended, giving [A, C] before
                // sorting.
                List list = (List) o;
                RecipientsEditFragment this$0 = (RecipientsEditFragment) payload;
                Profile profile = (Profile) this$0.getSafeArguments().getParcelable("argProfile");
                // Groups are filtered only when the argProfile entry exists and is PERSONAL; with
                // no profile every candidate is kept.
                boolean z = profile != null && profile.getType() == ProfileType.PERSONAL;
                ArrayList arrayList = new ArrayList();
                ArrayList parcelableArrayList = this$0.getSafeArguments().getParcelableArrayList("argSelectedRecipients");
                HashMap hashMap = new HashMap();
                // Previously selected recipients are indexed by id; if two share an id, the later
                // one overwrites the earlier.
                Iterator it = parcelableArrayList.iterator();
                while (it.hasNext()) {
                    ShareRecipient shareRecipient = (ShareRecipient) it.next();
                    hashMap.put(shareRecipient.id, shareRecipient);
                }
                Iterator it2 = list.iterator();
                while (it2.hasNext()) {
                    ShareRecipient shareRecipient2 = (ShareRecipient) it2.next();
                    // A skipped group is never removed from the map, so a group that was already
                    // selected still reaches the result through the addAll below.
                    if (shareRecipient2.type != ShareRecipient.Type.GROUP || !z) {
                        ShareRecipient shareRecipient3 = shareRecipient2;
                        // When the id was already selected, the stored object is used instead of
                        // the fresh one, and removing it from the map keeps it from being added a
                        // second time.
                        ShareRecipient shareRecipient4 = (ShareRecipient) hashMap.get(shareRecipient2.id);
                        if (shareRecipient4 != null) {
                            hashMap.remove(shareRecipient2.id);
                            shareRecipient3 = shareRecipient4;
                        }
                        arrayList.add(shareRecipient3);
                    }
                }
                // Selected recipients not matched in the list are appended; HashMap iteration
                // order is unspecified, so the final order comes only from the sort.
                arrayList.addAll(hashMap.values());
                Collections.sort(arrayList, new SortComparator(7));
                obj = Result2.success(arrayList);
                return obj;
        }
    }

    @Override
    public void append(char c) {
        // Hands one character to the PIN keypad handler, which appends it and checks a full PIN.
        PinFragment fragment = (PinFragment) payload;
        fragment.onKey(c);
    }

    @Override
    public void onInsertTag(int position) {
        // Ignores kind; position indexes the adapter's tag list, and the adapter's fragment must
        // be set.
        TagListAdapter this$0 = (TagListAdapter) payload;
        Tag tag = (Tag) this$0.tags.get(position);
        ManageTagsFragment manageTagsFragment = this$0.fragment;
        // The chosen tag is stored on the fragment before the options dialog opens; the dialog
        // itself receives only the edit_tag_dialog array resource.
        manageTagsFragment.selectedTag = tag;
        ChooseOptionsDialogFragment.show(manageTagsFragment.getParentFragmentManager(), R.array.edit_tag_dialog);
    }

    @Override
    public void onProfile(Profile profile) {
        ProfileSelectorView profileSelectorView = (ProfileSelectorView) payload;
        // A pre-select listener, when present, is cast to SharePreSelectListener and can veto the
        // change.
        PreSelectListener preSelectListener = profileSelectorView.preSelectListener;
        if (preSelectListener != null) {
            ShareItemsFragment shareItemsFragment = ((SharePreSelectListener) preSelectListener).fragment;
            ShareType shareType = (ShareType) shareItemsFragment.getSafeArguments().getSerializable("argType");
            // A missing argType counts as UNKNOWN. For emergency access with the restriction
            // policy enabled, an error dialog is shown and the method returns before the view's
            // profile changes or the next listener hears of it.
            if ((shareType == null ? ShareType.UNKNOWN : shareType) == ShareType.EMERGENCY_ACCESS && new RestrictCompanyItemsFromEaPolicy().isEnabled()) {
                DialogHelper2 dialogHelper2 = new DialogHelper2(shareItemsFragment.getContext(), 4);
                dialogHelper2.showErrorDialog(shareItemsFragment.getString(R.string.PolicyRestrictProfiles), null);
                return;
            }
        }
        // Otherwise the view shows the new profile first and then forwards it to its own
        // selected-profile listener, if one is set.
        profileSelectorView.setProfile(profile);
        ProfileListener profileListener = profileSelectorView.profileSelectedListener;
        if (profileListener != null) {
            profileListener.onProfile(profile);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        ScanIntentResult result2 = (ScanIntentResult) result;
        int i = RecoverAccountActivity.defaultScrollOffset;
        Intrinsics.checkNotNullParameter(result2, "result");
        String str = result2.getContents();
        // Null contents, as from a cancelled scan, leave the recover code untouched; a non-null
        // code requires the activity's viewModel to be initialized, or
        // UninitializedPropertyAccessException is thrown.
        if (str != null) {
            RecoverAccountViewModel recoverAccountViewModel = ((RecoverAccountActivity) payload).viewModel;
            if (recoverAccountViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            recoverAccountViewModel.setRecoverCode(str);
        }
    }

    @Override
    public void onRefresh() {
        PasswordGeneratorView passwordGeneratorView = (PasswordGeneratorView) payload;
        // Regenerates a password using the length seek bar's current progress as the length.
        passwordGeneratorView.generatePassword(((AppCompatSeekBar) passwordGeneratorView.getBinding().passwordLength).getProgress());
    }
}
