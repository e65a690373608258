/*
 * Hosts ManageFoldersFragment and turns its bus events into navigation. A folder click opens that
 * folder in FolderActivity, and an add-folder request opens an empty one. A folder change is
 * passed back to the list as a sticky refresh.
 */
package com.dalmetix.android.ui.folder;

import androidx.fragment.app.Fragment;

import com.dalmetix.android.activity.ToolbarWrappedFragmentActivity;
import com.dalmetix.android.event.AddItemEvent;
import com.dalmetix.android.event.FolderChangedEvent;
import com.dalmetix.android.event.FolderClickEvent;
import com.dalmetix.android.event.FoldersRefreshEvent;
import com.dalmetix.android.model.ItemType;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ManagerFoldersActivity extends ToolbarWrappedFragmentActivity {

    @Override
    public final Fragment createContentFragment() {
        return new ManageFoldersFragment();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FolderClickEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Opens the clicked folder; the second argument to launchFolder is null.
        FolderActivity.launchFolder(this, event.folder, null);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FolderChangedEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        // Posted sticky, so ManageFoldersFragment reloads even if it subscribes only after this
        // event.
        EventBus.getDefault().postSticky(new FoldersRefreshEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddItemEvent event) {
        // Other item types are ignored here.
        if (event.itemType == ItemType.Folder) {
            FolderActivity.launchFolder(this, null, null);
        }
    }
}
