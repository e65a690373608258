package com.dalmetix.android.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.j256.ormlite.dao.Dao;
import com.dalmetix.android.R;
import com.dalmetix.android.beans.SecureItemProperties;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.beans.SecureItemData;
import com.dalmetix.android.database.beans.Tag;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.event.ChooseIconColorResultEvent;
import com.dalmetix.android.event.ChooseIconColorStartEvent;
import com.dalmetix.android.event.FolderChooseEvent;
import com.dalmetix.android.event.FolderChooseResultEvent;
import com.dalmetix.android.event.SecureItemCreatedEvent;
import com.dalmetix.android.event.SecureItemSavedEvent;
import com.dalmetix.android.event.SecureItemsRefreshEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.tag.view.TagLayout;
import com.dalmetix.android.v6.database.model.SecureItemV6;
import com.dalmetix.android.v6.mapper.V6SyncMapper;
import com.dalmetix.android.widget.AppSecurityItemNotesView;
import com.dalmetix.android.widget.AppSharedByView;
import com.dalmetix.android.widget.FolderView;
import com.dalmetix.android.widget.PasswordGeneratorView;
import com.dalmetix.android.widget.itemiconview.SecureItemIconView;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.dalmetix.android.v6.repository.SecureItemRepository;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.dalmetix.android.v6.ui.history.items.HistoryType;
import unnamed.SecureItemHistoryEvent;
import unnamed.TagItemDao;
import unnamed.AppComponentHolder;
import unnamed.AppServiceLocator;
import unnamed.AuthV6Store;
import unnamed.AuthV6StoreImpl;
import unnamed.DateFormatter;
import unnamed.ItemColorAdapter;
import unnamed.ItemColors;
import unnamed.SecureDatabaseHelper;
import unnamed.SecureItemDataDao;
import unnamed.ToolbarFragment;

/**
 * Base of the add/edit screens, one subclass per item type. It loads the item named by "argId"
 * (or the unsaved item under "argItem", or starts a new one in "argFolder"), lets the subclass fill
 * its fields, and on save lets the subclass write them back, validates the @NotEmpty fields and
 * stores the item with SecureItemBll.
 *
 * The screens name each step under more than one name: load is loadItem, loadFromProperties,
 * loadProperties or populateFields; save is saveItem, saveToProperties, saveProperties or
 * applyToItem; disabling is disableFields or disableEditing. Each name hands on to the next, so a
 * subclass overrides whichever it uses and calls super.
 */
public abstract class SecureItemBaseFragment extends ToolbarFragment {

    // Bound by SecureItemFragment_ViewBinding.
    public ScrollView scrollView;
    public AppSharedByView sharedByView;
    public SecureItemIconView iconView;
    public View chooseIconColorView;
    public View datesView;
    public TextView createdDateView;
    public TextView lastModifiedDateView;
    public FolderView folderView;
    @Nullable
    public AppSecurityItemNotesView notesView;
    @Nullable
    public PasswordGeneratorView passwordGeneratorView;
    public Button saveButton;
    public ProfileSelectorView profileView;
    public TagLayout tagLayout;
    public SwitchCompat favoriteView;

    /** Mirrors the icon view: false while the icon shows a site image. */
    public boolean chooseIconColorVisible = true;
    /** Set by a subclass that inflates its own layout in inflateView. */
    public boolean inflated;

    public SecureItem secureItem;
    public SecureItemProperties properties;
    /** The v6 form of the item, where the v6 vault holds it; null otherwise. */
    public SecureItemV6 secureItemV6;

    // Set by the subclasses that use them.
    public AuthV6Store authV6Store;
    public Object sharedService;
    public Object componentService;
    public EventBus eventBus;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract ItemType getItemType();

    @Nullable
    public Integer getLayoutId() {
        return null;
    }

    /** A second label under the name field; null for none. */
    @Nullable
    public Integer getSecondaryLabelRes() {
        return null;
    }

    public View inflateView(LayoutInflater inflater, ViewGroup container) {
        Integer layoutId = getLayoutId();
        return inflater.inflate(layoutId == null ? R.layout.fragment_secure_item_note : layoutId, container, false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflateView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subclasses' bindings do not chain to the shared one, so both are bound here.
        new SecureItemFragment_ViewBinding(this, view);
        ButterKnife.bind(this, view);
        prepareItem();
    }

    public CoroutineDispatcher getIoDispatcher() {
        return Dispatchers.getIO();
    }

    public final void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }

    // ---------------------------------------------------------------- loading

    private void prepareItem() {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        String id = args.getString("argId");
        SecureItem passed = (SecureItem) args.getSerializable("argItem");
        if (passed != null) {
            showItem(passed, new SecureItemProperties());
        } else if (id == null || id.isEmpty()) {
            SecureItem item = new SecureItem(Profiles.INSTANCE.getProfileForCreation().name, Permission.OWNER);
            item.setItemType(getItemType());
            item.setColor(ItemColors.nextColor());
            item.setFolder((Folder) args.getParcelable("argFolder"));
            showItem(item, new SecureItemProperties());
        } else {
            Disposable disposable = Schedulers.io().scheduleDirect(() -> {
                try {
                    SecureDatabaseHelper helper = SecureDatabaseHelper.getInstance();
                    Dao<SecureItem, String> dao = helper.getDao(SecureItem.class);
                    SecureItem item = dao.queryForId(id);
                    SecureItemProperties loaded = new SecureItemProperties();
                    List<SecureItemData> data = new SecureItemDataDao(helper).findActiveByItemId(id);
                    for (SecureItemData secureItemData : data) {
                        loaded.getSecureItemData().put(secureItemData.getIdentifier(), secureItemData);
                    }
                    SecureItemV6 itemV6 = item == null ? null : loadSecureItemV6(id);
                    ArrayList<Tag> tags = item == null ? null : new TagItemDao(helper).getTags(item);
                    mainHandler.post(() -> {
                        if (getView() == null) {
                            return;
                        }
                        secureItemV6 = itemV6;
                        if (item == null) {
                            Toast.makeText(getContext(), R.string.NotFound, Toast.LENGTH_LONG).show();
                            requireActivity().finish();
                            return;
                        }
                        showItem(item, loaded);
                        tagLayout.setTags(tags);
                    });
                } catch (Exception e) {
                    mainHandler.post(() -> showError(e));
                }
            });
            addDisposable(disposable);
        }
    }

    /** The v6 vault's form of the item (it keeps the custom fields), while the v6 vault is in use. */
    private static SecureItemV6 loadSecureItemV6(String id) throws InterruptedException {
        AppServiceLocator component = AppComponentHolder.getComponent();
        if (!((AuthV6StoreImpl) component.authV6StoreProvider.get()).isAuthEnabled()) {
            return null;
        }
        SecureItemRepository repository = component.createSecureItemRepository();
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.get(id, continuation));
    }

    private void showItem(SecureItem item, SecureItemProperties props) {
        secureItem = item;
        properties = props;
        loadItem(item, props);
        loadCustomFields();
        // Only the owner and editors may change a shared item.
        if (!item.isNew() && !item.isOwner() && !item.isEditor()) {
            disableFields();
            saveButton.setVisibility(View.GONE);
        }
    }

    public void loadItem(SecureItem item, SecureItemProperties props) {
        loadFromProperties(item, props);
    }

    public void loadFromProperties(SecureItem item, SecureItemProperties props) {
        loadProperties(item, props);
    }

    public void loadProperties(SecureItem item, SecureItemProperties props) {
        populateFields(item, props);
    }

    /** Fills the views shared by every type. */
    public void populateFields(SecureItem item, SecureItemProperties props) {
        sharedByView.setSharedByStatus(com.dalmetix.android.ui.share.model.SharedByStatus.from(item));
        iconView.bindSecureItem(item, item.showSharedIcon(), null);
        profileView.setProfile(Profiles.INSTANCE.findProfile(item.getProfileId()));
        // A saved item keeps its profile.
        profileView.setEditable(item.isNew());
        folderView.setText(item.getFolder() == null ? null : item.getFolder().getName());
        // Shows the add button; a saved item's tags follow once loaded.
        tagLayout.setTags(null);
        if (notesView != null) {
            notesView.setText(props.getString("notes"));
        }
        // The types that keep a password show it in the generator view.
        if (passwordGeneratorView != null) {
            String password = props.getString("password");
            passwordGeneratorView.setPassword(password == null ? "" : password);
            // The history icon shows the item's earlier passwords (SecureItemActivity opens them).
            if (secureItemV6 != null) {
                passwordGeneratorView.getBinding().password.binding.frame.setOnClickListener(v -> EventBus.getDefault()
                        .post(new SecureItemHistoryEvent(item.getId(), secureItemV6.container, HistoryType.PASSWORD)));
            }
        }
        if (favoriteView.isChecked() != item.isFavorite()) {
            // Marks the change as the program's own, so the listener does not save it.
            favoriteView.setTag("ignore");
            favoriteView.setChecked(item.isFavorite());
        }
        favoriteView.setVisibility(item.isNew() ? View.GONE : View.VISIBLE);
        datesView.setVisibility(item.isNew() ? View.GONE : View.VISIBLE);
        if (!item.isNew()) {
            createdDateView.setText(item.getCreatedDateUtc() != null ? DateFormatter.format(getContext(), item.getCreatedDateUtc()) : "");
            lastModifiedDateView.setText(item.getLastModifiedDate() != null ? DateFormatter.format(getContext(), item.getLastModifiedDate()) : "");
        }
    }

    /** Custom fields are kept by the v6 vault; the types that show them override these. */
    public void loadCustomFields() {
    }

    public void rebuildCustomFields() {
    }

    public void disableFields() {
        disableEditing();
    }

    public void disableEditing() {
    }

    // ---------------------------------------------------------------- saving

    public void saveItem(SecureItem item, SecureItemProperties props) {
        saveToProperties(item, props);
    }

    public void saveToProperties(SecureItem item, SecureItemProperties props) {
        saveProperties(item, props);
    }

    public void saveProperties(SecureItem item, SecureItemProperties props) {
        applyToItem(item, props);
    }

    /** Writes the views shared by every type into the item. */
    public void applyToItem(SecureItem item, SecureItemProperties props) {
        if (notesView != null) {
            props.setString("notes", notesView.getText() == null ? (String) null : notesView.getText().toString());
        }
        if (passwordGeneratorView != null) {
            props.setString("password", passwordGeneratorView.passwordField.getText().toString());
        }
        if (profileView.profile != null) {
            item.setProfileId(profileView.profile.name);
        }
    }

    /** Checks the subclass's @NotEmpty/@RegExp fields, showing the first failure. */
    public boolean validate() {
        return FormValidator.validate(this, new SimpleErrorPopupCallback(getContext(), true));
    }

    public void onClickButtonSave() {
        if (secureItem == null || !validate()) {
            return;
        }
        SecureItem item = secureItem;
        SecureItemProperties props = properties == null ? new SecureItemProperties() : properties;
        saveItem(item, props);
        boolean isNew = item.isNew();
        // The tags picked in SelectTagsActivity (TagsChooseEvent), stored once the item has its id.
        ArrayList<Tag> tags = tagLayout.tagsChosen ? new ArrayList<>(tagLayout.tags) : null;
        saveButton.setEnabled(false);
        Disposable disposable = Schedulers.io().scheduleDirect(() -> {
            try {
                new SecureItemBll(SecureDatabaseHelper.getInstance()).saveItem(item, props, false);
                V6SyncMapper.syncSecureItem(item);
                if (tags != null) {
                    new TagItemDao(SecureDatabaseHelper.getInstance()).updateTags(item, tags);
                }
                // The hosts close the editor on this event (sticky, as a host may be paused).
                EventBus.getDefault().postSticky(isNew ? new SecureItemCreatedEvent(item) : new SecureItemSavedEvent(item));
                EventBus.getDefault().post(new SecureItemsRefreshEvent());
            } catch (Exception e) {
                mainHandler.post(() -> {
                    saveButton.setEnabled(true);
                    showError(e);
                });
            }
        });
        addDisposable(disposable);
    }

    public void onCheckedChangedFavorite(SecureItem item, boolean isChecked) {
        Disposable disposable = Schedulers.io().scheduleDirect(() -> {
            try {
                item.setFavorite(isChecked);
                item.setLastModifiedDateNow();
                SecureDatabaseHelper.getInstance().getDao(SecureItem.class).update(item);
                V6SyncMapper.syncSecureItem(item);
                mainHandler.post(() -> {
                    if (getContext() != null) {
                        Toast.makeText(getContext(), isChecked ? R.string.AddedToFavorites : R.string.RemovedFromFavorites, Toast.LENGTH_SHORT).show();
                    }
                });
                EventBus.getDefault().post(new SecureItemsRefreshEvent());
            } catch (Exception e) {
                mainHandler.post(() -> showError(e));
            }
        });
        addDisposable(disposable);
    }

    public void onClickChooseIconColor() {
        EventBus.getDefault().post(new ChooseIconColorStartEvent());
    }

    public void onClickFolder() {
        Folder folder = secureItem == null ? null : secureItem.getFolder();
        EventBus.getDefault().post(new FolderChooseEvent(profileView.profile, folder, true, true));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventFolderChosen(FolderChooseResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (secureItem == null) {
            return;
        }
        secureItem.setFolder(event.folder);
        folderView.setText(event.folder == null ? null : event.folder.getName());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventIconColorChosen(ChooseIconColorResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        if (secureItem == null) {
            return;
        }
        secureItem.setColor(ItemColorAdapter.colorString(ItemColors.colors.get(event.colorIndex)));
        iconView.bindSecureItem(secureItem, secureItem.showSharedIcon(), null);
    }

    private void showError(Exception e) {
        if (getContext() != null) {
            Toast.makeText(getContext(), String.valueOf(e.getMessage()), Toast.LENGTH_LONG).show();
        }
    }
}
