/*
 * Base screen for viewing one stored secure item. createFragmentFor picks a subclass by item type
 * and passes only the item id in the arguments; onViewCreated binds the views and starts loadItem.
 * loadItem reads the item and its active data rows through DbQuery and SchedulerTransformer, then
 * sets currentItem and, in order, updates the menu, calls bindItem (which subclasses may
 * override), updates the call button and the password view, and loads the tags. Copy, favorite,
 * share and delete actions read currentItem, so they rely on that load having finished; each
 * subscription is registered with addDisposable.
 */
package com.dalmetix.android.ui.secure_item.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.google.common.base.Optional;
import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Feature;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.event.SecureItemDeleteEvent;
import com.dalmetix.android.event.SecureItemEditEvent;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.policy.base.PolicyFeatureStatus;
import com.dalmetix.android.policy.feature.Features;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.profile.ProfileIconView;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.profile.core.ProfileType;
import com.dalmetix.android.ui.share.ShareNewActivity;
import com.dalmetix.android.ui.share.model.SharedByStatus;
import com.dalmetix.android.ui.tag.view.TagLayout;
import com.dalmetix.android.v6.mapper.V6SyncMapper;
import com.dalmetix.android.widget.AppSharedByView;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import java.sql.SQLException;
import java.util.List;

import unnamed.AnalyticsTracker;
import unnamed.AppLogger;
import unnamed.BaseFragment2;
import unnamed.ClipboardHelper;
import unnamed.ContextCompletableObserver;
import unnamed.ContextListObserver;
import unnamed.DbQuery;
import unnamed.ErrorDialogHelper;
import unnamed.EventBusWrapper;
import unnamed.FeatureNotAllowedDialog;
import unnamed.IntentChecker;
import unnamed.PolicyChecker;
import unnamed.ResultFactory;
import unnamed.ResultSingle;
import unnamed.SchedulerTransformer;
import com.j256.ormlite.dao.Dao;
import unnamed.SecureDatabaseHelper;
import org.joda.time.DateTimeZone;
import org.joda.time.DateTime;
import io.reactivex.schedulers.Schedulers;
import com.j256.ormlite.stmt.UpdateBuilder;
import unnamed.SecureItemDataDao;
import unnamed.SecureItemFormatter;
import unnamed.TagDao;
import unnamed.TextHelper;
import unnamed.ViewItemAddressFragment;
import unnamed.ViewSecureItemCompanyFragment;
import unnamed.ViewSecureItemDriversLicenseFragment;
import unnamed.ViewSecureItemEstatePlanFragment;
import unnamed.ViewSecureItemFrequentFlyerFragment;
import unnamed.ViewSecureItemHealthInsuranceFragment;
import unnamed.HotelRewardsFragment;
import unnamed.ViewSecureItemInsuranceFragment;
import unnamed.ViewSecureItemMemberIdFragment;
import unnamed.ViewSecureItemNoteFragment;
import unnamed.PassportViewFragment;
import unnamed.ViewSecureItemPhoneFragment;
import unnamed.PrescriptionItemViewFragment;
import unnamed.SocialSecurityFragment;
import unnamed.ViewSecureItemSoftwareLicenseFragment;

public abstract class ViewSecureItemBaseFragment extends BaseFragment2 implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.fr_vwim_icon)
    public SecureItemIconView iconView;
    @BindView(R.id.fr_vwim_shared_by)
    public AppSharedByView sharedByView;
    @BindView(R.id.fr_vwim_profile_icon)
    public ProfileIconView profileIconView;
    @BindView(R.id.fr_vwim_profile_name)
    public TextView profileNameView;
    @BindView(R.id.fr_vwim_profile_row)
    public View profileRowView;
    @BindView(R.id.fr_vwim_notes_view)
    public ViewGroup notesView;
    @BindView(R.id.fr_vwim_notes)
    public TextView tvNotes;
    @BindView(R.id.fr_vwim_tags)
    public TagLayout tagLayout;
    /**
     * Nullable so binding tolerates layouts without an edit button.
     */
    @Nullable
    @BindView(R.id.fr_vwim_button_edit)
    public Button editButton;
    /**
     * Nullable because a layout may lack the favorite switch; bindItem, loadItem and
     * onCheckedChangedFavorite all check it before use.
     */
    @Nullable
    @BindView(R.id.fr_vwim_favorite)
    public SwitchCompat favoriteView;

    /**
     * Within this class it is assigned only in loadItem's success callback, so anything that runs
     * before that callback sees null.
     */
    public SecureItem currentItem;
    /**
     * Both menu items are filled by setupToolbar; updateMenuVisibility uses them without a null
     * check, so the toolbar must be set up before the item finishes loading.
     */
    public MenuItem shareMenuItem;
    public MenuItem deleteMenuItem;

    /**
     * Returns null when ItemType.from gives null or when the type has no case below, since the
     * default branch leaves fragment null.
     */
    @Nullable
    public static ViewSecureItemBaseFragment createFragmentFor(@NonNull SecureItem secureItem) {
        ViewSecureItemBaseFragment fragment = null;
        ItemType itemType = ItemType.from(secureItem);
        if (itemType == null) {
            return null;
        }
        switch (itemType) {
            case Address:
                fragment = new ViewItemAddressFragment();
                break;
            case EmailAccount:
                fragment = new ViewSecureItemEmailAccountFragment();
                break;
            case Website:
                fragment = new ViewSecureItemWebsiteFragment();
                break;
            case SocialSecurity:
                fragment = new SocialSecurityFragment();
                break;
            case Phone:
                fragment = new ViewSecureItemPhoneFragment();
                break;
            case Name:
                fragment = new ViewSecureItemNameFragment();
                break;
            case InstantMessenger:
                fragment = new ViewSecureItemInstantMessengerFragment();
                break;
            case Application:
                fragment = new ViewSecureItemApplicationFragment();
                break;
            case SshKey:
                fragment = new ViewSecureItemSshKeyFragment();
                break;
            case Server:
                fragment = new ViewSecureItemServerFragment();
                break;
            case Company:
                fragment = new ViewSecureItemCompanyFragment();
                break;
            case SoftwareLicense:
                fragment = new ViewSecureItemSoftwareLicenseFragment();
                break;
            case Database:
                fragment = new ViewSecureItemDatabaseFragment();
                break;
            case Email:
                fragment = new ViewSecureItemEmailFragment();
                break;
            case CreditCard:
                fragment = new ViewSecureItemCreditCardFragment();
                break;
            case BankAccount:
                fragment = new ViewSecureItemBankAccountFragment();
                break;
            case WiFi:
                fragment = new ViewSecureItemWiFiFragment();
                break;
            case DriversLicense:
                fragment = new ViewSecureItemDriversLicenseFragment();
                break;
            case MemberId:
                fragment = new ViewSecureItemMemberIdFragment();
                break;
            case Alarm:
                fragment = new ViewSecureItemAlarmFragment();
                break;
            case Insurance:
                fragment = new ViewSecureItemInsuranceFragment();
                break;
            case Prescription:
                fragment = new PrescriptionItemViewFragment();
                break;
            case HealthInsurance:
                fragment = new ViewSecureItemHealthInsuranceFragment();
                break;
            case Passport:
                fragment = new PassportViewFragment();
                break;
            case EstatePlan:
                fragment = new ViewSecureItemEstatePlanFragment();
                break;
            case FrequentFlyer:
                fragment = new ViewSecureItemFrequentFlyerFragment();
                break;
            case HotelRewards:
                fragment = new HotelRewardsFragment();
                break;
            case Note:
                fragment = new ViewSecureItemNoteFragment();
                break;
            default:
                break;
        }
        // Only the id travels in the arguments; the fragment reloads the item itself in
        // loadSecureItem, and arguments are kept when the system recreates a fragment.
        if (fragment != null) {
            Bundle args = new Bundle();
            args.putString("argId", secureItem.getId());
            fragment.setArguments(args);
        }
        return fragment;
    }

    /**
     * A missing data row still yields a success holding an absent Optional, which
     * copyFieldToClipboard turns into an empty string; ResultFactory.empty is returned when no
     * item has loaded yet.
     */
    private ResultSingle<Optional<SecureItemData>> findSecureItemData(String key, DbQuery db) throws Exception {
        try {
            if (currentItem == null) {
                return ResultFactory.empty();
            }
            SecureItemData data = new SecureItemDataDao(db.helper).findByItemAndIdentifier(currentItem.getId(), key);
            return ResultFactory.success(Optional.fromNullable(data));
        } catch (SQLException e) {
            return ResultFactory.failure(e);
        }
    }

    /**
     * currentItem is changed in place before the database write, so the onComplete toast in
     * onCheckedChangedFavorite reads the new favorite value from it; V6SyncMapper is called after
     * the update succeeds.
     */
    private ResultSingle saveFavorite(boolean isChecked, DbQuery db) throws Exception {
        try {
            currentItem.setFavorite(isChecked);
            currentItem.setLastModifiedDateNow();
            db.helper.getDao(SecureItem.class).update(currentItem);
            V6SyncMapper.syncSecureItem(currentItem);
            return ResultFactory.empty();
        } catch (SQLException e) {
            return ResultFactory.failure(e);
        }
    }

    /**
     * Loads the item by the argument id and puts its active data rows into the properties' data
     * map keyed by identifier, which lookups such as getString("notes") in bindItem rely on.
     */
    private ResultSingle<LoadedItem> loadSecureItem(DbQuery db) throws Exception {
        String id = getItemId();
        SecureItemProperties properties = new SecureItemProperties();
        SecureItem secureItem;
        try {
            Dao<SecureItem, String> secureItemDao = db.helper.getDao(SecureItem.class);
            secureItem = secureItemDao.queryForId(id);
            // For an unknown id, the ids of active items and the formatted inactive items are
            // logged for diagnosis, then an exception with the localized NotFound text is thrown
            // and turned into a failure result by the catch below.
            if (secureItem == null) {
                StringBuilder activeItemsBuilder = new StringBuilder("active items: [");
                StringBuilder inactiveItemsBuilder = new StringBuilder("inactive items: [");
                SecureItemFormatter formatter = new SecureItemFormatter();
                for (SecureItem item : secureItemDao.queryForAll()) {
                    if (item.isActive()) {
                        activeItemsBuilder.append(item.getId()).append(" ");
                    } else {
                        inactiveItemsBuilder.append(formatter.format(item)).append(" ");
                    }
                }
                activeItemsBuilder.append("]");
                inactiveItemsBuilder.append("]");
                AppLogger.info("ViewSecureItemBaseFragment::prepareSecureItem: %s", activeItemsBuilder.toString());
                AppLogger.info("ViewSecureItemBaseFragment::prepareSecureItem: %s", inactiveItemsBuilder.toString());
                AppLogger.error("ViewSecureItemBaseFragment::prepareSecureItem: secure item is null, id: %s", id);
                throw new Exception(getString(R.string.NotFound));
            }
            SecureItemDataDao secureItemDataDao = new SecureItemDataDao(db.helper);
            List<SecureItemData> allSecureData = secureItemDataDao.findActiveByItemId(id);
            // Rows sharing an identifier overwrite one another in the map, so the last row
            // returned for an identifier wins.
            for (SecureItemData data : allSecureData) {
                properties.getSecureItemData().put(data.getIdentifier(), data);
            }
        } catch (Exception e) {
            return ResultFactory.failure(e);
        }
        return ResultFactory.success(new LoadedItem(secureItem, properties));
    }

    /**
     * A null tag list becomes an empty result rather than a success carrying null, so setTags in
     * refreshTags never receives null.
     */
    private ResultSingle<List<Tag>> loadTags(TagDao tagDao) throws Exception {
        try {
            List<Tag> list = tagDao.findTagsFor(currentItem);
            return list != null ? ResultFactory.success(list) : ResultFactory.empty();
        } catch (DataException e) {
            return ResultFactory.failure(e);
        }
    }

    @Override
    public void setupToolbar(@NonNull AppToolbar appToolbar) {
        // The reset in super leaves no navigation icon. The screen always runs in its own
        // activity (ViewSecureItemActivity), so the back icon is always shown.
        super.setupToolbar(appToolbar);
        appToolbar.showBackIcon();
        appToolbar.inflateMenu(R.menu.fragment_view_secure_item);
        appToolbar.setOnMenuItemClickListener(this);
        // The two menu items are looked up after inflation so that updateMenuVisibility can toggle
        // them once the item is known.
        Menu menu = appToolbar.getMenu();
        shareMenuItem = menu.findItem(R.id.menu_share_item);
        deleteMenuItem = menu.findItem(R.id.menu_delete);
    }

    /**
     * key is the SecureItemData identifier to copy, resId the confirmation text, and password is
     * handed to ClipboardHelper.copy with the content.
     */
    public final void copyFieldToClipboard(String key, int resId, boolean password) {
        addDisposable(DbQuery.create()
                .execute(db -> findSecureItemData(key, db))
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ContextListObserver<Optional<SecureItemData>>(getContext()) {
                    @Override
                    public void onSuccess(@NonNull Optional<SecureItemData> data) {
                        String content = data.isPresent() ? data.get().getValue() : "";
                        ClipboardHelper clipboardHelper = new ClipboardHelper(context);
                        clipboardHelper.copy(content, password);
                        // From Android 13 (API 33) the system shows its own clipboard
                        // confirmation, so the toast appears only on API 32 and below.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                            Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
                        }
                    }

                }));
    }

    /**
     * getString returns null when the arguments lack the id key, which createFragmentFor always
     * sets.
     */
    @Nullable
    public final String getItemId() {
        return getSafeArguments().getString("argId");
    }

    /**
     * Reads the number from the text the layout's phone view currently shows, so it reflects what
     * a subclass displayed; returns null when there is no view or the layout has no such field.
     */
    @Nullable
    public final String getPhoneNumber() {
        if (getView() == null) {
            return null;
        }
        TextView textView = getView().findViewById(R.id.fr_vwim_phone_number);
        if (textView == null) {
            return null;
        }
        return textView.getText().toString();
    }

    /**
     * The delete itself is left to listeners of SecureItemDeleteEvent, and nothing is posted
     * before the item has loaded.
     */
    public final void requestDelete() {
        if (currentItem == null) {
            return;
        }
        EventBusWrapper.getInstance().post(new SecureItemDeleteEvent(currentItem));
    }

    /**
     * loadItem calls this after setting currentItem and passes that same object as secureItem, so
     * the profile and favorite checks that read currentItem see the same item. An override that
     * skips super leaves the shared header, favorite switch and notes unfilled.
     */
    public void bindItem(@NonNull SecureItem secureItem, @NonNull SecureItemProperties properties) {
        sharedByView.setSharedByStatus(SharedByStatus.from(secureItem));
        Profile profile = Profiles.INSTANCE.findProfile(currentItem.getProfileId());
        // The profile row shows only when a profile is found and either a business feature is
        // active or the profile is an organization profile.
        if (profile != null &&
                (Features.INSTANCE.isAnyActive(
                        Feature.Identifier.BUSINESS_ADVANCED, Feature.Identifier.BUSINESS_STANDARD) ||
                        profile.getType() == ProfileType.ORGANIZATION)) {
            profileRowView.setVisibility(View.VISIBLE);
            profileIconView.setProfile(profile);
            profileNameView.setText(profile.subtitle);
        } else {
            profileRowView.setVisibility(View.GONE);
        }
        iconView.bindSecureItem(secureItem, secureItem.showSharedIcon(), null);
        if (favoriteView != null) {
            // Only a real mismatch is applied, because setting the same value would not fire the
            // listener and the ignore tag would linger and swallow the user's next toggle.
            if (favoriteView.isChecked() != currentItem.isFavorite()) {
                // The tag makes the checked-change listener skip this programmatic change
                favoriteView.setTag("ignore");
                favoriteView.setChecked(currentItem.isFavorite());
                // Skips the switch animation so the loaded state appears at once.
                favoriteView.jumpDrawablesToCurrentState();
            }
        }
        String notes = properties.getString("notes");
        // Blank notes hide the whole notes section.
        if (TextHelper.isBlank(notes)) {
            notesView.setVisibility(View.GONE);
        } else {
            tvNotes.setText(notes);
        }
    }

    public final void loadItem() {
        addDisposable(DbQuery.create()
                .execute(db -> loadSecureItem(db))
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ContextListObserver<LoadedItem>(getContext()) {
                    @Override
                    public void onSuccess(@NonNull LoadedItem loadedItem) {
                        // The item is stored before the update calls below, since each of them
                        // reads currentItem.
                        currentItem = LoadedItem.getItem(loadedItem);
                        if (currentItem == null) {
                            return;
                        }
                        updateMenuFor(ViewSecureItemBaseFragment.this);

                        bindItem(LoadedItem.getItem(loadedItem), LoadedItem.getProperties(loadedItem));

                        updateCallButtonFor(ViewSecureItemBaseFragment.this);
                        updatePasswordFor(ViewSecureItemBaseFragment.this);

                        // Items opened through emergency access hide the favorite switch.
                        if (favoriteView != null) {
                            favoriteView.setVisibility(currentItem.isEmergencyAccess() ? View.GONE : View.VISIBLE);
                        }

                        refreshTagsFor(ViewSecureItemBaseFragment.this);
                    }

                }));
    }

    /**
     * Tags are loaded for currentItem, so this must run after loadItem has set it.
     */
    public final void refreshTags() {
        addDisposable(TagDao.getInstance().execute(tagDao -> {
            return loadTags(tagDao);
        }).compose(new SchedulerTransformer<>()).subscribeWith(new ContextListObserver<List<Tag>>(getContext()) {
            @Override
            public void onSuccess(@NonNull List<Tag> list) {
                tagLayout.setTags(list);
            }

        }));
    }

    /**
     * Sharing is gated by the policy check: ENABLED opens ShareNewActivity, CONTROLLED_BY_POLICY
     * opens it only when PolicyChecker reports the setting is not managed and otherwise shows a
     * managed-setting message, FEATURE_NOT_ALLOWED shows a dialog, and any other status does
     * nothing.
     */
    public final void shareItem() {
        PolicyChecker policyChecker = new PolicyChecker();
        addDisposable(policyChecker.checkFeature()
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ContextListObserver<PolicyFeatureStatus>(getContext()) {
                    @Override
                    public void onSuccess(@NonNull PolicyFeatureStatus status) {
                        switch (status) {
                            case ENABLED:
                                ShareNewActivity.start(context, currentItem);
                                break;
                            case CONTROLLED_BY_POLICY:
                                if (policyChecker.isControlled()) {
                                    new ErrorDialogHelper(context, 4).showMessage(getString(R.string.ManagedSetting), null);
                                    break;
                                } else {
                                    ShareNewActivity.start(context, currentItem);
                                }
                                break;
                            case FEATURE_NOT_ALLOWED:
                                new FeatureNotAllowedDialog().show(context);
                                return;
                            default:
                                break;
                        }
                    }

                }));

    }

    /**
     * Only Website items are tracked. The update is scheduled on the RxJava io scheduler and not
     * awaited, and a failure is only logged, so the caller never sees it.
     */
    public static void trackWebsiteUsage(SecureItem secureItem) {
        if (ItemType.from(secureItem) != ItemType.Website) {
            return;
        }
        // The item's last access (UTC, ISO text, so it sorts by time) and its access count.
        String id = secureItem.getId();
        Schedulers.io().scheduleDirect(() -> {
            try {
                Dao<SecureItem, String> dao = SecureDatabaseHelper.getInstance().getDao(SecureItem.class);
                UpdateBuilder<SecureItem, String> update = dao.updateBuilder();
                update.updateColumnValue("last_access", DateTime.now(DateTimeZone.UTC).toString());
                // The increment is an SQL expression evaluated by the database, so it builds on
                // the stored count without reading the row first.
                update.updateColumnExpression("access_count", "access_count + 1");
                update.where().idEq(id);
                update.update();
            } catch (Exception e) {
                AppLogger.error(e);
            }
        });
    }

    /**
     * Delete is offered to owners and for orphaned items; share is offered only to owners.
     */
    public final void updateMenuVisibility() {
        if (currentItem == null) {
            return;
        }
        deleteMenuItem.setVisible(currentItem.isOwner() || currentItem.isOrphaned());
        shareMenuItem.setVisible(currentItem.isOwner());
    }

    /**
     * Uses currentItem without a null check, so it must run after loadItem has set the item; a
     * layout without the password view is skipped.
     */
    public final void updatePasswordVisibility() {
        if (getView() == null) {
            return;
        }
        ReadOnlyPasswordView textView = getView().findViewById(R.id.fr_vwim_password);
        if (textView == null) {
            return;
        }
        textView.setAllowToView(currentItem.isPasswordVisible());
    }

    /**
     * Depends on the phone text already being set, which loadItem ensures by calling this after
     * bindItem; a blank number disables the button.
     */
    public final void updateCallButton() {
        if (getView() == null) {
            return;
        }
        View button = getView().findViewById(R.id.fr_vwim_phone_number_call);
        if (button == null) {
            return;
        }
        boolean isEnabled = !TextHelper.isBlank(getPhoneNumber());
        button.setEnabled(isEnabled);
    }

    /**
     * The text goes through setTextViewText, so a view id absent from the current layout is
     * ignored.
     */
    public void setPropertyText(@IdRes int viewId, @NonNull SecureItemProperties properties, @NonNull String propertyName) {
        setTextViewText(viewId, properties.getString(propertyName));
    }

    public void setTextViewText(@IdRes int resId, String text) {
        if (getView() == null) {
            return;
        }
        TextView textView = getView().findViewById(resId);
        if (textView == null) {
            return;
        }
        textView.setText(text);
    }

    /**
     * With butterknife.Optional, binding skips this handler when the layout has no favorite
     * switch. The first callback after bindItem's programmatic change finds the ignore tag, clears
     * it and saves nothing.
     */
    @OnCheckedChanged
    @butterknife.Optional
    public void onCheckedChangedFavorite(boolean isChecked) {
        if (favoriteView == null || currentItem == null) {
            return;
        }
        if ("ignore".equals(favoriteView.getTag())) {
            favoriteView.setTag(null);
            return;
        }
        addDisposable(DbQuery.create()
                .execute(db -> this.saveFavorite(isChecked, db))
                .ignoreElement()
                .compose(new SchedulerTransformer<>())
                .subscribeWith(new ContextCompletableObserver(getContext()) {
                    @Override
                    public void onComplete() {
                        // currentItem already holds the saved value from saveFavorite, so the
                        // toast matches it; the refresh event tells other listeners to reload
                        // their item lists.
                        int resId = currentItem.isFavorite() ? R.string.AddedToFavorites : R.string.RemovedFromFavorites;
                        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
                        EventBusWrapper.getInstance().post(new SecureItemsRefreshEvent());
                    }

                })
        );
    }

    @OnClick
    public void onClickButtonEdit() {
        // Editing is left to listeners of SecureItemEditEvent.
        EventBusWrapper.getInstance().post(new SecureItemEditEvent(currentItem));
    }

    @OnClick
    @butterknife.Optional
    public void onClickCopyPassword() {
        // SSH key items keep their secret under "passphrase" rather than "password".
        String fieldToCopy = ItemType.from(currentItem) == ItemType.SshKey ? "passphrase" : "password";
        copyFieldToClipboard(fieldToCopy, R.string.YourPasswordCopiedToClipboard, true);
        // trackWebsiteUsage does nothing for types other than Website, so it is called here for
        // every type.
        trackWebsiteUsage(currentItem);
        new AnalyticsTracker().trackEvent(currentItem, "Password copied");
    }

    @OnClick
    @butterknife.Optional
    public void onClickCopyUserName() {
        copyFieldToClipboard("username", R.string.YourUsernameCopiedToClipboard, false);
        trackWebsiteUsage(currentItem);
    }

    @OnClick
    @butterknife.Optional
    public void onClickPhoneNumberCall(View button) {
        String number = getPhoneNumber();
        // A blank number disables the button so later taps do nothing.
        if (TextHelper.isBlank(number)) {
            button.setEnabled(false);
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
        // resolving first avoids an ActivityNotFoundException on devices without a dialer.
        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + number));
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (new IntentChecker(getContext(), callIntent).canResolve()) {
            startActivity(callIntent);
        }
    }

    /**
     * Returns true for the two handled entries so the toolbar stops there; other ids are reported
     * as unhandled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.menu_delete) {
            requestDelete();
            return true;
        }
        if (itemId == R.id.menu_share_item) {
            shareItem();
            return true;
        }
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before loadItem because its callbacks write to them.
        ButterKnife.bind(this, view);
        loadItem();
    }

    /**
     * These static forwarders are what loadItem's anonymous observer calls on the outer fragment.
     */
    public static void refreshTagsFor(ViewSecureItemBaseFragment viewSecureItemBaseFragment) {
        viewSecureItemBaseFragment.refreshTags();
    }

    public static void updateMenuFor(ViewSecureItemBaseFragment viewSecureItemBaseFragment) {
        viewSecureItemBaseFragment.updateMenuVisibility();
    }

    public static void updatePasswordFor(ViewSecureItemBaseFragment viewSecureItemBaseFragment) {
        viewSecureItemBaseFragment.updatePasswordVisibility();
    }

    public static void updateCallButtonFor(ViewSecureItemBaseFragment viewSecureItemBaseFragment) {
        viewSecureItemBaseFragment.updateCallButton();
    }

    /**
     * Carries the item and its properties as one value through the single-result pipeline from
     * loadSecureItem to loadItem's callback.
     */
    public static class LoadedItem {
        public final SecureItem item;
        public final SecureItemProperties properties;

        public LoadedItem(SecureItem item, SecureItemProperties properties) {
            this.item = item;
            this.properties = properties;
        }

        public static SecureItem getItem(LoadedItem loadedItem) {
            return loadedItem.item;
        }

        public static SecureItemProperties getProperties(LoadedItem loadedItem) {
            return loadedItem.properties;
        }

    }

}
