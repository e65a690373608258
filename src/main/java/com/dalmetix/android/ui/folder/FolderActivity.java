/*
 * Hosts a FolderFragment inside a toolbar layout and builds it from intent extras in
 * createContentFragment. The activity finishes when a folder is saved or deleted. It answers a
 * FolderChooseEvent by opening ChooseFolderActivity for the event's profile and folder.
 */
package com.dalmetix.android.ui.folder;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.dalmetix.android.R;
import com.dalmetix.android.activity.ChangeableActivity;
import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.event.FolderChooseEvent;
import com.dalmetix.android.event.FolderDeletedEvent;
import com.dalmetix.android.event.FolderSavedEvent;
import com.dalmetix.android.toolbar.AppToolbar;
import com.dalmetix.android.ui.profile.core.Profile;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.ToolbarProvider;

public class FolderActivity extends ChangeableActivity implements ToolbarProvider {

    /**
     * Only the folder and parent extras are set, so the fragment gets a null profile and an
     * unblocked profile selector.
     */
    public static void launchFolder(Context context, Folder folder, ParentFolder parentFolder) {
        Intent intent = new Intent(context, FolderActivity.class);
        intent.putExtra("keyFolder", (Parcelable) folder);
        intent.putExtra("keyParent", parentFolder);
        context.startActivity(intent);
    }

    @BindView(R.id.in_tb_toolbar) AppToolbar toolbar;

    @Override
    public final AppToolbar getToolbar(View content) {
        return toolbar;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_fragment_toolbar;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FolderSavedEvent e) {
        finish();
    }

    @Override
    public final Fragment createContentFragment() {
        Intent intent = getIntent();
        Folder folder = intent.getParcelableExtra("keyFolder");
        ParentFolder parentFolder = intent.getParcelableExtra("keyParent");
        // ChooseFolderActivity sets this under "keyProfile", along with
        // "keyProfileSelectorBlocked", which defaults to false when absent.
        Profile profile = intent.getParcelableExtra("keyProfile");
        return FolderFragment.newInstance(folder, parentFolder, profile, intent.getBooleanExtra("keyProfileSelectorBlocked", false));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FolderDeletedEvent e) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FolderChooseEvent e) {
        Profile profile = e.profile;
        boolean profileSelectorBlocked = e.selectable;
        // The event's showAll becomes whether folder creation is allowed, and its selectable flag
        // becomes whether the profile selector is blocked. e.folder becomes the folder left out of
        // the list.
        ChooseFolderActivity.launch(this, profile, e.folder, e.showAll, profileSelectorBlocked);
    }
}
