package unnamed;

import com.dalmetix.android.database.beans.Folder;

import java.util.ArrayList;
import java.util.List;

/**
 * The folder hierarchy of a given list of folders (the ones a share picker may offer), kept in the
 * list's order: a folder whose parent is not in the list counts as a root.
 */
public final class FolderTree {
    private final List<Folder> folders;

    public FolderTree(List<Folder> folders) {
        this.folders = folders;
    }

    /** The sub folders of parent; null gives the roots. */
    public ArrayList<Folder> getChildren(Folder parent) {
        ArrayList<Folder> children = new ArrayList<>();
        for (Folder folder : folders) {
            Folder folderParent = folder.getParent();
            boolean root = folderParent == null || !folders.contains(folderParent);
            if (parent == null ? root : !root && parent.equals(folderParent)) {
                children.add(folder);
            }
        }
        return children;
    }

    /** How deep the folder sits: 0 for a root. */
    public int getLevel(Folder folder) {
        int level = 0;
        for (Folder parent = folder.getParent(); parent != null && folders.contains(parent); parent = parent.getParent()) {
            level++;
        }
        return level;
    }
}
