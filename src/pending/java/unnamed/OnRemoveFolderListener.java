package unnamed;

/** Told when the folder shown in a FolderView is removed by the user. */
public interface OnRemoveFolderListener {
    void onRemoveFolder();
}
