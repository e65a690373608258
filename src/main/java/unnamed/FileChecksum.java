package unnamed;

import com.google.common.hash.Hashing;
import com.google.common.io.Files;

import java.io.File;
import java.io.IOException;

/** The MD5 of a file's bytes in lower-case hex, as uploads send it beside the file. */
public final class FileChecksum {

    private FileChecksum() {}

    @SuppressWarnings("deprecation")
    public static String checksum(File file) throws IOException {
        return Files.asByteSource(file).hash(Hashing.md5()).toString();
    }
}
