/*
 * Loads the folder tree off the main thread and hands it to subclasses through two hooks. loadData
 * reads the profile and excluded folder from the arguments and runs buildTree on an io thread. The
 * resulting rows come back on the main thread through a ResultObserver. setItems passes them to
 * onDataLoaded and then onItemsLoaded. buildTree queries every active folder once, ordered by
 * name, and folderRows builds each level from that same list by matching parents recursively.
 * adopt links each level to its parent row.
 */
package unnamed;

import android.os.Bundle;

import com.dalmetix.android.database.beans.Folder;
import com.dalmetix.android.ui.folder.item.FolderItem;
import com.dalmetix.android.ui.folder.item.FolderProfileItem;
import com.dalmetix.android.ui.profile.Profiles;
import com.dalmetix.android.ui.profile.core.Profile;
import com.mikepenz.fastadapter.IParentItem;
import com.mikepenz.fastadapter.ISubItem;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the folder tree screens (folder chooser, folder manager): loads the active folders of the
 * "argProfile" profile (of every editable profile, each under its own row, when none is given), as
 * a tree of FolderItem rows, leaving out "argFolderToExclude" and what lies under it; the rows
 * arrive in setItems.
 */
public abstract class PasswordsView extends ToolbarFragment {

    /**
     * The same list goes to both hooks, onDataLoaded first.
     */
    public final void setItems(List items) {
        onDataLoaded(items);
        onItemsLoaded(items);
    }

    /**
     * Empty hook; a subclass overrides whichever hook it needs.
     */
    public void onDataLoaded(List folders) {
    }

    public void onItemsLoaded(List folders) {
    }

    /**
     * Another name for loadData.
     */
    public final void loadItems() {
        loadData();
    }

    public final void loadData() {
        // With no arguments both values below are null, which loads the folders of every editable
        // profile.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        Profile profile = args.getParcelable("argProfile");
        Folder excluded = args.getParcelable("argFolderToExclude");
        // Kind 0 of ResultObserver; it is also the subscription that is kept for disposal below.
        ResultObserver observer = new ResultObserver(this, getContext(), 0);
        // buildTree and its database query run on the io scheduler, and the rows are delivered on
        // the main thread.
        Flowable.fromCallable(() -> buildTree(profile, excluded))
                .subscribeOn(Schedulers.io())
                .observeOn(UiSchedulers.mainThread())
                .subscribe(observer);
        // Registered with the fragment's disposables so the load can be disposed together with the
        // fragment's other work.
        addDisposable(observer);
    }

    /**
     * Runs on a background thread; query errors propagate to the observer as Exceptions.
     */
    private static List<ExpandableItem> buildTree(Profile profile, Folder excluded) throws Exception {
        // The one query for all active folders, sorted by name ascending; every level keeps this
        // order because folderRows walks the list in turn.
        List<Folder> folders = SecureDatabaseHelper.getInstance().getDao(Folder.class).queryBuilder()
                .orderBy(Folder.COLUMN_NAME, true).where().eq("active", Boolean.TRUE).query();
        // A given profile gives its top-level folders as level-0 rows with no profile row above
        // them.
        if (profile != null) {
            return folderRows(folders, profile.name, null, excluded, 0);
        }
        List<Profile> profiles = Profiles.INSTANCE.getEditableProfiles();
        // With a single editable profile its row is left out as well, so the tree looks the same
        // as with a given profile.
        if (profiles.size() == 1) {
            return folderRows(folders, profiles.get(0).name, null, excluded, 0);
        }
        // With several editable profiles, or none, there is one FolderProfileItem per profile, its
        // folders starting at level 1; no profiles gives an empty list.
        List<ExpandableItem> rows = new ArrayList<>();
        for (Profile each : profiles) {
            FolderProfileItem row = new FolderProfileItem(each, each.subtitle);
            adopt(row, folderRows(folders, each.name, null, excluded, 1));
            rows.add(row);
        }
        return rows;
    }

    /** The rows of the folders of the profile directly under parent, each with its own sub rows. */
    private static List<ExpandableItem> folderRows(List<Folder> folders, String profileId, Folder parent, Folder excluded, int level) {
        List<ExpandableItem> rows = new ArrayList<>();
        for (Folder folder : folders) {
            Folder folderParent = folder.getParent();
            // A null parent selects top-level folders, those whose own parent is null.
            boolean underParent = parent == null ? folderParent == null : parent.equals(folderParent);
            // Skipping the excluded folder here also drops everything under it, because the
            // recursion never visits its children. A null profileId turns off the profile filter.
            if (!underParent || folder.equals(excluded) || (profileId != null && !profileId.equals(folder.getProfileId()))) {
                continue;
            }
            FolderItem row = new FolderItem(folder, null);
            row.level = level;
            // Each folder's children are found by rescanning the whole list one level deeper.
            adopt(row, folderRows(folders, profileId, folder, excluded, level + 1));
            rows.add(row);
        }
        return rows;
    }

    /**
     * Links both ways: each child gets parent as its parent, and parent gets the children as its
     * sub items.
     */
    private static void adopt(ExpandableItem parent, List<ExpandableItem> children) {
        List<ISubItem<?>> subItems = new ArrayList<>();
        for (ExpandableItem child : children) {
            child.setParent((IParentItem<?>) parent);
            subItems.add(child);
        }
        // An empty children list still sets an empty sub item list, which marks a row that has no
        // sub folders.
        parent.setSubItems(subItems);
    }
}
