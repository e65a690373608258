/*
 * Stand-in for the phone's media store (stubs/device): Android's MediaProvider, under the authority "media", which
 * Robolectric lacks. A row inserted into a collection (MediaStore.Downloads and the like) names a file by its
 * display name and relative path under the phone's external storage (Downloads/recovery_code_....pdf); the row's
 * output stream writes that file, so what the app saves lands in the phone's Downloads folder.
 */
package stubs.device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Shadows;

public class MediaProvider extends ContentProvider {
    private final List<File> files = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String folder = values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
        File dir = Environment.getExternalStoragePublicDirectory(folder == null ? Environment.DIRECTORY_DOWNLOADS : folder);
        dir.mkdirs();
        File file = new File(dir, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        files.add(file);
        Uri row = ContentUris.withAppendedId(uri, files.size());
        // Robolectric's resolver hands out what is registered for a uri (its file descriptors can't be closed on Java 17
        // without opening java.io): the row's stream writes the file.
        Shadows.shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(row, () -> {
            try {
                return new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return row;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
