/*
 * Moves whole files and streams into ByteBuffers and back: mapFile maps a file read-only,
 * readStream copies a stream into a direct buffer, and writeFile writes a buffer from its start
 * into a file. readStream borrows a shared 16 KiB scratch array from lastBuffer and puts it back
 * afterwards, so repeated calls reuse one array. All three return buffers with position 0, and
 * writeFile resets the position itself, so callers need not rewind.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class FileBuffers {
    public static final AtomicReference lastBuffer = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        MappedByteBuffer map;
        RandomAccessFile randomAccessFile = null;
        FileChannel fileChannel = null;
        try {
            long length = file.length();
            // One mapping is limited to Integer.MAX_VALUE bytes, so longer files are refused
            // before anything is opened.
            if (length > 2147483647L) {
                throw new IOException("File too large to map into memory");
            }
            // Empty files are rejected too; File.length also returns 0 for a file that does not
            // exist, so a missing file lands here.
            if (length == 0) {
                throw new IOException("File unsuitable for memory mapping");
            }
            randomAccessFile = new RandomAccessFile(file, "r");
            fileChannel = randomAccessFile.getChannel();
            // load() asks for the whole mapping to be paged in now; the mapping stays usable after
            // the channel and file are closed in the finally block.
            map = fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, length).load();
        } finally {
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            if (randomAccessFile != null) {
                try {
                    randomAccessFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        return map;
    }

    public static ByteBuffer readStream(InputStream in) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(16384);
        // Taking the array with getAndSet(null) gives this call sole use of it; a concurrent
        // caller finds null and allocates its own array.
        byte[] buf = (byte[]) lastBuffer.getAndSet(null);
        if (buf == null) {
            buf = new byte[16384];
        }

        int len;
        while ((len = in.read(buf)) >= 0) {
            baos.write(buf, 0, len);
        }
        // The array is returned only after a normal finish; if read throws, it is dropped and a
        // later call allocates a new one.
        lastBuffer.set(buf);
        byte[] bytes = baos.toByteArray();
        // put leaves the position at the end of the copied bytes, so it is reset to 0 before the
        // caller reads.
        return rewind(ByteBuffer.allocateDirect(bytes.length).put(bytes));
    }

    public static ByteBuffer rewind(ByteBuffer content) {
        // Calling position through Buffer avoids the ByteBuffer override added in Java 9, so the
        // call also links on older runtimes; only the position changes, not the limit.
        return (ByteBuffer) ((Buffer) content).position(0);
    }

    public static void writeFile(ByteBuffer content, File tmpFile) throws IOException {
        // Writing always starts at offset 0 of the buffer, whatever position the caller left, and
        // runs up to the limit.
        rewind(content);
        RandomAccessFile raf = null;
        FileChannel channel = null;

        try {
            raf = new RandomAccessFile(tmpFile, "rw");
            channel = raf.getChannel();
            channel.write(content);
            // force(false) flushes the file's content to storage, not its metadata, before the
            // file is closed.
            channel.force(false);
            // Closing here lets a close failure propagate; the second close in finally is then a
            // no-op on already closed objects.
            channel.close();
            raf.close();
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            if (raf != null) {
                try {
                    raf.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
