/*
 * Reads ints, shorts and byte runs, and skips bytes; every call may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface DataReader {
    int readInt() throws IOException;
    short readShort() throws IOException;
    int readIntoBuffer(int length, byte[] buffer) throws IOException;

    long skip(long count) throws IOException;
}
