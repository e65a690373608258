/*
 * Persists session events as UTF-8 files in directories held by a CrashKeyStore and caps how many
 * files each session keeps. persistEvent serializes an event, names its file from a per-instance
 * atomic counter, writes it, then trims the session directory to a limit read from
 * settingsProvider. listFiles2 and listSessionIdsDescending read the same directory fields to list
 * stored files and session ids.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class CrashlyticsFileStore {

    public static final int MAX_FILES = 15;
    public static final gi0 SERIALIZER = new gi0();
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final SortComparator FILE_COMPARATOR = new SortComparator(2);
    public static final vg0 FILE_FILTER = new vg0(2);
    public final CrashKeyStore fileManager;
    public final com.google.firebase.crashlytics.internal.settings.a settingsProvider;
    public final SyncedValueHolder reporter;
    /**
     * Numbers events written through this instance; getAndIncrement gives each concurrent caller a
     * distinct value.
     */
    public final AtomicInteger eventCounter = new AtomicInteger(0);

    public CrashlyticsFileStore(
            CrashKeyStore fileManager,
            com.google.firebase.crashlytics.internal.settings.a settingsProvider,
            SyncedValueHolder reporter) {
        this.fileManager = fileManager;
        this.settingsProvider = settingsProvider;
        this.reporter = reporter;
    }

    /**
     * The result of each delete is ignored, so a file that cannot be removed is skipped silently.
     */
    public static void deleteAll(List<File> files) {
        Iterator<File> iterator = files.iterator();
        while (iterator.hasNext()) {
            File f = iterator.next();
            f.delete();
        }
    }

    public static String readFile(File file) throws IOException {
        String stringData;
        byte[] bytes = new byte[8192];
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (FileInputStream inputStream = new FileInputStream(file)) {
            while (true) {
                // Reads in 8 KB chunks until read returns -1 at end of stream, then decodes all
                // collected bytes at once as UTF-8.
                int count = inputStream.read(bytes);
                if (count <= 0) {
                    stringData = new String(buffer.toByteArray(), UTF_8);
                    break;
                }

                buffer.write(bytes, 0, count);
            }
        }
        return stringData;
    }

    public static void writeFile(File file, String contents) throws IOException {
        try (OutputStreamWriter writer =
                     new OutputStreamWriter(new FileOutputStream(file), UTF_8)) {
            writer.write(contents);
        }
    }

    public final ArrayList listFiles2() {
        Comparator<File> FILE_COMPARATOR = CrashlyticsFileStore.FILE_COMPARATOR;

        ArrayList<File> files = new ArrayList<>();

        // Files from f and g are merged and sorted together; session files from e are sorted on
        // their own and appended after them, so they always come last.
        files.addAll(CrashKeyStore.x((((File) (fileManager.f)).listFiles())));
        files.addAll(CrashKeyStore.x(((File) fileManager.g).listFiles()));
        Collections.sort(files, FILE_COMPARATOR);

        List<File> sessionFiles = CrashKeyStore.x(((File) fileManager.e).listFiles());
        Collections.sort(sessionFiles, FILE_COMPARATOR);
        files.addAll(sessionFiles);

        return files;
    }

    public final NavigableSet listSessionIdsDescending() {
        List<String> sessionIds = CrashKeyStore.x(((File) fileManager.d).list());
        // The TreeSet drops duplicate names and orders them by string comparison; the descending
        // view puts the greatest id first.
        return (new TreeSet(sessionIds)).descendingSet();
    }

    public final void persistEvent(SessionEvent event, String sessionId, boolean isHighPriority) {
        CrashKeyStore fileManager2 = fileManager;
        int maxAllowedSessionFiles = (settingsProvider.b().a).c;

        String serializedUserHistory = gi0.a.z(event);

        try {
            int eventNumber = eventCounter.getAndIncrement();

            String eventFileName =
                    String.format(Locale.US, "%010d", new Object[] {Integer.valueOf(eventNumber)});

            eventFileName = MessageFormatter2.concat("event", eventFileName, (isHighPriority ? "_" : ""));

            File eventFile = fileManager2.o(sessionId, eventFileName);
            writeFile(eventFile, serializedUserHistory);
        } catch (IOException e) {
            // A failed write is only logged; trimming below still runs.
            Log.w("FirebaseCrashlytics", "Could not persist event for session " + sessionId, e);
        }

        File sessionDirectory = new File((File) fileManager2.d, sessionId);
        // Created first so the listing below runs against an existing directory.
        sessionDirectory.mkdirs();
        List<File> sessionFiles = CrashKeyStore.x(sessionDirectory.listFiles(new vg0(3)));
        Collections.sort(sessionFiles, new SortComparator(3));

        // delete files from the start of the sorted list until the limit is met
        int count = sessionFiles.size();
        // Deletes from the front of the sorted list until the count reaches the limit. With 20
        // files and a limit of 15, the first five are removed; a limit of 0 removes every listed
        // file.
        for (File file : sessionFiles) {
            if (count <= maxAllowedSessionFiles) {
                break;
            }
            CrashKeyStore.w(file);
            count--;
        }
    }

}
