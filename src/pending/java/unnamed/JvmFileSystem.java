/*
 * Lists directories, reads metadata and opens files read-only through java.io.File, turning each
 * path's UTF-8 bytes into a platform path. list and listOrNull share listEntries and differ only
 * in whether a failed listing throws or yields null. Checked java.io exceptions are rethrown
 * through rethrowUnchecked without being declared.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class JvmFileSystem extends BaseFileSystem {
    /**
     * Entries are resolved against the directory and sorted. File.list returns null when the path
     * is not a directory or cannot be read, and that case becomes null or an exception.
     */
    public static ArrayList listEntries(FilePath filePath, boolean throwOnFailure) {
        try {
            filePath.getClass();
            File file = new File(filePath.bytes.utf8());
            String[] list = file.list();
            if (list != null) {
                ArrayList arrayList = new ArrayList();
                for (String name : list) {
                    NullChecks.checkNotNull(name);
                    arrayList.add(filePath.resolve(name));
                }
                if (arrayList.size() > 1) {
                    Collections.sort(arrayList);
                }
                return arrayList;
            } else if (!throwOnFailure) {
                return null;
            } else {
                // A missing path gets FileNotFoundException; an existing one that still cannot be
                // listed gets a plain IOException.
                if (!file.exists()) {
                    throw new FileNotFoundException("no such file: " + filePath);
                }
                throw new IOException("failed to list " + filePath);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final List list(FilePath filePath) {
        NullChecks.checkParameterNotNull(filePath, "dir");
        ArrayList listEntries = listEntries(filePath, true);
        // With throwOnFailure true, listEntries either returns a list or throws, so this check
        // never fails.
        NullChecks.checkNotNull(listEntries);
        return listEntries;
    }

    @Override
    public final List listOrNull(FilePath filePath) {
        NullChecks.checkParameterNotNull(filePath, "dir");
        return listEntries(filePath, false);
    }

    @Override
    public FileAttributes metadataOrNull(FilePath filePath) throws IOException {
        File file = new File(filePath.bytes.utf8());
        boolean isFile = file.isFile();
        boolean isDirectory = file.isDirectory();
        long lastModified = file.lastModified();
        long length = file.length();
        // File reports false and 0 for a missing path, so null comes back only when every check
        // fails, and exists() is asked last; an empty existing file passes through isFile.
        if (isFile || isDirectory || lastModified != 0 || length != 0 || file.exists()) {
            return new FileAttributes(isFile, isDirectory, null, Long.valueOf(length), null, Long.valueOf(lastModified), null);
        }
        return null;
    }

    @Override
    public final RandomAccessFileHandle openReadOnly(FilePath filePath) {
        try {
            // A missing file's FileNotFoundException escapes unchecked.
            return new RandomAccessFileHandle(new RandomAccessFile(new File(filePath.bytes.utf8()), "r"));
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public String toString() {
        return "JvmSystemFileSystem";
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
