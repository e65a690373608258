package com.dalmetix.android.ui.folder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.dalmetix.android.R;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.beans.SecureItem;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.event.FolderChooseEvent;
import com.dalmetix.android.event.FolderChooseResultEvent;
import com.dalmetix.android.model.ItemType;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.profile.ProfileSelectorView;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.dalmetix.android.ui.share.model.SharedByStatus;
import com.dalmetix.android.widget.AppLabelInputLayout;
import com.dalmetix.android.widget.AppSharedByView;
import com.dalmetix.android.widget.FolderView;
import com.dalmetix.android.widget.itemiconview.ItemTypeIconView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import unnamed.AlertDialogBuilder;
import unnamed.DialogEventHandler;
import unnamed.EventDispatchTask;
import unnamed.FolderActions;
import unnamed.FolderRepository;
import unnamed.UiSchedulers;
import unnamed.SecureDatabaseHelper;
import unnamed.ToolbarFragment;

/**
 * Adds or edits a folder: its name, profile and parent folder. A shared folder, or one holding
 * shared items, keeps its parent. The menu deletes an existing folder with its items.
 */
public class FolderFragment extends ToolbarFragment {
    public AppSharedByView sharedByView;
    public ItemTypeIconView iconView;
    public ProfileSelectorView profileSelectorView;
    public EditText nameView;
    public FolderView parentFolderView;
    public AppLabelInputLayout parentFolder;
    public Button saveButton;

    public Folder folder;

    public static FolderFragment newInstance(Folder folder, ParentFolder parentFolder, Profile profile, boolean profileSelectorBlocked) {
        FolderFragment fragment = new FolderFragment();
        Bundle args = new Bundle();
        args.putParcelable("keyFolder", folder);
        args.putParcelable("keyParent", parentFolder);
        args.putParcelable("keyProfile", profile);
        args.putBoolean("keyProfileSelectorBlocked", profileSelectorBlocked);
        fragment.setArguments(args);
        return fragment;
    }

    /** Deactivates the items of the folder and of its sub folders. */
    public static void deleteFolderItems(FolderRepository folderRepository, SecureItemBll secureItemBll, Folder folder) throws DataException {
        Profile profile = Profiles.INSTANCE.findProfile(folder.getProfileId());
        for (Object item : secureItemBll.getItemsInFolder(profile, folder, null)) {
            secureItemBll.deactivate((SecureItem) item, false);
        }
        for (Object subFolder : folderRepository.getSubFolders(folder)) {
            deleteFolderItems(folderRepository, secureItemBll, (Folder) subFolder);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        folder = args.getParcelable("keyFolder");
        if (folder == null) {
            Profile profile = args.getParcelable("keyProfile");
            if (profile == null) {
                profile = Profiles.INSTANCE.getProfileForCreation();
            }
            folder = new Folder();
            folder.setProfileId(profile.name);
            ParentFolder parent = args.getParcelable("keyParent");
            folder.setParent(parent == null ? null : parent.folder);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_folder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        new FolderFragment_ViewBinding(this, view);
        iconView.setItemType(ItemType.Folder, null);
        nameView.setText(folder.getName());
        if (sharedByView != null) {
            sharedByView.setSharedByStatus(SharedByStatus.from(folder));
        }
        profileSelectorView.setProfile(Profiles.INSTANCE.findProfile(folder.getProfileId()));
        profileSelectorView.setEditable(folder.isNew() && !requireArguments().getBoolean("keyProfileSelectorBlocked"));
        profileSelectorView.setOnProfileSelectedListener(new FolderActions(this, 0));
        showParent();
        boolean editable = !folder.isReadOnly();
        nameView.setEnabled(editable);
        saveButton.setEnabled(editable);
        // The parent can change only when the folder and its items are not shared.
        ParentFolderEnabledObserver enabledObserver = new ParentFolderEnabledObserver(this, getContext(), editable);
        Flowable.fromCallable(() -> new FolderRepository(SecureDatabaseHelper.getInstance()))
                .flatMap(repository -> (Flowable<Object>) new FolderActions(this, 0).apply(repository))
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(enabledObserver);
        addDisposable(enabledObserver);
        // The parent field shows only when the profile has other folders to pick from.
        ParentFolderVisibilityObserver visibilityObserver = new ParentFolderVisibilityObserver(this, getContext());
        Flowable.fromCallable(() -> SecureDatabaseHelper.getInstance().getDao(Folder.class).queryBuilder()
                        .where().eq(Folder.COLUMN_PROFILE_ID, folder.getProfileId()).and().eq("active", Boolean.TRUE)
                        .and().ne(Folder.COLUMN_ID, folder.isNew() ? "" : folder.getId()).countOf())
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(visibilityObserver);
        addDisposable(visibilityObserver);
    }

    @Override
    public void setupToolbar(AppToolbar toolbar) {
        super.setupToolbar(toolbar);
        toolbar.showBackIcon();
        setTitleRes(folder == null || folder.isNew() ? R.string.AddFolder : R.string.EditFolder);
        toolbar.inflateMenu(R.menu.menu_delete);
        toolbar.setOnMenuItemClickListener(this::onMenuItemClick);
        setMenuItemVisible(R.id.action_delete, folder != null && !folder.isNew() && (folder.isOwner() || folder.isOrphaned()));
    }

    private void showParent() {
        Folder parent = folder.getParent();
        parentFolderView.setText(parent == null ? null : parent.getName());
    }

    public final void onClickParent() {
        Profile profile = Profiles.INSTANCE.findProfile(folder.getProfileId());
        EventBus.getDefault().post(new FolderChooseEvent(profile, folder.getParent(), false, true));
    }

    public final void onClickButtonSave() {
        if (nameView.getText().toString().trim().isEmpty()) {
            nameView.setError(getString(R.string.FieldRequired));
            return;
        }
        SaveFolderFunction save = new SaveFolderFunction(this);
        // The saved folder goes to the v6 sync, then its event is posted.
        DialogEventHandler observer = new DialogEventHandler(getContext(), 1);
        Flowable.fromCallable(() -> new FolderRepository(SecureDatabaseHelper.getInstance()))
                .flatMap(repository -> (Flowable<Object>) save.apply(repository))
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(observer);
        addDisposable(observer);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FolderChooseResultEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // A folder cannot become its own parent.
        if (event.folder != null && event.folder.equals(folder)) {
            return;
        }
        folder.setParent(event.folder);
        showParent();
    }

    private boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.action_delete) {
            return false;
        }
        new AlertDialogBuilder(requireContext())
                .setTitle(R.string.DeleteFolderHeader)
                .setMessage(R.string.DeleteFolderBody)
                .setPositiveButton(R.string.Delete, (dialog, which) -> deleteFolder())
                .setNegativeButton(R.string.Cancel, null)
                .show();
        return true;
    }

    private void deleteFolder() {
        EventDispatchTask observer = new EventDispatchTask(getContext(), 1);
        Flowable.fromCallable(SecureDatabaseHelper::getInstance)
                .flatMap(helper -> (Flowable<Object>) new FolderActions(this, 2).apply(helper))
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(observer);
        addDisposable(observer);
    }
}
