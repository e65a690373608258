/*
 * Declares lookup of a File by key and writing a key to a sink.
 */
package unnamed;

import java.io.File;

public interface FileStore {
    File fileFor(Digestible key);

    void writeTo(Digestible key, OutputSink sink);
}
