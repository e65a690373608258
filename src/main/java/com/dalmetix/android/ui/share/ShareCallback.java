/*
 * Serves as two kinds of callback for the share screens, depending on how it is constructed.
 * onPermission stores a picked Permission on a recipient fragment, picking the fragment type from
 * kind, and shows an information dialog for READONLY_HIDDEN. apply is the function
 * ShareItemsFragment.loadItems passes to flatMapPublisher. It reads the selected profile's folders
 * and builds a TreeItemFolder tree through the fragment's builders. It then appends a no-folder
 * group and wraps the list, or a data error, in a Result2.
 */
package com.dalmetix.android.ui.share;

import android.content.Context;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.dalmetix.android.R;
import com.dalmetix.android.database.DataException;
import com.dalmetix.android.database.Permission;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.database.bll.SecureItemBll;
import com.dalmetix.android.ui.share.item.TreeItemFolder;

import java.sql.SQLException;
import java.util.ArrayList;

import unnamed.AlertDialogBuilder;
import unnamed.FolderRepository;
import unnamed.FolderTree;
import unnamed.ItemClickListener;
import unnamed.OwnerOrInterfacePredicate;
import unnamed.PermissionCallback;
import unnamed.Result2;
import unnamed.SecureDatabaseHelper;
import unnamed.ToolbarFragment;
import unnamed.ViewHolderBase2;

public final class ShareCallback implements PermissionCallback, ItemClickListener {

    /**
     * 0 sends onPermission to RecipientEditFragment and any other value to RecipientNewFragment;
     * apply does not read it.
     */
    public final int kind;
    public final ToolbarFragment fragment;

    public ShareCallback(ToolbarFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPermission(Permission permission) {
        // The fragment must be of the type that kind implies, or the cast throws
        // ClassCastException.
        switch (kind) {
            case 0:
                RecipientEditFragment recipientEditFragment = (RecipientEditFragment) fragment;
                if (permission == Permission.READONLY_HIDDEN) {
                    Context context = recipientEditFragment.getContext();
                    new AlertDialogBuilder(context).withTitle(R.string.Information).withMessage(R.string.PasswordNotVisibleText).withCancelable(true).withPositiveButton(R.string.OK, null).show();
                }
                // The permission is stored and its label updated whether or not the dialog was
                // shown.
                recipientEditFragment.permission = permission;
                recipientEditFragment.permissionView.setText(permission.toLocalizedString(recipientEditFragment.getContext()));
                break;
            default:
                RecipientNewFragment recipientNewFragment = (RecipientNewFragment) fragment;
                if (permission == Permission.READONLY_HIDDEN) {
                    Context context = recipientNewFragment.getContext();
                    new AlertDialogBuilder(context).withTitle(R.string.Information).withMessage(R.string.PasswordNotVisibleText).withCancelable(true).withPositiveButton(R.string.OK, null).show();
                }
                recipientNewFragment.permission = permission;
                recipientNewFragment.permissionView.setText(permission.toLocalizedString(recipientNewFragment.getContext()));
                break;
        }
    }

    @Override
    public Object apply(Object obj) {
        SecureDatabaseHelper databaseHelper = (SecureDatabaseHelper) obj;
        // apply requires a ShareItemsFragment, since it reads that fragment's profile selector and
        // calls its tree builders.
        ShareItemsFragment shareNewFragment = (ShareItemsFragment) fragment;
        try {
            // Folders are sorted A to Z before FolderTree is built from them.
            ImmutableList folders = FluentIterable.from(new FolderRepository(databaseHelper).getFolders(shareNewFragment.profileSelectorView.profile))
                    .filter(new OwnerOrInterfacePredicate(0))
                    .toSortedList(Folder.ORDERING_A_Z);

            ArrayList<ViewHolderBase2> result = new ArrayList<>();
            SecureItemBll secureItemBll = new SecureItemBll(databaseHelper);
            FolderTree folderManager = new FolderTree(folders);
            // getChildren(null) returns the top-level folders, and each becomes a recursively
            // built node with no parent item.
            for (Folder folder : (ArrayList<Folder>) folderManager.getChildren(null)) {
                TreeItemFolder folderItem = shareNewFragment.buildFolderItem(secureItemBll, folderManager, null, folder);
                result.add(folderItem);
            }

            // The no-folder group comes after the real folders and is skipped when
            // buildNoFolderItem returns null.
            TreeItemFolder folderItem = shareNewFragment.buildNoFolderItem(secureItemBll);
            if (folderItem != null) {
                result.add(folderItem);
            }
            return Result2.of(result);
        } catch (DataException | SQLException e) {
            return Result2.failed(e);
        }
    }
}
