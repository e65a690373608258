package unnamed;

import java.io.File;

/** Empties a directory: its files and sub-directories go, the directory itself stays. */
public final class DirectoryCleaner {

    public final File directory;

    public DirectoryCleaner(File directory) {
        this.directory = directory;
    }

    public void clean() {
        deleteChildren(directory);
    }

    private static void deleteChildren(File dir) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteChildren(child);
            }
            child.delete();
        }
    }
}
