/*
 * Handles the OK button of the two developer-tool dialogs that DeveloperToolsSettingsFragment
 * opens, with mode picking which dialog's views are read. The fragment fills the holder's views
 * and passes in data and holder, and onClick reads them only when the button is pressed. Both
 * branches build the same kind of chain: SecureDatabaseHelper.getInstance, then a command object
 * holding the dialog values, then IoSchedulers.io and UiSchedulers.mainThread.
 * DialogRequest.attachTo then ties a LoadingDialog on the fragment to that chain with a progress
 * message, and a handler built from the context is subscribed to the result.
 */
package com.dalmetix.android.ui.settings.developeroptions;

import android.content.Context;
import android.content.DialogInterface;

import com.dalmetix.android.database.Permission;
import com.dalmetix.android.ui.profile.Profiles;

import unnamed.CallableFlowable;
import unnamed.CreateItemsCommand;
import unnamed.DialogEventHandler;
import unnamed.DialogRequest;
import unnamed.EventDispatchTask;
import unnamed.IoSchedulers;
import unnamed.ItemSharer;
import unnamed.LoadingDialog;
import unnamed.MenuItemClickListener;
import unnamed.OnRetryListener;
import unnamed.PathUtils;
import unnamed.PlayCoreLogger;
import unnamed.SecureDatabaseHelper;
import unnamed.StringUtils;
import unnamed.UiSchedulers;
import unnamed.re1;

/**
 * Mode 0 creates items and expects a PlayCoreLogger and a CreateItems.ViewHolder. Any other mode
 * shares folders and expects an ItemSharer and a ShareFolders.ViewHolder. A mismatch fails with
 * ClassCastException.
 */
public final class DeveloperDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The fragment passes 0 for the create-items dialog and 1 for the share-folders dialog; any
     * value other than 0 takes the share path.
     */
    public final int mode;
    /**
     * Typed Object because its class depends on mode; onClick casts it to PlayCoreLogger or
     * ItemSharer.
     */
    public final Object data;
    public final Object holder;
    /**
     * Owner of the LoadingDialog shown while either command runs.
     */
    public final DeveloperToolsSettingsFragment fragment;
    /**
     * Used to build the subscribed handler in both branches; the share branch validates with a
     * separate context taken from the holder's root view.
     */
    public final Context context;

    public DeveloperDialogClickListener(Object data, Object holder, DeveloperToolsSettingsFragment fragment, Context context, int mode) {
        this.mode = mode;
        this.data = data;
        this.holder = holder;
        this.fragment = fragment;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int position) {
        // Assigned only in the share branch.
        String emailSuffix;
        switch (mode) {
            case 0: {
                PlayCoreLogger logger = (PlayCoreLogger) data;
                // The profile is looked up when OK is pressed, not when the dialog was opened.
                logger.serviceName = Profiles.INSTANCE.getProfileForCreation().name;
                CreateItems.ViewHolder holder = (CreateItems.ViewHolder) this.holder;
                String emailPrefix = holder.prefixView.getText().toString();
                // A null or empty prefix gives an empty item-name prefix; otherwise
                // PathUtils.concatStrings joins the prefix and ":" before the value goes to
                // CreateItemsCommand.
                String itemNamePrefix = StringUtils.isNullOrEmpty(emailPrefix) ? "" : PathUtils.concatStrings(emailPrefix, ":");
                // Empty or non-numeric text creates nothing. The foldersCount
                // field is passed as itemsCount.
                int itemsCount;
                // Negative or zero values still parse and are passed on unchanged.
                int itemsPerFolder;
                try {
                    itemsCount = Integer.parseInt(holder.foldersCount.getText().toString());
                    itemsPerFolder = Integer.parseInt(holder.itemsPerFolder.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }

                // CreateItemsCommand receives the logger with its serviceName already set, so step
                // 53 must come first.
                re1 flowable = new CallableFlowable<>(SecureDatabaseHelper::getInstance, 0)
                        .b(new CreateItemsCommand(logger, itemNamePrefix, itemsCount, itemsPerFolder))
                        .h(IoSchedulers.io)
                        .d(UiSchedulers.mainThread());
                DialogRequest dialogRequest = new DialogRequest(7, new LoadingDialog(fragment), "Creating items ...");
                re1 result = dialogRequest.attachTo(flowable);

                // The handler is built from the field context, not from the holder's views.
                EventDispatchTask eventDispatchTask = new EventDispatchTask(context, 0);
                result.subscribe(eventDispatchTask);
                break;
            }
            default: {
                ItemSharer itemSharer = (ItemSharer) data;
                ShareFolders.ViewHolder holder = (ShareFolders.ViewHolder) this.holder;
                // This local shadows the context field, so validation and OnRetryListener use the
                // dialog view's context.
                Context context = holder.root.getContext();

                // When validation fails the branch stops here and nothing is shared.
                if (StringUtils.validateEmailField(context, holder.emailView, new OnRetryListener(context, true))) {
                    // Starts with what the fragment pre-filled: the address part before '@'
                    // followed by ":".
                    String emailLocalPart = holder.nameView.getText().toString();
                    // The spinner's items come from Permission.VALUES_MAX_EDITOR, so the cast
                    // holds for any selection.
                    Permission permission = (Permission) holder.permissionView.getSelectedItem();
                    emailSuffix = holder.emailView.getText().toString();

                    re1 flowable = new CallableFlowable<>(SecureDatabaseHelper::getInstance, 0)
                            .b(new MenuItemClickListener(itemSharer, emailLocalPart, emailSuffix, permission))
                            .h(IoSchedulers.io)
                            .d(UiSchedulers.mainThread());
                    DialogRequest dialogRequest = new DialogRequest(7, new LoadingDialog(fragment), "Sharing folders ...");
                    re1 result = dialogRequest.attachTo(flowable);

                    // Uses this.context explicitly, because the local at 82 would otherwise be
                    // used.
                    DialogEventHandler dialogEventHandler = new DialogEventHandler(this.context, 0);
                    result.subscribe(dialogEventHandler);
                }
                break;
            }
        }
    }
}
